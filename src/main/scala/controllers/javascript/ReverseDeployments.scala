/*
 * Builds the JavaScript reverse route for the deployment status of one API in an organization,
 * through the "ws/proxy" URLs.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseDeployments(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * org and api are percent-encoded into separate segments. An api "a/b" gives "a%2Fb", so the
     * fixed "deployments/status" tail stays at the end.
     */
    def status: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Deployments.status",
      """
        function(org,api) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/apis/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("api", encodeURIComponent(api)) + "/deployments/status"})
        }
      """
    )
  
  }


}
