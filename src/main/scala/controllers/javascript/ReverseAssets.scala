/*
 * Builds the JavaScript reverse route for the Assets controller, choosing between two public URL
 * forms by which asset directory the caller names.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseAssets(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * path is compared verbatim, including the "..", with the two literals rendered by
     * JavascriptLiteral[String]. The images directory maps to "public/images/jquery-ui/{file}" and
     * "/public" maps to "public/{file}". A path matching neither reaches the end of the function,
     * which then returns undefined. file is not percent-encoded.
     */
    def at: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Assets.at",
      """
        function(path,file) {
        
          if (path == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("/public/../platform/app/components/jquery-ui/themes/flick/images") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "public/images/jquery-ui/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("file", file)})
          }
        
          if (path == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("/public") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "public/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("file", file)})
          }
        
        }
      """
    )
  
  }


}
