/*
 * With the internal-address features at their defaults, four endpoints are given a URL on the
 * local test site and must answer 400: debug send, WSDL fetch, swagger fetch and wsdl2proxy. The
 * site's empty lastPath shows no request reached it.
 */
package proxies

import org.junit.Assert._
import org.junit.Test
import support.Harness

/** The *ForInternalAddresses settings off (as in application.conf): the user's URLs on this machine are refused. */
class InternalAddressTest {
  val h = InternalAddressTest.h

  @Test def internalAddressesAreRefused(): Unit = {
    val b = h.signedIn()
    val site = ProxyBundlesTest.site
    val wsdl = site.url("/hello.wsdl")
    for (path <- Seq("/gw/debug/sendRequest/myorg?uri=", "/ws/myorg/wsdl?uri=", "/ws/swagger?uri="))
      // The target URL is URL-encoded into the uri parameter.
      assertEquals(path, 400, b.get(path + ProxyBundlesTest.enc(wsdl)).status)
    assertEquals(400, b.send("POST", "/ws/myorg/wsdl2proxy", s"""{"wsdlUri":"$wsdl","proxyName":"in"}""",
      "Content-Type" -> "application/json").status)
    assertEquals("", site.lastPath)
  }
}

object InternalAddressTest { lazy val h = new Harness() }
