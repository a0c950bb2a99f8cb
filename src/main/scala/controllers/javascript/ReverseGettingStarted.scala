/*
 * Builds the JavaScript reverse route that reads getting-started status for one organization.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseGettingStarted(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * org is percent-encoded into the single segment between "ws/" and "/gettingStarted/status".
     */
    def getStatus: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.GettingStarted.getStatus",
      """
        function(org) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/gettingStarted/status"})
        }
      """
    )
  
  }


}
