package proxies

import java.net.InetSocketAddress
import java.net.http.HttpResponse
import java.nio.charset.StandardCharsets.UTF_8
import java.text.SimpleDateFormat
import java.util.{Base64, Date}
import java.util.zip.ZipInputStream
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import scala.collection.JavaConverters._
import org.junit.Assert._
import org.junit.Test
import support.Harness
import support.Harness.zip

class ProxyBundlesTest {
  import ProxyBundlesTest._
  val h = ProxyBundlesTest.h

  @Test def uploadsBundlesAsNewOrReplacedRevisions(): Unit = {
    val b = h.signedIn()
    val (one, two) = (zip("apiproxy/a.xml" -> "<A/>"), zip("apiproxy/b.xml" -> "<B/>"))
    def file(path: String, z: Array[Byte]) = b.multipart(path, ("appBundle", "b.zip", z))
    def base64(path: String, z: Array[Byte]) =
      b.send("POST", path, Base64.getEncoder.encodeToString(z), "Content-Type" -> "application/octet-stream")
    assertEquals((201, "1"), revision(file("/gw/upload/myorg/up1?newProxy=true", one)))
    assertEquals((201, "2"), revision(file("/gw/upload/myorg/up1", one)))
    assertEquals((201, "1"), revision(file("/gw/sharedflow/upload/myorg/sf1?newSharedFlow=true", one)))
    assertEquals((200, "1"), revision(base64("/gw/uploadbase64/myorg/up2/?newProxy=true", one)))
    assertEquals((200, "1"), revision(base64("/gw/sharedflow/uploadbase64/myorg/sf2?newSharedFlow=true", one)))
    assertEquals((200, "2"), revision(base64("/gw/sharedflow/uploadbase64/myorg/sf2", one)))
    assertEquals((200, "1"), revision(base64("/gw/uploadbase64/myorg/up2/1", two)))
    assertEquals((200, "1"), revision(base64("/gw/sharedflow/uploadbase64/myorg/sf2/1", two)))
    for (p <- Seq("apis/up1/revisions/2", "apis/up2/revisions/1", "sharedflows/sf2/revisions/1"))
      assertEquals(p, if (p.startsWith("apis/up1")) one.toSeq else two.toSeq,
        h.mgmtBytes("GET", s"/v1/organizations/myorg/$p?format=bundle").body.toSeq)
  }

  @Test def importsABundleOverOneHundredKilobytes(): Unit = {
    val noise = new Array[Byte](300000); new java.util.Random(1).nextBytes(noise)
    val z = zip("apiproxy/resources/noise.txt" -> Base64.getEncoder.encodeToString(noise))
    val r = h.signedIn().bytes("POST", "/ws/proxy/organizations/myorg/apis?action=import&name=big", z, "Content-Type" -> "application/octet-stream")
    assertEquals((201, "1"), revision(r))
  }

  @Test def downloadsARevisionAsANamedZip(): Unit = {
    val b = h.signedIn()
    val z = zip("sharedflowbundle/s.xml" -> "<S/>")
    h.mgmtBytes("POST", "/v1/organizations/myorg/apis?action=import&name=dl1", z, "application/octet-stream")
    h.mgmtBytes("POST", "/v1/organizations/myorg/sharedflows?action=import&name=dl2", z, "application/octet-stream")
    val day = new SimpleDateFormat("yyyy_MM_dd").format(new Date)
    for ((path, name) <- Seq("/gw/download/myorg/dl1/1/" -> "dl1", "/gw/download/sharedflow/myorg/dl2/1/" -> "dl2")) {
      val r = b.bytes("GET", path, Array())
      assertEquals(200, r.statusCode)
      assertEquals(s"""attachment; filename="${name}_rev1_$day.zip"""", r.headers.firstValue("Content-Disposition").get)
      assertEquals(z.toSeq, r.body.toSeq)
    }
  }

  @Test def tracesASessionWithItsFilters(): Unit = {
    val b = h.signedIn()
    val start = b.post("/gw/debug/create/myorg/test/tr1/1/600", "headerParams[X-Who]" -> "bob", "queryParams[q]" -> "1")
    val id = M.readTree(start.body).path("sessionId").asText
    val base = s"/v1/organizations/myorg/environments/test/apis/tr1/revisions/1/debugsessions/$id"
    val session = M.readTree(h.mgmtBytes("GET", base).body)
    assertEquals(Seq("600", "bob", "1"), Seq("timeout", "header_X-Who", "qparam_q").map(session.path(_).asText))
    // stored out of order: the answer is sorted by the first point's time; a control character is dropped
    h.mgmtBytes("PUT", base + "/data/m1", trace("10:00:05:000", "10:00:05:500", "late"), "application/xml")
    h.mgmtBytes("PUT", base + "/data/m2", trace("10:00:01:000", "10:00:02:250", "ear\u0001ly"), "application/xml")
    val data = b.get(s"/gw/debug/get/myorg/test/tr1/1/$id")
    assertEquals(200, data.status)
    val messages = M.readTree(data.body)
    assertEquals(Seq("early", "late"), (0 to 1).map(messages.get(_).path("points").get(1).path("stdOut").asText))
    val policy = messages.get(0).path("points").get(1)
    assertEquals("greeting=hi", policy.path("variableAccesses").path("sets").get(0).path("name").asText + "=" +
      policy.path("variableAccesses").path("sets").get(0).path("value").asText)
    assertEquals("script says hi", policy.path("scriptOutput").asText)
    assertEquals(1250, messages.get(0).path("totalMsecs").asInt)
    assertEquals("200", b.get("/gw/debug/sendRequest/myorg?uri=" + enc(site.url("/page.html?a=1"))).body)
    assertEquals("/page.html?a=1", site.lastPath)
  }

  @Test def makesAProxyFromAWsdl(): Unit = {
    val b = h.signedIn()
    val byUrl = M.readTree(b.get("/ws/myorg/wsdl?uri=" + enc(site.url("/hello.wsdl"))).body)
    assertEquals(Seq("SayHello", "SayBye"), ops(byUrl))
    val byFiles = M.readTree(new String(b.multipart("/ws/myorg/wsdl", ("f1", "other.wsdl", Page.getBytes(UTF_8)),
      ("f2", "hello.wsdl", Wsdl.getBytes(UTF_8)), ("wsdlNamePrimary", null, "hello.wsdl".getBytes(UTF_8))).body, UTF_8))
    assertEquals(ops(byUrl), ops(byFiles))
    val made = b.send("POST", "/ws/myorg/wsdl2proxy", M.writeValueAsString(M.createObjectNode
      .put("wsdlUri", site.url("/hello.wsdl")).put("proxyName", "soap1").put("basepath", "/soap").put("operations", "SayHello")),
      "Content-Type" -> "application/json")
    assertEquals((201, "1"), revision(made))
    val proxy = unzip(b.bytes("GET", "/gw/download/myorg/soap1/1/", Array()).body)("apiproxy/proxies/default.xml")
    assertTrue(proxy, proxy.contains("<BasePath>/soap</BasePath>") && proxy.contains("SayHello") && !proxy.contains("SayBye"))
    val fromFiles = b.multipart("/ws/myorg/wsdlfiles2proxy", ("f", "hello.wsdl", Wsdl.getBytes(UTF_8)),
      ("proxyName", null, "soap2".getBytes(UTF_8)), ("basepath", null, "/soap2".getBytes(UTF_8)))
    assertEquals((201, "1"), revision(fromFiles))
    val proxy2 = unzip(b.bytes("GET", "/gw/download/myorg/soap2/1/", Array()).body)("apiproxy/proxies/default.xml")
    assertTrue(proxy2, proxy2.contains("<BasePath>/soap2</BasePath>") && proxy2.contains("SayBye"))
  }

  @Test def fetchesAnOpenApiDocumentWithTheBrowsersHeaders(): Unit = {
    val r = h.signedIn().get("/ws/swagger?uri=" + enc(site.url("/openapi.json")), "X-Asked-By" -> "wizard")
    assertEquals((200, M.readTree(OpenApi)), (r.status, M.readTree(r.body)))
    assertEquals(Some("wizard"), site.lastHeader("X-Asked-By"))
    assertEquals(None, site.lastHeader("Cookie"))
  }

  @Test def notAWsdlAnswersTheParseError(): Unit = {
    val b = h.signedIn()
    val byUrl = M.readTree(b.get("/ws/myorg/wsdl?uri=" + enc(site.url("/page.html"))).body)
    assertTrue(byUrl.path("error").asBoolean)
    assertTrue(byUrl.toString, byUrl.path("errorMessage").asText.contains("<html>"))
    val byFiles = b.multipart("/ws/myorg/wsdl", ("f", "x.wsdl", Page.getBytes(UTF_8)))
    assertEquals("There was an error processing the WSDL", M.readTree(byFiles.body).path("errorMessage").asText)
    val made = b.send("POST", "/ws/myorg/wsdl2proxy", s"""{"wsdlUri":"${site.url("/page.html")}","proxyName":"bad"}""",
      "Content-Type" -> "application/json")
    assertEquals(400, made.status)
    assertTrue(made.body, M.readTree(made.body).path("errorMessage").asText.contains("<html>"))
  }

  @Test def redirectsAreNotFollowed(): Unit = {
    val b = h.signedIn()
    val wsdl = b.get("/ws/myorg/wsdl?uri=" + enc(site.url("/moved")))
    assertEquals((400, "Redirect not followed; please retry with uri=/hello.wsdl"), (wsdl.status, wsdl.body))
    assertEquals("302", b.get("/gw/debug/sendRequest/myorg?uri=" + enc(site.url("/moved"))).body)
    assertEquals(302, b.get("/ws/swagger?uri=" + enc(site.url("/moved"))).status)
  }

  @Test def aTraceWithNoMessagesAnswers204(): Unit = {
    val b = h.signedIn()
    val id = M.readTree(b.post("/gw/debug/create/myorg/test/tr2/1/60").body).path("sessionId").asText
    assertEquals(204, b.get(s"/gw/debug/get/myorg/test/tr2/1/$id").status)
  }
}

object ProxyBundlesTest {
  lazy val h = new Harness("apigee.feature.enableTraceForInternalAddresses" -> true,
    "apigee.feature.enableWsdlForInternalAddresses" -> true, "apigee.feature.enableOpenApiForInternalAddresses" -> true)
  lazy val site = new Site
  val M = new ObjectMapper

  val Wsdl = """<definitions name="Hello" targetNamespace="urn:h" xmlns="http://schemas.xmlsoap.org/wsdl/"
    xmlns:soap="http://schemas.xmlsoap.org/wsdl/soap/" xmlns:tns="urn:h">
    <binding name="B" type="tns:P"><operation name="SayHello"/><operation name="SayBye"/></binding>
    <service name="HelloService"><port name="HelloPort" binding="tns:B"><soap:address location="http://backend.example/hello"/></port></service>
    </definitions>"""
  val OpenApi = """{"openapi":"3.0.0","info":{"title":"Pets","version":"1"},"paths":{}}"""
  val Page = "<html><body>not a WSDL</body></html>"

  def trace(time: String, end: String, stdout: String) = s"""<Data><Completed>true</Completed>
    <Point id="StateChange"><DebugInfo><Timestamp>1-1-26 $time</Timestamp><Properties><Property name="From">REQ_START</Property></Properties></DebugInfo>
      <RequestMessage><Verb>GET</Verb><URI>/tr1</URI></RequestMessage></Point>
    <Point id="Execution"><DebugInfo><Timestamp>1-1-26 $time</Timestamp><Properties><Property name="stepDefinition-name">js</Property>
      <Property name="stepExecution-stdout">$stdout</Property><Property name="ScriptOutput">script says hi</Property></Properties></DebugInfo>
      <VariableAccess><Get name="request.verb" value="GET"/><Set name="greeting" value="hi"/></VariableAccess></Point>
    <Point id="StateChange"><DebugInfo><Timestamp>1-1-26 $end</Timestamp><Properties><Property name="To">END</Property></Properties></DebugInfo></Point>
    </Data>""".getBytes(UTF_8)

  /** The user's own web server: a WSDL, an OpenAPI document, a page and a redirect. */
  class Site {
    @volatile var lastPath = ""
    @volatile var lastHeaders = new com.sun.net.httpserver.Headers
    val server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/", new HttpHandler {
      def handle(ex: HttpExchange): Unit = {
        lastPath = ex.getRequestURI.toString
        lastHeaders = ex.getRequestHeaders
        val (status, ctype, body) = ex.getRequestURI.getPath match {
          case "/hello.wsdl" => (200, "text/xml", Wsdl)
          case "/openapi.json" => (200, "application/json", OpenApi)
          case "/page.html" => (200, "text/html", Page)
          case "/moved" => ex.getResponseHeaders.set("Location", "/hello.wsdl"); (302, "text/plain", "")
          case _ => (404, "text/plain", "no such page")
        }
        ex.getResponseHeaders.set("Content-Type", ctype)
        ex.sendResponseHeaders(status, if (body.isEmpty) -1 else body.getBytes(UTF_8).length)
        ex.getResponseBody.write(body.getBytes(UTF_8))
        ex.close()
      }
    })
    server.start()
    def url(path: String) = s"http://127.0.0.1:${server.getAddress.getPort}$path"
    def lastHeader(n: String) = Option(lastHeaders.getFirst(n))
  }

  def enc(s: String) = java.net.URLEncoder.encode(s, "UTF-8")

  def ops(wsdl: com.fasterxml.jackson.databind.JsonNode) =
    wsdl.at("/wsdlDefinitions/services/0/ports/0/operations").elements.asScala.map(_.path("name").asText).toList

  def revision(r: support.Reply): (Int, String) = (r.status, M.readTree(r.body).path("revision").asText)
  def revision(r: HttpResponse[Array[Byte]]): (Int, String) = (r.statusCode, M.readTree(r.body).path("revision").asText)

  def unzip(b: Array[Byte]): Map[String, String] = {
    val z = new ZipInputStream(new java.io.ByteArrayInputStream(b))
    Iterator.continually(z.getNextEntry).takeWhile(_ != null).map(e => e.getName -> new String(z.readAllBytes(), UTF_8)).toMap
  }
}
