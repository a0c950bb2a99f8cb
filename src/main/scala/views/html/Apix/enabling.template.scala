/*
 * Renders a parameterless exchange-organization panel whose table puts the enabled checkbox first,
 * adds borders, lists the All Operators pill first and writes every label as a message key. It
 * relies on view-model members supplied by the page: isPanelVisible, enabledOnly, showAll,
 * showEnabled, countryName and an xorg array whose items carry exchangeOrganization and checked.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import play.api.Play.current
import play.api.i18n.Messages.Implicits._

object enabling_Scope0 {

class enabling extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // Labels are emitted verbatim as text such as &{'enabling.allOperators'}, because apply
      // performs no message lookup itself. The separately emitted braces join into one string. The
      // All Operators pill is active when enabledOnly() is false and the other when it is true, so
      // exactly one pill is marked active.
      Seq[Any](format.raw("""<div id="enablingContainer" class="container" data-bind="visible: isPanelVisible" style="display: none">
<div class="panel">
    <ul class="nav nav-pills">
        <li data-bind="css: """),format.raw("""{"""),format.raw(""" 'active': !enabledOnly() """),format.raw("""}"""),format.raw("""">
            <a href="#enabling" data-bind="click: showAll">&"""),format.raw("""{"""),format.raw("""'enabling.allOperators'"""),format.raw("""}"""),format.raw("""</a>
        </li>
        <li data-bind="css: """),format.raw("""{"""),format.raw(""" 'active': enabledOnly() """),format.raw("""}"""),format.raw("""">
            <a href="#enabling" data-bind="click: showEnabled">&"""),format.raw("""{"""),format.raw("""'enabling.enabledOnly'"""),format.raw("""}"""),format.raw("""</a>
        </li>
    </ul>
    <table class="table table-condensed table-bordered">
    <thead><tr>
        <th>&"""),format.raw("""{"""),format.raw("""'common.enabled'"""),format.raw("""}"""),format.raw("""</th><th class="span5">&"""),format.raw("""{"""),format.raw("""'common.operator'"""),format.raw("""}"""),format.raw("""</th><th class="span5">&"""),format.raw("""{"""),format.raw("""'common.country'"""),format.raw("""}"""),format.raw("""</th>
    </tr></thead>
    <tbody data-bind="foreach: xorg">
    <tr data-bind="visible: checked() || !$root.enabledOnly()">
        <td class="action-button"><input type="checkbox" data-bind="checked: checked" /></td>
        <td data-bind="text: exchangeOrganization.description"></td>
        <td data-bind="text: $root.countryName(exchangeOrganization.country)"></td>
    </tr>
    </tbody>
    </table>
</div>
</div>
"""))}
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * f captures apply as a function value, so each invocation renders afresh, and render delegates
   * to apply the same way.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

object enabling extends enabling_Scope0.enabling
