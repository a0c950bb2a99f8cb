/*
 * Tests branding administration end to end against a Harness with the branding administration,
 * branding runtime and on-premises features turned on. An admin posts CSS and uploads images, and
 * the tests read them back from /platform/branding paths and /favicon.ico. The tests share
 * whatever branding was written, so each one sets what it reads before reading it. After the
 * class, the directory the controller wrote into is deleted deepest-first.
 */
package branding

import java.nio.file.Files
import scala.collection.JavaConverters._
import org.junit.Assert._
import org.junit.{AfterClass, Test}
import support.{Browser, Harness}

class BrandingTest {
  val h = BrandingTest.h
  lazy val admin = h.signedIn()

  /**
   * Posts text as the branding stylesheet and returns the reply unchecked, so callers can assert
   * either success or refusal.
   */
  def css(b: Browser, text: String) = b.send("POST", "/ws/branding", text, "Content-Type" -> "text/css")

  def bytes(b: Browser, path: String) = b.bytes("GET", path, Array()).body.toSeq

  /**
   * Uploads image as a multipart file named Logo.PNG, requires a 200 reply, and pulls the served
   * URL out of the JSON reply's url field.
   */
  def upload(b: Browser, path: String, image: Array[Byte]) = {
    val r = b.multipart(path, ("file", "Logo.PNG", image))
    assertEquals(200, r.statusCode)
    "\"url\":\"([^\"]+)\"".r.findFirstMatchIn(new String(r.body)).get.group(1)
  }

  @Test def configurationIsServedAsTheBrandingStylesheet(): Unit = {
    assertEquals(200, css(admin, "body { color: #123456 }").status)
    assertEquals("body { color: #123456 }", admin.get("/platform/branding/styles/branding.css").body)
  }

  @Test def imageOneIsServedAndIsTheFavicon(): Unit = {
    val icon = Array[Byte](0, 1, -1, -119, 80, 78, 71)
    assertEquals("/platform/branding/image1.png", upload(admin, "/ws/brandingImage1", icon))
    assertEquals(icon.toSeq, bytes(admin, "/platform/branding/image1.png"))
    // Image one is also what /favicon.ico serves.
    assertEquals(icon.toSeq, bytes(admin, "/favicon.ico"))
    // Uploading the reversed bytes to image two and fetching the URL it returns shows that the two
    // image slots are stored apart.
    assertEquals(icon.toSeq.reverse, bytes(admin, upload(admin, "/ws/brandingImage2", icon.reverse)))
  }

  @Test def customKeepsACopyThatOutlivesTheRemoval(): Unit = {
    css(admin, "h1 { color: red }")
    assertEquals(200, admin.send("POST", "/ws/branding/custom", "").status)
    css(admin, "h1 { color: blue }")
    assertEquals(204, admin.send("DELETE", "/ws/branding", "").status)
    // After the DELETE, the copy saved by the custom POST still holds the red rule rather than the
    // later blue one.
    assertEquals("h1 { color: red }", admin.get("/platform/branding/custom/styles/branding.css").body)
  }

  // Outside dev mode Play keeps what it learnt of a served asset, so one served before the removal
  // answers an error rather than 404: either way it is no longer served.
  @Test def removeDeletesTheCurrentBranding(): Unit = {
    css(admin, "p { margin: 0 }")
    val logo = upload(admin, "/ws/brandingImage2", Array[Byte](1, 2))
    assertEquals(204, admin.send("DELETE", "/ws/branding", "").status)
    assertNotEquals(200, admin.get("/platform/branding/styles/branding.css").status)
    assertNotEquals(200, admin.get(logo).status)
  }

  @Test def onlyASignedInOrganizationAdminMayChangeIt(): Unit = {
    css(admin, "a { color: green }")
    // An ordinary user gets 403, and a Basic-auth request with no session gets 401. The final read
    // shows that none of these refused calls changed the stylesheet.
    assertEquals(403, css(h.signedIn("user@example.com", "User123!"), "a { color: black }").status)
    assertEquals(401, h.browser().send("POST", "/ws/branding", "a { color: black }", "Authorization" -> "Basic eDp4").status)
    assertEquals(403, h.signedIn("user@example.com", "User123!").send("DELETE", "/ws/branding", "").status)
    assertEquals("a { color: green }", admin.get("/platform/branding/styles/branding.css").body)
  }
}

/**
 * The Harness is a lazy companion field, so every per-test instance shares one started app with
 * these three features on.
 */
object BrandingTest {
  lazy val h = new Harness("apigee.feature.enableBrandingAdministration" -> true,
    "apigee.feature.onprem" -> true, "apigee.feature.enableBrandingRuntime" -> true)

  /** The controller writes under the app's classes (target/classes), which the jar is made of. */
  @AfterClass def removeWhatTheTestWrote(): Unit = {
    val dir = controllers.Branding.brandingDir
    // Files.walk lists parents before their children, and Files.delete fails on a non-empty
    // directory, so the list is reversed to delete files first.
    if (dir.exists) Files.walk(dir.toPath).iterator.asScala.toList.reverse.foreach(Files.delete)
  }
}
