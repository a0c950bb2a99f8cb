/*
 * Generates the JavaScript reverse routes for the Apix controller, which cover URLs under
 * "exchange/" and "mint/billing/". Each def builds a fresh JavaScriptReverseRoute whose source
 * text is a function. At build time, the by-name prefix and the separator from _defaultPrefix are
 * spliced in as a JavaScript string literal. At call time, the function appends the fixed path and
 * any parameters, then passes an object with method and url to _wA. String path parameters go
 * through encodeURIComponent and then the String PathBindable's JavaScript unbind function.
 * Several routes share one URL and differ only in HTTP method.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  /**
   * The prefix is a by-name parameter, so it is evaluated again each time a route or
   * _defaultPrefix reads it; every route built here reads it at least twice.
   */
  class ReverseApix(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      // For example, a prefix "/app" gives "/", producing "/app/exchange/org", while a prefix "/"
      // gives "", producing "/exchange/org" rather than "//exchange/org".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * The id is percent-encoded first, so "a b" becomes "a%20b", and ".html" is appended after the
     * unbound value.
     */
    def getFinalHtml: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getFinalHtml",
      """
        function(id) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "mint/billing/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id)) + ".html"})
        }
      """
    )
  
    /**
     * Parameterless GET; prefix "/app" gives "/app/exchange/received-billing-months".
     */
    def getReceivedBillingMonths: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getReceivedBillingMonths",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/received-billing-months"})
        }
      """
    )
  
    /**
     * The only branch is guarded by "if (true)", so each call returns the GET on
     * "exchange/package-catalog".
     */
    def getPackageCatalog: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getPackageCatalog",
      """
        function() {
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/package-catalog"})
          }
        
        }
      """
    )
  
    /**
     * Sent as POST. kind is percent-encoded, so "a/b" becomes "a%2Fb", and ".csv" is appended
     * after it.
     */
    def generateReportCsv: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.generateReportCsv",
      """
        function(kind) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/report/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("kind", encodeURIComponent(kind)) + ".csv"})
        }
      """
    )
  
    /**
     * POSTs to "mint/billing/draft.html"; ReverseCommerce.draftFrame posts to the different path
     * "mint/billing/draft/preview".
     */
    def draftPreview: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.draftPreview",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "mint/billing/draft.html"})
        }
      """
    )
  
    /**
     * GET on "exchange/org"; putProfile sends PUT to this same URL when its id equals the null
     * literal.
     */
    def getOrg: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getOrg",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/org"})
        }
      """
    )
  
    /**
     * POST to "exchange/tnc" without an id; putTnc and deleteTnc address "exchange/tnc/{id}"
     * instead.
     */
    def postTnc: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.postTnc",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/tnc"})
        }
      """
    )
  
    /**
     * DELETE on "exchange/reports/{id}"; getReports and postReportDefinition use the collection
     * URL without the id.
     */
    def deleteReportDefinition: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.deleteReportDefinition",
      """
        function(id) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/reports/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
    /**
     * GET on "exchange/banks"; postBank uses the same URL with POST, so only the method tells the
     * two apart.
     */
    def getBanks: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getBanks",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/banks"})
        }
      """
    )
  
    /**
     * PUT on "exchange/banks/{id}", the same URL deleteBank targets with DELETE; the id is
     * percent-encoded first.
     */
    def putBank: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.putBank",
      """
        function(id) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/banks/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
    /**
     * POST to "mint/billing/batch"; batchStatus reads "mint/billing/batch-status" with GET.
     */
    def submitBatch: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.submitBatch",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "mint/billing/batch"})
        }
      """
    )
  
    /**
     * DELETE twin of putBank; an id "x?y" is encoded to "x%3Fy" before unbinding.
     */
    def deleteBank: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.deleteBank",
      """
        function(id) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/banks/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
    /**
     * Parameterless GET; prefix "/app" gives "/app/mint/billing/org-status".
     */
    def orgStatus: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.orgStatus",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "mint/billing/org-status"})
        }
      """
    )
  
    /**
     * Three encoded segments, in the order orgId, pkgId, id, build
     * "exchange/organizations/{orgId}/monetization-packages/{pkgId}/rate-plans/{id}"; swapping
     * arguments swaps the segments.
     */
    def deleteRatePlan: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.deleteRatePlan",
      """
        function(orgId,pkgId,id) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("orgId", encodeURIComponent(orgId)) + "/monetization-packages/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("pkgId", encodeURIComponent(pkgId)) + "/rate-plans/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
    /**
     * POST to "exchange/billingAdjustments", the same URL getBillingAdjustments reads with GET;
     * the camel-case path is sent as written.
     */
    def postBillingAdjustment: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.postBillingAdjustment",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/billingAdjustments"})
        }
      """
    )
  
    /**
     * GET on "exchange/reports", shared with postReportDefinition's POST.
     */
    def getReports: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getReports",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/reports"})
        }
      """
    )
  
    /**
     * GET twin of postBillingAdjustment on "exchange/billingAdjustments".
     */
    def getBillingAdjustments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getBillingAdjustments",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/billingAdjustments"})
        }
      """
    )
  
    /**
     * DELETE on "exchange/tnc/{id}"; putTnc sends PUT to the same URL.
     */
    def deleteTnc: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.deleteTnc",
      """
        function(id) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/tnc/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
    /**
     * Issues a POST, not a GET, to "exchange/unpublished".
     */
    def getUnpublished: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getUnpublished",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/unpublished"})
        }
      """
    )
  
    /**
     * GET on "exchange/billingMonths"; getReceivedBillingMonths uses the separate hyphenated path.
     */
    def getBillingMonths: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getBillingMonths",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/billingMonths"})
        }
      """
    )
  
    /**
     * Branches are checked in order and the first match returns. When orgId equals the JavaScript
     * literal that JavascriptLiteral[String] renders for null, the URL is "exchange/products". Any
     * other value reaches the "if (true)" branch, giving "exchange/organizations/{orgId}/products"
     * with orgId percent-encoded.
     */
    def getProducts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getProducts",
      """
        function(orgId) {
        
          if (orgId == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to(null) + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/products"})
          }
        
          if (orgId == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to(null) + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/products/"})
          }
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("orgId", encodeURIComponent(orgId)) + "/products"})
          }
        
        }
      """
    )
  
    /**
     * PUT on "exchange/tnc/{id}"; the POST without an id lives in postTnc.
     */
    def putTnc: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.putTnc",
      """
        function(id) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/tnc/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
    /**
     * Parameterless GET; prefix "/" gives "/exchange/withtransactions".
     */
    def getWithTransactions: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getWithTransactions",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/withtransactions"})
        }
      """
    )
  
    /**
     * POST to "exchange/banks", sharing the URL with getBanks; putBank and deleteBank add the id
     * segment.
     */
    def postBank: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.postBank",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/banks"})
        }
      """
    )
  
    /**
     * Parameterless GET; prefix "/app" gives "/app/exchange/devs".
     */
    def getDevs: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getDevs",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/devs"})
        }
      """
    )
  
    /**
     * Parameterless GET on "exchange/family".
     */
    def getFamily: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.getFamily",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/family"})
        }
      """
    )
  
    /**
     * DELETE on "exchange/profile/{id}", the URL putProfile uses when its id is not the null
     * literal.
     */
    def deleteProfile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.deleteProfile",
      """
        function(id) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/profile/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
    /**
     * DELETE on "exchange/billingAdjustments/{id}"; putBillingAdjustment uses the same URL with
     * PUT.
     */
    def deleteBillingAdjustment: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.deleteBillingAdjustment",
      """
        function(id) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/billingAdjustments/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
    /**
     * POST to "exchange/profile" without an id; the id-bearing forms are putProfile and
     * deleteProfile.
     */
    def postProfile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.postProfile",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/profile"})
        }
      """
    )
  
    /**
     * Same three-segment URL as deleteRatePlan, sent with PUT; orgId, pkgId and id are each
     * percent-encoded.
     */
    def putRatePlan: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.putRatePlan",
      """
        function(orgId,pkgId,id) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("orgId", encodeURIComponent(orgId)) + "/monetization-packages/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("pkgId", encodeURIComponent(pkgId)) + "/rate-plans/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
    /**
     * An id equal to the rendered null literal sends PUT to "exchange/org", the URL getOrg reads.
     * Any other id falls through to PUT on "exchange/profile/{id}", with the id percent-encoded.
     */
    def putProfile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.putProfile",
      """
        function(id) {
        
          if (id == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to(null) + """) {
            return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/org"})
          }
        
          if (true) {
            return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/profile/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
          }
        
        }
      """
    )
  
    /**
     * Like putRatePlan but with no id segment, POSTing to
     * ".../monetization-packages/{pkgId}/rate-plans".
     */
    def postRatePlan: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.postRatePlan",
      """
        function(orgId,pkgId) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("orgId", encodeURIComponent(orgId)) + "/monetization-packages/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("pkgId", encodeURIComponent(pkgId)) + "/rate-plans"})
        }
      """
    )
  
    /**
     * Parameterless POST to "mint/billing/documents/search".
     */
    def searchDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.searchDocuments",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "mint/billing/documents/search"})
        }
      """
    )
  
    /**
     * PUT twin of deleteBillingAdjustment; an id "1 2" is passed on as "1%202" after
     * encodeURIComponent.
     */
    def putBillingAdjustment: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.putBillingAdjustment",
      """
        function(id) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/billingAdjustments/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
    /**
     * POST to "exchange/reports", sharing the URL with getReports' GET.
     */
    def postReportDefinition: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.postReportDefinition",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "exchange/reports"})
        }
      """
    )
  
    /**
     * GET on "mint/billing/batch-status", the status counterpart of submitBatch's POST to
     * "mint/billing/batch".
     */
    def batchStatus: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apix.batchStatus",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "mint/billing/batch-status"})
        }
      """
    )
  
  }


}
