/*
 * Checks that a Harness started without branding administration enabled answers 404 to an admin's
 * POST and DELETE on /ws/branding.
 */
package branding

import org.junit.Assert._
import org.junit.Test
import support.Harness

class BrandingOffTest {
  val h = BrandingOffTest.h

  @Test def brandingAdministrationOffRefusesEvenAnAdmin(): Unit = {
    val admin = h.signedIn()
    assertEquals(404, admin.send("POST", "/ws/branding", "body { color: red }", "Content-Type" -> "text/css").status)
    assertEquals(404, admin.send("DELETE", "/ws/branding", "").status)
  }
}

object BrandingOffTest { lazy val h = new Harness() }
