/*
 * Builds a hidden page that copies key/value pairs from the browser's URL fragment into a form and
 * posts them to /oAuth2ImplicitGrantCallbackHandler, so fragment data, which browsers never send
 * in a request, reaches the server as POST fields. The form also carries a Play CSRF field built
 * from the current request's token and a classicCsrfToken computed from ConfigService settings.
 * Both tokens are written into the HTML at render time, before the script runs. The nested scope
 * objects only wrap the template class; callers use the top-level object.
 */
package views.html

import play.filters.csrf.CSRF

import scala.collection._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._

object oauthImplicitGrantCallback_Scope0 {

object oauthImplicitGrantCallback_Scope1 {

class oauthImplicitGrantCallback extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  // Copies the key/value pairs of the URL fragment into the hidden form fields and posts the form.
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// The script splits the fragment on '&' and each pair at its first '='. For
// '#access_token=abc&state=x=y' it sets access_token to 'abc' and state to 'x=y'. Pairs with no
// '=' or an empty value are skipped, values are copied without URL-decoding, and keys matching no
// element id are ignored. After submit() is called, uuid and admin_email are matched separately.
// If both are present, 'uuid,email,millis' is stored under the localStorage key '_oi_', and any
// error there is swallowed by the empty catch.
Seq[Any](format.raw("""
"""),format.raw("""<!DOCTYPE html>
<html>
<script>
    document.addEventListener('DOMContentLoaded', function() """),format.raw("""{"""),format.raw("""
        """),format.raw("""var hash = window.location.hash;
        var paramsInFragment = hash.substring(1, hash.length);
        var keyValues = paramsInFragment.split('&');
        for (var i = 0; i < keyValues.length; i++) """),format.raw("""{"""),format.raw("""
            """),format.raw("""var keyValue = keyValues[i];
            var index = keyValue.indexOf('=');
            if (index >= 0 && keyValue.length > index + 1) """),format.raw("""{"""),format.raw("""
                """),format.raw("""var key = keyValue.substring ( 0, index ) ;
                var value = keyValue.substring ( index + 1 ) ;
                var element = document.getElementById ( key ) ;
                if ( element ) """),format.raw("""{"""),format.raw("""
                    """),format.raw("""element.value = value ;
                """),format.raw("""}"""),format.raw("""
            """),format.raw("""}"""),format.raw("""
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""document.getElementById('form' ).submit();
        try """),format.raw("""{"""),format.raw("""
            """),format.raw("""var uuidM = /uuid=([^&]+)/.exec(paramsInFragment),
            adminEmailM = /admin_email=([^&]+)/.exec(paramsInFragment);

            if(uuidM && adminEmailM) """),format.raw("""{"""),format.raw("""
                """),format.raw("""window.localStorage.setItem('_oi_', [uuidM[1], adminEmailM[1], +new Date].join(','))
            """),format.raw("""}"""),format.raw("""
        """),format.raw("""}"""),format.raw(""" """),format.raw("""catch(e) """),format.raw("""{"""),format.raw("""}"""),format.raw("""
    """),format.raw("""}"""),format.raw(""");
</script>
    <form action="/oAuth2ImplicitGrantCallbackHandler" id="form" method="post" style="display: none;">
        """),_display_(helper.CSRF.formField(CSRF.Token.getToken(play.core.j.PlayMagicForJava.requestHeader))),format.raw("""
        """),format.raw("""<input type="hidden" name="classicCsrfToken" value=""""),_display_(services.CsrfService.generateCsrfToken(services.ConfigService.csrfSecretForClassic, services.ConfigService.defaultUUID)),format.raw("""" />
        <input type="hidden" name="access_token" id="access_token">
        <input type="hidden" name="uuid" id="uuid">
        <input type="hidden" name="state" id="state">
        <input type="hidden" name="admin_email" id="admin_email">
    </form>
</html>
"""))
      }
    }
  }

  // Template0 requires render. It and f, which defers the same call, both delegate to apply, so
  // their output never differs.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

}

object oauthImplicitGrantCallback extends oauthImplicitGrantCallback_Scope0.oauthImplicitGrantCallback_Scope1.oauthImplicitGrantCallback
