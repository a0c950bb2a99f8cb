/*
 * Builds JavaScript reverse routes for configurable assets under "platform/", plus the favicon.
 * Each function that takes a parameter passes it to the String unbind function without
 * encodeURIComponent, so nested paths keep their slashes. Each such body is a single branch
 * guarded by "if (true)".
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseConfigurableAssets(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * GET on "platform/scripts/{path}"; a path like "js/app.js" is passed on with its slash
     * intact.
     */
    def script: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ConfigurableAssets.script",
      """
        function(path) {
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "platform/scripts/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("path", path)})
          }
        
        }
      """
    )
  
    /**
     * Same shape as script, under "platform/styles/".
     */
    def style: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ConfigurableAssets.style",
      """
        function(path) {
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "platform/styles/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("path", path)})
          }
        
        }
      """
    )
  
    /**
     * Takes file instead of path and places it directly after "platform/", with no subdirectory.
     */
    def at: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ConfigurableAssets.at",
      """
        function(file) {
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "platform/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("file", file)})
          }
        
        }
      """
    )
  
    /**
     * Same shape as script, under "platform/components/".
     */
    def component: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ConfigurableAssets.component",
      """
        function(path) {
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "platform/components/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("path", path)})
          }
        
        }
      """
    )
  
    /**
     * The only parameterless route here and the only one outside "platform/"; prefix "/" gives
     * "/favicon.ico".
     */
    def favicon: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ConfigurableAssets.favicon",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "favicon.ico"})
        }
      """
    )
  
    /**
     * Same shape as script, under "platform/branding/"; ReverseBranding's write routes use
     * "ws/branding" instead.
     */
    def branding: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ConfigurableAssets.branding",
      """
        function(path) {
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "platform/branding/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("path", path)})
          }
        
        }
      """
    )
  
  }


}
