/*
 * Renders a fixed HTML grid, taking no arguments, that a Knockout view model fills in. Columns
 * come from suborgs and rows from suborgProducts, with one checkbox per product and suborg pair
 * bound to that cell's obs observable. apply builds the markup, and render and f return the same
 * result.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._

object suborgProducts_Scope0 {

class suborgProducts extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // Product takes 28%, so each suborg column gets an equal share of the remaining 72%: with 3
      // suborgs the attribute reads width: 24%. The braces are emitted as separate raw pieces that
      // join into attr: {width: ...}. Inside a product row, suborgs is read from that row's item.
      Seq[Any](format.raw("""<h4 style="margin-bottom: 20px">Enable products for each local organization</h4>
    <table class="table table-condensed table-bordered" style="table-layout: fixed">
        <thead>
            <tr>
                <th style="width: 28%">Product</th>
            <!-- ko foreach: suborgs -->
                <th data-bind="attr: """),format.raw("""{"""),format.raw("""width: 72/$parent.suborgs().length + '%'"""),format.raw("""}"""),format.raw("""">
                    <span data-bind="text: description"></span><br>
                    <span data-bind="text: country"></span>
                </th>
            <!-- /ko -->
            </tr>
        </thead>
        <tbody data-bind="foreach: suborgProducts">
            <tr>
                <td data-bind="text: productName"></td>
            <!-- ko foreach: suborgs -->
                <td>
                    <input type="checkbox" data-bind="checked: obs">
                </td>
            <!-- /ko -->
            </tr>
        </tbody>
    </table>
"""))
    }
  }

  /**
   * Same output as apply; it is the entry point callers use by convention.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

/**
 * The singleton that other views and controllers call as suborgProducts().
 */
object suborgProducts extends suborgProducts_Scope0.suborgProducts
