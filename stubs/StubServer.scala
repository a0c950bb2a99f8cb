/*
 * Stand-in for the outside servers of the management UI, for local runs and tests: the management
 * API under /v1 (monetization under /v1/mint), the sign-in (SSO) server under /sso and the advisory
 * server under /advisory, all on one port of 127.0.0.1. It is not a rebuild of any of them: an
 * in-memory store of the documents it is given (keyed by URL path) plus the few behaviours that the
 * UI's calls rely on. At start it loads stubs/seed.json (path -> document), relative to the working
 * directory. User documents (/v1/users/{email}) carry password, locked, passwordExpired, expiration,
 * mfaEnabled and mfaCode; POST a JSON object to the user to change them.
 * Sign-in: GET /sso/oauth/authorize, POST /sso/oauth/token, GET /sso/userinfo, GET /sso/logout.do.
 */
package stubs

import java.io.{ByteArrayInputStream, File}
import java.net.{InetAddress, InetSocketAddress, URLDecoder, URLEncoder}
import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream
import java.time.{Instant, ZoneOffset}
import java.time.temporal.ChronoUnit
import java.util.{Base64, Date, TimeZone, UUID}
import java.util.regex.Pattern.quote
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.xml.parsers.DocumentBuilderFactory

import com.fasterxml.jackson.databind.node.{ArrayNode, ObjectNode, TextNode}
import com.fasterxml.jackson.databind.{JsonNode, ObjectMapper}
import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import org.w3c.dom.{Document, Element}

import scala.collection.JavaConverters._
import scala.collection.mutable
import scala.util.Try

final class StubServer private (requestedPort: Int) {
  import StubServer._

  private val docs = mutable.LinkedHashMap[String, AnyRef]() // JsonNode or Raw
  private val audits = mutable.ArrayBuffer[(String, ObjectNode)]()
  private val codes, refreshTokens = mutable.Map[String, String]()
  private val batches = mutable.Map[String, JsonNode]()
  private val secret = UUID.randomUUID.toString.getBytes(UTF_8)

  M.readTree(new File("stubs/seed.json")).fields.asScala.foreach(e => docs(e.getKey) = e.getValue)

  private val pool = Executors.newCachedThreadPool()
  private val server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
  server.createContext("/", new HttpHandler { def handle(ex: HttpExchange): Unit = serve(ex) })
  server.setExecutor(pool)
  server.start()

  def port: Int = server.getAddress.getPort

  def stop(): Unit = { server.stop(0); pool.shutdown() }

  private def serve(ex: HttpExchange): Unit = {
    val res = try { val r = new Req(ex); synchronized(route(r)) } catch {
      case e: com.fasterxml.jackson.core.JsonProcessingException => json(400, obj("code" -> "badRequest", "message" -> e.getOriginalMessage))
      case e: Exception => json(500, obj("code" -> "internal", "message" -> e.toString))
    }
    res.headers.foreach { case (k, v) => ex.getResponseHeaders.set(k, v) }
    Option(res.ctype).foreach(ex.getResponseHeaders.set("Content-Type", _))
    ex.sendResponseHeaders(res.status, if (res.body.isEmpty) -1 else res.body.length)
    ex.getResponseBody.write(res.body)
    ex.close()
  }

  private def route(r: Req): Res = r.segs match {
    case "sso" :: rest => sso(r, rest)
    case "advisory" :: _ => generic(r)
    case "v1" :: "users" :: u :: ("authenticateAndGetExpiry" | "authenticate") :: Nil => authenticate(r, u)
    case "v1" :: rest => caller(r) match {
      case None => error(r, 401, "unauthorized", "Authentication required")
      case Some(who) =>
        val res = mgmt(r, rest)
        (r.method, rest) match {
          case (m, "organizations" :: org :: _) if m != "GET" && res.status < 400 =>
            audits += org -> obj("operation" -> m, "requestUri" -> r.path, "responseCode" -> res.status,
              "timeStamp" -> System.currentTimeMillis, "user" -> r.headerEnding("-current-user").getOrElse(who))
          case _ =>
        }
        res
    }
    case _ => notFound(r)
  }

  // ---- store ----

  private def user(u: String): Option[JsonNode] = docs.get("/v1/users/" + u.toLowerCase).collect { case j: JsonNode => j }
  private def passwordOk(u: String, p: String) = user(u).exists(_.path("password").asText == p)

  private def children(p: String): Seq[(String, AnyRef)] = docs.toSeq.collect {
    case (k, d) if k.startsWith(p + "/") && k.indexOf('/', p.length + 1) < 0 => (k.substring(p.length + 1), d)
  }
  private def items(p: String): Seq[(String, AnyRef)] = children(p).map { case (n, d) => (n, view(p + "/" + n, d)) }
  private def jsonItems(p: String): Seq[(String, JsonNode)] = items(p).collect { case (n, j: JsonNode) => (n, j) }

  /** A stored document as it is served: some fields are derived from other documents, secrets are left out. */
  private def view(p: String, d: AnyRef): AnyRef = d match {
    case o: ObjectNode =>
      val v = o.deepCopy
      def names(c: String) = arr(children(p + "/" + c).map(_._1))
      p.split('/').toList.drop(1) match {
        case "v1" :: "organizations" :: _ :: Nil => v.set("environments", names("environments"))
        case "v1" :: "organizations" :: _ :: "developers" :: _ :: Nil => v.set("apps", names("apps"))
        case "v1" :: "organizations" :: _ :: ("apis" | "sharedflows") :: _ :: Nil => v.set("revision", names("revisions"))
        case "v1" :: "users" :: _ :: Nil => v.remove(Seq("password", "mfaCode", "currentPassword").asJava)
        case _ =>
      }
      v
    case x => x
  }

  private def stamp(o: ObjectNode, created: Boolean): ObjectNode = {
    val now = System.currentTimeMillis
    if (created && !o.has("createdAt")) o.put("createdAt", now)
    o.put("lastModifiedAt", now)
    o
  }

  private def render(r: Req, p: String, d: AnyRef, status: Int): Res = view(p, d) match {
    case Raw(b, ct, _) if ct.contains("xml") || ct.contains("json") => Res(status, b, ct)
    case Raw(b, ct, _) => Res(status, b, ct, Map("Content-Disposition" -> s"""attachment; filename="${p.split('/').last}""""))
    case j: JsonNode => if (r.xml) xml(status, toXml(rootTag(p), j)) else json(status, j)
  }

  /** Empty collections sit at odd depths below the base path: /organizations, /organizations/o/apis, ... */
  private def isCollection(segs: List[String]) = segs.drop(1).count(_ != "mint") % 2 == 1

  private def generic(r: Req, body: Option[AnyRef] = None): Res = {
    lazy val b = body.getOrElse(r.doc)
    val p = r.path
    (r.method, docs.get(p)) match {
      case ("GET", Some(d)) => render(r, p, d, 200)
      case ("GET", None) if isCollection(r.segs) || children(p).nonEmpty => list(r, r.segs.last, items(p))
      case ("POST", Some(old: ObjectNode)) if b.isInstanceOf[ObjectNode] =>
        val n = old.deepCopy; n.setAll(b.asInstanceOf[ObjectNode]); docs(p) = stamp(n, false); render(r, p, n, 200)
      case ("POST", _) => create(r, p, b)
      case ("PUT", old) =>
        val d = b match {
          case o: ObjectNode =>
            old.collect { case j: JsonNode => Seq("createdAt", "parent", "id").filter(k => j.has(k) && !o.has(k)).foreach(k => o.set(k, j.get(k))) }
            stamp(o, old.isEmpty)
          case x => x
        }
        docs(p) = d; render(r, p, d, if (old.isEmpty) 201 else 200)
      case ("DELETE", Some(d)) =>
        docs.keys.filter(k => k == p || k.startsWith(p + "/")).toList.foreach(docs.remove)
        render(r, p, d, 200)
      case _ => notFound(r)
    }
  }

  private def create(r: Req, coll: String, b: AnyRef): Res = {
    val given = b match {
      case j: JsonNode => (if (coll.startsWith("/v1/mint/")) Seq("id") else idFields).map(j.path(_).asText("")).find(_.nonEmpty)
      case _ => None
    }
    val id = given.orElse(r.q.get("session")).getOrElse(uuid)
    val key = coll + "/" + (if (coll == "/v1/users") id.toLowerCase else id)
    if (docs.contains(key)) error(r, 409, "conflict", s"$id already exists")
    else {
      val d = b match {
        case o: ObjectNode => if (given.isEmpty) o.put("id", id); enrich(key, stamp(o, true))
        case x => x
      }
      docs(key) = d
      render(r, key, d, 201)
    }
  }

  private def enrich(key: String, o: ObjectNode): ObjectNode = {
    key.split('/').toList.drop(1) match {
      case "v1" :: "organizations" :: _ :: "developers" :: _ :: Nil =>
        if (!o.has("developerId")) o.put("developerId", uuid)
        if (!o.has("status")) o.put("status", "active")
      case "v1" :: "organizations" :: org :: "developers" :: dev :: "apps" :: _ :: Nil =>
        o.put("appId", uuid)
        val developer = docs.get(s"/v1/organizations/$org/developers/$dev").collect { case j: JsonNode => j.path("developerId").asText }
        o.put("developerId", developer.getOrElse(dev))
        if (!o.has("status")) o.put("status", "approved")
        val products = Option(o.remove("apiProducts")).toSeq.flatMap(_.asScala.map(_.asText))
        o.set("credentials", arr(Seq(obj("consumerKey" -> uuid.replace("-", ""), "consumerSecret" -> uuid.take(16),
          "status" -> "approved", "expiresAt" -> -1, "apiProducts" -> products.map(p => obj("apiproduct" -> p, "status" -> "approved"))))))
      case _ =>
    }
    o
  }

  private def list(r: Req, coll: String, all: Seq[(String, AnyRef)]): Res = {
    def keys(n: String, d: AnyRef) = n +: (d match {
      case j: JsonNode => Seq("developerId", "appId", "email").map(j.path(_).asText(""))
      case _ => Nil
    })
    val ids = r.q.get("ids").map(_.split(',').toSet)
    var xs = all.filter { case (n, d) => ids.forall(s => keys(n, d).exists(s)) }
    r.q.get("startKey").foreach(k => xs = xs.dropWhile { case (n, d) => !keys(n, d).contains(k) })
    r.q.get("count").orElse(r.q.get("rows")).flatMap(c => Try(c.toInt).toOption).foreach(c => xs = xs.take(c))
    lazy val full = arr(xs.map {
      case (_, Raw(b, _, _)) => new TextNode(new String(b, UTF_8))
      case (_, d) => d
    })
    if (r.segs.contains("mint")) json(200, obj(coll -> full, "totalRecords" -> xs.size))
    else if (wrapKeys.contains(coll) || ids.isDefined || r.q.get("expand").contains("true"))
      json(200, obj(wrapKeys.getOrElse(coll, singular(coll)) -> full))
    else if (r.xml) xml(200, xs.map(x => s"<Item>${esc(x._1)}</Item>").mkString("<List>", "", "</List>"))
    else json(200, arr(xs.map(_._1)))
  }

  // ---- management API ----

  private def caller(r: Req): Option[String] = r.header("Authorization").getOrElse("").split(" ", 2) match {
    case Array(s, v) if s.equalsIgnoreCase("basic") =>
      Try(new String(Base64.getDecoder.decode(v.trim), UTF_8)).getOrElse("").split(":", 2) match {
        case Array(u, p) if passwordOk(u, p) => Some(u)
        case _ => None
      }
    case Array(s, v) if s.equalsIgnoreCase("bearer") => claims(v.trim).map(c => c.path("email").asText(c.path("client_id").asText))
    case _ => None
  }

  private def authenticate(r: Req, u: String): Res = user(u) match {
    case None => error(r, 401, "unauthorized", "Invalid credentials")
    case Some(d) if flag(d, "locked") => error(r, 403, "forbidden", "User account is locked")
    case Some(d) if d.path("password").asText != r.form.getOrElse("password", "") =>
      error(r, 401, "unauthorized", "Invalid credentials")
    case Some(d) if flag(d, "passwordExpired") => error(r, 403, "forbidden", "Password has expired")
    case Some(_) if r.segs.last == "authenticate" => Res(204)
    case Some(d) => json(200, obj("email" -> d.path("emailId").asText, "expiration" -> d.path("expiration").asInt(0)))
  }

  private def mgmt(r: Req, rest: List[String]): Res = (r.method, rest) match {
    case ("GET", "users" :: u :: "mfa" :: Nil) => user(u).fold(notFound(r))(d => text(200, flag(d, "mfaEnabled").toString))
    case ("POST", "users" :: u :: "verify-mfa" :: Nil) => user(u).fold(notFound(r)) { d =>
      val code = d.path("mfaCode").asText("")
      text(200, (code.nonEmpty && r.form.get("mfa-token").contains(code)).toString)
    }
    case ("GET", "users" :: u :: "userroles" :: Nil) if user(u).nonEmpty =>
      val Member = "/v1/organizations/([^/]+)/userroles/([^/]+)/users/([^/]+)".r
      val roles = docs.keys.toSeq.collect { case Member(o, role, x) if x == u => (o, role) }
      if (r.xml) xml(200, roles.map { case (o, n) => s"""<Role name="${esc(n)}"><Organization>${esc(o)}</Organization></Role>""" }
        .mkString("<Roles>", "", "</Roles>"))
      else json(200, obj("role" -> roles.map { case (o, n) => obj("name" -> n, "organization" -> o) }))
    // A user written with a password has a fresh one: it is no longer expired.
    case (_, "users" :: _) if r.ctype.contains("xml") =>
      val d = xmlToJson(r.body)
      if (d.has("password")) d.put("passwordExpired", false)
      generic(r, Some(d))
    case ("POST", "organizations" :: org :: "userroles" :: role :: "users" :: Nil) =>
      r.form.get("id").orElse(r.q.get("id")).map(_.toLowerCase).filter(user(_).nonEmpty) match {
        case None => error(r, 404, "notFound", "No such user")
        case Some(u) =>
          val rp = s"/v1/organizations/$org/userroles/$role"
          if (!docs.contains(rp)) docs(rp) = stamp(obj("name" -> role), true)
          docs(s"$rp/users/$u") = obj("name" -> u)
          json(201, obj("user" -> Seq(obj("name" -> u))))
      }
    // A user's PUT changes the fields it sends; the password and flags stay.
    case ("PUT", "users" :: u :: Nil) if user(u).nonEmpty && r.doc.isInstanceOf[ObjectNode] =>
      val n = user(u).get.deepCopy[ObjectNode]; n.setAll(r.doc.asInstanceOf[ObjectNode])
      docs(r.path) = stamp(n, false); render(r, r.path, n, 200)
    // DELETE .../permissions/{get|put|delete}?path=p takes that one permission off the path p.
    case ("DELETE", "organizations" :: _ :: "userroles" :: _ :: "permissions" :: op :: Nil) if r.q.contains("path") =>
      val coll = r.path.stripSuffix("/" + op)
      jsonItems(coll).find(_._2.path("path").asText == r.q("path")) match {
        case None => notFound(r)
        case Some((id, p)) =>
          val n = p.deepCopy[ObjectNode]; n.set("permissions", arr(p.path("permissions").asScala.toSeq.filter(_.asText != op)))
          docs(s"$coll/$id") = stamp(n, false); json(200, n)
      }
    // An app list stored at the path itself is served as it was stored.
    case ("GET", "organizations" :: org :: "apps" :: Nil) if !docs.contains(r.path) => list(r, "apps", apps(org))
    case ("GET", "organizations" :: org :: "apps" :: id :: Nil) => apps(org).find(_._1 == id).fold(notFound(r))(a => json(200, a._2))
    case ("GET", "organizations" :: org :: "apiproducts" :: p :: Nil) if r.q.get("query").contains("list") && docs.contains(r.path) =>
      val ids = apps(org).filter(_._2.path("credentials").asScala.exists(_.path("apiProducts").asScala.exists(_.path("apiproduct").asText == p)))
      list(r, "apps", ids.map(a => (a._1, null)))
    case ("POST", "organizations" :: org :: (t @ ("apis" | "sharedflows")) :: more)
      if r.q.get("action").contains("import") || r.q.contains("validate") => importBundle(r, org, t, more)
    case ("POST", "organizations" :: org :: (t @ ("apis" | "sharedflows")) :: name :: "revisions" :: rev :: "deployments" :: Nil)
      if r.q.contains("env") =>
      deploy(r, org, r.q("env"), t, name, rev)
    case ("POST", "organizations" :: org :: "environments" :: env :: (t @ ("apis" | "sharedflows")) :: name :: "revisions" :: rev
      :: "deployments" :: Nil) =>
      deploy(r, org, env, t, name, rev)
    case ("GET", "organizations" :: org :: "environments" :: env :: t :: name :: "deployments" :: Nil) =>
      val revs = deployments(org, t, name).filter(_._1 == env).map(d => d._3)
      val o = obj("name" -> name, "environment" -> env, "revision" -> revs)
      if (revs.isEmpty) error(r, 404, "notFound", s"$name is not deployed in $env")
      else if (r.xml) xml(200, toXml("APIProxyDeployment", o)) else json(200, o)
    case ("GET", "organizations" :: org :: (t @ ("apis" | "sharedflows")) :: name :: "deployments" :: Nil) =>
      val envs = deployments(org, t, name).groupBy(_._1).toSeq.map { case (e, ds) => obj("name" -> e, "revision" -> ds.map(_._3)) }
      json(200, obj("name" -> name, "environment" -> envs))
    case ("GET", "organizations" :: org :: (t @ ("apis" | "sharedflows")) :: name :: "revisions" :: rev :: more)
      if bundle(s"/v1/organizations/$org/$t/$name/revisions/$rev").nonEmpty =>
      val Raw(zip, _, at) = bundle(s"/v1/organizations/$org/$t/$name/revisions/$rev").get
      val files = unzip(zip)
      more match {
        case Nil if r.q.get("format").contains("bundle") =>
          Res(200, zip, "application/zip", Map("Content-Disposition" -> s"""attachment; filename="${name}_rev$rev.zip""""))
        case Nil => revision(r, t, name, rev, files, at, 200)
        case folder :: Nil => list(r, folder, folders(files).getOrElse(folder, Nil).map(n => (n, null)))
        case folder :: n :: Nil => files.collectFirst { case (BundleFile(`folder`, `n`), b) => b } match {
          case Some(b) if folder == "proxies" && !r.xml => json(200, endpoint(n, b))
          case Some(b) => Res(200, b, "application/xml")
          case None => notFound(r)
        }
        case _ => notFound(r)
      }
    case ("POST", "organizations" :: _ :: "environments" :: _ :: "apis" :: _ :: "revisions" :: _ :: "debugsessions" :: Nil) =>
      // a trace session keeps its timeout and its header_/qparam_ filters
      create(r, r.path, obj(("name" -> r.q.getOrElse("session", uuid)) +: (r.q - "session").toSeq: _*))
    case ("GET", "audits" :: "organizations" :: org :: Nil) =>
      def time(k: String) = r.q.get(k).flatMap(v => Try(v.toLong).toOption).getOrElse(0L)
      val (from, to) = (time("startTime"), time("endTime"))
      json(200, obj("auditRecord" -> audits.toSeq.collect {
        case (o, a) if o == org && a.path("timeStamp").asLong >= from && (to == 0 || a.path("timeStamp").asLong <= to) => a
      }))
    case ("GET", "organizations" :: org :: "environments" :: env :: "stats" :: dim :: Nil)
      if docs.contains(s"/v1/organizations/$org/environments/$env") =>
      stats(r, jsonItems(s"/v1/organizations/$org/environments/$env/traffic").map(_._2), dim)
    case (_, "mint" :: "organizations" :: org :: more) => mint(r, org, more)
    case _ => generic(r)
  }

  /**
   * Analytics of the traffic records of an environment ({"timestamp": ms, dimension and metric fields}, stored under
   * .../environments/{env}/traffic): within timeRange (MM/dd/yyyy HH:mm~MM/dd/yyyy HH:mm, UTC), by the dimension and by
   * timeUnit, one value per time unit for each metric of select: sum, avg, min or max of a field; message_count counts.
   */
  private def stats(r: Req, records: Seq[JsonNode], dim: String): Res =
    Try(r.q("timeRange").split('~').map(rangeFormat.parse(_).getTime)).toOption.filter(_.length == 2)
      .fold(error(r, 400, "badRequest", "timeRange is required")) { case Array(from, to) =>
        val unit = r.q.getOrElse("timeUnit", "day")
        lazy val unitMillis = ChronoUnit.valueOf(unit.toUpperCase + "S").getDuration.toMillis
        def time(x: JsonNode) = x.path("timestamp").asLong
        def bucket(x: JsonNode) =
          if (unit == "month") Instant.ofEpochMilli(time(x)).atZone(ZoneOffset.UTC).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS)
            .toInstant.toEpochMilli
          else time(x) - time(x) % unitMillis
        val in = records.filter(x => time(x) >= from && time(x) < to).map(x => (x, bucket(x)))
        val times = in.map(_._2).distinct.sorted
        val metrics = r.q.getOrElse("select", "message_count").split(',').toSeq
        val data = in.groupBy(_._1.path(dim).asText).toSeq.sortBy(_._1).map { case (v, xs) =>
          val byTime = xs.groupBy(_._2).mapValues(_.map(_._1))
          obj("identifier" -> obj("names" -> Seq(dim), "values" -> Seq(v)), "metric" -> metrics.map { case m @ Metric(fn, field) =>
            obj("name" -> m, "values" -> times.map { t =>
              val vs = byTime.getOrElse(t, Nil).map(x => if (field == "message_count") 1.0 else x.path(field).asDouble)
              val n = if (vs.isEmpty) 0.0 else fn match { case "avg" => vs.sum / vs.size case "min" => vs.min case "max" => vs.max case _ => vs.sum }
              if (n == math.rint(n)) n.toLong: Any else n
            })
          })
        }
        json(200, obj("Response" -> obj("TimeUnit" -> times, "stats" -> obj("data" -> data))))
      }

  private def apps(org: String): Seq[(String, JsonNode)] = {
    val App = s"${quote(s"/v1/organizations/$org/developers/")}[^/]+/apps/[^/]+".r
    docs.toSeq.collect { case (k @ App(), j: JsonNode) => (j.path("appId").asText, j) }
  }

  private def bundle(p: String): Option[Raw] = docs.get(p).collect { case b: Raw => b }

  private def importBundle(r: Req, org: String, t: String, more: List[String]): Res = {
    val (name, rev) = more match {
      case Nil => (r.q.getOrElse("name", ""), None)
      case n :: Nil => (n, None)
      case n :: "revisions" :: v :: Nil => (n, Some(v))
      case _ => ("", None)
    }
    val files = unzip(r.body)
    if (name.isEmpty) error(r, 400, "badRequest", "A name is required")
    else if (files.isEmpty) error(r, 400, "badRequest", "The body is not a zip bundle")
    else {
      val base = s"/v1/organizations/$org/$t/$name"
      if (!docs.contains(base)) docs(base) = stamp(obj("name" -> name), true)
      val n = rev.getOrElse((0 +: children(base + "/revisions").flatMap(c => Try(c._1.toInt).toOption)).max + 1 + "")
      val raw = Raw(r.body, "application/zip")
      docs(s"$base/revisions/$n") = raw
      revision(r, t, name, n, files, raw.at, 201)
    }
  }

  private def revision(r: Req, t: String, name: String, rev: String, files: Map[String, Array[Byte]], at: Long, status: Int): Res = {
    val f = folders(files)
    val root = if (t == "apis") "APIProxy" else "SharedFlowBundle"
    if (r.xml) xml(status, s"""<$root name="${esc(name)}" revision="$rev">""" +
      Seq(("proxies", "ProxyEndpoints", "ProxyEndpoint"), ("targets", "TargetEndpoints", "TargetEndpoint"), ("policies", "Policies", "Policy"))
        .map { case (k, w, i) => f.getOrElse(k, Nil).map(n => s"<$i>${esc(n)}</$i>").mkString(s"<$w>", "", s"</$w>") }.mkString + s"</$root>")
    else {
      val o = obj("name" -> name, "revision" -> rev, "createdAt" -> at, "lastModifiedAt" -> at)
      f.foreach { case (k, v) => o.set(k, arr(v)) }
      json(status, o)
    }
  }

  private def deploy(r: Req, org: String, env: String, t: String, name: String, rev: String): Res = {
    val at = s"/v1/organizations/$org/environments/$env/$t/$name/revisions/$rev/deployments"
    if (bundle(s"/v1/organizations/$org/$t/$name/revisions/$rev").isEmpty || !docs.contains(s"/v1/organizations/$org/environments/$env")) notFound(r)
    else if (r.q.get("action").contains("undeploy")) { docs.remove(at); json(200, obj("state" -> "undeployed")) }
    else {
      val d = obj("environment" -> env, "name" -> name, "revision" -> rev, "basePath" -> r.q.getOrElse("basepath", "/"), "state" -> "deployed")
      docs(at) = d
      json(200, d)
    }
  }

  /** (environment, revision, deployment) of every recorded deployment of one API proxy or shared flow. */
  private def deployments(org: String, t: String, name: String): Seq[(String, String, JsonNode)] = {
    val Dep = s"${quote(s"/v1/organizations/$org/environments/")}([^/]+)/${quote(s"$t/$name")}/revisions/([^/]+)/deployments".r
    docs.toSeq.collect {
      case (Dep(env, rev), d: JsonNode) => (env, rev, obj("name" -> rev, "basePath" -> d.path("basePath").asText, "state" -> "deployed"))
    }
  }

  // ---- monetization ----

  private def mint(r: Req, org: String, more: List[String]): Res = {
    val base = s"/v1/mint/organizations/$org"
    lazy val month = (r.q.getOrElse("billingMonth", r.json.path("billingMonth").asText), r.q.getOrElse("billingYear", r.json.path("billingYear").asText))
    def billed(m: (String, String)) = jsonItems(base + "/billing-documents").map(_._2)
      .filter(d => d.path("billingMonth").asText.equalsIgnoreCase(m._1) && d.path("billingYear").asText == m._2)
    def subOrgs = jsonItems("/v1/mint/organizations").filter(_._2.path("parent").path("id").asText == org)
    def wrapped(key: String, xs: Seq[JsonNode]) = json(200, obj(key -> xs, "totalRecords" -> xs.size))
    def html(title: String, lines: Seq[String]) = text(200, lines.map(l => s"<p>${esc(l)}</p>")
      .mkString(s"<!DOCTYPE html><html><head><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>", "", "</body></html>"), "text/html")
    (r.method, more) match {
      case _ if !docs.contains(base) => notFound(r)
      case ("POST", Nil) =>
        val o = r.json.deepCopy.asInstanceOf[ObjectNode]
        o.put("id", o.path("id").asText(o.path("name").asText)).set("parent", obj("id" -> org))
        val tz = docs(base).asInstanceOf[JsonNode].path("timezone")
        if (!o.has("timezone")) o.put("timezone", if (tz.isTextual) tz.asText else "UTC")
        create(r, "/v1/mint/organizations", o)
      case ("GET", "organization-family" :: Nil) => // every member has a time zone: the UI needs one
        json(200, obj("organization" -> (view(base, docs(base)) +: subOrgs.map(_._2)).collect {
          case o: ObjectNode => if (!o.path("timezone").isTextual) o.put("timezone", "UTC"); o
        }))
      case ("GET", "developers" :: Nil) => list(r, "developers", mintDevelopers(org))
      case ("POST", kind :: Nil) if kind.endsWith("-reports") =>
        val c = Option(r.json.get("mintCriteria")).getOrElse(r.json)
        val csv = s"Report,Organization,From,To\n${kind.stripSuffix("-reports")},$org,${c.path("fromDate").asText},${c.path("toDate").asText}\n"
        Res(200, csv.getBytes(UTF_8), "text/csv", Map("Content-Disposition" -> s"attachment; filename=$kind.csv"))
      case ("POST", "generate-draft-billing-documents" :: Nil) =>
        html(s"Draft billing documents ${month._1} ${month._2}", mintDevelopers(org).map(_._2.path("legalName").asText))
      case ("POST", "generate-final-billing-documents" :: Nil) =>
        val m = month
        val done = billed(m).map(_.path("entityId").asText).toSet
        val batch = uuid
        val now = stampFormat.format(new Date)
        val made = mintDevelopers(org).filterNot(d => done(d._1)).map { case (id, d) =>
          val doc = obj("id" -> uuid, "documentType" -> "INVOICE", "status" -> "FINAL", "billingMonth" -> m._1, "billingYear" -> m._2,
            "publishDate" -> now, "entityId" -> id, "batchId" -> batch,
            "billableDeveloper" -> obj("id" -> id, "legalName" -> d.path("legalName").asText))
          doc.put("documentNumber", f"INV-${children(base + "/billing-documents").size + 1}%05d")
          docs(s"$base/billing-documents/${doc.get("id").asText}") = doc
          doc
        }
        batches(org) = obj("id" -> batch, "running" -> false, "status" -> "COMPLETED", "timestamp" -> now,
          "billingMonth" -> m._1, "billingYear" -> m._2, "documents" -> made.size)
        json(200, batches(org))
      case ("GET", "generate-billing-documents-batch-status" :: Nil) => json(200, batches.getOrElse(org, obj("running" -> false, "status" -> "NONE")))
      case ("POST", "search-billing-documents" :: Nil) =>
        val c = r.json.fields.asScala.filter(_.getValue.isValueNode).toList
        val received = if (r.q.get("received").contains("true")) "/received-" else "/"
        wrapped("billingDocument", jsonItems(base + received + "billing-documents").map(_._2)
          .filter(d => c.forall(e => !d.has(e.getKey) || d.get(e.getKey).asText.equalsIgnoreCase(e.getValue.asText))))
      case ("GET", "billing-documents" :: id :: "file" :: Nil) => docs.get(s"$base/billing-documents/$id") match {
        case Some(d: JsonNode) => html(s"${d.path("documentType").asText} ${d.path("documentNumber").asText}", Seq(
          "Billed to: " + d.path("billableDeveloper").path("legalName").asText,
          s"Period: ${d.path("billingMonth").asText} ${d.path("billingYear").asText}",
          "Published: " + d.path("publishDate").asText))
        case _ => notFound(r)
      }
      case ("GET", (k @ ("billing-documents-months" | "received-billing-documents-months")) :: Nil) =>
        json(200, arr(jsonItems(base + "/" + k.stripSuffix("-months")).map(_._2)
          .map(d => (d.path("billingMonth").asText, d.path("billingYear").asText)).distinct
          .map { case (mo, y) => obj("billingMonth" -> mo, "billingYear" -> y, "status" -> "FINAL") }))
      // rows carry a transactionDate (yyyy-MM-dd HH:mm:ss, UTC): those in [START_DATE, END_DATE) are kept
      case ("GET", k :: Nil) if k.endsWith("-with-transactions") =>
        def inside(d: String) = d >= r.q.getOrElse("START_DATE", "") && d < r.q.getOrElse("END_DATE", "~")
        wrapped(k, jsonItems(s"$base/$k").map(_._2).filter(x => inside(x.path("transactionDate").asText)))
      case ("GET", "billing-documents-status-for-month" :: Nil) =>
        val n = billed(month).size
        json(200, obj("billingMonth" -> month._1, "billingYear" -> month._2, "documents" -> n,
          "status" -> (if (n > 0) "COMPLETED" else "NOT_STARTED")))
      case (_, k :: Nil) if k.startsWith("unpublished-billing-documents-") =>
        val kind = k.stripPrefix("unpublished-billing-documents-")
        val done = billed(month).map(_.path("entityId").asText).toSet
        val source = kind match {
          case "developers" => mintDevelopers(org)
          case "suborgs" => subOrgs
          case _ => jsonItems(s"$base/$kind")
        }
        wrapped(kind, source.filterNot(s => done(s._1)).map(_._2))
      case _ => generic(r)
    }
  }

  /** Monetization developers: those stored under the mint path plus the organization's developers. */
  private def mintDevelopers(org: String): Seq[(String, JsonNode)] = {
    val stored = jsonItems(s"/v1/mint/organizations/$org/developers")
    stored ++ jsonItems(s"/v1/organizations/$org/developers").filterNot(d => stored.exists(_._1 == d._1)).map { case (n, d) =>
      (n, obj("id" -> n, "email" -> d.path("email").asText(n), "developerId" -> d.path("developerId").asText,
        "legalName" -> s"${d.path("firstName").asText} ${d.path("lastName").asText}".trim))
    }
  }

  // ---- sign-in server ----

  private def sso(r: Req, rest: List[String]): Res = (r.method, rest) match {
    case ("GET", "oauth" :: "authorize" :: Nil) =>
      val email = r.q.get("email").map(_.toLowerCase)
      // Credentials come from this request's own query, and client_id is never looked up, so any
      // client, known or not, is served. An OAuth 2.0 authorization server rejects a missing or
      // unregistered client_id, and it does not redirect to a redirect_uri it cannot match to that
      // client.
      val ok = email.filter(e => passwordOk(e, r.q.getOrElse("password", "")) && !flag(user(e).get, "locked"))
      // The query carries the state encoded; the fragment carries values as they are, as the
      // callback page posts them without decoding.
      def state(code: String => String) = r.q.get("state").map(s => "&state=" + code(s)).getOrElse("")
      (ok, r.q.get("redirect_uri")) match {
        case (Some(e), Some(uri)) if r.q.get("response_type").contains("token") =>
          // The fragment carries access_token but no token_type or expires_in. An OAuth 2.0
          // implicit-grant response must include token_type.
          redirect(s"$uri#access_token=${jwt(Some(e), r.q.getOrElse("client_id", ""))}&uuid=${uid(e)}${state(identity)}&admin_email=$e")
        case (Some(e), Some(uri)) =>
          val code = uuid
          codes(code) = e
          redirect(uri + (if (uri.contains("?")) "&" else "?") + "code=" + code + state(enc))
        case (_, Some(_)) =>
          val hidden = (r.q -- Seq("email", "password", "login_hint"))
            .map { case (k, v) => s"""<input type="hidden" name="${esc(k)}" value="${esc(v)}">""" }
          text(if (email.isDefined) 401 else 200, s"""<!DOCTYPE html><html><head><title>Sign in</title></head><body><h1>Sign in</h1>""" +
            (if (email.isDefined) """<p id="error">Wrong email or password</p>""" else "") +
            s"""<form method="get" action="/sso/oauth/authorize">${hidden.mkString}""" +
            s"""<input name="email" type="email" value="${esc(r.q.getOrElse("login_hint", ""))}">""" +
            """<input name="password" type="password"><button type="submit">Sign in</button></form></body></html>""", "text/html; charset=utf-8")
        case _ => error(r, 400, "badRequest", "redirect_uri is required")
      }
    case ("POST", "oauth" :: "token" :: Nil) =>
      // The Basic header is decoded and cut at the first colon, with no form-decoding of the
      // client id. OAuth 2.0 clients form-encode their id and secret before Base64, so a server
      // decodes them again.
      val client = r.header("Authorization").filter(_.toLowerCase.startsWith("basic "))
        .flatMap(h => Try(new String(Base64.getDecoder.decode(h.substring(6).trim), UTF_8).split(":")(0)).toOption)
        .orElse(r.form.get("client_id")).getOrElse("")
      val email: Option[Option[String]] = r.form.get("grant_type") match {
        // The code is redeemed without checking which client it was issued to, and without
        // comparing a redirect_uri. An OAuth 2.0 token endpoint rejects a code that was issued to
        // another client, or one sent without the identical redirect_uri that was given at
        // authorization.
        case Some("authorization_code") => r.form.get("code").flatMap(codes.remove).map(Some(_))
        case Some("refresh_token") => r.form.get("refresh_token").flatMap(refreshTokens.get).map(Some(_))
        // Any caller gets a client-credentials token. The client id from the header or form goes
        // into the token, but no secret is checked, whereas an OAuth 2.0 server gives this grant
        // only to clients it has authenticated.
        case Some("client_credentials") => Some(None)
        case _ => None
      }
      email.fold(json(401, obj("error" -> "invalid_grant", "error_description" -> "Unknown grant, code or refresh token"))) { e =>
        val refresh = uuid
        e.foreach(refreshTokens(refresh) = _)
        // The response holds only access_token and refresh_token, with no token_type or
        // expires_in. An OAuth 2.0 token response must carry token_type.
        json(200, obj("access_token" -> jwt(e, client), "refresh_token" -> refresh))
      }
    case ("GET", "userinfo" :: _) =>
      val token = r.q.get("access_token").orElse(r.header("Authorization").map(_.replaceFirst("(?i)^bearer ", "")))
      token.flatMap(claims).filter(_.has("email")) match {
        case Some(c) => json(200, obj("data" -> obj("email" -> c.get("email").asText, "id" -> c.path("user_id").asText)))
        case None => error(r, 401, "unauthorized", "Invalid access token")
      }
    case ("GET", "logout.do" :: Nil) => r.q.get("redirect").fold(text(200, "Signed out"))(redirect)
    case _ => notFound(r)
  }

  private def jwt(email: Option[String], client: String): String = {
    val now = System.currentTimeMillis / 1000
    val c = obj("client_id" -> client, "zid" -> "uaa", "exp" -> (now + 3600))
    email.foreach(e => c.setAll(obj("email" -> e, "user_id" -> uid(e))))
    val unsigned = b64(M.writeValueAsBytes(obj("alg" -> "HS256", "typ" -> "JWT"))) + "." + b64(M.writeValueAsBytes(c))
    unsigned + "." + b64(hmac(unsigned))
  }

  private def claims(token: String): Option[JsonNode] = token.split('.') match {
    case Array(h, c, s) if MessageDigest.isEqual(b64(hmac(h + "." + c)).getBytes(UTF_8), s.getBytes(UTF_8)) =>
      Try(M.readTree(Base64.getUrlDecoder.decode(c))).toOption.filter(_.path("exp").asLong > System.currentTimeMillis / 1000)
    case _ => None
  }

  private def hmac(s: String): Array[Byte] = {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(new SecretKeySpec(secret, "HmacSHA256"))
    mac.doFinal(s.getBytes(UTF_8))
  }
}

object StubServer {
  def start(port: Int): StubServer = new StubServer(port)

  def main(args: Array[String]): Unit = {
    val s = start(args.headOption.map(_.toInt).getOrElse(8099))
    println(s"Stub server listening on http://127.0.0.1:${s.port} (management API /v1, sign-in /sso, advisory /advisory)")
  }

  private final case class Raw(bytes: Array[Byte], ctype: String, at: Long = System.currentTimeMillis)
  private final case class Res(status: Int, body: Array[Byte] = Array.emptyByteArray, ctype: String = null, headers: Map[String, String] = Map())

  private final class Req(ex: HttpExchange) {
    val method: String = ex.getRequestMethod.toUpperCase
    val segs: List[String] = norm(ex.getRequestURI.getPath.split('/').filter(_.nonEmpty).toList)
    val path: String = segs.mkString("/", "/", "")
    val q: Map[String, String] = params(ex.getRequestURI.getRawQuery)
    val body: Array[Byte] = ex.getRequestBody.readAllBytes()
    val ctype: String = header("Content-Type").getOrElse("")
    val xml: Boolean = { val a = header("Accept").getOrElse(""); a.contains("xml") && !a.contains("json") }
    def header(n: String): Option[String] = Option(ex.getRequestHeaders.getFirst(n))
    def headerEnding(s: String): Option[String] =
      ex.getRequestHeaders.asScala.collectFirst { case (k, v) if k.toLowerCase.endsWith(s) && !v.isEmpty => v.get(0) }
    lazy val form: Map[String, String] = params(new String(body, UTF_8))
    /** The body as it is stored: JSON, a form as a JSON object, anything else as it came. */
    lazy val doc: AnyRef = {
      val t = new String(body, UTF_8).trim
      if (t.isEmpty) M.createObjectNode
      else if (t.startsWith("{") || t.startsWith("[")) M.readTree(t)
      else if (ctype.contains("form-urlencoded")) obj(form.toSeq: _*)
      else Raw(body, if (ctype.isEmpty) "application/octet-stream" else ctype)
    }
    lazy val json: JsonNode = doc match { case j: JsonNode => j; case _ => M.createObjectNode }
  }

  private val M = new ObjectMapper
  private val idFields = Seq("name", "id", "email", "emailId")
  private val wrapKeys = Map("permissions" -> "resourcePermission", "reports" -> "qualifier")
  private val tags = Map("virtualhosts" -> "VirtualHost", "apiproducts" -> "ApiProduct", "apis" -> "APIProxy", "sharedflows" -> "SharedFlowBundle")
  private val BundleFile = "[^/]+/([^/]+)/([^/]+)\\.xml".r
  private val stampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
  private val rangeFormat = { val f = new SimpleDateFormat("MM/dd/yyyy HH:mm"); f.setTimeZone(TimeZone.getTimeZone("UTC")); f }
  private val Metric = "(?:(sum|avg|min|max)\\()?([^()]+)\\)?".r

  /** Aliases: /optimized/v1 is /v1, /v1/internal/users is /v1/users; user ids are lower case. */
  private def norm(s: List[String]): List[String] = s match {
    case "optimized" :: rest => norm(rest)
    case "v1" :: "internal" :: "users" :: rest => norm("v1" :: "users" :: rest)
    case "v1" :: "users" :: u :: rest => "v1" :: "users" :: u.toLowerCase :: rest
    case other => other
  }

  private def params(s: String): Map[String, String] = Option(s).getOrElse("").split('&').filter(_.nonEmpty).map { kv =>
    val (k, v) = kv.span(_ != '=')
    (dec(k), dec(v.drop(1)))
  }.toMap

  private def dec(s: String) = Try(URLDecoder.decode(s, "UTF-8")).getOrElse(s)
  private def enc(s: String) = URLEncoder.encode(s, "UTF-8")
  private def esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
  private def b64(b: Array[Byte]) = Base64.getUrlEncoder.withoutPadding.encodeToString(b)
  private def uuid = UUID.randomUUID.toString
  private def uid(email: String) = UUID.nameUUIDFromBytes(email.getBytes(UTF_8)).toString
  private def flag(d: JsonNode, k: String) = d.path(k).asBoolean(false)

  private def node(v: Any): JsonNode = v match {
    case j: JsonNode => j
    case s: Seq[_] => val a = M.createArrayNode; s.foreach(x => a.add(node(x))); a
    case x => M.valueToTree[JsonNode](x)
  }
  private def obj(kv: (String, Any)*): ObjectNode = { val o = M.createObjectNode; kv.foreach { case (k, v) => o.set(k, node(v)) }; o }
  private def arr(xs: Seq[Any]): ArrayNode = node(xs).asInstanceOf[ArrayNode]

  private def json(status: Int, j: JsonNode) = Res(status, M.writeValueAsBytes(j), "application/json")
  private def xml(status: Int, x: String) = Res(status, x.getBytes(UTF_8), "application/xml")
  private def text(status: Int, t: String, ct: String = "text/plain") = Res(status, t.getBytes(UTF_8), ct)
  private def redirect(to: String) = Res(302, headers = Map("Location" -> to))
  private def error(r: Req, status: Int, code: String, msg: String) =
    if (r.xml) xml(status, s"<Error><Code>${esc(code)}</Code><Message>${esc(msg)}</Message></Error>")
    else json(status, obj("code" -> code, "message" -> msg))
  private def notFound(r: Req) = error(r, 404, "notFound", s"${r.method} ${r.path}: no such resource")

  private def singular(s: String) =
    if (s.endsWith("ses")) s.dropRight(2) else if (s.endsWith("ies")) s.dropRight(3) + "y" else if (s.endsWith("ss")) s else s.stripSuffix("s")
  private def cap(s: String) = s.take(1).toUpperCase + s.drop(1)
  private def rootTag(p: String) = { val c = p.split('/').init.last; tags.getOrElse(c, cap(singular(c))) }

  /** JSON as XML the way the management API writes it: "name" as an attribute, plural arrays wrapped. */
  private def toXml(tag: String, j: JsonNode): String = {
    val named = j.isObject && j.path("name").isValueNode
    val attr = if (named) s""" name="${esc(j.get("name").asText)}"""" else ""
    if (j.isArray) j.asScala.map(toXml(singular(tag), _)).mkString(s"<$tag>", "", s"</$tag>")
    else if (!j.isObject) s"<$tag>${if (j.isNull) "" else esc(j.asText)}</$tag>"
    else if (named && j.size == 2 && j.has("value")) s"<$tag$attr>${esc(j.get("value").asText)}</$tag>"
    else j.fields.asScala.filterNot(named && _.getKey == "name").map { e =>
      val k = cap(e.getKey)
      if (e.getValue.isArray && singular(k) == k) e.getValue.asScala.map(toXml(k, _)).mkString else toXml(k, e.getValue)
    }.mkString(s"<$tag$attr>", "", s"</$tag>")
  }

  private def parseXml(b: Array[Byte]): Document =
    DocumentBuilderFactory.newInstance.newDocumentBuilder.parse(new ByteArrayInputStream(b))

  /** A flat XML document (<User><EmailId>..</EmailId>..</User>) as a JSON object (emailId, ...). */
  private def xmlToJson(b: Array[Byte]): ObjectNode = {
    val o = M.createObjectNode
    val ns = parseXml(b).getDocumentElement.getChildNodes
    for (i <- 0 until ns.getLength) ns.item(i) match {
      case e: Element => o.put(e.getTagName.take(1).toLowerCase + e.getTagName.drop(1), e.getTextContent)
      case _ =>
    }
    o
  }

  private def unzip(b: Array[Byte]): Map[String, Array[Byte]] = Try {
    val z = new ZipInputStream(new ByteArrayInputStream(b))
    Iterator.continually(z.getNextEntry).takeWhile(_ != null).filterNot(_.isDirectory).map(e => e.getName -> z.readAllBytes()).toMap
  }.getOrElse(Map())

  /** Bundle files by folder: proxies, targets, policies, ... -> names without ".xml". */
  private def folders(files: Map[String, Array[Byte]]): Map[String, Seq[String]] =
    files.keys.toSeq.collect { case BundleFile(f, n) => (f, n) }.groupBy(_._1).map { case (f, ns) => (f, ns.map(_._2).sorted) }

  /** A proxy endpoint file as JSON: {name, connection: {basePath, virtualHost: [...]}}. */
  private def endpoint(name: String, b: Array[Byte]): JsonNode = {
    val d = parseXml(b)
    def texts(t: String) = { val l = d.getElementsByTagName(t); (0 until l.getLength).map(l.item(_).getTextContent.trim) }
    obj("name" -> name, "connection" -> obj("basePath" -> texts("BasePath").headOption.getOrElse("/"), "virtualHost" -> texts("VirtualHost")))
  }
}
