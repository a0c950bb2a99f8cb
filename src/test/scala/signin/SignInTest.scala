/*
 * Drives the app's form sign-in end to end through Browser clients on one shared Harness, which
 * has the MFA check turned on. Each test creates the users, role memberships, flags and
 * permissions it needs by POSTing to the management API through mgmt. It then checks redirects,
 * status codes and page text. All tests share one app and its management data, so users made by
 * one test remain for later ones. For that reason asksForTheSecondFactor switches the MFA flag off
 * again in finally.
 */
package signin

import org.junit.Assert._
import org.junit.Test
import java.net.URLEncoder
import models.RbacPermissionsCache
import services.{ConfigService, CsrfService}
import support.{Browser, Harness}

/** Sign-in with user name and password (the MFA check on: it asks only users whose flag is set). */
class SignInTest {
  /**
   * Taken from the companion's lazy val, so every instance JUnit creates for a test method uses
   * the same running app.
   */
  val h = SignInTest.h
  /**
   * With this header an unauthenticated request to a page is answered 401 instead of being
   * redirected to /login.
   */
  val xhr = "X-Requested-With" -> "XMLHttpRequest"
  /**
   * Fetches /login first, as a browser would, then posts the form. It returns the browser, which
   * holds the cookies of the attempt, and the post's reply, whose Location shows where sign-in
   * sent it.
   */
  def signIn(user: String, password: String) = { val b = h.browser(); b.get("/login"); (b, b.post("/login", "username" -> user, "password" -> password)) }

  @Test def signsInAndLandsOnThePageFirstAskedFor(): Unit = {
    val b = h.browser()
    // The page asked for before sign-in is remembered, which is why the post below lands on
    // /platform/apis and not on /.
    assertEquals("/login", b.get("/platform/apis").header("Location"))
    assertTrue(b.get("/login").body.contains("name=\"password\""))
    assertEquals("/platform/apis", b.post("/login", "username" -> "admin@example.com", "password" -> "Admin123!").header("Location"))
    assertTrue(b.get("/platform").body.contains("<title>myorg"))
    // With forceAjax=true the post answers with JSON naming the user instead of a redirect.
    val ajax = h.browser().post("/login?forceAjax=true", "username" -> "admin@example.com", "password" -> "Admin123!")
    assertEquals("{\"username\":\"admin@example.com\"}", ajax.body)
    // The '#' in this user name has to travel as %23 in the membership query and in the settings
    // path below, while the reply shows it decoded.
    SignInTest.mgmt("/v1/users", """{"emailId":"jo#e@example.com","password":"Joe12345!"}""")
    SignInTest.mgmt("/v1/organizations/myorg/userroles/user/users?id=jo%23e@example.com", "{}")
    val (joe, landing) = signIn("jo#e@example.com", "Joe12345!")
    // This browser asked for no page before signing in, so sign-in lands on /.
    assertEquals("/", landing.header("Location"))
    assertTrue(joe.get("/platform").body.contains("<title>myorg"))
    assertTrue(joe.get("/ws/proxy/userSettings/jo%23e@example.com").body.contains("\"emailId\":\"jo#e@example.com\""))
  }

  @Test def refusesWrongPasswordLockedExpiredAndOrganizationless(): Unit = {
    // Signs in, expects the redirect back to /login, and returns the text of the first alert
    // element on that page, or null if there is none.
    def message(user: String, password: String) = {
      val (b, r) = signIn(user, password)
      assertEquals("/login", r.header("Location"))
      "alert\">([^<]*)".r.findFirstMatchIn(b.get("/login").body).map(_.group(1)).orNull
    }
    SignInTest.mgmt("/v1/users", """{"emailId":"locked@example.com","password":"Locked123!","locked":true}""")
    SignInTest.mgmt("/v1/users", """{"emailId":"expired@example.com","password":"Expired123!","passwordExpired":true}""")
    // This user is given no role, so it belongs to no organization.
    SignInTest.mgmt("/v1/users", """{"emailId":"lonely@example.com","password":"Lonely123!"}""")
    assertEquals("The user name or password is not right.", message("admin@example.com", "wrong"))
    assertEquals("Your account is locked after too many failed sign-in attempts.", message("locked@example.com", "Locked123!"))
    assertEquals("Your account belongs to no organization.", message("lonely@example.com", "Lonely123!"))
    // An expired password gets no redirect: the reply is itself the page asking for a new
    // password.
    val (_, expired) = signIn("expired@example.com", "Expired123!")
    assertEquals(200, expired.status)
    assertTrue(expired.body.contains("<p>Your password has expired. Choose a new password to continue.</p>"))
  }

  /** The page shown for an expired password posts with its own CSRF token, though sign-in cleared the session. */
  @Test def replacesAnExpiredPasswordOnThePageShown(): Unit = {
    SignInTest.mgmt("/v1/users", """{"emailId":"old@example.com","password":"Old12345!","passwordExpired":true}""")
    // The membership makes the sign-in with the new password at the end land on / rather than
    // being refused for lacking an organization.
    SignInTest.mgmt("/v1/organizations/myorg/userroles/user/users?id=old@example.com", "{}")
    val (b, page) = signIn("old@example.com", "Old12345!")
    // Reads a hidden field's value from the expired-password page. The .get fails the test if the
    // field is missing.
    def field(name: String) = ("name=\"" + name + "\" value=\"([^\"]*)").r.findFirstMatchIn(page.body).get.group(1)
    // The body is built by hand, so the key is URL-encoded here. Setting Csrf-Token replaces the
    // "nocheck" value that Browser sends by default with the page's own token.
    assertEquals("changed", b.send("POST", "/setpassword", "password=New12345!&encryptedKey=" + URLEncoder.encode(field("encryptedKey"), "UTF-8"),
      "Content-Type" -> "application/x-www-form-urlencoded", "Csrf-Token" -> field("csrfToken")).body)
    assertEquals("/", signIn("old@example.com", "New12345!")._2.header("Location"))
  }

  /** Without a setting of its own, the classic CSRF secret is not the fixed text "secret". */
  @Test def refusesAClassicTokenMadeWithAFixedSecret(): Unit = {
    val b = h.browser()
    // Replaces the token the browser would send, made from ConfigService.csrfSecretForClassic,
    // with one made from the fixed text.
    b.csrf = CsrfService.generateCsrfToken("secret", ConfigService.defaultUUID)
    assertEquals(403, b.post("/login", "username" -> "admin@example.com", "password" -> "Admin123!").status)
  }

  @Test def asksForTheSecondFactor(): Unit = {
    // The stored code is fixed, so the test knows which code is right. The finally block turns the
    // flag off again for the other tests.
    SignInTest.mgmt("/v1/users/user@example.com", """{"mfaEnabled":true,"mfaCode":"123456"}""")
    try {
      // The password alone does not give a session: the page still redirects to /login.
      assertEquals("/login", signIn("user@example.com", "User123!")._1.get("/platform").header("Location"))
      val b = h.browser()
      // Asking for a page first makes the pending sign-in remember /platform/apis. It is only
      // returned once the code is accepted.
      b.get("/platform/apis")
      b.get("/login")
      assertEquals("/mfa", b.post("/login", "username" -> "user@example.com", "password" -> "User123!").header("Location"))
      assertTrue(b.get("/mfa").body.contains("<span class=\"username\">user@example.com</span>"))
      // A wrong code and an empty one each give 401 but keep the pending sign-in, since the right
      // code afterwards still succeeds.
      for (code <- Seq("654321", "")) {
        val wrong = b.post("/mfa", "code" -> code)
        assertEquals(401, wrong.status)
        assertTrue(wrong.body.contains("Invalid authentication code"))
      }
      assertEquals("/platform/apis", b.post("/mfa", "code" -> "123456").header("Location"))
      assertEquals(200, b.get("/platform").status)
    } finally SignInTest.mgmt("/v1/users/user@example.com", """{"mfaEnabled":false}""")
  }

  @Test def signsOutAndGuardsPages(): Unit = {
    val b = h.signedIn()
    assertEquals("/login", b.get("/logout").header("Location"))
    assertEquals("/login", b.get("/platform").header("Location"))
    val c = h.signedIn()
    // /clearsession answers 200 itself but ends the session as well, as the next line shows.
    assertEquals(200, c.get("/clearsession").status)
    assertEquals("/login", c.get("/platform").header("Location"))
    assertEquals(401, h.browser().get("/platform/apis", xhr).status)
    // Without a session this page still answers with a script that overwrites the PLAY_SESSION
    // cookie.
    assertTrue(h.browser().get("/platform/sreset").body.contains("document.cookie = \"PLAY_SESSION="))
  }

  @Test def listsSwitchesAndConfiguresOrganizations(): Unit = {
    val b = h.signedIn()
    assertEquals("[\"myorg\"]", b.get("/organizations").body)
    assertEquals("{\"organization\":\"myorg\"}", b.post("/organizations", "organization" -> "myorg", "forceAjax" -> "true").body)
    // Switching to an organization the user is not a member of gives 500.
    assertEquals(500, b.post("/organizations", "organization" -> "otherorg").status)
    assertTrue(b.get("/account/config", xhr).body.contains("\"orgType\":\"paid\""))
    assertTrue(b.get("/noorganizations").body.contains("Log in as another user"))
  }

  @Test def landsOnTheMainPage(): Unit = {
    val b = h.signedIn()
    assertEquals("/platform", b.get("/").header("Location"))
    assertTrue(b.get("/platform/apis/some/proxy").body.contains("<title>myorg"))
    assertTrue(b.get("/under-maintenance").body.contains("organization myorg is under an upgrade"))
    val untrailed = b.get("/some/path/")
    assertEquals(301, untrailed.status)
    // A trailing slash is answered with a permanent redirect to the same path without it. Leading
    // repeated slashes collapse to one.
    assertEquals("/some/path", untrailed.header("Location"))
    assertEquals("/some/path", b.get("////some/path/").header("Location"))
  }

  @Test def takesUserSwapReports(): Unit = {
    val b = h.signedIn()
    // Both forms of report are accepted: one with two e-mail addresses and one flagged as
    // randomized.
    assertEquals(200, b.post("/us/l", "uuid" -> "u1", "ssoEmail" -> "a@example.com", "renderedEmail" -> "b@example.com").status)
    assertEquals(200, b.post("/us/l", "uuid" -> "u1", "randomized" -> "true").status)
  }

  /** The role permissions, read at sign-in and again once the cache has lost them, decide the analytics export (401 here: allowed, but no such path); a role whose name only contains orgadmin is no orgadmin. */
  @Test def readsTheRolePermissionsAtSignIn(): Unit = {
    // Asks up to 50 times, 20 ms apart (about a second), and returns the first status other than
    // 403, or 403 if every answer was 403. This gives a grant some time to take effect.
    def export(b: Browser) = Iterator.fill(50) { Thread.sleep(20); b.get("/ws/exportAx/nowhere").status }.find(_ != 403).getOrElse(403)
    assertEquals(403, export(h.signedIn("user@example.com", "User123!")))
    SignInTest.mgmt("/v1/users", """{"emailId":"sub@example.com","password":"Sub12345!"}""")
    // The role's name contains orgadmin, yet it gets the same 403 as a plain user.
    SignInTest.mgmt("/v1/organizations/myorg/userroles/suborgadmin/users?id=sub@example.com", "{}")
    assertEquals(403, export(h.signedIn("sub@example.com", "Sub12345!")))
    // Grants get on /axCustomReports to the user role. The sign-in after it reads the grant, and
    // 401 then means the export was allowed.
    SignInTest.mgmt("/v1/organizations/myorg/userroles/user/permissions", """{"path":"/axCustomReports","permissions":["get"]}""")
    val b = h.signedIn("user@example.com", "User123!")
    assertEquals(401, export(b))
    RbacPermissionsCache.clear()
    // After the cache is emptied a single request, without polling, is still allowed, so the
    // permissions are read again.
    assertEquals(401, b.get("/ws/exportAx/nowhere").status)
  }
}

object SignInTest {
  /**
   * Lazy, so the app starts on first use with the MFA check on.
   */
  lazy val h = new Harness("apigee.feature.enableMfaCheck" -> true)

  /** A POST to the stand-in as the management user. */
  def mgmt(path: String, json: String): Unit = {
    val r = h.mgmt("POST", path, json)
    // Any status from 300 up fails, with the reply body as the message.
    assertTrue(r.body, r.status < 300)
  }
}
