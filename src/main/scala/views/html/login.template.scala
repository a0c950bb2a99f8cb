package views.html

object login_Scope0 {
import play.twirl.api._
import play.twirl.api.TemplateMagic._
import play.api.templates.PlayMagic._

object login_Scope1 {

class login extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The sign-in page. It takes no arguments: the error flash and the CSRF token come from the
   * request context, so it must render while a request is being handled.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

import play.core.j.PlayMagicForJava._;
import play.mvc.Http.Context.Implicit._;
import helper._

def moreStyles:play.twirl.api.HtmlFormat.Appendable = {_display_(Seq[Any](format.raw("""
    """),_display_(Html(utils.Utils.lessOrCss("login"))),format.raw("""
""")))}

// The form posts username, password and remember (checkbox value "true", as NonSecure.authenticate
// reads it) to /login, with Play's CSRF field and a classicCsrfToken built from the classic secret
// and defaultUUID, the id the classic CSRF check uses for /login. No url field is posted:
// NonSecure.authenticate reads none.
Seq[Any](format.raw("""
"""),_display_(staticBase(Html(""), Html(""), moreStyles) {_display_(Seq[Any](format.raw("""

    """),format.raw("""<div id="loginContainer">
        <h1>Sign In</h1>
        <form id="loginForm" class="well" method="post" action="/login">
            """),_display_(CSRF.formField),format.raw("""
            """),format.raw("""<input type="hidden" name="classicCsrfToken" value=""""),_display_(services.CsrfService.generateCsrfToken(services.ConfigService.csrfSecretForClassic, services.ConfigService.defaultUUID)),format.raw("""" />
            <fieldset class="control-group">
                """),_display_(if(flash.get("error")) {_display_(Seq[Any](format.raw("""
                """),format.raw("""<div class="alert-error alert">"""),_display_(flash.get("error")),format.raw("""</div>
                """)))}),format.raw("""
                """),format.raw("""<label for="username">Email</label>
                <input type="text" name="username" id="username" autocomplete="username" required autofocus />
                <label for="password">Password</label>
                <input type="password" name="password" id="password" autocomplete="current-password" required />
                <label class="checkbox" for="remember"><input type="checkbox" name="remember" id="remember" value="true" /> Remember me</label>
                <div class="submitContainer">
                    <input type="submit" id="signin" value="Sign In" class="btn btn-primary"/>
                    <a href="/sendPassword">Forgot your password?</a>
                </div>
            </fieldset>
        </form>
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
 * Singleton that callers use as views.html.login().
 */
object login extends login_Scope0.login_Scope1.login
