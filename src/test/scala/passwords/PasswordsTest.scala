/*
 * Drives the password flows through a browser session against the shared Harness. Links are read
 * from mails caught by the harness's mail server, followed to their forms, and posted back.
 * Expired or forged keys are built directly with EncryptService to check redirects and refusals.
 * Mails pile up across tests, so linkMailedTo takes the last one sent to an address.
 */
package passwords

import com.icegreen.greenmail.util.GreenMailUtil
import org.junit.Assert._
import org.junit.Test
import services.EncryptService
import support.Harness

/** Forgot password, reset from the mailed link, first password from an invitation. */
class PasswordsTest {
  val h = PasswordsTest.h

  /** The path of the link to `path` in the last mail received by `to`, waiting for the mail. */
  def linkMailedTo(to: String, path: String): String = {
    val got = h.mailsTo(to)
    assertTrue(s"no mail to $to", got.nonEmpty)
    val body = GreenMailUtil.getBody(got.last)
    // Captures only the path and uppercase hex key after the harness's address, so
    // ".../resetpassword/0A1B" gives "/resetpassword/0A1B". With no match, the whole body is
    // returned so the failing assertion shows it.
    s"http://127.0.0.1:${h.port}($path/[0-9A-F]+)".r.findFirstMatchIn(body).map(_.group(1)).getOrElse(body)
  }

  @Test def forgotPasswordMailsALinkThatResetsThePassword(): Unit = {
    val b = h.browser()
    assertEquals("success", b.post("/forgotpassword", "email" -> "user@example.com").body)
    val link = linkMailedTo("user@example.com", "/resetpassword")
    val page = b.get(link).body
    // The form must post to /setpassword and carry the key, which is the link minus its prefix.
    assertTrue(page, page.contains("action=\"/setpassword\"") && page.contains(link.stripPrefix("/resetpassword/")))
    val set = b.post("/setpassword", "encryptedKey" -> link.stripPrefix("/resetpassword/"), "password" -> "Reset123!")
    assertEquals("changed", set.body)
    // Signing in with the new password proves the change took effect.
    h.signedIn("user@example.com", "Reset123!")
  }

  @Test def invitationLinkSetsTheFirstPassword(): Unit = {
    val added = h.signedIn().send("POST", "/ws/proxy/users", """{"emailId":"eve@example.com","userRoles":["user"]}""",
      "Content-Type" -> "application/json", "X-Requested-With" -> "XMLHttpRequest")
    assertEquals(200, added.status)
    val link = linkMailedTo("eve@example.com", "/createpassword")
    val b = h.browser()
    val page = b.get(link).body
    assertTrue(page, page.contains("action=\"/setPasswordNewUser\"") && page.contains("value=\"eve@example.com\""))
    // This form posts the email itself as encryptedKey, matching the page's hidden value.
    assertEquals("changed", b.post("/setPasswordNewUser", "encryptedKey" -> "eve@example.com", "password" -> "First123!").body)
    h.signedIn("eve@example.com", "First123!")
    // the link's password is no longer the account's
    assertTrue(h.browser().get(link).header("Location").endsWith("/login"))
  }

  @Test def expiredLinksGoBackToSendPassword(): Unit = {
    // Used both as the reset key's date and as the invitation's expiry, which makes both links
    // count as expired.
    val old = System.currentTimeMillis - 601000
    val key = EncryptService.encrypt(s"""{"uuid":"u","date":"$old","email":"user@example.com"}""")
    val invitation = EncryptService.encrypt(s"""{"emailId":"user@example.com","randomPassword":"x","expiry":"$old"}""")
    val b = h.browser()
    // Each request is a thunk, so it runs fresh inside the loop. After each redirect, the same
    // browser must see the expiry message.
    for (request <- Seq(() => b.get("/resetpassword/" + key), () => b.get("/createpassword/" + invitation),
                  () => b.post("/setpassword", "encryptedKey" -> key, "password" -> "Late1234!"))) {
      val r = request()
      assertEquals(303, r.status)
      assertEquals("/sendPassword", r.header("Location"))
      assertTrue(b.get("/sendPassword").body.contains("The link has expired."))
    }
  }

  @Test def unknownAndManagementUsersAreRefused(): Unit = {
    val b = h.browser()
    // An unknown address still gets "success"; the last assert checks that no mail went to it.
    assertEquals("success", b.post("/forgotpassword", "email" -> "nobody@example.com").body)
    def key(email: String) = EncryptService.encrypt(s"""{"uuid":"u","date":"${System.currentTimeMillis}","email":"$email"}""")
    assertEquals(404, b.get("/resetpassword/" + key("nobody@example.com")).status)
    // A key for a management user is refused with 400 on an ajax form post.
    val sysadmin = b.send("POST", "/setpassword", s"encryptedKey=${key("sysadmin@example.com")}&password=Sys12345",
      "Content-Type" -> "application/x-www-form-urlencoded", "X-Requested-With" -> "XMLHttpRequest")
    assertEquals(400, sysadmin.status)
    assertTrue(h.mail.getReceivedMessages.forall(!_.getAllRecipients.exists(_.toString == "nobody@example.com")))
  }
}

object PasswordsTest { lazy val h = new Harness() }
