/*
 * Builds the JavaScript reverse routes for the Browser controller, which address URLs under "ws/"
 * for users, user roles, permissions and proxied paths. Each def rebuilds its
 * JavaScriptReverseRoute, splicing the current prefix and separator into the function text. The
 * function then adds the fixed path pieces and parameters before handing method and url to _wA.
 * Identifiers such as org, userrole, email and operation are percent-encoded, while gwPath and
 * path go to the unbind function without encodeURIComponent. Optional query parameters become null
 * entries of the array given to _qS when absent.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseBrowser(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      // For example, prefix "/app" gives "/", so chunked builds "/app/ws/chunked/..."; prefix "/"
      // gives "" and avoids a double slash.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * gwPath keeps its slashes because it skips encodeURIComponent. addTrailingSlash is optional
     * and becomes a null entry when null or undefined. Same shape as proxy, but under
     * "ws/chunked/".
     */
    def chunked: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.chunked",
      """
        function(gwPath,addTrailingSlash) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/chunked/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("gwPath", gwPath) + _qS([(addTrailingSlash == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("addTrailingSlash", addTrailingSlash))])})
        }
      """
    )
  
    /**
     * POST to ".../organizations/{org}/userroles/{userrole}/allrights". org and userrole are
     * percent-encoded, while path goes to the query string and becomes a null entry when omitted.
     */
    def allRightsProxy: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.allRightsProxy",
      """
        function(org,userrole,path) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/userroles/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("userrole", encodeURIComponent(userrole)) + "/allrights" + _qS([(path == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("path", path))])})
        }
      """
    )
  
    /**
     * Parameterless POST to "ws/proxy/users"; getOrUpdateUser reads single users under the same
     * base with an email segment.
     */
    def createUser: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.createUser",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/users"})
        }
      """
    )
  
    /**
     * POST to "ws/proxy/usersNonSSO/{email}"; an email "a+b@x" is encoded to "a%2Bb%40x" before
     * unbinding.
     */
    def usersNonSSOProxy: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.usersNonSSOProxy",
      """
        function(email) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/usersNonSSO/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("email", encodeURIComponent(email))})
        }
      """
    )
  
    /**
     * GET on ".../userroles/{userrole}/users". expand is optional and becomes a null entry when
     * null or undefined. org and userrole have no null check, so an omitted value is encoded as
     * the text "undefined".
     */
    def usersForRoleAsSysAdmin: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.usersForRoleAsSysAdmin",
      """
        function(org,userrole,expand) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/userroles/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("userrole", encodeURIComponent(userrole)) + "/users" + _qS([(expand == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("expand", expand))])})
        }
      """
    )
  
    /**
     * GET on "ws/proxy/userSettings/{email}", with the email percent-encoded into one segment.
     */
    def userSettingsProxy: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.userSettingsProxy",
      """
        function(email) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/userSettings/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("email", encodeURIComponent(email))})
        }
      """
    )
  
    /**
     * DELETE on ".../permissions/{operation}"; three encoded segments appear in the order org,
     * userrole, operation.
     */
    def permissionsOperationProxy: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.permissionsOperationProxy",
      """
        function(org,userrole,operation) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/userroles/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("userrole", encodeURIComponent(userrole)) + "/permissions/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("operation", encodeURIComponent(operation))})
        }
      """
    )
  
    /**
     * POST to ".../userroles/{userrole}/initialpermissions", with no query parameters.
     */
    def initialPermissionsProxy: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.initialPermissionsProxy",
      """
        function(org,userrole) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/userroles/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("userrole", encodeURIComponent(userrole)) + "/initialpermissions"})
        }
      """
    )
  
    /**
     * GET on "ws/exportAx/{path}"; path is not percent-encoded here, so "a/b" reaches the unbind
     * function with its slash.
     */
    def exportAX: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.exportAX",
      """
        function(path) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/exportAx/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("path", path)})
        }
      """
    )
  
    /**
     * The only branch is guarded by "if (true)", so each call returns a GET on
     * "ws/proxy/users/{email}".
     */
    def getOrUpdateUser: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.getOrUpdateUser",
      """
        function(email) {
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/users/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("email", encodeURIComponent(email))})
          }
        
        }
      """
    )
  
    /**
     * An unconditional branch gives a GET on "ws/proxy/{gwPath}". gwPath keeps its slashes, and a
     * null addTrailingSlash becomes a null query entry.
     */
    def proxy: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.proxy",
      """
        function(gwPath,addTrailingSlash) {
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("gwPath", gwPath) + _qS([(addTrailingSlash == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("addTrailingSlash", addTrailingSlash))])})
          }
        
        }
      """
    )
  
    /**
     * GET on "ws/proxyExpandList/{path}", with path passed to the unbind function unencoded.
     */
    def expandList: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.expandList",
      """
        function(path) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxyExpandList/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("path", path)})
        }
      """
    )
  
    /**
     * GET on ".../userroles/{userrole}/permissions"; updatePermissions sends POST to the same URL.
     */
    def getPermissionsAsSuperUser: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.getPermissionsAsSuperUser",
      """
        function(org,userrole) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/userroles/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("userrole", encodeURIComponent(userrole)) + "/permissions"})
        }
      """
    )
  
    /**
     * POST twin of getPermissionsAsSuperUser, wrapped in an "if (true)" branch that always
     * returns.
     */
    def updatePermissions: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.updatePermissions",
      """
        function(org,userrole) {
        
          if (true) {
            return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/userroles/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("userrole", encodeURIComponent(userrole)) + "/permissions"})
          }
        
        }
      """
    )
  
    /**
     * GET on "ws/proxy/users/{email}/userroles", one segment deeper than getOrUpdateUser's URL.
     */
    def getUserRoles: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Browser.getUserRoles",
      """
        function(email) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/users/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("email", encodeURIComponent(email)) + "/userroles"})
        }
      """
    )
  
  }


}
