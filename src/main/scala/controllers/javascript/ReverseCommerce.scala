/*
 * Builds the Commerce controller's JavaScript reverse routes: a POST for a billing draft preview
 * and a GET on "monetization".
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseCommerce(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * POSTs to "mint/billing/draft/preview", a different path from ReverseApix.draftPreview's
     * "mint/billing/draft.html".
     */
    def draftFrame: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Commerce.draftFrame",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "mint/billing/draft/preview"})
        }
      """
    )
  
    /**
     * Parameterless GET; prefix "/app" gives "/app/monetization".
     */
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Commerce.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "monetization"})
        }
      """
    )
  
  }


}
