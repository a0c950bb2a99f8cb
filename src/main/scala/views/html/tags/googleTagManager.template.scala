/*
 * Renders a Google Tag Manager snippet, but only when the apigee.googleAnalyticsUA setting is set.
 * The snippet builds a JavaScript context object from the organization, the user and the UI mode,
 * pushes it onto the dataLayer and loads gtm.js. Every caller-supplied value passes through jsText
 * before being placed inside single-quoted JavaScript strings.
 */
package views.html.tags

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.Play
import play.api.templates.PlayMagic._
import models._
import services.ConfigService
import utils.BuildInfo

object googleTagManager_Scope0 {

class googleTagManager extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[String,String,Organization2,play.twirl.api.HtmlFormat.Appendable] {

  /**
*     Google Tag Manager snippet with the analytics context
*
* @param username Current username
* @param uuid Current user uuid
* @param org2 Current organization
*/
def apply(username: String, uuid: String, org2: Organization2):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
// Each context entry is optional. Organization name, type and release appear only for a non-null
// org2. user.email appears only for a non-null username, and user.internal is added only when the
// lowercased username ends with the listed domain. webapp.name is always present and depends on
// ConfigService.enableUnifiedUI.
Seq[Any](format.raw("""
"""),_display_(if(Play.application.configuration.getString("apigee.googleAnalyticsUA")) {_display_(Seq[Any](format.raw("""

    """),format.raw("""<script>
            var context = """),format.raw("""{"""),format.raw("""
                """),_display_(if(org2 != null) {_display_(Seq[Any](format.raw("""
                """),format.raw("""'organization.name' : '"""),_display_(jsText(org2.getName)),format.raw("""',
                'organization.type' : '"""),_display_(jsText(org2.getType)),format.raw("""',
                'webapp.version': '"""),_display_(jsText(BuildInfo.release)),format.raw("""',
                """)))}),format.raw("""
                """),_display_(if(username != null) {_display_(Seq[Any](format.raw("""
                """),format.raw("""'user.email' : '"""),_display_(jsText(username)),format.raw("""',
                """),_display_(if(username.toLowerCase.endsWith("@corp.example")) {_display_(Seq[Any](format.raw("""
                """),format.raw("""'user.internal' : 'Internal',
                """)))}),format.raw("""
                """)))}),format.raw("""
                """),_display_(if(uuid != null) {_display_(Seq[Any](format.raw("""
                """),format.raw("""'user.uuid' : '"""),_display_(jsText(uuid)),format.raw("""',
                """)))}),format.raw("""
                """),_display_(if(ConfigService.enableUnifiedUI) {_display_(Seq[Any](format.raw("""
                    """),format.raw("""'webapp.name' : 'shoehorn'
                """)))} else {_display_(Seq[Any](format.raw("""
                    """),format.raw("""'webapp.name' : 'management'
                """)))}),format.raw("""
            """),format.raw("""}"""),format.raw(""";
            context['gtm.start'] = new Date().getTime();
            context.event = 'gtm.js';
    </script>
        <!-- Google Tag Manager -->
    <noscript><iframe src="//www.googletagmanager.com/ns.html?id=GTM-XXXXXX"
    height="0" width="0" style="display:none;visibility:hidden"></iframe></noscript>
    <script>(function(w,d,s,l,i)"""),format.raw("""{"""),format.raw("""w[l]=w[l]||[];w[l].push(context);var f=d.getElementsByTagName(s)[0],
            j=d.createElement(s),dl=l!='dataLayer'?'&l='+l:'';j.async=true;j.src=
            '//www.googletagmanager.com/gtm.js?id='+i+dl;f.parentNode.insertBefore(j,f);
    """),format.raw("""}"""),format.raw(""")(window,document,'script','dataLayer','GTM-XXXXXX');</script>
        <!-- End Google Tag Manager -->
""")))}))}
  }

  // Escapes a value for use inside a JavaScript string literal. A null value becomes the empty
  // string.
  private def jsText(value: Any): play.twirl.api.HtmlFormat.Appendable = {
    val s = Option(value).map(_.toString).getOrElse("")
    val sb = new StringBuilder(s.length)
    s.foreach { c =>
      if ((c < 128 && c.isLetterOrDigit) || c == ' ' || c == '.' || c == '-' || c == '_' || c == '@') sb.append(c)
      else sb.append("\\u%04x".format(c.toInt))
    }
    // The result is emitted raw because HTML escaping does not apply inside a script block. Only
    // ASCII letters, digits, space, '.', '-', '_' and '@' are left unescaped.
    format.raw(sb.toString)
  }

  // This is the Template3 entry point, and it simply delegates to apply.
  def render(username:String,uuid:String,org2:Organization2): play.twirl.api.HtmlFormat.Appendable = apply(username,uuid,org2)

  def f:((String,String,Organization2) => play.twirl.api.HtmlFormat.Appendable) = (username,uuid,org2) => apply(username,uuid,org2)

  def ref: this.type = this

}

}

/**
 * This singleton is the instance that views call.
 */
object googleTagManager extends googleTagManager_Scope0.googleTagManager
