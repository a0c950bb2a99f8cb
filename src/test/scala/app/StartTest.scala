/*
 * Starts the application once through the shared Harness and checks that routing, the sign-in
 * redirect and the not-found handler all answer.
 */
package app

import org.junit.Assert._
import org.junit.Test
import support.Harness

class StartTest {
  val h = StartTest.h

  @Test def answersWithItsRouterFiltersAndErrorHandler(): Unit = {
    val b = h.browser()
    val login = b.get("/login")
    assertEquals(200, login.status)
    assertTrue(login.body.contains("name=\"password\""))
    val platform = b.get("/platform")
    // A request to /platform with no session is redirected with 303 to the sign-in page.
    assertEquals(303, platform.status)
    assertTrue(platform.header("Location").endsWith("/login"))
    assertEquals(404, b.get("/no/such/page").status)
  }
}

object StartTest { lazy val h = new Harness() }
