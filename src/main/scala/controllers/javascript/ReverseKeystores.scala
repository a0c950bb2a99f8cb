/*
 * Builds the JavaScript reverse route listing the keystores of one environment in an organization,
 * with an optional expand query parameter.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseKeystores(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * org and env are percent-encoded, in that order, into
     * ".../organizations/{org}/environments/{env}/keystores". expand is checked against null, so
     * omitting it leaves a null entry for _qS.
     */
    def all: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Keystores.all",
      """
        function(org,env,expand) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/environments/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("env", encodeURIComponent(env)) + "/keystores" + _qS([(expand == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("expand", expand))])})
        }
      """
    )
  
  }


}
