/*
 * Builds the Platform controller's JavaScript reverse routes: the "platform" page, nested paths
 * beneath it, and "under-maintenance".
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReversePlatform(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * path skips encodeURIComponent, so a nested "a/b" is passed on with its slash after
     * "platform/".
     */
    def indexWithPath: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Platform.indexWithPath",
      """
        function(path) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "platform/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("path", path)})
        }
      """
    )
  
    /**
     * Parameterless GET on "under-maintenance"; prefix "/" gives "/under-maintenance".
     */
    def cpsMigration: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Platform.cpsMigration",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "under-maintenance"})
        }
      """
    )
  
    /**
     * A single "if (true)" branch, so each call returns the GET on "platform", with no trailing
     * slash, unlike indexWithPath.
     */
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Platform.index",
      """
        function() {
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "platform"})
          }
        
        }
      """
    )
  
  }


}
