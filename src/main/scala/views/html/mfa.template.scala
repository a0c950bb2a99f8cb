/*
 * Renders the two-step verification page as HTML from an error message and a username, wrapped in
 * staticBase with a validation-plugin head, an analytics footer and the login stylesheet. The
 * singleton mfa at the end of the file is the instance callers use, and render and f both go
 * through apply, so all three give the same page. A render needs a request in progress, because
 * CSRF.formField and the implicit Http.Context import read from it. The classic CSRF token is
 * worked out again on each render from configured values. The cancel link points to the SSO base
 * URL when SSO is enabled and to /logout otherwise.
 */
package views.html

/**
 * Brings the Twirl imports into scope for the class below. These supply TemplateMagic's implicit
 * String-to-Boolean conversion and HtmlFormat escaping. Unlike the other templates there is no
 * inner scope object, so the singleton extends mfa_Scope0.mfa directly.
 */
object mfa_Scope0 {
import play.twirl.api._
import play.twirl.api.TemplateMagic._
import play.api.templates.PlayMagic._

/**
 * Renders the two-step verification page from an error message and a username. Dynamic values go
 * through HtmlFormat, which HTML-escapes them.
 */
class mfa extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[String,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * errorMessage is used as a condition below. Twirl's TemplateMagic treats a null or empty String
   * as false, so pass "" or null when there is no error.
   */
  def apply(errorMessage: String, username: String):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins the Seq of raw markup and escaped values into one HtmlFormat.Appendable. The
    // three local defs sit inside it so they can read errorMessage, and staticBase takes them as
    // its head, foot and style blocks. The failure event in customFoot is written only when both
    // errorMessage and the analytics setting are non-empty: errorMessage "Invalid code" with the
    // setting absent renders no script. The click handler that records a started attempt is
    // written on every render, and only window.dataLayer in the browser guards it.
    _display_ {

import play.core.j.PlayMagicForJava._;
import play.mvc.Http.Context.Implicit._;
import helper._

/**
 * The page's inline script calls $("#mfaForm").validate, which needs this validation plugin.
 */
def customHead:play.twirl.api.HtmlFormat.Appendable = {_display_(Seq[Any](format.raw("""
"""),format.raw("""<script src="/platform/components/jquery.validation/jquery.validate.js" type="text/javascript"></script>
""")))};def customFoot:play.twirl.api.HtmlFormat.Appendable = {_display_(Seq[Any](format.raw("""
    """),_display_(if(errorMessage && play.Play.application().configuration().getString("apigee.googleAnalyticsUA")) {_display_(Seq[Any](format.raw("""
    """),format.raw("""<script type="text/javascript">
        if (window.dataLayer) """),format.raw("""{"""),format.raw("""
            """),format.raw("""dataLayer.push("""),format.raw("""{"""),format.raw("""
                """),format.raw("""'event': 'interaction',
                'target': 'Edge_MFA',
                'action': "MFA Authentication",
                'target-properties': 'MFA Authentication Failure'
            """),format.raw("""}"""),format.raw(""");
        """),format.raw("""}"""),format.raw("""
    """),format.raw("""</script>
    """)))}),format.raw("""
""")))};def moreStyles:play.twirl.api.HtmlFormat.Appendable = {_display_(Seq[Any](format.raw("""
    """),_display_(Html(utils.Utils.lessOrCss("login"))),format.raw("""
""")))}

// The form posts both Play's CSRF field and a classicCsrfToken built from the classic secret and
// defaultUUID. Both go into the same POST to /mfa.
Seq[Any](format.raw("""
"""),format.raw("""

"""),format.raw("""

"""),format.raw("""

"""),_display_(staticBase(customHead, customFoot, moreStyles) {_display_(Seq[Any](format.raw("""

    """),format.raw("""<div id="mfaContainer">
        <h1>API Management Two Step Verification</h1>
        <p>To complete your login as <span class="username">"""),_display_(username),format.raw("""</span> for API Management, enter the authentication code from your mobile phone.</p>
        <form id="mfaForm" class="well" method="post" action="/mfa" autocomplete="off">
            """),_display_(CSRF.formField),format.raw("""
            """),format.raw("""<input type="hidden" name="classicCsrfToken" value=""""),_display_(services.CsrfService.generateCsrfToken(services.ConfigService.csrfSecretForClassic, services.ConfigService.defaultUUID)),format.raw("""" />
            <fieldset class="control-group" >
                <label for="username">Authentication Code</label>
                <input type="text" name="code" id="code" required />

                """),_display_(if(errorMessage) {_display_(Seq[Any](format.raw("""
                    """),format.raw("""<div class="alert-error alert">
                    """),_display_(errorMessage),format.raw("""
                    """),format.raw("""</div>
                """)))}),format.raw("""
                """),format.raw("""<div class="submitContainer">
                    <input type="submit" id="verify" value="Verify" class="btn btn-primary"/><span class="logout">or</span>
                    """),_display_(if(services.ConfigService.Sso.isEnabled) {_display_(Seq[Any](format.raw("""
                        """),format.raw("""<a href=""""),_display_(services.ConfigService.Sso.ssoBaseUrl),format.raw("""">Cancel verification</a>
                    """)))} else {_display_(Seq[Any](format.raw("""
                        """),format.raw("""<a href="/logout">Cancel verification</a>
                    """)))}),format.raw("""
                """),format.raw("""</div>
            </fieldset>
        </form>
    </div>

    <script>
        $(document).ready(function() """),format.raw("""{"""),format.raw("""
            """),format.raw("""$("#verify").click(function() """),format.raw("""{"""),format.raw("""
                """),format.raw("""if (window.dataLayer) """),format.raw("""{"""),format.raw("""
                    """),format.raw("""window.dataLayer.push("""),format.raw("""{"""),format.raw("""
                        """),format.raw("""'event': 'interaction',
                        'target': 'Edge_MFA',
                        'action': "MFA Authentication",
                        'target-properties': 'MFA Authentication started'
                    """),format.raw("""}"""),format.raw(""");
                """),format.raw("""}"""),format.raw("""
            """),format.raw("""}"""),format.raw(""");
        """),format.raw("""}"""),format.raw(""");
    </script>
    <script type="text/javascript">
        var validator = $("#mfaForm").validate(
        """),format.raw("""{"""),format.raw("""
            """),format.raw("""errorElement: 'span',
            highlight: function (element, errorClass, validClass) """),format.raw("""{"""),format.raw("""
                """),format.raw("""var elem = $(element);
                elem.addClass(errorClass).removeClass(validClass);
                elem.closest('.control-group').addClass(errorClass);
                elem.siblings('[generated=true]').addClass('help-inline');
            """),format.raw("""}"""),format.raw(""",
            unhighlight: function (element, errorClass, validClass) """),format.raw("""{"""),format.raw("""
                """),format.raw("""var elem = $(element);
                elem.removeClass(errorClass).addClass(validClass);
                elem.closest('.control-group').removeClass(errorClass);
            """),format.raw("""}"""),format.raw(""",
            errorPlacement: function (error, element) """),format.raw("""{"""),format.raw("""
                """),format.raw("""element.after(error.addClass('help-inline'));
            """),format.raw("""}"""),format.raw("""
        """),format.raw("""}"""),format.raw("""
    """),format.raw(""");
    </script>
""")))}),format.raw("""
"""))
}

    }
    
    // Same result as apply. This is the entry point used by callers going through Template2.
    def render(errorMessage: String, username: String):play.twirl.api.HtmlFormat.Appendable = apply(errorMessage,username)
    
    // apply as a function value, for passing the template around.
    def f:((String,String) => play.twirl.api.HtmlFormat.Appendable) = (errorMessage,username) => apply(errorMessage,username)
    
    // Returns this same instance typed as its own singleton type, so a caller can get at the
    // template object itself rather than a rendered page.
    def ref: this.type = this

}

}

/**
 * Singleton that callers use as views.html.mfa(errorMessage, username).
 */
object mfa extends mfa_Scope0.mfa
