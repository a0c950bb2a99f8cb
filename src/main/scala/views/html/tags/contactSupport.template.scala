package views.html.tags

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import services.ConfigService

object contactSupport_Scope0 {

class contactSupport extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[String,play.twirl.api.HtmlFormat.Appendable] {

  /**
* Renders a reference to the support team: a link to the configured support page,
* else a mailto link to the configured support address, else plain text.
*
* @param terminator Text to include right after the support team reference
*/
def apply(terminator: String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
// The String conditions use Twirl's implicit truthiness, so a null or empty setting falls through.
// The order is support page, then mailto address, then plain text. Every branch ends with
// terminator, which is HTML-escaped like the configured values.
Seq[Any](format.raw("""
"""),_display_(if(ConfigService.Branding.contactSupportHref) {_display_(Seq[Any](format.raw("""
    """),format.raw("""<a href=""""),_display_({ConfigService.Branding.contactSupportHref}),format.raw("""" target="_blank">support team</a>"""),_display_(terminator),format.raw("""
""")))} else {_display_(Seq[Any](format.raw("""
    """),_display_(if(ConfigService.Branding.contactEmailSupport) {_display_(Seq[Any](format.raw("""
    """),format.raw("""<a href="mailto:"""),_display_({ConfigService.Branding.contactEmailSupport}),format.raw("""">support team</a>"""),_display_(terminator),format.raw("""
    """)))} else {_display_(Seq[Any](format.raw("""
    """),format.raw("""support team"""),_display_(terminator),format.raw("""
    """)))}),format.raw("""
""")))}))}
  }

  def render(terminator:String): play.twirl.api.HtmlFormat.Appendable = apply(terminator)

  // Exposes apply as a function value, for callers that take a String => Html rather than the
  // template object.
  def f:((String) => play.twirl.api.HtmlFormat.Appendable) = (terminator) => apply(terminator)

  def ref: this.type = this

}

}

object contactSupport extends contactSupport_Scope0.contactSupport
