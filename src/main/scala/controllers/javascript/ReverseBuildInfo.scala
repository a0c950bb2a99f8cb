import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseBuildInfo(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Fixed path with no arguments and no query string.
     */
    def buildInfo: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.BuildInfo.buildInfo",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "buildInfo"})
        }
      """
    )
  
  }


}
