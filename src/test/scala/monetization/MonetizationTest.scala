/*
 * Drives the monetization page and its JSON and form endpoints through a signed-in browser.
 * Backend data is seeded through the Harness management API under /v1, and the tests check how the
 * app reshapes the replies. ajax sends JSON marked as an XMLHttpRequest, ok asserts 200 and
 * returns the body, and idOf pulls an id from a reply. All tests share one Harness, so each
 * creates the records it checks, and several delete them afterwards to keep shared lists
 * predictable. Dates are compared in the app's output form, with a time part added.
 */
package monetization

import org.junit.Assert._
import org.junit.Test
import support.{Browser, Harness, Reply}

/** The monetization page and its /exchange and /mint/billing jobs, against the stand-in's /v1/mint paths. */
class MonetizationTest {
  import MonetizationTest._
  val h = MonetizationTest.h
  lazy val b = h.signedIn()

  /**
   * The body defaults to empty, which suits GET and DELETE calls.
   */
  def ajax(method: String, path: String, body: String = ""): Reply =
    b.send(method, path, body, "Content-Type" -> "application/json", "X-Requested-With" -> "XMLHttpRequest")
  /**
   * The body is passed as the assertion message, so a failing status shows the server's reply.
   */
  def ok(r: Reply) = { assertEquals(r.body, 200, r.status); r.body }
  /**
   * Only the first "id" string value is taken, so a reply that lists several objects yields the
   * first one's id.
   */
  def idOf(json: String) = "\"id\":\"([^\"]+)\"".r.findFirstMatchIn(json).get.group(1)

  @Test def monetizationPageAndDraftPage(): Unit = {
    val page = ok(b.get("/monetization"))
    for (panel <- Seq("profile", "bank", "reports", "adjustment", "billing"))
      assertTrue(panel, page.contains(s"""id="${panel}Container""""))
    assertTrue(page.contains("""data-bind="attr: { href: href }, text: documentNumber""""))
    // The draft preview is a form POST. The criteria JSON comes back embedded as a script
    // variable, and the page's form posts on to draft.html.
    val draft = ok(b.post("/mint/billing/draft/preview", "json" -> """{"billingMonth":"MAY"}""", "summary" -> "{}"))
    assertTrue(draft.contains("""var commerceCriteria = {"billingMonth":"MAY"}"""))
    assertTrue(draft.contains("""action="/mint/billing/draft.html""""))
  }

  @Test def organizationProfileAndTerms(): Unit = {
    val org = ok(ajax("GET", "/exchange/org"))
    assertTrue(org.contains("\"id\":\"myorg\""))
    // Changing only the timezone from UTC to America/New_York makes the later term dates convert
    // with that zone's offset.
    ok(ajax("PUT", "/exchange/org", org.replace("\"timezone\":\"UTC\"", "\"timezone\":\"America/New_York\"")))
    ok(ajax("POST", "/exchange/profile", """{"name":"sub1","timezone":"Europe/Berlin"}"""))
    assertTrue(ok(ajax("PUT", "/exchange/profile/sub1", """{"name":"sub1","description":"Local"}""")).contains("Local"))
    val family = ok(ajax("GET", "/exchange/family"))
    // family is keyed by organization name: myorg's list starts with the usd entry, and the new
    // sub1 has an empty list.
    assertTrue(family, family.contains("\"myorg\":[{\"id\":\"usd\"") && family.contains("\"sub1\":[]"))
    assertTrue(family, family.contains("\"requested\":\"America/New_York\"") && family.contains("\"tncs\":[]"))
    // dates become UTC at the organization's midnight: -5h in winter, -4h in summer
    val tnc = ok(ajax("POST", "/exchange/tnc", """{"url":"http://t","version":null,"startDate":"2030-03-01","endDate":"2030-07-01"}"""))
    // A null version comes back as an empty string. 2030-03-01 falls before the daylight-saving
    // switch, which gives 05:00, while July gives 04:00.
    assertTrue(tnc, tnc.contains("\"version\":\"\",\"startDate\":\"2030-03-01 05:00:00\",\"endDate\":\"2030-07-01 04:00:00\""))
    val id = idOf(tnc)
    assertTrue(ok(ajax("PUT", s"/exchange/tnc/$id", s"""{"id":"$id","url":"http://t2","startDate":"2030-01-02"}"""))
      .contains("\"startDate\":\"2030-01-02 05:00:00\""))
    val byRoute = ok(ajax("PUT", s"/exchange/tnc/$id", """{"url":"http://t3","startDate":"2030-01-03"}""")) // the id only in the route
    assertTrue(byRoute, byRoute.contains(s""""id":"$id"""") && byRoute.contains("http://t3"))
    ok(ajax("DELETE", s"/exchange/tnc/$id"))
    ok(ajax("DELETE", "/exchange/profile/sub1"))
    // Putting the saved org JSON back restores UTC, and the final family check confirms that no
    // sub1 or terms are left behind.
    ok(ajax("PUT", "/exchange/org", org))
    val after = ok(ajax("GET", "/exchange/family"))
    assertTrue(after, after.contains("\"tncs\":[]") && !after.contains("sub1") && after.contains("\"timezone\":\"UTC\""))
  }

  @Test def bankDetails(): Unit = {
    val id = idOf(ok(ajax("POST", "/exchange/banks", """{"name":"First Bank","accountNumber":"123"}""")))
    assertTrue(ok(ajax("GET", "/exchange/banks")).contains(s""""accountNumber":"123","id":"$id""""))
    assertTrue(ok(ajax("PUT", s"/exchange/banks/$id", s"""{"id":"$id","name":"First Bank","accountNumber":"456"}""")).contains("456"))
    // Deleting a bank answers with a JSON object whose response field holds markup starting with
    // '<'.
    assertTrue(ok(ajax("DELETE", s"/exchange/banks/$id")).startsWith("{\"response\":\"<"))
    assertFalse(ok(ajax("GET", "/exchange/banks")).contains(id))
  }

  @Test def developers(): Unit = {
    developer("devs@example.com", "Dee")
    assertTrue(ok(ajax("GET", "/exchange/devs")).contains("\"id\":\"devs@example.com\",\"email\":\"devs@example.com\""))
  }

  @Test def packageCatalogRatePlansAndProducts(): Unit = {
    mgmt("/organizations/myorg/apiproducts", """{"name":"gold","displayName":"Gold API"}""")
    mgmt("/mint/organizations/myorg/products", """{"id":"gold","name":"gold"}""")
    mgmt("/mint/organizations/myorg/products", """{"id":"gone","name":"gone"}""") // no API product: left out
    mgmt("/mint/organizations/myorg/monetization-packages", """{"id":"pkg1","name":"Package One"}""")
    assertTrue(ok(ajax("GET", "/exchange/package-catalog")).startsWith("[{\"id\":\"pkg1\""))
    // All three paths must give the same list: gold with its API product's name and display name
    // merged in, and without gone.
    for (p <- Seq("/exchange/products", "/exchange/products/", "/exchange/organizations/myorg/products")) {
      val products = ok(ajax("GET", p))
      assertTrue(products, products.startsWith("[{\"id\":\"gold\"") && products.contains("\"apiProduct\":{\"name\":\"gold\",\"displayName\":\"Gold API\""))
      assertFalse(products.contains("gone"))
    }
    val plans = "/exchange/organizations/myorg/monetization-packages/pkg1/rate-plans"
    val plan = ok(ajax("POST", plans, """{"name":"P","recurringFee":0,"frequencyDuration":1,"contractDuration":12,"startDate":"2030-01-01"}"""))
    // The prefix up to id shows name, contractDuration and startDate, with midnight added to the
    // date. recurringFee and frequencyDuration are not in that prefix.
    assertEquals("""{"name":"P","contractDuration":12,"startDate":"2030-01-01 00:00:00",""", plan.substring(0, plan.indexOf("\"id\"")))
    val id = idOf(plan)
    val put = ok(ajax("PUT", s"$plans/$id", s"""{"id":"$id","recurringFee":5,"contractDuration":0,"contractDurationType":"MONTH"}"""))
    // A contractDuration of 0 drops that field from the reply. startDate, which the PUT body
    // leaves out, is still returned.
    assertTrue(put, put.contains("\"recurringFee\":5") && !put.contains("contractDuration") && put.contains("\"startDate\":\""))
    ok(ajax("DELETE", s"$plans/$id"))
    // Reading through the management API directly shows that the deletion reached the backend.
    assertFalse(mgmtGet("/mint/organizations/myorg/monetization-packages/pkg1/rate-plans").contains(id))
  }

  @Test def reportDefinitionsTransactionsAndCsv(): Unit = {
    val report = ok(ajax("POST", "/exchange/reports", """{"name":"R","mintCriteria":{"fromDate":"2030-01-01","toDate":"2030-01-31"}}"""))
    // fromDate gets the start of its day and toDate gets the last second of its day.
    assertTrue(report, report.contains("""{"fromDate":"2030-01-01 00:00:00","toDate":"2030-01-31 23:59:59"}"""))
    val id = idOf(report)
    assertTrue(ok(ajax("GET", "/exchange/reports")).contains(id))
    ok(ajax("DELETE", s"/exchange/reports/$id"))
    assertFalse(ok(ajax("GET", "/exchange/reports")).contains(id))

    mgmt("/mint/organizations/myorg/suborgs-with-transactions", """{"id":"t1","transactionDate":"2030-01-31 12:00:00"}""")
    mgmt("/mint/organizations/myorg/suborgs-with-transactions", """{"id":"t2","transactionDate":"2030-02-01 00:00:00"}""")
    val rows = ok(ajax("GET", "/exchange/withtransactions?kind=local&startDate=2030-01-01&endDate=2030-01-31&asXorg=true"))
    // Rows are filtered by transaction date, so t1 on the last day of the range is kept and t2 on
    // the next day is left out. The row ends with an organization object for myorg.
    assertTrue(rows, rows.startsWith("[{\"id\":\"t1\"") && rows.endsWith("\"organization\":{\"id\":\"myorg\"}}]") && !rows.contains("t2"))
    // An unknown kind answers 404.
    assertEquals(404, ajax("GET", "/exchange/withtransactions?kind=bogus").status)

    val csv = b.post("/exchange/report/revenue.csv", "json" -> """{"fromDate":"2030-01-01","toDate":"2030-01-31"}""")
    // The second CSV line, after the header, holds the report type, the organization and the
    // expanded date range.
    assertEquals("revenue,myorg,2030-01-01 00:00:00,2030-01-31 23:59:59", ok(csv).split("\n")(1))
    assertEquals("attachment; filename=revenue.csv", csv.header("Content-Disposition"))
    assertTrue(csv.header("Content-Type").startsWith("text/csv"))
  }

  @Test def billing(): Unit = {
    developer("billed@example.com", "Bill")
    val month = """{"billingMonth":"MARCH","billingYear":"2031"}"""
    // Before billing runs, the developer is listed as unpublished for March 2031. After the batch,
    // the same call at the end of the test no longer lists them.
    assertTrue(ok(b.post("/exchange/unpublished", "kind" -> "developer", "json" -> month)).contains("billed@example.com"))
    assertTrue(ok(b.get("/mint/billing/org-status?billingMonth=MARCH&billingYear=2031")).contains("\"status\":\"NOT_STARTED\""))
    val draft = b.post("/mint/billing/draft.html", "json" -> month)
    assertTrue(ok(draft).contains("<p>Bill Payer</p>"))
    assertEquals("inline; filename=billing-draft.html", draft.header("Content-Disposition"))
    // The batch reply already reports COMPLETED, so the status and document checks that follow can
    // run straight away.
    assertTrue(ok(b.post("/mint/billing/batch", "json" -> month)).contains("\"status\":\"COMPLETED\""))
    assertTrue(ok(b.get("/mint/billing/batch-status")).contains("\"billingMonth\":\"MARCH\""))
    val docs = ok(b.post("/mint/billing/documents/search", "json" -> month))
    assertTrue(docs, docs.startsWith("[{") && docs.contains("\"entityId\":\"billed@example.com\""))
    val number = "\"documentNumber\":\"([^\"]+)\"".r.findFirstMatchIn(docs).get.group(1)
    // The invoice page is fetched by the id of the document that search returned, and it must show
    // that document's number.
    assertTrue(ok(b.get(s"/mint/billing/${idOf(docs)}.html")).contains(s"<h1>INVOICE $number</h1>"))
    // The exact match means the billed month is the only one listed, and it is now FINAL.
    assertEquals("""[{"billingMonth":"MARCH","billingYear":"2031","status":"FINAL"}]""", ok(b.get("/exchange/billingMonths")))
    assertFalse(ok(b.post("/exchange/unpublished", "kind" -> "developer", "json" -> month)).contains("billed@example.com"))
  }

  @Test def billingAdjustments(): Unit = {
    val id = idOf(ok(ajax("POST", "/exchange/billingAdjustments", """{"name":"Promo","adjustmentPercentage":-10}""")))
    assertTrue(ok(ajax("GET", "/exchange/billingAdjustments")).contains(id))
    assertTrue(ok(ajax("PUT", s"/exchange/billingAdjustments/$id", s"""{"id":"$id","adjustmentPercentage":-20}""")).contains("-20"))
    ok(ajax("DELETE", s"/exchange/billingAdjustments/$id"))
    assertFalse(ok(ajax("GET", "/exchange/billingAdjustments")).contains(id))
  }

  @Test def errorPaths(): Unit = {
    assertEquals(404, b.post("/exchange/report/bogus.csv", "json" -> "{}").status)
    // A billing month name that does not parse gives 400 rather than a CSV.
    val badMonth = b.post("/exchange/report/billing.csv", "json" -> """{"billingMonth":"Smarch","billingYear":"2030"}""")
    assertEquals(400, badMonth.status)
    assertTrue(badMonth.body.contains("Unparseable date"))
    // no received billing documents
    assertEquals("[]", ok(b.get("/exchange/received-billing-months")))
    // an organization without monetization: the report call fails on the backend
    mgmt("/organizations", """{"name":"plainorg"}""")
    mgmt("/users", """{"emailId":"plain@example.com","password":"Plain123!"}""")
    mgmt("/organizations/plainorg/userroles/orgadmin/users?id=plain@example.com", "")
    val failed = h.signedIn("plain@example.com", "Plain123!").post("/exchange/report/revenue.csv", "json" -> """{"fromDate":"2030-01-01"}""")
    // The backend failure still answers 200, but as an HTML page carrying the message rather than
    // as CSV.
    assertTrue(ok(failed).contains("No transactions found"))
    assertTrue(failed.header("Content-Type").startsWith("text/html"))
  }
}

object MonetizationTest {
  lazy val h = new Harness()

  /**
   * Prefixes /v1 and requires a status below 300, using the body as the failure message.
   */
  def mgmt(path: String, json: String) = {
    val r = h.mgmt("POST", "/v1" + path, json)
    assertTrue(r.body, r.status < 300)
  }
  def mgmtGet(path: String) = h.mgmt("GET", "/v1" + path).body
  /**
   * Every developer gets the last name Payer, which is why the billing draft shows Bill Payer.
   */
  def developer(email: String, first: String) =
    mgmt("/organizations/myorg/developers", s"""{"email":"$email","firstName":"$first","lastName":"Payer"}""")
}
