/*
 * Builds the browser-side JavaScript reverse routes for the StepBuilderProxy controller actions:
 * each route getter returns a JavaScriptReverseRoute that pairs the action's name with the source
 * text of a JavaScript function. That source is put together in Scala when the getter runs. It
 * joins the prefix, the separator from _defaultPrefix, the fixed path literals, and the
 * javascriptUnbind snippet of the String PathBindable or QueryStringBindable for each argument.
 * The resulting function passes an object holding the HTTP method and the built url to _wA. Query
 * arguments go into an array handed to _qS, and an optional argument becomes null there when the
 * caller passes null. The prefix is the only state the getters share.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  /**
   * _prefix is a by-name parameter, so it is evaluated again on every read rather than once at
   * construction. Each getter is a def, builds a fresh JavaScriptReverseRoute on each call, and
   * reads the prefix twice: once directly and once inside _defaultPrefix. A prefix that changes
   * between calls therefore shows up in routes built later, and both reads need to return the same
   * value. Path arguments go through encodeURIComponent in the generated script before reaching
   * the binder's unbind function, while query arguments reach the query binder unencoded.
   */
  class ReverseStepBuilderProxy(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      // This keeps the joint between the prefix and the route path to a single slash. For example,
      // a prefix of "/app" gets "/" and downloadSwagger's url starts "/app/ws/swagger", while a
      // prefix of "/" gets nothing and the url starts "/ws/swagger" instead of "//ws/swagger".
      // Because _prefix is by-name, it is evaluated again here, separately from the read in each
      // route getter.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Ends with a trailing slash after the encoded revision, e.g.
     * "gw/download/sharedflow/o/sf/3/".
     */
    def downloadSharedFlowBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.downloadSharedFlowBundle",
      """
        function(org,sharedflowName,revision) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/download/sharedflow/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("sharedflowName", encodeURIComponent(sharedflowName)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("revision", encodeURIComponent(revision)) + "/"})
        }
      """
    )
  
    /**
     * A "/" sits before the query string, so the URL ends "{apiName}/" when newProxy and team are
     * both null, else "{apiName}/?..." with only the non-null ones added.
     */
    def uploadBase64AppBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.uploadBase64AppBundle",
      """
        function(org,apiName,newProxy,team) {
        
          if (true) {
            return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/uploadbase64/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("apiName", encodeURIComponent(apiName)) + "/" + _qS([(newProxy == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("newProxy", newProxy)), (team == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("team", team))])})
          }
        
        }
      """
    )
  
    /**
     * uri is optional and dropped when null; the path is shared with newApiProxyWsdlFiles, which
     * is the POST.
     */
    def newApiProxyWsdl: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.newApiProxyWsdl",
      """
        function(org,uri) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/wsdl" + _qS([(uri == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("uri", uri))])})
        }
      """
    )
  
    /**
     * Five encoded segments in a fixed order: account, environment, apiname, revision, sessionId.
     */
    def getDebugData: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.getDebugData",
      """
        function(account,environment,apiname,revision,sessionId) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/debug/get/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("account", encodeURIComponent(account)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("environment", encodeURIComponent(environment)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("apiname", encodeURIComponent(apiname)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("revision", encodeURIComponent(revision)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("sessionId", encodeURIComponent(sessionId))})
        }
      """
    )
  
    /**
     * uri is optional; with null the URL is just "ws/swagger".
     */
    def downloadSwagger: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.downloadSwagger",
      """
        function(uri) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/swagger" + _qS([(uri == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("uri", uri))])})
        }
      """
    )
  
    /**
     * uri has no null check, so it is always handed to the query binder.
     */
    def traceSendRequest: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.traceSendRequest",
      """
        function(org,uri) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/debug/sendRequest/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("uri", uri)])})
        }
      """
    )
  
    /**
     * Revision is a path segment here; uploadBase64SharedFlowBundle uses the same prefix without
     * it.
     */
    def updateBase64SharedFlowBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.updateBase64SharedFlowBundle",
      """
        function(org,sharedflowName,revision) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/sharedflow/uploadbase64/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("sharedflowName", encodeURIComponent(sharedflowName)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("revision", encodeURIComponent(revision))})
        }
      """
    )
  
    /**
     * Same four leading segments as getDebugData; timeoutInSeconds is encoded into the fifth
     * segment.
     */
    def startDebugSession: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.startDebugSession",
      """
        function(account,environment,apiname,revision,timeoutInSeconds) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/debug/create/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("account", encodeURIComponent(account)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("environment", encodeURIComponent(environment)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("apiname", encodeURIComponent(apiname)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("revision", encodeURIComponent(revision)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("timeoutInSeconds", encodeURIComponent(timeoutInSeconds))})
        }
      """
    )
  
    /**
     * Unlike uploadBase64AppBundle, ends with an encoded revision segment and has no query string.
     */
    def updateBase64AppBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.updateBase64AppBundle",
      """
        function(org,apiName,revision) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/uploadbase64/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("apiName", encodeURIComponent(apiName)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("revision", encodeURIComponent(revision))})
        }
      """
    )
  
    /**
     * newSharedFlow is optional and added only when non-null.
     */
    def uploadBase64SharedFlowBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.uploadBase64SharedFlowBundle",
      """
        function(org,sharedflowName,newSharedFlow) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/sharedflow/uploadbase64/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("sharedflowName", encodeURIComponent(sharedflowName)) + _qS([(newSharedFlow == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("newSharedFlow", newSharedFlow))])})
        }
      """
    )
  
    /**
     * POST with org as the only encoded segment.
     */
    def generateProxyFromWsdlUrlAndImportRevision: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.generateProxyFromWsdlUrlAndImportRevision",
      """
        function(org) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/wsdl2proxy"})
        }
      """
    )
  
    /**
     * Same shape as uploadBase64SharedFlowBundle under "gw/sharedflow/upload/".
     */
    def uploadSharedFlowBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.uploadSharedFlowBundle",
      """
        function(account,sharedflowName,newSharedFlow) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/sharedflow/upload/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("account", encodeURIComponent(account)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("sharedflowName", encodeURIComponent(sharedflowName)) + _qS([(newSharedFlow == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("newSharedFlow", newSharedFlow))])})
        }
      """
    )
  
    /**
     * Same URL as newApiProxyWsdl; POST here and no query string.
     */
    def newApiProxyWsdlFiles: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.newApiProxyWsdlFiles",
      """
        function(org) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/wsdl"})
        }
      """
    )
  
    /**
     * A trailing slash follows the encoded revision, as in downloadSharedFlowBundle.
     */
    def downloadAppBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.downloadAppBundle",
      """
        function(org,apiName,revision) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/download/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("apiName", encodeURIComponent(apiName)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("revision", encodeURIComponent(revision)) + "/"})
        }
      """
    )
  
    /**
     * No "/" before the query string, unlike uploadBase64AppBundle; newProxy and team are added
     * only when non-null.
     */
    def uploadAppBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.uploadAppBundle",
      """
        function(account,apiname,newProxy,team) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "gw/upload/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("account", encodeURIComponent(account)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("apiname", encodeURIComponent(apiname)) + _qS([(newProxy == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("newProxy", newProxy)), (team == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("team", team))])})
        }
      """
    )
  
    /**
     * POST with org encoded; the path ends in "wsdlfiles2proxy".
     */
    def generateProxyFromWsdlFilesAndImportRevision: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.StepBuilderProxy.generateProxyFromWsdlFilesAndImportRevision",
      """
        function(org) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("org", encodeURIComponent(org)) + "/wsdlfiles2proxy"})
        }
      """
    )
  
  }


}
