/*
 * Builds the JavaScript reverse routes for "mfa"; both routes share that URL and differ only in
 * HTTP method.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseMfa(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * GET on "mfa"; prefix "/app" gives "/app/mfa".
     */
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Mfa.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "mfa"})
        }
      """
    )
  
    /**
     * POST on the same "mfa" URL that index reads.
     */
    def authenticate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Mfa.authenticate",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "mfa"})
        }
      """
    )
  
  }


}
