package views.html

object resetPassword_Scope0 {
import play.twirl.api._
import play.twirl.api.TemplateMagic._
import play.api.templates.PlayMagic._
import controllers.NonSecure.ResetPassword

object resetPassword_Scope1 {

class resetPassword extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[String,controllers.NonSecure.ResetPassword,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The form for choosing a password. In modes RESET and RESET_EXPIRED key is the encrypted reset
   * key and the form posts to /setpassword; in mode SET_NEW key is the new user's e-mail and the
   * form posts to /setPasswordNewUser. Either way key travels in the encryptedKey field, next to
   * password. Both actions answer plain text ("changed") on success.
   */
  def apply(key: String, mode: controllers.NonSecure.ResetPassword):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

import play.core.j.PlayMagicForJava._;
import play.mvc.Http.Context.Implicit._;
import helper._

def moreStyles:play.twirl.api.HtmlFormat.Appendable = {_display_(Seq[Any](format.raw("""
    """),_display_(Html(utils.Utils.lessOrCss("login"))),format.raw("""
""")))}

val isNewUser = mode == ResetPassword.SET_NEW
val action = if (isNewUser) "/setPasswordNewUser" else "/setpassword"

// The confirmation field has no name, so only password is posted; the inline script stops the
// submit when the two differ. The classicCsrfToken uses defaultUUID, the id the classic CSRF check
// uses for both /setpassword and /setPasswordNewUser.
Seq[Any](format.raw("""
"""),_display_(staticBase(Html(""), Html(""), moreStyles) {_display_(Seq[Any](format.raw("""

    """),format.raw("""<div id="resetPasswordContainer" class="container">
        <h2>"""),_display_(if(isNewUser) {_display_(Seq[Any](format.raw("""Set Your Password""")))} else {_display_(Seq[Any](format.raw("""Reset Your Password""")))}),format.raw("""</h2>
        """),_display_(if(flash.get("error")) {_display_(Seq[Any](format.raw("""
        """),format.raw("""<div class="alert-error alert">"""),_display_(flash.get("error")),format.raw("""</div>
        """)))}),format.raw("""
        """),_display_(if(mode == ResetPassword.RESET_EXPIRED) {_display_(Seq[Any](format.raw("""
        """),format.raw("""<p>Your password has expired. Choose a new password to continue.</p>
        """)))}),format.raw("""
        """),_display_(if(isNewUser) {_display_(Seq[Any](format.raw("""
        """),format.raw("""<p>Choose a password for """),_display_(key),format.raw(""".</p>
        """)))}),format.raw("""
        """),format.raw("""<form id="resetPasswordForm" class="well" method="post" action=""""),_display_(action),format.raw("""" autocomplete="off">
            """),_display_(CSRF.formField),format.raw("""
            """),format.raw("""<input type="hidden" name="classicCsrfToken" value=""""),_display_(services.CsrfService.generateCsrfToken(services.ConfigService.csrfSecretForClassic, services.ConfigService.defaultUUID)),format.raw("""" />
            <input type="hidden" name="encryptedKey" value=""""),_display_(key),format.raw("""" />
            <fieldset class="control-group">
                <label for="password">New password</label>
                <input type="password" name="password" id="password" autocomplete="new-password" minlength=""""),_display_(services.ConfigService.PasswordPolicy.pwdMinLength),format.raw("""" required autofocus />
                """),_display_(if(services.ConfigService.PasswordPolicy.hint) {_display_(Seq[Any](format.raw("""
                """),format.raw("""<p class="help-block">"""),_display_(services.ConfigService.PasswordPolicy.hint),format.raw("""</p>
                """)))}),format.raw("""
                """),format.raw("""<label for="confirmPassword">Confirm new password</label>
                <input type="password" id="confirmPassword" autocomplete="new-password" required />
                <div class="submitContainer">
                    <input type="submit" id="savePassword" value="Save Password" class="btn btn-primary"/>
                </div>
            </fieldset>
        </form>
    </div>

    <script type="text/javascript">
        document.getElementById('resetPasswordForm').onsubmit = function () {
            if (document.getElementById('password').value !== document.getElementById('confirmPassword').value) {
                alert('The two passwords do not match.');
                return false;
            }
            return true;
        };
    </script>
""")))}),format.raw("""
"""))
    }
  }

  def render(key: String, mode: controllers.NonSecure.ResetPassword): play.twirl.api.HtmlFormat.Appendable = apply(key,mode)

  def f:((String,controllers.NonSecure.ResetPassword) => play.twirl.api.HtmlFormat.Appendable) = (key,mode) => apply(key,mode)

  def ref: this.type = this

}

}

}

/**
 * Singleton that callers use as views.html.resetPassword(key, mode).
 */
object resetPassword extends resetPassword_Scope0.resetPassword_Scope1.resetPassword
