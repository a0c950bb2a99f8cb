/*
 * Holds the JavaScript reverse route for the Apis controller's deployment lookup. The def rebuilds
 * the route on each access, so the prefix read at that moment is baked into the function text as a
 * string literal.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseApis(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * account, api and environment are each percent-encoded before the String unbind function sees
     * them. An environment "a/b" becomes "a%2Fb", so it stays one segment of
     * ".../ws/{account}/apis/{api}/deployments/{environment}".
     */
    def buildDeployment: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apis.buildDeployment",
      """
        function(account,api,environment) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("account", encodeURIComponent(account)) + "/apis/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("api", encodeURIComponent(api)) + "/deployments/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("environment", encodeURIComponent(environment))})
        }
      """
    )
  
  }


}
