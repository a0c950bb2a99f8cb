/*
 * Builds the JavaScript reverse routes for "cspr/string/{id}": a GET that adds a filename query
 * parameter and a POST without one.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseClientSidePayloadReflector(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Unlike the optional query parameters elsewhere, filename has no null check. The array given
     * to _qS always holds its unbound entry, even when filename is null or undefined. id is
     * percent-encoded.
     */
    def getString: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ClientSidePayloadReflector.getString",
      """
        function(id,filename) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "cspr/string/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id)) + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("filename", filename)])})
        }
      """
    )
  
    /**
     * POST to the same "cspr/string/{id}" URL that getString reads, without a query string.
     */
    def postString: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ClientSidePayloadReflector.postString",
      """
        function(id) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "cspr/string/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
        }
      """
    )
  
  }


}
