/*
 * Builds the JavaScript reverse route that lists an organization's apps through
 * "ws/proxy/organizations/{org}/apps", with an optional ids query parameter.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseApps(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * org is percent-encoded into the path. In JavaScript, ids == null is true for both null and
     * undefined, so an omitted ids puts a null entry in the array given to _qS instead of an
     * unbound pair.
     */
    def apps: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apps.apps",
      """
        function(org,ids) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/apps" + _qS([(ids == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("ids", ids))])})
        }
      """
    )
  
  }


}
