/*
 * Builds the Application controller's JavaScript reverse routes. Each def rebuilds the route,
 * baking the current prefix into the function text as a string literal.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseApplication(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Omits _defaultPrefix, so the URL is the prefix alone: "/app" stays "/app", not "/app/".
     */
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Application.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + """"})
        }
      """
    )
  
    /**
     * path skips encodeURIComponent, and "/" is added after the unbound value, so the URL always
     * ends in a slash.
     */
    def redirectUntrailed: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Application.redirectUntrailed",
      """
        function(path) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("path", path) + "/"})
        }
      """
    )
  
  }


}
