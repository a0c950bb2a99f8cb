package signin

import java.net.URLDecoder
import org.junit.Assert._
import org.junit.Test
import stubs.StubServer
import support.{Browser, Harness}

/** Sign-in through the sign-in server with an implicit grant (the access token comes back in the URL fragment). */
class SsoTest {
  val h = SsoTest.h
  val handler = "/oAuth2ImplicitGrantCallbackHandler"

  /** Signs in at the sign-in server as the page of GET /login sends the browser there; the fragment it comes back with. */
  def authorize(b: Browser, user: String, password: String) = {
    val back = SsoTest.signInServer(b.get("/login").header("Location") + s"&email=$user&password=$password")
    assertTrue(back, back.startsWith(s"https://127.0.0.1:${h.port}/oAuth2ImplicitGrantCallback#"))
    back.substring(back.indexOf('#') + 1).split('&').map(_.split("=", 2)).map(kv => kv(0) -> URLDecoder.decode(kv(1), "UTF-8")).toMap
  }

  @Test def signsInWithAnImplicitGrantAndOutAtTheSignInServer(): Unit = {
    val b = h.browser()
    b.get("/platform/apis")
    val fragment = authorize(b, "admin@example.com", "Admin123!")
    assertTrue(b.get("/oAuth2ImplicitGrantCallback").body.contains("action=\"" + handler + "\""))
    assertEquals("/platform/apis", b.post(handler, fragment.toSeq: _*).header("Location"))
    assertTrue(b.get("/platform").body.contains("<title>myorg"))
    assertEquals(s"${SsoTest.base}/sso/logout.do?redirect=http://127.0.0.1:${h.port}/login&client_id=apiplatform", b.get("/logout").header("Location"))
    assertEquals("/login", b.get("/platform").header("Location"))
  }

  @Test def refusesAMismatchedEmailOrToken(): Unit = {
    val b = h.browser()
    val fragment = authorize(b, "user@example.com", "User123!")
    assertEquals("/credentialsProblem", b.post(handler, fragment.updated("admin_email", "admin@example.com").toSeq: _*).header("Location"))
    assertTrue(b.get("/credentialsProblem").body.contains("<h1>Sign-in problem</h1>"))
    assertEquals("/login", b.post(handler, fragment.updated("access_token", "forged").toSeq: _*).header("Location"))
    assertEquals("/login", b.get("/platform").header("Location"))
  }
}

object SsoTest {
  /** The stand-in that serves as the sign-in server and the management API: its URL must be known before the app starts. */
  lazy val server = StubServer.start(0)
  lazy val base = s"http://127.0.0.1:${server.port}"
  def settings(more: (String, Any)*): Seq[(String, Any)] = Seq(
    "apigee.mgmt.baseUrl" -> s"$base/v1",
    "apigee.feature.useSso" -> true,
    "apigee.feature.ssoSignInUrl" -> s"$base/sso/oauth/authorize",
    "apigee.feature.ssoUserInfoUrl" -> s"$base/sso/userinfo",
    "apigee.feature.ssoSignOutUrl" -> s"$base/sso/logout.do") ++ more
  lazy val h = new Harness(settings(): _*)

  /** GET at the sign-in server (absolute URL); where it sends the browser back to. */
  def signInServer(url: String) = new Browser(base).get(url.stripPrefix(base)).header("Location")
}
