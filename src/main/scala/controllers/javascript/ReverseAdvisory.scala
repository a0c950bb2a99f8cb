/*
 * Builds JavaScript reverse routes for the Advisory controller. Each def rebuilds a
 * JavaScriptReverseRoute whose function text joins the current prefix, the separator and a fixed
 * path into a GET URL, then passes method and url to _wA.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseAdvisory(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * aaPath is not run through encodeURIComponent before the unbind function, so any slashes in
     * it are not percent-encoded by this code.
     */
    def proxy: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Advisory.proxy",
      """
        function(aaPath) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "aa/proxy/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("aaPath", aaPath)})
        }
      """
    )
  
    def dictionary: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Advisory.dictionary",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "aa/dictionary"})
        }
      """
    )
  
  }


}
