package support

import java.io.ByteArrayOutputStream
import java.net.{CookieManager, CookiePolicy, ServerSocket, URI, URLEncoder}
import java.net.http.{HttpClient, HttpRequest, HttpResponse}
import java.nio.charset.StandardCharsets.UTF_8
import java.util.Base64
import java.util.zip.{ZipEntry, ZipOutputStream}
import scala.collection.JavaConverters._
import com.icegreen.greenmail.util.{GreenMail, ServerSetup}
import play.api.inject.guice.GuiceApplicationBuilder
import play.api.test.TestServer
import services.{ConfigService, CsrfService}
import stubs.StubServer

/**
 * The app as the program builds it (conf/application.conf, its router, filters and error handler)
 * on a free port, pointed at the stand-in server and at an in-process mail server. The app keeps
 * its settings in static fields, so a test class makes one Harness (Surefire gives each class its
 * own JVM).
 */
class Harness(settings: (String, Any)*) {
  val stub = StubServer.start(0)
  val mail = new GreenMail(new ServerSetup(Harness.freePort(), "127.0.0.1", "smtp"))
  mail.start()
  val port = Harness.freePort()
  val app = new GuiceApplicationBuilder().configure(Map[String, Any](
    "apigee.mgmt.baseUrl" -> s"http://127.0.0.1:${stub.port}/v1",
    "apigee.advisory.baseUrl" -> s"http://127.0.0.1:${stub.port}/advisory",
    "apigee.emails.hostUrl" -> s"http://127.0.0.1:$port",
    "mail.smtp.port" -> mail.getSmtp.getPort) ++ settings).build()
  TestServer(port, app).start()

  def browser() = new Browser(s"http://127.0.0.1:$port")
  def stubUrl(path: String) = s"http://127.0.0.1:${stub.port}$path"

  private lazy val stand = new Browser(stubUrl(""))
  private val sysadmin = "Authorization" -> ("Basic " + Base64.getEncoder.encodeToString("sysadmin@example.com:Sysadmin1!".getBytes("UTF-8")))

  /** A call to the stand-in as the management user. */
  def mgmt(method: String, path: String, body: String = "", contentType: String = "application/json") =
    stand.send(method, path, body, "Content-Type" -> contentType, sysadmin)

  /** The same with a byte body, answered in bytes. */
  def mgmtBytes(method: String, path: String, body: Array[Byte] = Array(), contentType: String = "application/json") =
    stand.bytes(method, path, body, "Content-Type" -> contentType, sysadmin)

  /** The mails received by `to`, waiting up to ten seconds for the first. */
  def mailsTo(to: String) = {
    def got = mail.getReceivedMessages.filter(_.getAllRecipients.exists(_.toString == to))
    val end = System.currentTimeMillis + 10000
    while (got.isEmpty && System.currentTimeMillis < end) Thread.sleep(100)
    got
  }

  /** A browser signed in through the form, with the page's classic CSRF token in hand. */
  def signedIn(user: String = "admin@example.com", password: String = "Admin123!") = {
    val b = browser()
    b.post("/login", "username" -> user, "password" -> password)
    b.csrf = "csrfToken: \"([^\"]+)\"".r.findFirstMatchIn(b.get("/platform").body).map(_.group(1)).get
    b
  }
}

object Harness {
  def freePort() = { val s = new ServerSocket(0); try s.getLocalPort finally s.close() }

  /** A zip of the given (name, text) files. */
  def zip(files: (String, String)*): Array[Byte] = {
    val out = new ByteArrayOutputStream
    val z = new ZipOutputStream(out)
    files.foreach { case (n, c) => z.putNextEntry(new ZipEntry(n)); z.write(c.getBytes(UTF_8)); z.closeEntry() }
    z.close()
    out.toByteArray
  }
}

case class Reply(status: Int, body: String, headers: Map[String, String]) {
  def header(name: String) = headers.getOrElse(name.toLowerCase, "")
}

/** An HTTP client with its own cookies, sending the two CSRF headers that the app's pages send. */
class Browser(base: String) {
  val client = HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build()
  var csrf = CsrfService.generateCsrfToken(ConfigService.csrfSecretForClassic, ConfigService.defaultUUID)

  def get(path: String, headers: (String, String)*) = send("GET", path, "", headers: _*)

  def post(path: String, form: (String, String)*) =
    send("POST", path, form.map { case (k, v) => k + "=" + URLEncoder.encode(v, "UTF-8") }.mkString("&"),
      "Content-Type" -> "application/x-www-form-urlencoded")

  def send(method: String, path: String, body: String, headers: (String, String)*): Reply = {
    val r = client.send(request(method, path, HttpRequest.BodyPublishers.ofString(body), headers), HttpResponse.BodyHandlers.ofString())
    Reply(r.statusCode, r.body, r.headers.map.asScala.map { case (k, v) => k.toLowerCase -> v.asScala.mkString(",") }.toMap)
  }

  /** The same request with a byte body, answered in bytes. */
  def bytes(method: String, path: String, body: Array[Byte], headers: (String, String)*) =
    client.send(request(method, path, HttpRequest.BodyPublishers.ofByteArray(body), headers), HttpResponse.BodyHandlers.ofByteArray())

  /** A multipart form: (field, file name or null for a plain field, content). */
  def multipart(path: String, parts: (String, String, Array[Byte])*) = {
    val out = new ByteArrayOutputStream
    for ((field, file, content) <- parts) {
      out.write(s"""--XyZ\r\nContent-Disposition: form-data; name="$field"""".getBytes(UTF_8))
      if (file != null) out.write(s"""; filename="$file"\r\nContent-Type: application/octet-stream""".getBytes(UTF_8))
      out.write("\r\n\r\n".getBytes(UTF_8)); out.write(content); out.write("\r\n".getBytes(UTF_8))
    }
    out.write("--XyZ--\r\n".getBytes(UTF_8))
    bytes("POST", path, out.toByteArray, "Content-Type" -> "multipart/form-data; boundary=XyZ")
  }

  private def request(method: String, path: String, body: HttpRequest.BodyPublisher, headers: Seq[(String, String)]) = {
    val b = HttpRequest.newBuilder(URI.create(base + path)).method(method, body)
      .header("Csrf-Token", "nocheck").header("X-Apigee-Classic-CSRF", csrf)
    headers.foreach { case (k, v) => b.setHeader(k, v) }
    b.build()
  }
}
