package views.html

object credentialsProblem_Scope0 {
import play.twirl.api._
import play.twirl.api.TemplateMagic._
import play.api.templates.PlayMagic._

object credentialsProblem_Scope1 {

class credentialsProblem extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Shown when the e-mail a single sign-on returned does not match the one the sign-in was started
   * for. Nobody is signed in at that point, so the page only offers to sign in again.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

def moreStyles:play.twirl.api.HtmlFormat.Appendable = {_display_(Seq[Any](format.raw("""
    """),_display_(Html(utils.Utils.lessOrCss("login"))),format.raw("""
""")))}

Seq[Any](format.raw("""
"""),_display_(staticBase(Html(""), Html(""), moreStyles) {_display_(Seq[Any](format.raw("""

    """),format.raw("""<div id="loginContainer">
        <h1>Sign-in problem</h1>
        <p>The e-mail address of the account you signed in with does not match the one this sign-in was started for.</p>
        <p><a href="/logout">Sign out and sign in again</a> with the right account. If the problem persists, contact the """),_display_(views.html.tags.contactSupport(".")),format.raw("""</p>
    </div>
""")))}),format.raw("""
"""))
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

}

/**
 * Singleton that callers use as views.html.credentialsProblem().
 */
object credentialsProblem extends credentialsProblem_Scope0.credentialsProblem_Scope1.credentialsProblem
