/*
 * Builds the JavaScript reverse route that lists environments through the "ws/proxy" organization
 * URL, with an optional Boolean query parameter.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseEnvironments2(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * includePortalEnvs is unbound by the Boolean QueryStringBindable. null or undefined gives a
     * null entry in the _qS array. false is not == null, so it is unbound like true.
     */
    def Environments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Environments2.Environments",
      """
        function(org,includePortalEnvs) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/environments" + _qS([(includePortalEnvs == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Boolean]].javascriptUnbind + """)("includePortalEnvs", includePortalEnvs))])})
        }
      """
    )
  
  }


}
