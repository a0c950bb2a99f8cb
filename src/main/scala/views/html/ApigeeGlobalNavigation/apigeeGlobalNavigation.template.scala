/*
 * Renders a global navigation dropdown list item with five product links and five fixed-text
 * detail panels. The link targets come from ConfigService.GlobalNavigation. Each submenu entry has
 * a data-globalNavDetail value equal to the id of one div under globalNavDetail, and that matching
 * string is the only link between a link and its panel. The singleton object at the end is the
 * entry point; render and f just call apply.
 */
package views.html.ApigeeGlobalNavigation

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._
import play.mvc.Http.Context.Implicit._

object apigeeGlobalNavigation_Scope0 {
import services.ConfigService

class apigeeGlobalNavigation extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the item on each call, and the five URL expressions are evaluated anew on each call
   * rather than once.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

// Fixed markup goes through format.raw, while each URL goes through _display_. For HtmlFormat,
// _display_ escapes a string value before it lands inside the href quotes. The API Management
// entry is the only one marked active. Renaming a data-globalNavDetail value without the matching
// detail div id, or the reverse, breaks their pairing.
Seq[Any](format.raw("""
"""),format.raw("""<li id="globalNav" class="dropdown dropdownContainingSubmenu active">
    <a class="dropdown-toggle" data-toggle="dropdown">API Management<b class="caret"></b></a>
    <ul class="dropdown-menu pull-right">
        <li id="globalNavSubmenuContainer">
            <ul>
                <li data-globalNavDetail="globalNavDetailApigeeHome"><a target="_blank" href=""""),_display_(ConfigService.GlobalNavigation.homeUrl),format.raw("""">Apigee Home</a></li>
                <li data-globalNavDetail="globalNavDetailApiPlatform" class="active"><a target="_blank" href=""""),_display_(ConfigService.GlobalNavigation.edgeUrl),format.raw("""">API Management</a></li>
                <li data-globalNavDetail="globalNavDetailAppServices"><a target="_blank" href=""""),_display_(ConfigService.GlobalNavigation.baasUrl),format.raw("""">API BaaS</a></li>
                <li data-globalNavDetail="globalNavDetailMobileAnalytics"><a target="_blank" href=""""),_display_(ConfigService.GlobalNavigation.appPerformanceUrl),format.raw("""">App Performance</a></li>
                <li data-globalNavDetail="globalNavDetailApiConsoles"><a target="_blank" href=""""),_display_(ConfigService.GlobalNavigation.consolesUrl),format.raw("""">API Consoles</a></li>
            </ul>
        </li>
        <li id="globalNavDetail">
            <div id="globalNavDetailApigeeHome">
                <div class="globalNavDetailApigeeLogo"></div>
                <div class="globalNavDetailDescription">You need apps and apps need APIs. Apigee is the leading API platform for enterprises and developers.</div>
            </div>
            <div id="globalNavDetailApiPlatform">
                <div class="globalNavDetailSubtitle">For API Developers</div>
                <div class="globalNavDetailTitle">API Management</div>
                <div class="globalNavDetailDescription">Create, configure, manage and analyze your APIs and resources.</div>
            </div>
            <div id="globalNavDetailAppServices">
                <div class="globalNavDetailSubtitle">For App Developers</div>
                <div class="globalNavDetailTitle">API BaaS</div>
                <div class="globalNavDetailDescription">Build engaging applications, store data, manage application users, and more.</div>
            </div>
            <div id="globalNavDetailMobileAnalytics">
                <div class="globalNavDetailSubtitle">For App Developers</div>
                <div class="globalNavDetailTitle">App Performance</div>
                <div class="globalNavDetailDescription">Monitor, configure and update your mobile applications in real-time.</div>
            </div>
            <div id="globalNavDetailApiConsoles">
                <div class="globalNavDetailSubtitle">For API Developers</div>
                <div class="globalNavDetailTitle">API Consoles</div>
                <div class="globalNavDetailDescription">Explore over 100 APIs with the Apigee API Console, or create and embed your own API Console.</div>
            </div>
        </li>
    </ul>
</li>"""))
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Returns apply as a zero-argument function value, for callers that take the renderer rather
  // than its output.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this same singleton, typed as its own type.
  def ref: this.type = this

}


}

/**
 * The single shared instance through which callers render the navigation item.
 */
object apigeeGlobalNavigation extends apigeeGlobalNavigation_Scope0.apigeeGlobalNavigation
