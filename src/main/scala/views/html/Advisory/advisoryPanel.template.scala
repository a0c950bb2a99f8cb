/*
 * Renders a fixed advisory dropdown list item for a navigation bar as HTML; it takes no parameters
 * and reads no state. The singleton object at the end is the instance callers use. Because apply,
 * render and f all produce the same markup, any of them may be called in any order.
 */
package views.html.Advisory

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._
import play.mvc.Http.Context.Implicit._

object advisoryPanel_Scope0 {

class advisoryPanel extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Joins the pieces in order through _display_ into one HtmlFormat value. Every piece is raw, so
   * nothing here is escaped.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

// The double braces around target and label are split into separate raw pieces and come out as
// literal text, so the href and link text stay placeholders that this code never fills. The icon
// span is 28px wide with overflow hidden, and the 56px-wide image is shifted left by 28px, so only
// its right half shows.
Seq[Any](format.raw("""
"""),format.raw("""<li id="tabAdvisory" class="dropdown dropdownContainingSubmenu" data-dropdown="user-menu">
    <a class="dropdown-toggle" data-toggle="dropdown">
        <span style="display: inline-block; margin-top: -4px; overflow: hidden; width: 28px">
            <img style="margin-left: -28px" src="/public/images/advisory.png" height="28px" width="56px">
        </span>
    </a>
    <div class="dropdown-menu pull-right" style="overflow-y: hidden">
        <div class="nav-header">ADVISORIES</div>
        <div style="display: none" class="advisoryNone"><em>No recent advisories</em></div>
        <div style="display: none" class="advisoryError"><em>Error checking for advisories<br>Reload page to check again</em></div>
        <div style="max-height: 400px; overflow-y: auto">
            <div class="advisoryItem alert"><a target="_blank" href=""""),format.raw("""{"""),format.raw("""{"""),format.raw(""" """),format.raw("""target """),format.raw("""}"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw(""" """),format.raw("""label """),format.raw("""}"""),format.raw("""}"""),format.raw("""</a></div>
        </div>
        <div class="nav-header" style="white-space: nowrap; text-transform: none"><span class="advisorySince">Since yesterday</span><br>
            <span style="display: none" class="advisoryChecking">Checking for alerts</span>
            <span style="display: none" class="advisoryLastChecked advisoryLastCheckedJustNow">Last checked just now</span>
            <span style="display: none" class="advisoryLastChecked advisoryLastCheckedAgo">Last checked <span class="advisoryLast">2</span> minutes ago</span>
        </div>
    </div>
</li>
"""))
    }
  }

  // Returns exactly what apply returns, because no parameters need forwarding.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}


}

object advisoryPanel extends advisoryPanel_Scope0.advisoryPanel
