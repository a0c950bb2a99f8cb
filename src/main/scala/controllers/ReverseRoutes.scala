/*
 * Builds Play Call values, each holding an HTTP method and a URL, for the application's routes,
 * grouped into one class per set of related endpoints, so that views and redirects can name an
 * endpoint without writing out its URL. Every class takes a by-name prefix that is evaluated again
 * on each use, and its _defaultPrefix adds a "/" only when that prefix lacks a trailing one. Each
 * method joins the prefix, that separator, fixed path text and its arguments. Most path arguments
 * are wrapped in dynamicString, which escapes them as a single segment; a few tail arguments are
 * inserted as they are. Optional query parameters are left out when they equal their default, and
 * the rest are joined by play.core.routing.queryString. Nothing is sent: the result only describes
 * the request.
 */
import play.api.mvc.{ QueryStringBindable, PathBindable, Call }
import play.core.routing.{ ReverseRouteContext, dynamicString }

package controllers {

  /**
   * _prefix is a by-name parameter, so it is evaluated again on every method call (twice per URL,
   * once here and once in _defaultPrefix); a prefix that changes after construction shows up in
   * later URLs.
   */
  class ReverseAssets(_prefix: => String) {
    /**
     * Chooses the separator between the prefix and the route path. Example: prefix "/" gives "",
     * so at("/public", "a.js") yields "/public/a.js"; prefix "/app" gives "/", yielding
     * "/app/public/a.js". An empty prefix also gives "/".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def at(path:String, file:String): Call = {
      (path: @unchecked) match {
        case (path) if path == "/public/../platform/app/components/jquery-ui/themes/flick/images" =>
          implicit val _rrc = new ReverseRouteContext(Map(("path", "/public/../platform/app/components/jquery-ui/themes/flick/images")))
          // file goes through PathBindable without dynamicString, so its text is inserted
          // unchanged and any slashes in it stay path separators: file "x.png" under prefix "/"
          // gives "/public/images/jquery-ui/x.png".
          Call("GET", _prefix + { _defaultPrefix } + "public/images/jquery-ui/" + implicitly[PathBindable[String]].unbind("file", file))
      
        case (path) if path == "/public" =>
          implicit val _rrc = new ReverseRouteContext(Map(("path", "/public")))
          // The "/public" route maps straight to "public/", so file "js/app.js" under prefix "/"
          // gives "/public/js/app.js".
          Call("GET", _prefix + { _defaultPrefix } + "public/" + implicitly[PathBindable[String]].unbind("file", file))
      
      }
    }
  
  }

  /**
   * Every method here takes no arguments and returns a fixed URL. postBrandingConfiguration and
   * removeBranding share the path ws/branding and differ only in HTTP method, POST versus DELETE.
   */
  class ReverseBranding(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def postBrandingConfiguration(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/branding")
    }
  
    def postBrandingImageOne(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/brandingImage1")
    }
  
    def postBrandingImageTwo(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/brandingImage2")
    }
  
    def saveCurrentBrandingAsCustom(): Call = {
      
      // This path extends ws/branding with a fixed "custom" segment, so it is a separate route
      // from the POST in postBrandingConfiguration.
      Call("POST", _prefix + { _defaultPrefix } + "ws/branding/custom")
    }
  
    def removeBranding(): Call = {
      
      Call("DELETE", _prefix + { _defaultPrefix } + "ws/branding")
    }
  
  }

  class ReverseGettingStarted(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * dynamicString percent-encodes org as one path segment, so a "/" in it becomes %2F and cannot
     * add a segment. Example: org "acme" under prefix "/" gives "/ws/acme/gettingStarted/status".
     */
    def getStatus(org:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/gettingStarted/status")
    }
  
  }

  class ReverseAudits(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * A bound equal to 0 counts as absent and is left out of the query string. So a real timestamp
     * of 0 cannot be sent.
     */
    def audits(startTime:Long = 0L, endTime:Long = 0L): Call = {
      
      // Trace: audits() gives "/audits", audits(100L) gives "/audits?startTime=100", and
      // audits(100L, 200L) gives "/audits?startTime=100&endTime=200". queryString adds "?" only
      // when at least one entry is Some.
      Call("GET", _prefix + { _defaultPrefix } + "audits" + play.core.routing.queryString(List(if(startTime == 0L) None else Some(implicitly[QueryStringBindable[Long]].unbind("startTime", startTime)), if(endTime == 0L) None else Some(implicitly[QueryStringBindable[Long]].unbind("endTime", endTime)))))
    }
  
  }

  /**
   * Organization and user-role segments are escaped with dynamicString, while gwPath and path
   * tails are inserted raw so that they can span several segments.
   */
  class ReverseBrowser(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * addTrailingSlash is a string flag compared with the literal "false"; any other text, "true"
     * included, is appended as a query parameter. Example: chunked("a/b") under prefix "/" gives
     * "/ws/chunked/a/b", and chunked("a/b", "true") gives "/ws/chunked/a/b?addTrailingSlash=true".
     */
    def chunked(gwPath:String, addTrailingSlash:String = "false"): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/chunked/" + implicitly[PathBindable[String]].unbind("gwPath", gwPath) + play.core.routing.queryString(List(if(addTrailingSlash == "false") None else Some(implicitly[QueryStringBindable[String]].unbind("addTrailingSlash", addTrailingSlash)))))
    }
  
    /**
     * An empty path is omitted. Any other path becomes the query parameter path, encoded by
     * QueryStringBindable rather than added to the URL path: allRightsProxy("o", "r", "/x") gives
     * "/ws/proxy/organizations/o/userroles/r/allrights?path=%2Fx".
     */
    def allRightsProxy(org:String, userrole:String, path:String = ""): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/userroles/" + implicitly[PathBindable[String]].unbind("userrole", dynamicString(userrole)) + "/allrights" + play.core.routing.queryString(List(if(path == "") None else Some(implicitly[QueryStringBindable[String]].unbind("path", path)))))
    }
  
    def createUser(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/proxy/users")
    }
  
    /**
     * dynamicString keeps the whole email in one segment by escaping any character not allowed
     * there.
     */
    def usersNonSSOProxy(email:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/proxy/usersNonSSO/" + implicitly[PathBindable[String]].unbind("email", dynamicString(email)))
    }
  
    /**
     * Only a null expand omits the parameter; an empty string is still sent, as "?expand=".
     * Example: usersForRoleAsSysAdmin("o", "r", "all") ends in "/users?expand=all".
     */
    def usersForRoleAsSysAdmin(org:String, userrole:String, expand:String = null): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/userroles/" + implicitly[PathBindable[String]].unbind("userrole", dynamicString(userrole)) + "/users" + play.core.routing.queryString(List(if(expand == null) None else Some(implicitly[QueryStringBindable[String]].unbind("expand", expand)))))
    }
  
    def userSettingsProxy(email:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/userSettings/" + implicitly[PathBindable[String]].unbind("email", dynamicString(email)))
    }
  
    /**
     * Builds the same org/userrole base as getPermissionsAsSuperUser and updatePermissions, adds
     * an escaped operation segment, and sends DELETE.
     */
    def permissionsOperationProxy(org:String, userrole:String, operation:String): Call = {
      
      Call("DELETE", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/userroles/" + implicitly[PathBindable[String]].unbind("userrole", dynamicString(userrole)) + "/permissions/" + implicitly[PathBindable[String]].unbind("operation", dynamicString(operation)))
    }
  
    /**
     * The fixed tail is "initialpermissions", which sets this POST apart from updatePermissions,
     * whose tail is "permissions".
     */
    def initialPermissionsProxy(org:String, userrole:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/userroles/" + implicitly[PathBindable[String]].unbind("userrole", dynamicString(userrole)) + "/initialpermissions")
    }
  
    /**
     * path is inserted without escaping, so "a/b" becomes two segments: "/ws/exportAx/a/b" under
     * prefix "/".
     */
    def exportAX(path:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/exportAx/" + implicitly[PathBindable[String]].unbind("path", path))
    }
  
    /**
     * The URL is the base that getUserRoles extends with "/userroles", and it is always a GET
     * call.
     */
    def getOrUpdateUser(email:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/users/" + implicitly[PathBindable[String]].unbind("email", dynamicString(email)))
    }
  
    /**
     * Uses the same flag rule as chunked but under ws/proxy/; proxy("v1/x", "true") gives
     * "/ws/proxy/v1/x?addTrailingSlash=true", while the default leaves the query empty.
     */
    def proxy(gwPath:String, addTrailingSlash:String = "false"): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/" + implicitly[PathBindable[String]].unbind("gwPath", gwPath) + play.core.routing.queryString(List(if(addTrailingSlash == "false") None else Some(implicitly[QueryStringBindable[String]].unbind("addTrailingSlash", addTrailingSlash)))))
    }
  
    /**
     * The raw path follows "ws/proxyExpandList/", so nested paths keep their slashes.
     */
    def expandList(path:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxyExpandList/" + implicitly[PathBindable[String]].unbind("path", path))
    }
  
    def getPermissionsAsSuperUser(org:String, userrole:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/userroles/" + implicitly[PathBindable[String]].unbind("userrole", dynamicString(userrole)) + "/permissions")
    }
  
    /**
     * Builds the same URL as getPermissionsAsSuperUser; only the method, POST instead of GET,
     * tells the two apart.
     */
    def updatePermissions(org:String, userrole:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/userroles/" + implicitly[PathBindable[String]].unbind("userrole", dynamicString(userrole)) + "/permissions")
    }
  
    def getUserRoles(email:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/users/" + implicitly[PathBindable[String]].unbind("email", dynamicString(email)) + "/userroles")
    }
  
  }

  /**
   * index ends at "platform" with no slash, while indexWithPath always writes "platform/"; so
   * indexWithPath("") gives "/platform/" under prefix "/", which differs from index().
   */
  class ReversePlatform(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * path is not escaped, so indexWithPath("a/b") gives "/platform/a/b".
     */
    def indexWithPath(path:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "platform/" + implicitly[PathBindable[String]].unbind("path", path))
    }
  
    def cpsMigration(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "under-maintenance")
    }
  
    def index(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "platform")
    }
  
  }

  class ReverseDeployments(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Both segments are escaped: status("o", "p") gives
     * "/ws/proxy/organizations/o/apis/p/deployments/status".
     */
    def status(org:String, api:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/apis/" + implicitly[PathBindable[String]].unbind("api", dynamicString(api)) + "/deployments/status")
    }
  
  }

  class ReverseEnvironments2(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * The Boolean is sent only when true, as "?includePortalEnvs=true"; false leaves no query
     * string.
     */
    def Environments(org:String, includePortalEnvs:Boolean = false): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/environments" + play.core.routing.queryString(List(if(!includePortalEnvs) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("includePortalEnvs", includePortalEnvs)))))
    }
  
  }

  /**
   * index and authenticate build the same URL, "mfa", and differ only in method, GET versus POST.
   */
  class ReverseMfa(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def index(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "mfa")
    }
  
    def authenticate(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "mfa")
    }
  
  }

  class ReverseBuildInfo(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def buildInfo(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "buildInfo")
    }
  
  }

  /**
   * selectOrganizations and setOrganization share the path "organizations" and differ only in HTTP
   * method.
   */
  class ReverseSecure(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def selectOrganizations(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "organizations")
    }
  
    def userLoggedOut(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "us/l")
    }
  
    def setOrganization(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "organizations")
    }
  
    def noOrganizations(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "noorganizations")
    }
  
  }

  class ReverseEnvironments(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Unlike most URLs here, this one ends with a slash: get("o") gives "/ws/o/Environments/"
     * under prefix "/".
     */
    def get(org:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/Environments/")
    }
  
  }

  class ReverseApis(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Segments follow the order account, api, environment, each escaped: buildDeployment("a", "p",
     * "e") gives "/ws/a/apis/p/deployments/e".
     */
    def buildDeployment(account:String, api:String, environment:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/" + implicitly[PathBindable[String]].unbind("account", dynamicString(account)) + "/apis/" + implicitly[PathBindable[String]].unbind("api", dynamicString(api)) + "/deployments/" + implicitly[PathBindable[String]].unbind("environment", dynamicString(environment)))
    }
  
  }

  class ReverseClientSidePayloadReflector(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * filename has no default and is always passed to queryString as Some, so the URL always
     * carries it: getString("7", "a b.txt") gives "/cspr/string/7?filename=a+b.txt", with the
     * space encoded as "+".
     */
    def getString(id:String, filename:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "cspr/string/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)) + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[String]].unbind("filename", filename)))))
    }
  
    /**
     * Same path as getString but with POST and no query string.
     */
    def postString(id:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "cspr/string/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
  }

  class ReverseKeystores(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * expand defaults to the string "false", and only that exact value is omitted; all("o", "e",
     * "true") ends in "/keystores?expand=true".
     */
    def all(org:String, env:String, expand:String = "false"): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/environments/" + implicitly[PathBindable[String]].unbind("env", dynamicString(env)) + "/keystores" + play.core.routing.queryString(List(if(expand == "false") None else Some(implicitly[QueryStringBindable[String]].unbind("expand", expand)))))
    }
  
  }

  class ReverseApplication(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Returns the prefix alone, without _defaultPrefix, so no slash is ever added: prefix "/"
     * gives "/" and prefix "/app" gives "/app".
     */
    def index(): Call = {
      
      Call("GET", _prefix)
    }
  
    /**
     * Adds a trailing slash after the raw path: redirectUntrailed("docs/x") gives "/docs/x/" under
     * prefix "/". Because path is not escaped, its slashes remain separators.
     */
    def redirectUntrailed(path:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + implicitly[PathBindable[String]].unbind("path", path) + "/")
    }
  
  }

  /**
   * URLs fall under exchange/ or mint/billing/; every id or kind segment passes through
   * dynamicString, and the HTTP method is fixed for each method.
   */
  class ReverseApix(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * ".html" is appended right after the escaped id: getFinalHtml("42") gives
     * "/mint/billing/42.html".
     */
    def getFinalHtml(id:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "mint/billing/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)) + ".html")
    }
  
    def getReceivedBillingMonths(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "exchange/received-billing-months")
    }
  
    def getPackageCatalog(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "exchange/package-catalog")
    }
  
    /**
     * Builds the same pattern as getFinalHtml but with a ".csv" suffix: generateReportCsv("sales")
     * gives "/exchange/report/sales.csv".
     */
    def generateReportCsv(kind:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "exchange/report/" + implicitly[PathBindable[String]].unbind("kind", dynamicString(kind)) + ".csv")
    }
  
    def draftPreview(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "mint/billing/draft.html")
    }
  
    def getOrg(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "exchange/org")
    }
  
    def postTnc(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "exchange/tnc")
    }
  
    def deleteReportDefinition(id:String): Call = {
      
      Call("DELETE", _prefix + { _defaultPrefix } + "exchange/reports/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
    def getBanks(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "exchange/banks")
    }
  
    def putBank(id:String): Call = {
      
      Call("PUT", _prefix + { _defaultPrefix } + "exchange/banks/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
    def submitBatch(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "mint/billing/batch")
    }
  
    def deleteBank(id:String): Call = {
      
      Call("DELETE", _prefix + { _defaultPrefix } + "exchange/banks/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
    def orgStatus(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "mint/billing/org-status")
    }
  
    /**
     * Three escaped segments in the order orgId, pkgId, id: deleteRatePlan("o", "k", "r") gives
     * "/exchange/organizations/o/monetization-packages/k/rate-plans/r". putRatePlan builds the
     * same URL with PUT.
     */
    def deleteRatePlan(orgId:String, pkgId:String, id:String): Call = {
      
      Call("DELETE", _prefix + { _defaultPrefix } + "exchange/organizations/" + implicitly[PathBindable[String]].unbind("orgId", dynamicString(orgId)) + "/monetization-packages/" + implicitly[PathBindable[String]].unbind("pkgId", dynamicString(pkgId)) + "/rate-plans/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
    def postBillingAdjustment(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "exchange/billingAdjustments")
    }
  
    def getReports(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "exchange/reports")
    }
  
    def getBillingAdjustments(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "exchange/billingAdjustments")
    }
  
    def deleteTnc(id:String): Call = {
      
      Call("DELETE", _prefix + { _defaultPrefix } + "exchange/tnc/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
    def getUnpublished(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "exchange/unpublished")
    }
  
    def getBillingMonths(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "exchange/billingMonths")
    }
  
    // A null orgId selects the route without an organization segment
    def getProducts(orgId:String): Call = {
      (orgId: @unchecked) match {
        case (orgId) if orgId == null =>
          // Under prefix "/" this branch always yields "/exchange/products", whatever else is in
          // scope.
          implicit val _rrc = new ReverseRouteContext(Map(("orgId", null)))
          Call("GET", _prefix + { _defaultPrefix } + "exchange/products")
      
        // Any non-null orgId takes this branch, including "", which leaves an empty segment:
        // "/exchange/organizations//products". "o1" gives "/exchange/organizations/o1/products".
        case (orgId)  =>
          
          Call("GET", _prefix + { _defaultPrefix } + "exchange/organizations/" + implicitly[PathBindable[String]].unbind("orgId", dynamicString(orgId)) + "/products")
      
      }
    }
  
    def putTnc(id:String): Call = {
      
      Call("PUT", _prefix + { _defaultPrefix } + "exchange/tnc/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
    def getWithTransactions(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "exchange/withtransactions")
    }
  
    def postBank(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "exchange/banks")
    }
  
    def getDevs(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "exchange/devs")
    }
  
    def getFamily(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "exchange/family")
    }
  
    def deleteProfile(id:String): Call = {
      
      Call("DELETE", _prefix + { _defaultPrefix } + "exchange/profile/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
    def deleteBillingAdjustment(id:String): Call = {
      
      Call("DELETE", _prefix + { _defaultPrefix } + "exchange/billingAdjustments/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
    def postProfile(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "exchange/profile")
    }
  
    def putRatePlan(orgId:String, pkgId:String, id:String): Call = {
      
      Call("PUT", _prefix + { _defaultPrefix } + "exchange/organizations/" + implicitly[PathBindable[String]].unbind("orgId", dynamicString(orgId)) + "/monetization-packages/" + implicitly[PathBindable[String]].unbind("pkgId", dynamicString(pkgId)) + "/rate-plans/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
    // A null id targets the organization itself instead of a profile
    def putProfile(id:String): Call = {
      (id: @unchecked) match {
        case (id) if id == null =>
          implicit val _rrc = new ReverseRouteContext(Map(("id", null)))
          Call("PUT", _prefix + { _defaultPrefix } + "exchange/org")
      
        // Any non-null id lands here: putProfile("p9") gives "/exchange/profile/p9", the same URL
        // deleteProfile builds with DELETE.
        case (id)  =>
          
          Call("PUT", _prefix + { _defaultPrefix } + "exchange/profile/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
      
      }
    }
  
    /**
     * Same base as deleteRatePlan without the trailing id segment, sent as POST to the rate-plans
     * collection.
     */
    def postRatePlan(orgId:String, pkgId:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "exchange/organizations/" + implicitly[PathBindable[String]].unbind("orgId", dynamicString(orgId)) + "/monetization-packages/" + implicitly[PathBindable[String]].unbind("pkgId", dynamicString(pkgId)) + "/rate-plans")
    }
  
    def searchDocuments(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "mint/billing/documents/search")
    }
  
    def putBillingAdjustment(id:String): Call = {
      
      Call("PUT", _prefix + { _defaultPrefix } + "exchange/billingAdjustments/" + implicitly[PathBindable[String]].unbind("id", dynamicString(id)))
    }
  
    def postReportDefinition(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "exchange/reports")
    }
  
    def batchStatus(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "mint/billing/batch-status")
    }
  
  }

  /**
   * login and authenticate share the path "login", GET versus POST; the remaining methods build
   * fixed paths, except resetPassword and createPassword, which add one escaped segment.
   */
  class ReverseNonSecure(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def oAuthCallback(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "oAuth2ImplicitGrantCallback")
    }
  
    def clearSession(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "clearsession")
    }
  
    def oAuthRenewAccessToken(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "oAuthRefreshToken")
    }
  
    /**
     * encryptedKey is escaped as one segment, so a "/" in it becomes %2F and the key stays a
     * single segment.
     */
    def resetPassword(encryptedKey:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "resetpassword/" + implicitly[PathBindable[String]].unbind("encryptedKey", dynamicString(encryptedKey)))
    }
  
    /**
     * code and state are each omitted when null, so with both null there is no query string.
     * oAuthCallbackWithAuthcode("c1", "s1") gives "/oAuthCallbackWithAuthcode?code=c1&state=s1",
     * in the order of the list.
     */
    def oAuthCallbackWithAuthcode(code:String = null, state:String = null): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "oAuthCallbackWithAuthcode" + play.core.routing.queryString(List(if(code == null) None else Some(implicitly[QueryStringBindable[String]].unbind("code", code)), if(state == null) None else Some(implicitly[QueryStringBindable[String]].unbind("state", state)))))
    }
  
    def forgotPassword(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "forgotpassword")
    }
  
    def logout(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "logout")
    }
  
    def oAuthCallbackHandler(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "oAuth2ImplicitGrantCallbackHandler")
    }
  
    def removeOldSessionCookie(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "platform/sreset")
    }
  
    /**
     * Follows the same one-segment escaping as resetPassword, applied to encryptedEmail under
     * "createpassword/".
     */
    def createPassword(encryptedEmail:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "createpassword/" + implicitly[PathBindable[String]].unbind("encryptedEmail", dynamicString(encryptedEmail)))
    }
  
    def setPassword(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "setpassword")
    }
  
    def authenticate(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "login")
    }
  
    def setPasswordNewUser(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "setPasswordNewUser")
    }
  
    def credentialsProblem(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "credentialsProblem")
    }
  
    def login(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "login")
    }
  
    def sendPassword(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "sendPassword")
    }
  
  }

  /**
   * Each path tail is inserted raw under platform/, so at("scripts/a.js") gives the same URL as
   * script("a.js"): "/platform/scripts/a.js" under prefix "/".
   */
  class ReverseConfigurableAssets(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def script(path:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "platform/scripts/" + implicitly[PathBindable[String]].unbind("path", path))
    }
  
    def style(path:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "platform/styles/" + implicitly[PathBindable[String]].unbind("path", path))
    }
  
    def at(file:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "platform/" + implicitly[PathBindable[String]].unbind("file", file))
    }
  
    def component(path:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "platform/components/" + implicitly[PathBindable[String]].unbind("path", path))
    }
  
    /**
     * The only method here with no platform/ segment; it resolves to "favicon.ico" directly under
     * the prefix.
     */
    def favicon(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "favicon.ico")
    }
  
    def branding(path:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "platform/branding/" + implicitly[PathBindable[String]].unbind("path", path))
    }
  
  }

  class ReverseApps(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * A null ids omits the parameter. Otherwise the value is URL-encoded: apps("o", "a,b") gives
     * "/ws/proxy/organizations/o/apps?ids=a%2Cb".
     */
    def apps(org:String, ids:String = null): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/apps" + play.core.routing.queryString(List(if(ids == null) None else Some(implicitly[QueryStringBindable[String]].unbind("ids", ids)))))
    }
  
  }

  class ReverseDevelopers(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def developerCounts(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "developerCounts")
    }
  
  }

  class ReverseCommerce(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Builds "mint/billing/draft/preview", a path separate from ReverseApix.draftPreview's
     * "mint/billing/draft.html", though both are POST.
     */
    def draftFrame(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "mint/billing/draft/preview")
    }
  
    def index(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "monetization")
    }
  
  }

  class ReverseAdvisory(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * aaPath is not escaped, so proxy("x/y") gives "/aa/proxy/x/y".
     */
    def proxy(aaPath:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "aa/proxy/" + implicitly[PathBindable[String]].unbind("aaPath", aaPath))
    }
  
    def dictionary(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "aa/dictionary")
    }
  
  }

  /**
   * Mixes gw/ and ws/ URLs; its flags are strings that default to "false" or null and are sent
   * only when they differ from that default.
   */
  class ReverseStepBuilderProxy(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * The URL always ends with a slash after the revision: downloadSharedFlowBundle("o", "f", "3")
     * gives "/gw/download/sharedflow/o/f/3/".
     */
    def downloadSharedFlowBundle(org:String, sharedflowName:String, revision:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "gw/download/sharedflow/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/" + implicitly[PathBindable[String]].unbind("sharedflowName", dynamicString(sharedflowName)) + "/" + implicitly[PathBindable[String]].unbind("revision", dynamicString(revision)) + "/")
    }
  
    /**
     * A "/" always follows apiName, even before a query string: uploadBase64AppBundle("o", "p")
     * gives "/gw/uploadbase64/o/p/", and adding team "t" gives "/gw/uploadbase64/o/p/?team=t".
     */
    def uploadBase64AppBundle(org:String, apiName:String, newProxy:String = "false", team:String = null): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "gw/uploadbase64/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/" + implicitly[PathBindable[String]].unbind("apiName", dynamicString(apiName)) + "/" + play.core.routing.queryString(List(if(newProxy == "false") None else Some(implicitly[QueryStringBindable[String]].unbind("newProxy", newProxy)), if(team == null) None else Some(implicitly[QueryStringBindable[String]].unbind("team", team)))))
    }
  
    /**
     * An empty uri is omitted. newApiProxyWsdlFiles builds the same path with POST and no query
     * string.
     */
    def newApiProxyWsdl(org:String, uri:String = ""): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/wsdl" + play.core.routing.queryString(List(if(uri == "") None else Some(implicitly[QueryStringBindable[String]].unbind("uri", uri)))))
    }
  
    /**
     * Five escaped segments in the fixed order account, environment, apiname, revision, sessionId;
     * swapping arguments silently builds a different URL.
     */
    def getDebugData(account:String, environment:String, apiname:String, revision:String, sessionId:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "gw/debug/get/" + implicitly[PathBindable[String]].unbind("account", dynamicString(account)) + "/" + implicitly[PathBindable[String]].unbind("environment", dynamicString(environment)) + "/" + implicitly[PathBindable[String]].unbind("apiname", dynamicString(apiname)) + "/" + implicitly[PathBindable[String]].unbind("revision", dynamicString(revision)) + "/" + implicitly[PathBindable[String]].unbind("sessionId", dynamicString(sessionId)))
    }
  
    def downloadSwagger(uri:String = ""): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/swagger" + play.core.routing.queryString(List(if(uri == "") None else Some(implicitly[QueryStringBindable[String]].unbind("uri", uri)))))
    }
  
    /**
     * uri has no default and is always sent as a query parameter, URL-encoded, after the escaped
     * org segment.
     */
    def traceSendRequest(org:String, uri:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "gw/debug/sendRequest/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[String]].unbind("uri", uri)))))
    }
  
    def updateBase64SharedFlowBundle(org:String, sharedflowName:String, revision:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "gw/sharedflow/uploadbase64/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/" + implicitly[PathBindable[String]].unbind("sharedflowName", dynamicString(sharedflowName)) + "/" + implicitly[PathBindable[String]].unbind("revision", dynamicString(revision)))
    }
  
    /**
     * timeoutInSeconds is a String placed as an escaped segment; it is not checked as a number
     * here.
     */
    def startDebugSession(account:String, environment:String, apiname:String, revision:String, timeoutInSeconds:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "gw/debug/create/" + implicitly[PathBindable[String]].unbind("account", dynamicString(account)) + "/" + implicitly[PathBindable[String]].unbind("environment", dynamicString(environment)) + "/" + implicitly[PathBindable[String]].unbind("apiname", dynamicString(apiname)) + "/" + implicitly[PathBindable[String]].unbind("revision", dynamicString(revision)) + "/" + implicitly[PathBindable[String]].unbind("timeoutInSeconds", dynamicString(timeoutInSeconds)))
    }
  
    def updateBase64AppBundle(org:String, apiName:String, revision:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "gw/uploadbase64/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/" + implicitly[PathBindable[String]].unbind("apiName", dynamicString(apiName)) + "/" + implicitly[PathBindable[String]].unbind("revision", dynamicString(revision)))
    }
  
    /**
     * Builds the same base as updateBase64SharedFlowBundle without the revision segment and,
     * unlike uploadBase64AppBundle, with no trailing slash before the query string.
     */
    def uploadBase64SharedFlowBundle(org:String, sharedflowName:String, newSharedFlow:String = "false"): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "gw/sharedflow/uploadbase64/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/" + implicitly[PathBindable[String]].unbind("sharedflowName", dynamicString(sharedflowName)) + play.core.routing.queryString(List(if(newSharedFlow == "false") None else Some(implicitly[QueryStringBindable[String]].unbind("newSharedFlow", newSharedFlow)))))
    }
  
    def generateProxyFromWsdlUrlAndImportRevision(org:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/wsdl2proxy")
    }
  
    def uploadSharedFlowBundle(account:String, sharedflowName:String, newSharedFlow:String = "false"): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "gw/sharedflow/upload/" + implicitly[PathBindable[String]].unbind("account", dynamicString(account)) + "/" + implicitly[PathBindable[String]].unbind("sharedflowName", dynamicString(sharedflowName)) + play.core.routing.queryString(List(if(newSharedFlow == "false") None else Some(implicitly[QueryStringBindable[String]].unbind("newSharedFlow", newSharedFlow)))))
    }
  
    def newApiProxyWsdlFiles(org:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/wsdl")
    }
  
    def downloadAppBundle(org:String, apiName:String, revision:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "gw/download/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/" + implicitly[PathBindable[String]].unbind("apiName", dynamicString(apiName)) + "/" + implicitly[PathBindable[String]].unbind("revision", dynamicString(revision)) + "/")
    }
  
    /**
     * Query entries keep their list order: uploadAppBundle("a", "p", "true", "t") gives
     * "/gw/upload/a/p?newProxy=true&team=t", while the defaults give "/gw/upload/a/p".
     */
    def uploadAppBundle(account:String, apiname:String, newProxy:String = "false", team:String = null): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "gw/upload/" + implicitly[PathBindable[String]].unbind("account", dynamicString(account)) + "/" + implicitly[PathBindable[String]].unbind("apiname", dynamicString(apiname)) + play.core.routing.queryString(List(if(newProxy == "false") None else Some(implicitly[QueryStringBindable[String]].unbind("newProxy", newProxy)), if(team == null) None else Some(implicitly[QueryStringBindable[String]].unbind("team", team)))))
    }
  
    def generateProxyFromWsdlFilesAndImportRevision(org:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "ws/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/wsdlfiles2proxy")
    }
  
  }

  class ReverseProducts(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Both segments are escaped: AppsByProduct("o", "prod") gives
     * "/ws/proxy/organizations/o/apiproducts/prod/apps".
     */
    def AppsByProduct(org:String, product:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "ws/proxy/organizations/" + implicitly[PathBindable[String]].unbind("org", dynamicString(org)) + "/apiproducts/" + implicitly[PathBindable[String]].unbind("product", dynamicString(product)) + "/apps")
    }
  
  }

  class ReverseAccount(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * A fixed GET URL, "account/config" under the prefix; with prefix "/app" it is
     * "/app/account/config".
     */
    def config(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "account/config")
    }
  
  }


}
