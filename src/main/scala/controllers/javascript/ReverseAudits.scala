/*
 * Builds the JavaScript reverse route for audit queries on "audits", with optional startTime and
 * endTime unbound by the Long QueryStringBindable.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseAudits(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Each bound is checked separately: a null or undefined startTime or endTime becomes a null
     * array entry. A call with only startTime therefore still passes two entries to _qS.
     */
    def audits: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Audits.audits",
      """
        function(startTime,endTime) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "audits" + _qS([(startTime == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Long]].javascriptUnbind + """)("startTime", startTime)), (endTime == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Long]].javascriptUnbind + """)("endTime", endTime))])})
        }
      """
    )
  
  }


}
