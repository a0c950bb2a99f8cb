/*
 * Renders the forgot-password page as HTML by passing three markup fragments (head scripts, page
 * styles, a top bar with a sign-in link) and a body block to staticBase. The body shows the
 * request's flash "error" message when one is present. It then lays out an email form whose hidden
 * classicCsrfToken input holds a token from generateCsrfToken, built from ConfigService's classic
 * CSRF secret and default UUID, and the heading interpolates the short company name from
 * ConfigService.Branding. A second container, holding the "Check your email" message, follows, and
 * the page ends by loading login.js. The render, f and ref members all lead back to apply.
 */
package views.html

import play.twirl.api._
import play.twirl.api.TemplateMagic._


     // Brings ConfigService, the CsrfService members (generateCsrfToken among them), Utils and the
     // implicit Http context into scope, so the nested class can call them without qualifiers.
     object sendPassword_Scope0 {
import services.ConfigService
import services.CsrfService._
import utils.Utils
import play.mvc.Http.Context.Implicit._

object sendPassword_Scope1 {

/**
 * Because the format is HtmlFormat, values interpolated with _display_ are HTML-escaped unless
 * they are already Html, while format.raw text goes out unchanged; Template0 marks the template as
 * taking no arguments.
 */
class sendPassword extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The result is one Seq of raw text and displayed values, whose final element is the staticBase
   * call with the page body passed as its block.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // No parameters are taken. The error flash comes from the request context imported implicitly,
    // so this must render while a request is being handled.
    _display_ {
      {



/**
 * These script tags are literal raw text, so they reach the page unescaped; staticBase receives
 * them as its first argument.
 */
def /*3.2*/customHead/*3.13*/ : play.twirl.api.HtmlFormat.Appendable = {_display_(Seq[Any](format.raw/*3.31*/("""
"""),format.raw/*4.1*/("""<script src="/platform/components/jquery.validation/jquery.validate.js" type="text/javascript"></script>
<script src="/public/javascripts/jquery.url.js" type="text/javascript"></script>
<script src="/public/javascripts/extra/partial.js" type="text/javascript"></script>
""")))}
/**
 * Html(...) keeps the markup returned by Utils.lessOrCss from being escaped.
 */
def /*8.2*/moreStyles/*8.12*/ : play.twirl.api.HtmlFormat.Appendable = {_display_(Seq[Any](format.raw/*8.30*/("""
    """),_display_(/*9.6*/Html(Utils.lessOrCss("account-activate", "login"))),format.raw/*9.62*/("""
""")))}
/**
 * A fixed sign-in link to /login, passed as staticBase's fourth argument; it takes no input, so
 * every render produces the same markup.
 */
def /*5.2*/extraTopBar/*5.13*/ : play.twirl.api.HtmlFormat.Appendable = {_display_(Seq[Any](format.raw/*5.31*/("""
"""),format.raw/*6.1*/("""<div class="extra-top-bar">
    <a id="signinButton" href="/login" class="btn btn-danger">Sign In</a>
</div>
""")))}

      // The empty Html fills staticBase's second slot, so that section stays blank on this page.
      Seq[Any](format.raw/*1.1*/("""
"""),format.raw/*5.33*/("""

"""),format.raw/*7.77*/("""

"""),format.raw/*12.6*/("""

"""),_display_(/*14.2*/staticBase(customHead, Html(""), moreStyles, extraTopBar)/*14.58*/ {_display_(Seq[Any](format.raw/*14.60*/("""


    """),format.raw/*17.5*/("""<div id="forgotPasswordContainer" class="container">
        <header>
        """),_display_(/*19.10*/if(flash.get("error"))/*19.32*/ {_display_(Seq[Any](format.raw/*19.34*/("""
            """),format.raw/*20.13*/("""<div class="alert" style="display: block"> """),_display_(/*20.57*/flash/*20.62*/.get("error")),format.raw/*20.75*/(""" """),format.raw/*20.76*/("""</div>
        """)))}),format.raw/*21.10*/("""
            """),format.raw/*22.13*/("""<h2>Forgot Your Password?</h2>
        </header>
        <div class="row well">
            <img src="/public/images/forgotpassword/forgotPassword.png" alt="forgot password" class="span5 margin1">

            <div class="span15">
                <br>

                <form class="bottomMargin0" id="reset-password-form">
                    <input type="hidden" id="classicCsrfToken" value=""""),_display_(/*30.72*/generateCsrfToken(ConfigService.csrfSecretForClassic, ConfigService.defaultUUID)),format.raw/*30.153*/("""" />
                    <h4>Which email address did you use to create your """),_display_(/*31.73*/ConfigService/*31.87*/.Branding.companyNameShort),format.raw/*31.113*/(""" """),format.raw/*31.114*/("""account?</h4>

                    <div class="control-group clearfix">
                        <input type="email" id="forgotPasswordEmail" class="span11"
                               required="required">
                        <a href="" id="forgotPasswordSend" class="btn btn-primary">Submit</a>
                        <span id="forgotPasswordSent" class="btn btn-primary disabled noDisplay">Submit</span>
                        <br>
                    </div>

                    <div id="errorNotification" class="noDisplay">
                        <img src="/public/images/forgotpassword/warning.png" alt="warning">
                        &nbsp;&nbsp;
                        <span class="label important">
                            Oops, we got an error on the backend, please try again.
                        </span>
                    </div>
                </form>
            </div>
        </div>
    </div>


    <div id="mailSentContainer" class="container">
        <header>
            <h2>Forgot Your Password?</h2>
        </header>
        <div class="row well">
            <img src="/public/images/forgotpassword/recoveryMail.png" alt="forgot password" class="span5 margin1">

            <div class="span15">

                <br>
                <h4>Check your email</h4>
                <span>An e-mail containing instructions for resetting your password was sent to</span>
                <span><strong id="checkMail"></strong></span>
            </div>
        </div>
    </div>


    <script type="text/javascript" src="/public/javascripts/views/login/login.js"></script>
""")))}))
      }
    }
  }

  // Delegates straight to apply, so both calls yield identical output for the same request
  // context.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Returns a function rather than markup, so nothing is rendered until it is invoked; each
  // invocation runs apply again and reads the flash of the request current at that moment.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this same instance, typed as its singleton type.
  def ref: this.type = this

}

}

}

/**
 * Views call this singleton, as in sendPassword().
 */
object sendPassword extends sendPassword_Scope0.sendPassword_Scope1.sendPassword
