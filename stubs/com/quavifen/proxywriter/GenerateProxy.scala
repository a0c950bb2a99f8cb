// Stand-in for the proxy-writer library that no registry serves; only the members the app calls.
package com.quavifen.proxywriter

import java.io.{ByteArrayInputStream, ByteArrayOutputStream, FileInputStream, IOException, InputStream}
import java.net.{HttpURLConnection, URL}
import java.nio.charset.StandardCharsets.UTF_8
import java.util.zip.{ZipEntry, ZipOutputStream}
import javax.xml.parsers.DocumentBuilderFactory

import scala.collection.JavaConverters._

import com.fasterxml.jackson.databind.ObjectMapper
import com.quavifen.proxywriter.exception.ErrorParsingWsdlException
import com.quavifen.utils.{WsdlDefinitions, WsdlOperation, WsdlPort, WsdlService}
import org.w3c.dom.Element
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/** Reads WSDL 1.1 documents (only the given file: imports are not followed) and writes proxy bundles that
  * front one of their ports. */
object GenerateProxy {
  private val WsdlNs = "http://schemas.xmlsoap.org/wsdl/"

  /** The services, ports and operations of the WSDL file at `path`. */
  @throws[ErrorParsingWsdlException]
  def parseWsdl(path: String): WsdlDefinitions = {
    if (path == null) throw new ErrorParsingWsdlException("No WSDL file given")
    definitions(read(new FileInputStream(path)))
  }

  /** A proxy bundle zip fronting the chosen port: `apiproxy/<service name>.xml`, `apiproxy/proxies/default.xml`
    * (base path, virtual hosts, one flow per chosen operation), `apiproxy/targets/default.xml` (the port's address)
    * and `apiproxy/policies/<name>.xml` for each of the options oauth, apiKey, quota and cors that is set. */
  @throws[ErrorParsingWsdlException]
  def generateProxy(options: GenerateProxyOptions): InputStream = {
    val wsdl = options.wsdl
    if (blank(wsdl)) throw new ErrorParsingWsdlException("No WSDL given")
    val defs = definitions(read(
      if (wsdl.startsWith("http:") || wsdl.startsWith("https:")) fetch(wsdl) else new FileInputStream(wsdl)))
    val ports = for (s <- defs.services.asScala; p <- s.ports.asScala) yield (s, p)
    val (service, port) =
      if (blank(options.port)) ports.headOption.getOrElse(throw new ErrorParsingWsdlException("The WSDL has no port"))
      else ports.find(_._2.name == options.port.trim)
        .getOrElse(throw new IllegalArgumentException(s"No port ${options.port} in the WSDL"))
    if (port.address == null) throw new IllegalArgumentException(s"Port ${port.name} has no address")
    val operations = chosen(port, options.operations)
    val name = Some(service.name.replaceAll("[^A-Za-z0-9._-]", "-")).filter(_.nonEmpty).getOrElse("proxy")
    val basepath = if (blank(options.basepath)) "/" + name else "/" + options.basepath.trim.stripPrefix("/")
    val hosts = Option(options.virtualHosts).toSeq.flatMap(_.split(",")).map(_.trim).filter(_.nonEmpty)
    val description = Option(options.description).getOrElse("")
    val used = policies(options)
    def steps(onResponse: Boolean) =
      used.filter(_._2 == onResponse).map(p => s"<Step><Name>${p._1}</Name></Step>").mkString

    val files = Seq(
      s"apiproxy/$name.xml" -> xml(
        s"""<APIProxy name="${esc(name)}">""",
        s"  <Basepaths>${esc(basepath)}</Basepaths>",
        s"  <Description>${esc(description)}</Description>",
        s"  <Policies>${used.map(p => s"<Policy>${p._1}</Policy>").mkString}</Policies>",
        "  <ProxyEndpoints><ProxyEndpoint>default</ProxyEndpoint></ProxyEndpoints>",
        "  <TargetEndpoints><TargetEndpoint>default</TargetEndpoint></TargetEndpoints>",
        "</APIProxy>"),
      "apiproxy/proxies/default.xml" -> xml(Seq(
        """<ProxyEndpoint name="default">""",
        s"  <Description>${esc(description)}</Description>",
        s"""  <PreFlow name="PreFlow"><Request>${steps(false)}</Request><Response>${steps(true)}</Response></PreFlow>""",
        "  <Flows>") ++
        operations.map(op => s"""    <Flow name="${esc(op.name)}"><Request/><Response/>""" +
          s"<Condition>${esc(condition(op, options.passthrough))}</Condition></Flow>") ++ Seq(
        "  </Flows>",
        "  <HTTPProxyConnection>",
        s"    <BasePath>${esc(basepath)}</BasePath>") ++
        (if (hosts.isEmpty) Seq("default") else hosts).map(h => s"    <VirtualHost>${esc(h)}</VirtualHost>") ++ Seq(
        "  </HTTPProxyConnection>",
        """  <RouteRule name="default"><TargetEndpoint>default</TargetEndpoint></RouteRule>""",
        "</ProxyEndpoint>"): _*),
      "apiproxy/targets/default.xml" -> xml(
        """<TargetEndpoint name="default">""",
        s"  <HTTPTargetConnection><URL>${esc(port.address)}</URL></HTTPTargetConnection>",
        "</TargetEndpoint>")
    ) ++ used.map(p => s"apiproxy/policies/${p._1}.xml" -> xml(p._3))

    val bytes = new ByteArrayOutputStream
    val zip = new ZipOutputStream(bytes)
    for ((path, content) <- files) {
      zip.putNextEntry(new ZipEntry(path))
      zip.write(content.getBytes(UTF_8))
      zip.closeEntry()
    }
    zip.close()
    new ByteArrayInputStream(bytes.toByteArray)
  }

  /** Root element of the WSDL 1.1 document that `open` gives. */
  private def read(open: => InputStream): Element = {
    val root = try {
      val factory = DocumentBuilderFactory.newInstance()
      factory.setNamespaceAware(true)
      val builder = factory.newDocumentBuilder()
      builder.setErrorHandler(new DefaultHandler) // fail on fatal errors, print nothing
      val in = open
      try builder.parse(in).getDocumentElement finally in.close()
    } catch {
      case e: SAXException => throw new ErrorParsingWsdlException("The WSDL is not well-formed XML: " + e.getMessage, e)
      case e: IOException => throw new ErrorParsingWsdlException("The WSDL could not be read", e)
    }
    if (root.getNamespaceURI != WsdlNs || root.getLocalName != "definitions")
      throw new ErrorParsingWsdlException(s"Not a WSDL 1.1 document: the root element is <${root.getTagName}>")
    root
  }

  private def definitions(root: Element): WsdlDefinitions = {
    val bindings = children(root, WsdlNs, "binding").map(b => b.getAttribute("name") -> b).toMap
    new WsdlDefinitions(children(root, WsdlNs, "service").map { service =>
      new WsdlService(service.getAttribute("name"), children(service, WsdlNs, "port").map { port =>
        val binding = port.getAttribute("binding")
        val operations = bindings.get(binding.substring(binding.indexOf(':') + 1)).toSeq
          .flatMap(children(_, WsdlNs, "operation")).map { op =>
            val action = children(op, null, "operation").map(_.getAttribute("soapAction")).find(_.nonEmpty)
            new WsdlOperation(op.getAttribute("name"), action.orNull)
          }
        val address = children(port, null, "address").map(_.getAttribute("location")).find(_.nonEmpty)
        new WsdlPort(port.getAttribute("name"), address.orNull, operations.asJava)
      }.asJava)
    }.asJava)
  }

  /** Child elements named `local` in namespace `ns`, or in any namespace but WSDL's when `ns` is null. */
  private def children(parent: Element, ns: String, local: String): Seq[Element] = {
    val nodes = parent.getChildNodes
    (0 until nodes.getLength).map(nodes.item).collect {
      case e: Element if e.getLocalName == local &&
        (if (ns == null) e.getNamespaceURI != WsdlNs else e.getNamespaceURI == ns) => e
    }
  }

  /** Fetches without following redirects, as the app does when it inspects the same URL. */
  private def fetch(url: String): InputStream = {
    val connection = new URL(url).openConnection().asInstanceOf[HttpURLConnection]
    connection.setInstanceFollowRedirects(false)
    connection.setConnectTimeout(10000)
    connection.setReadTimeout(30000)
    val status = connection.getResponseCode
    if (status != 200) throw new ErrorParsingWsdlException(s"Response status $status from the WSDL URL")
    connection.getInputStream
  }

  /** The port's operations named by `spec` (see GenerateProxyOptions), all of them when it names none. */
  private def chosen(port: WsdlPort, spec: String): Seq[WsdlOperation] = {
    val all = port.operations.asScala
    val names =
      if (blank(spec)) Nil
      else if (spec.trim.startsWith("["))
        new ObjectMapper().readTree(spec).elements.asScala
          .map(n => if (n.isObject) n.path("name").asText else n.asText).toList
      else spec.split(",").map(_.trim).filter(_.nonEmpty).toList
    if (names.isEmpty) all
    else names.distinct.map(n => all.find(_.name == n)
      .getOrElse(throw new IllegalArgumentException(s"No operation $n in port ${port.name}")))
  }

  /** Pass-through: SOAP requests told apart by SOAPAction (the operation name when the binding gives none);
    * otherwise one path suffix per operation. */
  private def condition(op: WsdlOperation, passthrough: Boolean) =
    if (passthrough) {
      val action = Option(op.soapAction).getOrElse(op.name).replace("\"", "")
      s"""(request.verb = "POST") and (request.header.SOAPAction ~ "*$action*")"""
    } else s"""(proxy.pathsuffix MatchesPath "/${op.name.replace("\"", "")}")"""

  /** (name, in the response PreFlow rather than the request one, policy XML) for each option that is set. */
  private def policies(o: GenerateProxyOptions): Seq[(String, Boolean, String)] = Seq(
    (o.oauth, "verify-oauth-access-token", false,
      """<OAuthV2 name="verify-oauth-access-token"><Operation>VerifyAccessToken</Operation></OAuthV2>"""),
    (o.apiKey, "verify-api-key", false,
      """<VerifyAPIKey name="verify-api-key"><APIKey ref="request.queryparam.apikey"/></VerifyAPIKey>"""),
    (o.quota, "impose-quota", false,
      """<Quota name="impose-quota"><Allow count="100"/><Interval>1</Interval><TimeUnit>minute</TimeUnit></Quota>"""),
    (o.cors, "add-cors", true,
      """<AssignMessage name="add-cors"><Set><Headers>""" +
        """<Header name="Access-Control-Allow-Origin">*</Header>""" +
        """<Header name="Access-Control-Allow-Headers">origin, accept, content-type, soapaction</Header>""" +
        """<Header name="Access-Control-Allow-Methods">GET, PUT, POST, DELETE</Header>""" +
        """</Headers></Set><AssignTo createNew="false" type="response"/></AssignMessage>""")
  ).collect { case (true, name, onResponse, policy) => (name, onResponse, policy) }

  private def xml(lines: String*) =
    ("""<?xml version="1.0" encoding="UTF-8" standalone="yes"?>""" +: lines).mkString("", "\n", "\n")

  private def esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

  private def blank(s: String) = s == null || s.trim.isEmpty
}
