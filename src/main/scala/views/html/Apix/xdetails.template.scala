/*
 * Builds a fixed HTML panel that lists operators by country, with a current and a future
 * terms-and-conditions version for each, plus a link for a CSV download. Apart from one localized
 * heading, the rows are filled in the browser through Knockout-style data-bind attributes that
 * read from the page's view model. The panel starts hidden and shows only when isPanelVisible is
 * true.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import scala.collection.JavaConversions._
import scala.collection.JavaConverters._

object xdetails_Scope0 {

/**
 * Takes no arguments. apply joins a single Seq of raw markup pieces and one message lookup into
 * one HtmlFormat.Appendable.
 */
class xdetails extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {


// Raw pieces are written out unescaped. The braces are split into separate raw pieces so that the
// template output keeps them as literal characters. For example, &{'common.country'} appears in
// the HTML exactly as written.
Seq[Any](format.raw("""
"""),format.raw("""<div id="xdetailsContainer" class="container" data-bind="visible: isPanelVisible" style="display: none">
<div class="panel">
    <p>
        """),_display_(play.i18n.Messages.get("xdetails.accessibleOperatorsOnTheExchange")),format.raw("""
        """),format.raw("""<span style="float: right"><i class="icon-download-alt"></i>&nbsp;<a href="/exchange/operatordetails.csv">Download Details (CSV)</a></span>
    </p>
    <table class="table table-condensed table-bordered">
    <colgroup></colgroup>
    <colgroup></colgroup>
    <colgroup span="4"></colgroup>
    <thead>
    <tr>
        <th class="span5" rowspan="2">&"""),format.raw("""{"""),format.raw("""'common.country'"""),format.raw("""}"""),format.raw("""</th>
        <th class="span5" rowspan="2">&"""),format.raw("""{"""),format.raw("""'common.operator'"""),format.raw("""}"""),format.raw("""</th>
        <th class="center" colspan="4">&"""),format.raw("""{"""),format.raw("""'common.termsAndConditions'"""),format.raw("""}"""),format.raw("""</th>
    </tr>
    <tr>
        <th>Current</th>
        <th>Since</th>
        <th>Future</th>
        <th>Effective</th>
    </tr>
    </thead>
    <tbody data-bind="foreach: xorg">
    <tr>
        <td data-bind="text: $root.countryName(organization.country)"></td>
        <td data-bind="text: organization.description"></td>
        <td data-bind="with: current">
            <a data-bind="text: version, attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: url """),format.raw("""}"""),format.raw(""""></a>
        </td>
        <td data-bind="with: current">
            <span data-bind="text: effectiveSince"></span>
        </td>
        <td data-bind="with: future">
            <a data-bind="text: version, attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: url """),format.raw("""}"""),format.raw(""""></a>
        </td>
        <td data-bind="with: future">
            <span data-bind="text: effectiveSince"></span>
        </td>
    </tr>
    </tbody>
    </table>
</div>
</div>
"""))
      }
    }

  // render and f both call apply, so each way of invoking the template yields the same markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}


}

/**
 * The singleton that callers use, for example xdetails.render(), to get the panel HTML.
 */
object xdetails extends xdetails_Scope0.xdetails
