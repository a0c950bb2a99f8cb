/*
 * Renders a page whose script overwrites the PLAY_SESSION cookie with an empty value and a 1970
 * expiry, so the browser drops it, then navigates to /login.
 */
package views.html

import scala.collection._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._

object removeOldSessionCookie_Scope0 {

/**
 * A template with no parameters, so every render returns the same fixed HTML.
 */
class removeOldSessionCookie extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  // Expires the session cookie on the client and redirects to the login page.
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

Seq[Any](format.raw("""<!DOCTYPE html>
<html>
<head>
    <script type="application/javascript">
        document.cookie = "PLAY_SESSION=; expires=Thu, 01 Jan 1970 00:00:00 GMT";
        window.location = "/login"
    </script>
</head>
<body> </body>
</html>"""))
      }
    }
  }

  // render, f and ref are the Template0 entry points; each delegates to apply or returns this
  // object.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

object removeOldSessionCookie extends removeOldSessionCookie_Scope0.removeOldSessionCookie
