/*
 * Builds the JavaScript reverse route that reads an organization's environments through
 * "ws/{org}/Environments/".
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseEnvironments(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * The path keeps its capital E and trailing slash, unlike ReverseEnvironments2, which uses
     * "ws/proxy/organizations/{org}/environments"; org is percent-encoded.
     */
    def get: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Environments.get",
      """
        function(org) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/Environments/"})
        }
      """
    )
  
  }


}
