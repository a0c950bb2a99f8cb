/*
 * Checks that with the unified UI turned on, the app accepts a bearer token only as issued by the
 * sign-in server. The token is obtained directly from the server's implicit-grant redirect.
 */
package signin

import java.util.Base64
import org.junit.Assert._
import org.junit.Test
import support.Harness

/** The unified UI: each request carries a bearer token of the sign-in server. */
class UnifiedUiTest {
  val h = UnifiedUiTest.h

  @Test def takesOnlyTokensThatTheSignInServerValidates(): Unit = {
    val back = SsoTest.signInServer(s"${SsoTest.base}/sso/oauth/authorize?response_type=token&client_id=apiplatform" +
      "&redirect_uri=http://127.0.0.1/cb&email=user@example.com&password=User123!")
    // Extracts the access_token value from the redirect URL the server sent back.
    val token = back.replaceFirst(".*access_token=([^&]+).*", "$1")
    def organizations(t: String) = h.browser().get("/organizations", "Authorization" -> s"Bearer $t")
    assertEquals("[\"myorg\"]", organizations(token).body)
    val claims = Base64.getUrlEncoder.withoutPadding.encodeToString("{\"email\":\"admin@example.com\"}".getBytes("UTF-8"))
    // Replaces the token's second dot-separated part with claims naming another user and leaves
    // the rest unchanged. The app must answer 401.
    assertEquals(401, organizations(token.split('.').updated(1, claims).mkString(".")).status)
  }
}

object UnifiedUiTest {
  lazy val h = new Harness(SsoTest.settings("apigee.feature.enableUnifiedUI" -> true,
    "apigee.feature.ssoClientSecret" -> "client-secret", "apigee.feature.sso2TokenEndpoint" -> s"${SsoTest.base}/sso/oauth/token"): _*)
}
