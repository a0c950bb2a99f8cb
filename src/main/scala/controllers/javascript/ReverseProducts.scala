/*
 * Builds the JavaScript reverse route that lists the apps under one API product of an
 * organization, through the "ws/proxy" URLs.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseProducts(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * org and product are percent-encoded, so a product named "a b" is sent as "a%20b" inside
     * ".../apiproducts/{product}/apps".
     */
    def AppsByProduct: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Products.AppsByProduct",
      """
        function(org,product) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/proxy/organizations/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/apiproducts/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("product", encodeURIComponent(product)) + "/apps"})
        }
      """
    )
  
  }


}
