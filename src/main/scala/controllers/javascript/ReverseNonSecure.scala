/*
 * Builds the JavaScript reverse routes for the NonSecure controller's login, logout, password and
 * OAuth URLs. Each def rebuilds its route with the current prefix and separator baked into the
 * function text. Most routes take no arguments, so the function only appends a fixed path and
 * hands method and url to _wA. "login" is shared by login (GET) and authenticate (POST).
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseNonSecure(_prefix: => String) {

    // Separator between the prefix and the route path, unless the prefix already ends with "/"
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Parameterless GET on "oAuth2ImplicitGrantCallback"; oAuthCallbackHandler posts to the longer
     * "...Handler" path.
     */
    def oAuthCallback: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.oAuthCallback",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "oAuth2ImplicitGrantCallback"})
        }
      """
    )
  
    /**
     * GET on "clearsession", written all lowercase.
     */
    def clearSession: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.clearSession",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "clearsession"})
        }
      """
    )
  
    /**
     * GET on "oAuthRefreshToken", a path that differs from the method name.
     */
    def oAuthRenewAccessToken: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.oAuthRenewAccessToken",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "oAuthRefreshToken"})
        }
      """
    )
  
    /**
     * encryptedKey is percent-encoded. Characters such as "/", "+" or "=" become "%2F", "%2B" and
     * "%3D", so the key stays in one segment.
     */
    def resetPassword: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.resetPassword",
      """
        function(encryptedKey) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "resetpassword/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("encryptedKey", encodeURIComponent(encryptedKey))})
        }
      """
    )
  
    /**
     * code and state are each checked against null on their own. A missing one becomes a null
     * entry in the _qS array, while the other is still unbound by the String QueryStringBindable.
     */
    def oAuthCallbackWithAuthcode: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.oAuthCallbackWithAuthcode",
      """
        function(code,state) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "oAuthCallbackWithAuthcode" + _qS([(code == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("code", code)), (state == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("state", state))])})
        }
      """
    )
  
    /**
     * POST to "forgotpassword"; the GET routes createPassword and resetPassword carry their value
     * in the path instead.
     */
    def forgotPassword: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.forgotPassword",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "forgotpassword"})
        }
      """
    )
  
    /**
     * GET on "logout"; prefix "/app" gives "/app/logout".
     */
    def logout: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.logout",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "logout"})
        }
      """
    )
  
    /**
     * POST to "oAuth2ImplicitGrantCallbackHandler", a separate URL from oAuthCallback's GET.
     */
    def oAuthCallbackHandler: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.oAuthCallbackHandler",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "oAuth2ImplicitGrantCallbackHandler"})
        }
      """
    )
  
    /**
     * GET on "platform/sreset", the only path here under "platform/".
     */
    def removeOldSessionCookie: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.removeOldSessionCookie",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "platform/sreset"})
        }
      """
    )
  
    /**
     * encryptedEmail is percent-encoded into the single segment after "createpassword/".
     */
    def createPassword: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.createPassword",
      """
        function(encryptedEmail) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "createpassword/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("encryptedEmail", encodeURIComponent(encryptedEmail))})
        }
      """
    )
  
    /**
     * POST to "setpassword"; setPasswordNewUser uses the camel-case "setPasswordNewUser" path.
     */
    def setPassword: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.setPassword",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "setpassword"})
        }
      """
    )
  
    /**
     * POST to "login", the URL that login reads with GET.
     */
    def authenticate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.authenticate",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "login"})
        }
      """
    )
  
    /**
     * POST to "setPasswordNewUser", with the capitals sent as written.
     */
    def setPasswordNewUser: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.setPasswordNewUser",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "setPasswordNewUser"})
        }
      """
    )
  
    /**
     * Parameterless GET on "credentialsProblem".
     */
    def credentialsProblem: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.credentialsProblem",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "credentialsProblem"})
        }
      """
    )
  
    /**
     * GET on "login"; authenticate posts to the same URL.
     */
    def login: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.login",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "login"})
        }
      """
    )
  
    /**
     * GET on "sendPassword", unlike forgotPassword, which sends POST.
     */
    def sendPassword: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.NonSecure.sendPassword",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "sendPassword"})
        }
      """
    )
  
  }


}
