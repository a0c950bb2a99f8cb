/*
 * Builds JavaScript reverse routes for branding changes under "ws/". Every route here is
 * parameterless, so each function only joins the baked-in prefix, the separator and a fixed path.
 * Four routes send POST and one sends DELETE. postBrandingConfiguration and removeBranding share
 * "ws/branding" and differ only in method.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseBranding(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * POST to "ws/branding"; removeBranding sends DELETE to the same URL.
     */
    def postBrandingConfiguration: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Branding.postBrandingConfiguration",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/branding"})
        }
      """
    )
  
    /**
     * POST to "ws/brandingImage1"; the digit is part of the fixed path, not a parameter.
     */
    def postBrandingImageOne: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Branding.postBrandingImageOne",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/brandingImage1"})
        }
      """
    )
  
    /**
     * Counterpart of postBrandingImageOne, posting to "ws/brandingImage2".
     */
    def postBrandingImageTwo: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Branding.postBrandingImageTwo",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/brandingImage2"})
        }
      """
    )
  
    /**
     * POST to the deeper path "ws/branding/custom"; prefix "/" gives "/ws/branding/custom".
     */
    def saveCurrentBrandingAsCustom: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Branding.saveCurrentBrandingAsCustom",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/branding/custom"})
        }
      """
    )
  
    /**
     * DELETE on "ws/branding", the URL postBrandingConfiguration posts to.
     */
    def removeBranding: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Branding.removeBranding",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/branding"})
        }
      """
    )
  
  }


}
