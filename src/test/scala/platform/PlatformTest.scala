package platform

import scala.collection.JavaConverters._
import scala.concurrent.{Await, Future}
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.duration._
import scala.util.matching.Regex
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsValue, Json}
import support.{Harness, Reply}

/** The platform data jobs (management pass-through and server-side views), signed in as orgadmin. */
class PlatformTest {
  import PlatformTest._
  val O = "/ws/proxy/organizations/myorg"
  val ajax = "X-Requested-With" -> "XMLHttpRequest"
  def json(r: Reply) = { assertEquals(r.body, 200, r.status); Json.parse(r.body) }
  def post(path: String, body: String) = admin.send("POST", path, body, "Content-Type" -> "application/json")
  def err(r: Reply, status: Int) = {
    assertEquals(r.body, status, r.status)
    assertEquals(status, (Json.parse(r.body) \ "errorInfo" \ "gatewayResponseStatus").as[Int])
  }

  @Test def passThroughCreatesReadsChangesDeletesAndDownloads(): Unit = {
    assertEquals(201, post(s"$O/apiproducts", """{"name":"silver","approvalType":"auto"}""").status)
    assertEquals(200, admin.send("PUT", s"$O/apiproducts/silver", """{"name":"silver","approvalType":"manual"}""",
      "Content-Type" -> "application/json").status)
    assertEquals("manual", (json(admin.get(s"$O/apiproducts/silver")) \ "approvalType").as[String])
    val expanded = json(admin.get("/ws/proxyExpandList/organizations/myorg/apiproducts")).as[Seq[String]].map(Json.parse)
    assertTrue(expanded.exists(p => (p \ "approvalType").asOpt[String].contains("manual")))
    assertEquals(200, admin.send("DELETE", s"$O/apiproducts/silver", "").status)
    assertEquals(404, admin.get(s"$O/apiproducts/silver", ajax).status)
    setup
    val zip = admin.get("/ws/chunked/organizations/myorg/apis/weather/revisions/1?format=bundle")
    assertEquals(200, zip.status)
    assertEquals("application/zip", zip.header("Content-Type"))
    assertTrue(zip.header("Content-Disposition").contains("weather_rev1.zip"))
    assertTrue(zip.body.startsWith("PK"))
  }

  @Test def exportsStatsAsCsvUnderTheNameAsked(): Unit = {
    val t = 1893456000000L // 2030-01-01 00:00 UTC; the last record falls on the day after the range
    for ((proxy, minute, time) <- Seq(("weather", 0, 10), ("weather", 1, 15), ("weather", 60, 30), ("maps", 0, 5), ("maps", 1440, 1)))
      h.mgmt("POST", "/v1/organizations/myorg/environments/test/traffic",
        s"""{"apiproxy":"$proxy","timestamp":${t + minute * 60000},"total_response_time":$time}""")
    val csv = admin.get("/ws/exportAx/organizations/myorg/environments/test/stats/apiproxy?select=sum(message_count),global-x," +
      "avg(total_response_time)&timeRange=01/01/2030%2000:00~01/02/2030%2000:00&timeUnit=hour&fileName=my+report.csv")
    assertEquals(200, csv.status)
    assertEquals("attachment; filename=\"my report.csv\"", csv.header("Content-Disposition"))
    val rows = csv.body.trim.split("\n").toSeq
    assertEquals(Seq("apiproxy,datetime,traffic,avg(total_response_time)"), rows.take(1))
    assertEquals(Seq("maps,1,5", "maps,0,0", "weather,2,12.5", "weather,1,30"),
      rows.drop(1).map(_.split(",")).map(c => Seq(c(0), c(2), c(3)).mkString(",")))
  }

  @Test def deploymentDetailsGiveEachRevisionItsBasePathAndEndpointUrls(): Unit = {
    setup
    val revs = (json(admin.get("/ws/myorg/apis/weather/deployments/test")) \ "revisions").as[Seq[JsValue]]
      .map(r => (r \ "name").as[String] -> ((r \ "basePath").as[String], (r \ "urls").as[Set[String]])).toMap
    assertEquals(Map(
      "1" -> ("/v1base", Set("http://myorg-test.example.com/v1base/one", "https://myorg-test.example.com/v1base/two")),
      "2" -> ("/v2base", Set("http://myorg-test.example.com/v2base/one", "https://myorg-test.example.com/v2base/two"))), revs)
  }

  @Test def deploymentStatusAcrossEnvironments(): Unit = {
    setup
    val r = admin.get(s"$O/apis/weather/deployments/status")
    assertEquals("Play-Extension", r.header("X-Apigee-API"))
    val prod = json(r).as[Seq[JsValue]].find(e => (e \ "environment").as[String] == "prod").get
    val conns = ((prod \ "revisions").as[Seq[JsValue]].head \ "proxyConnections").as[Seq[JsValue]]
      .map(c => (c \ "proxy").as[String] -> (c \ "connection" \ "virtualHosts" \\ "name").map(_.as[String])).toMap
    assertEquals(Map("default" -> Seq("default"), "second" -> Seq("secure")), conns)
  }

  @Test def environmentsWithAndWithoutPortalEnvironments(): Unit = {
    assertEquals(Seq("test", "prod"), (json(admin.get("/ws/myorg/Environments/")) \\ "name").map(_.as[String]))
    post(s"$O/environments", """{"name":"portal","properties":{"property":[{"name":"features.isDevPortalEnvironment","value":"true"}]}}""")
    assertEquals(Seq("test", "prod"), json(admin.get(s"$O/environments")).as[Seq[String]])
    assertEquals(Seq("test", "prod", "portal"), json(admin.get(s"$O/environments?includePortalEnvs=true")).as[Seq[String]])
  }

  @Test def keystoresWithTheirAliases(): Unit = {
    val ks = s"$O/environments/test/keystores"
    post(ks, """{"name":"ks1"}""")
    post(s"$ks/ks1/aliases", """{"name":"a1","keyName":"k1","certsInfo":{"certInfo":[{"subject":"CN=one"}]}}""")
    assertEquals(Seq("ks1"), json(admin.get(ks)).as[Seq[String]])
    assertEquals(Json.parse("""[{"keystore":"ks1","aliases":[{"keystore":"ks1","alias":"a1","keyName":"k1",
      "certs":[{"subject":"CN=one"}]}]}]"""), json(admin.get(s"$ks?expand=true")))
  }

  @Test def pagesHandTheirScriptsThePasswordPatternAsConfigured(): Unit = {
    val literal = """pwdValidationRegex: '((?:[^'\\]|\\.)*)'""".r
    // what the script reads: backslash, u and four hex digits is that character; a backslash before another drops
    def value(s: String) = """\\(u\p{XDigit}{4}|.)""".r.replaceAllIn(s, m => Regex.quoteReplacement(
      if (m.group(1).length == 5) Integer.parseInt(m.group(1).drop(1), 16).toChar.toString else m.group(1)))
    for (page <- Seq("/platform", "/under-maintenance"))
      assertEquals(page, pwdPattern, value(literal.findFirstMatchIn(admin.get(page).body).get.group(1)))
  }

  @Test def appsOfAProductWithTheirDevelopersAndCredentialsByIds(): Unit = {
    setup
    val apps = json(admin.get(s"$O/apiproducts/gold/apps")).as[Seq[JsValue]]
    assertEquals(Seq("app1"), apps.map(a => (a \ "name").as[String]))
    assertEquals("dev1@example.com", (apps.head \ "developer" \ "email").as[String])
    assertEquals(Seq("App One"), (apps.head \ "attributes" \\ "value").map(_.as[String]))
    val ids = json(admin.get(s"$O/apps")).as[Seq[String]]
    val creds = json(admin.get(s"$O/apps?ids=${ids.mkString(",")},bogus"))
    assertEquals(ids.toSet, creds.as[Map[String, JsValue]].keySet)
    assertEquals(Seq("gold"), (creds \ (apps.head \ "appId").as[String] \\ "apiproduct").map(_.as[String]))
  }

  @Test def developerCountsAcrossPages(): Unit = {
    setup // three developers, one with apps, in pages of two
    assertEquals(Json.obj("developers" -> 3, "developersWithApps" -> 1), json(admin.get("/developerCounts")))
  }

  @Test def auditTrailMasksSystemUsersOutsideTheOrganization(): Unit = {
    val t0 = System.currentTimeMillis
    post(s"$O/keyvaluemaps", """{"name":"byAdmin"}""")
    h.mgmt("POST", "/v1/organizations/myorg/keyvaluemaps", """{"name":"bySysadmin"}""")
    val users = (json(admin.get(s"/audits?startTime=$t0")) \ "auditRecord" \\ "user").map(_.as[String])
    assertEquals(Seq("admin@example.com", "*********"), users)
    assertEquals(Json.obj("auditRecord" -> Json.arr()), json(admin.get(s"/audits?startTime=$t0&endTime=${t0 - 1}")))
  }

  @Test def gettingStartedChecklist(): Unit = {
    setup
    def status = json(admin.get("/ws/myorg/gettingStarted/status"))
    Seq("api", "product", "developer", "app").foreach(k => assertTrue(k, (status \ k \ "exists").as[Boolean]))
    assertFalse((status \ "report" \ "exists").as[Boolean])
    post(s"$O/reports", """{"name":"r1"}""")
    assertTrue((status \ "report" \ "exists").as[Boolean])
  }

  @Test def gettingStartedLeavesOutTheSampleDeveloperAndTakesANullAppList(): Unit = {
    for ((path, body) <- Seq("/v1/organizations" -> """{"name":"starter"}""",
      "/v1/users" -> """{"emailId":"starter@example.com","password":"Starter1!"}""",
      "/v1/organizations/starter/userroles/orgadmin/users?id=starter@example.com" -> "",
      "/v1/organizations/starter/apis" -> """{"name":"a1"}""", "/v1/organizations/starter/apiproducts" -> """{"name":"p1"}""",
      "/v1/organizations/starter/developers" -> """{"email":"sample-developer@example.com","firstName":"Sample","lastName":"Developer"}"""))
      h.mgmt("POST", path, body)
    val starter = h.signedIn("starter@example.com", "Starter1!")
    val status = json(starter.get("/ws/starter/gettingStarted/status"))
    assertEquals(Seq(true, true, false), Seq("api", "product", "developer").map(k => (status \ k \ "exists").as[Boolean]))
    // a second developer, and an app list that the server gives as null
    h.mgmt("POST", "/v1/organizations/starter/developers", """{"email":"dee@example.com","firstName":"Dee","lastName":"Lee"}""")
    h.mgmt("PUT", "/v1/organizations/starter/apps", """{"app":null}""")
    val next = json(starter.get("/ws/starter/gettingStarted/status"))
    assertEquals(Seq(true, false), Seq("developer", "app").map(k => (next \ k \ "exists").as[Boolean]))
  }

  @Test def advisoryNotices(): Unit = {
    assertEquals("{}", admin.get("/aa/dictionary").body)
    h.mgmt("POST", "/advisory/notices", """{"id":"n1","title":"Maintenance"}""")
    assertEquals("Maintenance", (json(admin.get("/aa/proxy/notices/n1")) \ "title").as[String])
    err(admin.get("/aa/proxy/notices/none", ajax), 404)
  }

  @Test def payloadReflectorTurnsPostedChunksIntoOneDownload(): Unit = {
    def chunk(s: String) = admin.send("POST", "/cspr/string/r1", s, "Content-Type" -> "text/plain").status
    assertEquals(201, chunk("a,b\n"))
    assertEquals(200, chunk("1,2\n")) // the one slot is full: the sender must resend
    val download = Future(admin.get("/cspr/string/r1?filename=my%20data.csv"))
    for (c <- Seq("1,2\n", "")) while (chunk(c) != 201) Thread.sleep(50)
    val r = Await.result(download, 30.seconds)
    assertEquals("attachment; filename=\"my data.csv\"", r.header("Content-Disposition"))
    assertEquals("a,b\n1,2\n", r.body)
  }

  @Test def assetsFaviconAndBuildInfo(): Unit = {
    val icon = h.browser().get("/favicon.ico")
    assertEquals(200, icon.status)
    assertEquals("image/x-icon", icon.header("Content-Type"))
    assertTrue(icon.body.startsWith("\u0000\u0000\u0001\u0000"))
    assertEquals(200, h.browser().get("/public/images/favicon.ico").status)
    assertEquals(404, h.browser().get("/platform/scripts/none.js").status)
    assertEquals(s"release: ${utils.BuildInfo.release}", admin.get("/buildInfo").body.trim)
    val anonymous = h.browser().get("/buildInfo")
    assertEquals(303, anonymous.status)
    assertTrue(anonymous.header("Location").endsWith("/login"))
  }

  @Test def chunkedRepliesWithoutANameOrABodyEndAndLeaveNoClientThreads(): Unit = {
    def timers = Thread.getAllStackTraces.keySet.asScala.count(_.getName.startsWith("Hashed wheel timer"))
    val z = Harness.zip("apiproxy/policies/full.xml" -> "<Full/>", "apiproxy/policies/empty.xml" -> "")
    assertEquals(201, admin.bytes("POST", s"$O/apis?action=import&name=files", z, "Content-Type" -> "application/octet-stream").statusCode)
    val before = timers
    val file = "/ws/chunked/organizations/myorg/apis/files/revisions/1/policies/"
    for ((name, body) <- Seq("full" -> "<Full/>", "empty" -> "")) {
      val r = Await.result(Future(admin.get(file + name)), 30.seconds)
      assertEquals(name, (200, body), (r.status, r.body))
    }
    val end = System.currentTimeMillis + 10000
    while (timers > before && System.currentTimeMillis < end) Thread.sleep(100)
    assertTrue(s"$before before, $timers after", timers <= before)
  }

  @Test def pathsOutsideTheAllowedPrefixesAndDotDotAreRefused(): Unit = {
    for (p <- Seq("/ws/proxy/userroles/sysadmin/users", "/ws/chunked/userroles/sysadmin/users",
      "/ws/exportAx/userroles/sysadmin/users", "/ws/exportAx/organizations/myorg/../../userroles/sysadmin/users"))
      assertEquals(p, 401, admin.get(p).status)
  }

  @Test def backendFailuresReachTheCallerAsTheGatewayError(): Unit = {
    for (p <- Seq(s"$O/apiproducts/none", "/ws/chunked/organizations/myorg/apis/none",
      "/ws/exportAx/organizations/myorg/environments/none/stats/apiproxy"))
      err(admin.get(p, ajax), 404)
    // an endpoint on a virtual host that does not exist
    importBundle("broken", "default" -> "<BasePath>/x</BasePath><VirtualHost>none</VirtualHost>")
    post(s"$O/environments/test/apis/broken/revisions/1/deployments", "")
    err(admin.get("/ws/myorg/apis/broken/deployments/test", ajax), 404)
    // an alias that is listed but not found: the app appends its name to the path unencoded
    post(s"$O/environments/prod/keystores", """{"name":"ks2"}""")
    post(s"$O/environments/prod/keystores/ks2/aliases", """{"name":"gone?x"}""")
    err(admin.get(s"$O/environments/prod/keystores?expand=true", ajax), 404)
  }
}

object PlatformTest {
  val pwdPattern = """^(?=.*\d)(?=.*[A-Z]).{8,}$"""
  lazy val h = new Harness("apigee.pagination.maxBatchSize" -> 2, "apigee.passwordPolicy.pwdValidationRegex" -> pwdPattern)
  lazy val admin = h.signedIn()

  /** Imports a proxy bundle through the pass-through, streamed as octet-stream; endpoints are name -> connection. */
  def importBundle(name: String, endpoints: (String, String)*): Unit = {
    val z = Harness.zip(endpoints.map { case (n, c) =>
      s"apiproxy/proxies/$n.xml" -> s"""<ProxyEndpoint name="$n"><HTTPProxyConnection>$c</HTTPProxyConnection></ProxyEndpoint>""" }: _*)
    val r = admin.bytes("POST", s"/ws/proxy/organizations/myorg/apis?action=import&name=$name", z,
      "Content-Type" -> "application/octet-stream")
    assertEquals(new String(r.body), 201, r.statusCode)
  }

  /** Shared data, made through the pass-through: two revisions of "weather" deployed, a product, developers and apps. */
  lazy val setup: Unit = {
    val O = "/ws/proxy/organizations/myorg"
    def post(path: String, body: String) =
      assertTrue(body, admin.send("POST", path, body, "Content-Type" -> "application/json").status < 300)
    val endpoints = Seq("default" -> "<BasePath>/one</BasePath><VirtualHost>default</VirtualHost>",
      "second" -> "<BasePath>/two</BasePath><VirtualHost>secure</VirtualHost>")
    importBundle("weather", endpoints: _*)
    importBundle("weather", endpoints: _*)
    post(s"$O/environments/test/apis/weather/revisions/1/deployments?basepath=/v1base", "")
    post(s"$O/environments/test/apis/weather/revisions/2/deployments?basepath=/v2base", "")
    post(s"$O/environments/prod/apis/weather/revisions/2/deployments", "")
    post(s"$O/apiproducts", """{"name":"gold","approvalType":"auto"}""")
    for (d <- Seq("dev1", "dev2", "dev3"))
      post(s"$O/developers", s"""{"email":"$d@example.com","firstName":"F","lastName":"$d","userName":"$d"}""")
    post(s"$O/developers/dev1@example.com/apps",
      """{"name":"app1","apiProducts":["gold"],"attributes":[{"name":"DisplayName","value":"App One"},{"name":"notes","value":"x"}]}""")
    post(s"$O/developers/dev1@example.com/apps", """{"name":"app2"}""")
  }
}
