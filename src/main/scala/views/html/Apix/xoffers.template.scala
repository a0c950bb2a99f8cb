/*
 * Produces a static HTML panel. It holds a product table showing counts and trees of supported and
 * accessible operators, followed by one block per operator list. Every value in it is bound on the
 * client through data-bind attributes. Nothing is computed on the server, so apply returns the
 * same markup on every call.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import scala.collection.JavaConversions._
import scala.collection.JavaConverters._

object xoffers_Scope0 {

/**
 * A no-argument template. apply concatenates a single Seq of raw fragments with no escaping and no
 * server-side data.
 */
class xoffers extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {


// The literal braces are emitted as separate raw pieces, so text such as &{'xoffers.operators'}
// reaches the browser unchanged. In the bindings, (displayName || name) falls back to name when
// displayName is empty. Each count span shows the array length, so a product with 3 accessible
// operators displays 3. The CSV cell uses if: xaccessible.length, which means a length of 0 hides
// the download link. In each operatorList block, ifnot: list.length prints [none] only when that
// list is empty.
Seq[Any](format.raw("""<div id="xoffersContainer" class="container" data-bind="visible: isPanelVisible" style="display: none">
<div class="panel">
    <div style="display: inline-block">
    <table class="table table-condensed table-bordered">
        <colgroup></colgroup>
        <colgroup span="3"></colgroup>
        <thead>
        <tr>
            <th rowspan="2" class="span5">&"""),format.raw("""{"""),format.raw("""'common.product'"""),format.raw("""}"""),format.raw("""</th>
            <th colspan="3" class="center">&"""),format.raw("""{"""),format.raw("""'xoffers.operators'"""),format.raw("""}"""),format.raw("""</th>
            <th rowspan="2" class="">&"""),format.raw("""{"""),format.raw("""'xoffers.matrixOfOfferings'"""),format.raw("""}"""),format.raw("""</th>
        </tr>
        <tr>
            <th></th>
            <th class="span6">&"""),format.raw("""{"""),format.raw("""'xoffers.supportedOperators'"""),format.raw("""}"""),format.raw("""</th>
            <th class="span6">&"""),format.raw("""{"""),format.raw("""'xoffers.accessibleOperators'"""),format.raw("""}"""),format.raw("""</th>
        </tr>
    </thead>
    <tbody data-bind="foreach: xprod">
    <tr>
        <td data-bind="text: (displayName || name)"></td>
        <td class="expandCollapseContainer"><span class="expandCollapse"></span></td>
        <td>
            <span data-bind="text: xsupported.length"></span>
            <ul class="operatorTree" data-bind="foreach: xsupportedTree">
                <li>
                    <span data-bind="text: name"></span>
                    <ul data-bind="foreach: locals">
                        <li data-bind="text: $data"></li>
                    </ul>
                </li>
            </ul>
        </td>
        <td>
            <span data-bind="text: xaccessible.length"></span>
            <ul class="operatorTree" data-bind="foreach: xaccessibleTree">
                <li>
                    <span data-bind="text: name"></span>
                    <ul data-bind="foreach: locals">
                        <li data-bind="text: $data"></li>
                    </ul>
                </li>
            </ul>
        </td>
        <td data-bind="if: xaccessible.length" class="action-button"><i class="icon-download-alt"></i>&nbsp;<a data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: csvUrl """),format.raw("""}"""),format.raw("""">&"""),format.raw("""{"""),format.raw("""'xoffers.spreadsheetCSV'"""),format.raw("""}"""),format.raw("""</a></td>
    </tr>
    </tbody>
    </table>
    </div>
    <div data-bind="foreach: operatorList">
        <div data-bind="attr: """),format.raw("""{"""),format.raw("""id: id"""),format.raw("""}"""),format.raw("""" style="display: inline-block; vertical-align: top; margin: 6px; padding: 6px">
            <h4 data-bind="text: name"></h4>
            <ul data-bind="foreach: list">
                <li>
                    <span data-bind="text:name"></span>
                    <ul data-bind="foreach: locals">
                        <li data-bind="text: $data"></li>
                    </ul>
                </li>
            </ul>
            <p data-bind="ifnot: list.length">[none]</p>
        </div>
    </div>
</div>
</div>
"""))
      }
    }

  // render and f delegate to apply, so they cannot differ from it.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this same instance.
  def ref: this.type = this

}


}

/**
 * The object callers reference, for example xoffers.render(), to obtain the markup.
 */
object xoffers extends xoffers_Scope0.xoffers
