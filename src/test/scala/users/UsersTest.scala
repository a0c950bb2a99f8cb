/*
 * Exercises the proxied user, role and permission endpoints of myorg through Browser sessions on
 * one shared Harness. Invitation mails are caught by that harness's mail server. The companion
 * seeds bob and carol before any test runs. Other users are added by the tests themselves, and
 * results are also checked directly at the management API through mgmt. All tests share the same
 * data, so a change made by one test stays for the later ones.
 */
package users

import com.icegreen.greenmail.util.GreenMailUtil
import org.junit.Assert._
import org.junit.Test
import support.{Browser, Harness}

/** Users, roles and permissions of the organization myorg, signed in as its admin unless said otherwise. */
class UsersTest {
  val h = UsersTest.h
  val Ajax = Seq("Content-Type" -> "application/json", "X-Requested-With" -> "XMLHttpRequest")
  def send(b: Browser, method: String, path: String, json: String = "") =
    // A request without a body drops the Content-Type header and keeps only the XHR one.
    b.send(method, path, json, (if (json.isEmpty) Ajax.tail else Ajax): _*)

  /** The body of the one mail received by `to`, waiting for it to arrive. */
  def mailTo(to: String): String = {
    val got = h.mailsTo(to)
    // Exactly one mail is expected, so a second invitation to the same address would fail here.
    assertEquals(1, got.length)
    GreenMailUtil.getBody(got.head)
  }

  @Test def addsNewAndExistingUsersAndMailsThem(): Unit = {
    val admin = h.signedIn()
    val added = send(admin, "POST", "/ws/proxy/users",
      """{"emailId":"ann@example.com","firstName":"Ann","lastName":"Lee","userRoles":["orgadmin","user"]}""")
    assertEquals(200, added.status)
    assertTrue(added.body.contains("ann@example.com"))
    // The user really exists at the management API, not just in the app's reply.
    assertEquals(200, h.mgmt("GET", "/v1/users/ann@example.com").status)
    val mail = mailTo("ann@example.com")
    assertTrue(mail, mail.contains("Org Admin invited you to the organization myorg") && mail.contains("as Organization Administrator"))

    assertEquals(200, send(admin, "POST", "/ws/proxy/users", """{"emailId":"bob@example.com","userRoles":["readonlyadmin"]}""").status)
    val existing = mailTo("bob@example.com")
    // Bob existed before, so the mail links to the sign-in page and carries no create-password
    // link.
    assertTrue(existing, existing.contains(s"http://127.0.0.1:${h.port}/login") && !existing.contains("createpassword"))
  }

  @Test def mailsTheNameOfAnInviterThatHoldsADollarSign(): Unit = {
    h.mgmt("POST", "/v1/users", """{"emailId":"dee@example.com","firstName":"Dee","lastName":"Ca$h","password":"Dee12345!"}""")
    // Adds the membership with a form body, where '@' is encoded as %40.
    h.mgmt("POST", "/v1/organizations/myorg/userroles/orgadmin/users", "id=dee%40example.com", "application/x-www-form-urlencoded")
    assertEquals(200, send(h.signedIn("dee@example.com", "Dee12345!"), "POST", "/ws/proxy/users", """{"emailId":"gus@example.com","userRoles":["user"]}""").status)
    val mail = mailTo("gus@example.com")
    // The '$' in the inviter's last name must reach the mail text unchanged.
    assertTrue(mail, mail.contains("Dee Ca$h invited you"))
  }

  @Test def readsAndUpdatesAUser(): Unit = {
    val admin = h.signedIn()
    assertTrue(send(admin, "GET", "/ws/proxy/users/carol@example.com").body.contains("\"firstName\":\"Carol\""))
    val posted = send(admin, "POST", "/ws/proxy/users/carol@example.com", """{"firstName":"Caro"}""")
    assertTrue(posted.body, posted.status == 200 && posted.body.contains("\"firstName\":\"Caro\""))
    val put = send(admin, "PUT", "/ws/proxy/users/carol@example.com", """{"emailId":"carol@example.com","lastName":"Put"}""")
    assertTrue(put.body, put.status == 200 && put.body.contains("\"lastName\":\"Put\""))
    // A text/plain body is refused with 415, while a body sent with no Content-Type at all is
    // accepted as JSON.
    assertEquals(415, admin.send("POST", "/ws/proxy/users/carol@example.com", "x", "Content-Type" -> "text/plain").status)
    val untyped = admin.send("POST", "/ws/proxy/users/carol@example.com", """{"lastName":"Untyped"}""")
    assertTrue(untyped.body, untyped.status == 200 && untyped.body.contains("\"lastName\":\"Untyped\""))
  }

  @Test def changesOwnPasswordAndProfile(): Unit = {
    val carol = h.signedIn("carol@example.com", "Carol123!")
    val wrong = send(carol, "POST", "/ws/proxy/usersNonSSO/carol@example.com", """{"currentPassword":"Nope1234!","password":"Carol456!"}""")
    // A wrong current password is refused with 400.
    assertEquals(400, wrong.status)
    val profile = send(carol, "POST", "/ws/proxy/usersNonSSO/carol@example.com", """{"currentPassword":"Carol123!","firstName":"Carla"}""")
    assertTrue(profile.body, profile.status == 200 && profile.body.contains("\"firstName\":\"Carla\""))
    val changed = send(carol, "POST", "/ws/proxy/usersNonSSO/carol@example.com",
      """{"currentPassword":"Carol123!","password":"Carol456!","lastName":"Changed"}""")
    assertTrue(changed.body, changed.status == 200 && changed.body.contains("\"lastName\":\"Changed\""))
    // signedIn fails on .get when no CSRF token is found on /platform. This sign-in therefore
    // proves the new password works.
    h.signedIn("carol@example.com", "Carol456!")
  }

  @Test def showsOwnSettings(): Unit = {
    val admin = h.signedIn()
    val own = send(admin, "GET", "/ws/proxy/userSettings/admin@example.com")
    assertTrue(own.body, own.status == 200 && own.body.contains("\"userInfo\":{\"emailId\":\"admin@example.com\"")
      && own.body.contains("\"userOrganizations\":[{") && own.body.contains("\"name\":\"myorg\""))
    // Reading another user's settings is refused, even for the admin.
    assertEquals(401, send(admin, "GET", "/ws/proxy/userSettings/user@example.com").status)
  }

  @Test def listsRolesOfAUserAndUsersOfARole(): Unit = {
    val admin = h.signedIn()
    assertEquals("[\"user\"]", send(admin, "GET", "/ws/proxy/users/user@example.com/userroles").body)
    val members = send(admin, "GET", "/ws/proxy/organizations/myorg/userroles/orgadmin/users").body
    assertTrue(members, members.startsWith("[") && members.contains("\"admin@example.com\""))
    val expanded = send(admin, "GET", "/ws/proxy/organizations/myorg/userroles/orgadmin/users?expand=true").body
    // With expand=true the members come back as objects under "user" instead of a plain array of
    // names.
    assertTrue(expanded, expanded.startsWith("{\"user\":[") && expanded.contains("{\"name\":\"admin@example.com\"}"))
    assertEquals(401, send(h.signedIn("user@example.com", "User123!"), "GET", "/ws/proxy/users/user@example.com/userroles").status)
  }

  @Test def grantsAndTakesPermissionsOfRoles(): Unit = {
    val admin = h.signedIn()
    val perms = "/ws/proxy/organizations/myorg/userroles/user/permissions"
    assertEquals(200, send(admin, "POST", "/ws/proxy/organizations/myorg/userroles/user/initialpermissions").status)
    val initial = send(admin, "GET", perms).body
    // The initial permissions hold exactly four entries granting get alone, and the reply body is
    // shown on failure.
    assertEquals(initial, 4, "\"permissions\":\\[\"get\"\\]".r.findAllIn(initial).size)
    assertTrue(initial.contains("\"path\":\"/environments/*/virtualhosts/*\""))
    assertEquals(200, send(admin, "POST", "/ws/proxy/organizations/myorg/userroles/orgadmin/allrights?path=/apis").status)
    assertTrue(send(admin, "GET", "/ws/proxy/organizations/myorg/userroles/orgadmin/permissions").body
      .contains("\"path\":\"/apis\",\"permissions\":[\"get\",\"put\",\"delete\"]"))
    // All rights can be granted to orgadmin but not to the user role, even by the admin.
    assertEquals(401, send(admin, "POST", "/ws/proxy/organizations/myorg/userroles/user/allrights?path=/apis").status)
    assertEquals(201, send(admin, "POST", perms, """{"path":"/apiproducts","permissions":["get","put"]}""").status)
    // Deleting the put verb for /apiproducts leaves only get.
    assertEquals(200, send(admin, "DELETE", perms + "/put?path=/apiproducts").status)
    assertTrue(send(admin, "GET", perms).body.contains("\"path\":\"/apiproducts\",\"permissions\":[\"get\"]"))
  }

  @Test def refusesWhatTheCallerMayNotDo(): Unit = {
    val plain = h.signedIn("user@example.com", "User123!")
    assertEquals(401, send(plain, "POST", "/ws/proxy/users", """{"emailId":"eve@example.com","userRoles":["orgadmin"]}""").status)
    // The refused invitation created no user at the management API.
    assertEquals(404, h.mgmt("GET", "/v1/users/eve@example.com").status)
    assertEquals(401, send(plain, "POST", "/ws/proxy/organizations/myorg/userroles/user/initialpermissions").status)
    val admin = h.signedIn()
    // The admin may not set another user's password through the non-SSO path either.
    assertEquals(400, send(admin, "POST", "/ws/proxy/usersNonSSO/user@example.com", """{"password":"Taken123!"}""").status)
    assertEquals(401, send(plain, "POST", "/ws/proxy/usersNonSSO/admin@example.com", """{"password":"Taken123!"}""").status)
    assertEquals(401, send(admin, "POST", "/ws/proxy/users/user@example.com", """{"emailId":"eve@example.com"}""").status)
    assertEquals(404, h.mgmt("GET", "/v1/users/eve@example.com").status)
    // The original password still signs in, so neither refused request changed it.
    h.signedIn("user@example.com", "User123!")
  }
}

object UsersTest {
  lazy val h = {
    val h = new Harness()
    // bob: a user outside myorg; carol: a plain member of myorg.
    for (u <- Seq("bob", "carol"))
      // Each password is the capitalized name followed by 123!, as the tests use, for example
      // Carol123!.
      h.mgmt("POST", "/v1/users", s"""{"emailId":"$u@example.com","firstName":"${u.capitalize}","password":"${u.capitalize}123!"}""")
    h.mgmt("POST", "/v1/organizations/myorg/userroles/user/users", "id=carol%40example.com", "application/x-www-form-urlencoded")
    h
  }
}
