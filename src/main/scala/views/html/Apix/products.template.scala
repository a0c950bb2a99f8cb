/*
 * Renders the fixed markup of a three-column products table whose rows Knockout fills in the
 * browser, one row per item of the view model's apis. apply joins raw string pieces into one HTML
 * value, render and f delegate to it, and the products object is the shared instance.
 */
package views.html.Apix

import play.twirl.api._

object products_Scope0 {

class products extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Markup is emitted unescaped and is identical on every call. Each product name link takes its
   * href from the item and also runs $root.subpanelLink on click. The policy button's icon depends
   * on hasTxPolicy(): true gives icon-pencil and false gives icon-plus. The footer row, with id
   * productsTableFooter, spans all three columns and holds empty spinner icon and message spans.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      Seq[Any](format/*1.8*/.raw/*1.12*/("""<table class="table table-condensed table-bordered tableLoadingCount" style="table-layout: fixed">
        <thead>
            <tr>
                <th style="width: 25%">Product</th>
                <th style="width: 40%">Description</th>
                <th style="width: 30%">Actions</th>
            </tr>
        </thead>
        <tbody data-bind="foreach: apis">
            <tr>
                <td><a data-bind="attr: """),format.raw/*10.40*/("""{"""),format.raw/*10.41*/("""href: href"""),format.raw/*10.51*/("""}"""),format.raw/*10.52*/(""", click: $root.subpanelLink, text: displayName"></a></td>
                <td data-bind="text: description"></td>
                <td>
                    <a class="btn btn-mini" data-bind="attr: """),format.raw/*13.60*/("""{"""),format.raw/*13.61*/("""href: txPolicyUri"""),format.raw/*13.78*/("""}"""),format.raw/*13.79*/("""">
                        <i data-bind="css: """),format.raw/*14.44*/("""{"""),format.raw/*14.45*/("""'icon-pencil': hasTxPolicy(), 'icon-plus': !hasTxPolicy()"""),format.raw/*14.102*/("""}"""),format.raw/*14.103*/("""" class="icon-apigeeStyle"></i>Transaction Recording Policy
                    </a>
                </td>
            </tr>
        </tbody>
        <tfoot>
            <tr id="productsTableFooter">
                <td colspan="3">
                    <span class="spinnerIcon"></span>
                    <span class="spinnerMessage"></span>
                </td>
            </tr>
        </tfoot>
    </table>
"""))}
    }
    
    override def render():play.twirl.api.HtmlFormat.Appendable = apply()
    
    def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()
    
    def ref: this.type = this
    
}

}

object products extends products_Scope0.products
