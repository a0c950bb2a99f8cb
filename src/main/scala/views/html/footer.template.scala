package views.html

object footer_Scope0 {
import play.twirl.api._
import play.twirl.api.TemplateMagic._
import play.api.templates.PlayMagic._
import services.ConfigService
import views.html.tags.contactSupport

object footer_Scope1 {

/**
 * The page footer used by staticBase and maindist: the company name and a way to reach support.
 * The "footer-push" spacer that maindist places before it belongs to the page, not to the footer.
 */
class footer extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

Seq[Any](format.raw("""
"""),format.raw("""<footer class="footer">
    <div class="container">
        <p>&copy; """),_display_(ConfigService.Branding.companyNameLong),format.raw(""" """),format.raw("""&middot; Questions? Contact the """),_display_(contactSupport(".")),format.raw("""</p>
    </div>
</footer>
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
 * Singleton that callers use as views.html.footer().
 */
object footer extends footer_Scope0.footer_Scope1.footer
