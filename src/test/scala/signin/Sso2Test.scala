/*
 * Signs in through the external sign-in server with the authorization-code flow. The app's /login
 * redirects there with response_type=code. SsoTest.signInServer signs in at the server and returns
 * the callback URL, and the browser requests that callback at the app. The harness adds the
 * version-2 flag, client secret and token endpoint to SsoTest.settings.
 */
package signin

import org.junit.Assert._
import org.junit.Test
import support.Harness

/** Sign-in through the sign-in server with an authorization code, token renewal and sign-out there. */
class Sso2Test {
  val h = Sso2Test.h

  @Test def signsInWithACodeRenewsTheTokenAndSignsOut(): Unit = {
    val b = h.browser()
    b.get("/platform/apis")
    val signIn = b.get("/login").header("Location")
    assertTrue(signIn, signIn.contains("response_type=code"))
    val back = SsoTest.signInServer(signIn + "&email=admin@example.com&password=Admin123!")
    // Only the path from the callback on is kept, because Browser prepends its own base.
    assertEquals("/platform/apis", b.get(back.substring(back.indexOf("/oAuthCallbackWithAuthcode"))).header("Location"))
    assertTrue(b.get("/platform").body.contains("<title>myorg"))
    assertEquals(200, b.get("/oAuthRefreshToken").status)
    assertTrue(b.get("/account/config", "X-Requested-With" -> "XMLHttpRequest").body.contains("\"orgType\":\"paid\""))
    assertTrue(b.get("/logout").header("Location").startsWith(SsoTest.base + "/sso/logout.do?redirect="))
    // After sign-out, token renewal sends the browser to /logout.
    assertEquals("/logout", b.get("/oAuthRefreshToken").header("Location"))
    // A fresh browser presenting a code the server never issued gets 500.
    assertEquals(500, h.browser().get("/oAuthCallbackWithAuthcode?code=used-up").status)
  }
}

object Sso2Test {
  lazy val h = new Harness(SsoTest.settings(
    "apigee.feature.useSso2Version" -> true,
    "apigee.feature.ssoClientSecret" -> "client-secret",
    "apigee.feature.sso2TokenEndpoint" -> s"${SsoTest.base}/sso/oauth/token"): _*)
}
