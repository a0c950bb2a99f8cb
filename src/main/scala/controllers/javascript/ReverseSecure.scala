/*
 * Builds the Secure controller's JavaScript reverse routes for organization selection and the
 * "us/l" post. All four are parameterless, so each function only joins the baked-in prefix, the
 * separator and a fixed path. "organizations" is shared by selectOrganizations (GET) and
 * setOrganization (POST).
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseSecure(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * GET on "organizations"; prefix "/app" gives "/app/organizations".
     */
    def selectOrganizations: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Secure.selectOrganizations",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "organizations"})
        }
      """
    )
  
    /**
     * POST to the short path "us/l"; prefix "/" gives "/us/l".
     */
    def userLoggedOut: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Secure.userLoggedOut",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "us/l"})
        }
      """
    )
  
    /**
     * POST to "organizations", the URL that selectOrganizations reads with GET.
     */
    def setOrganization: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Secure.setOrganization",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "organizations"})
        }
      """
    )
  
    /**
     * GET on "noorganizations", written as one word and distinct from "organizations".
     */
    def noOrganizations: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Secure.noOrganizations",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "noorganizations"})
        }
      """
    )
  
  }


}
