/*
 * Renders a parameterless HTML panel listing exchange organizations with their country and an
 * enabled checkbox, plus pills that switch between enabled rows only and all rows. All behavior
 * comes from data-bind attributes. The page's view model must therefore supply isPanelVisible,
 * enabledOnly, showEnabled, showAll, countryName and an xorg array whose items hold
 * exchangeOrganization and a checked observable.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import play.api.Play.current
import play.api.i18n.Messages.Implicits._

object devdetails_Scope0 {

class devdetails extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // The panel stays hidden by display none until isPanelVisible turns true. A row shows when
      // checked() || !$root.enabledOnly() holds. With enabledOnly true, an unchecked row gives
      // false || false and hides; with enabledOnly false, every row shows.
      Seq[Any](format.raw("""<div id="enablingContainer" class="container" data-bind="visible: isPanelVisible" style="display: none">
<div class="panel">
    <ul class="nav nav-pills">
        <li data-bind="css: """),format.raw("""{"""),format.raw(""" 'active': enabledOnly() """),format.raw("""}"""),format.raw("""">
            <a href="#enabling" data-bind="click: showEnabled">Enabled Only</a>
        </li>
        <li data-bind="css: """),format.raw("""{"""),format.raw(""" 'active': !enabledOnly() """),format.raw("""}"""),format.raw("""">
            <a href="#enabling" data-bind="click: showAll">All Operators</a>
        </li>
    </ul>
    <table class="table table-condensed">
    <thead><tr>
        <th class="span5">Operator</th><th class="span5">Country</th><th>Enabled</th>
    </tr></thead>
    <tbody data-bind="foreach: xorg">
    <tr data-bind="visible: checked() || !$root.enabledOnly()">
        <td data-bind="text: exchangeOrganization.description"></td>
        <td data-bind="text: $root.countryName(exchangeOrganization.country)"></td>
        <td class="action-button"><input type="checkbox" data-bind="checked: checked" /></td>
    </tr>
    </tbody>
    </table>
</div>
</div>
"""))}
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * f wraps apply as a function value, and render also delegates to it, so all three yield the
   * same markup.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

object devdetails extends devdetails_Scope0.devdetails
