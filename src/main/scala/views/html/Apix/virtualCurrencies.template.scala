/*
 * Renders a fixed, argument-free Knockout table of virtual currency packages, each followed by a
 * nested table of its rate plans. Each currency row and each plan row binds to its own item, while
 * actions such as addStandardRatePlan, addDeveloperRatePlan and addFuturePlan are resolved on
 * $root. Knockout passes the clicked row's item to these handlers, so one shared handler acts on
 * whichever row was clicked. apply builds the markup, render and f return the same result, and the
 * object at the end is the shared instance.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._

object virtualCurrencies_Scope0 {

class virtualCurrencies extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // Outer widths 5+25+50+20 and inner widths 60+20+20 each total 100%. The nested plan row is
      // drawn only when ratePlans().length is nonzero, since 0 is falsy; colspan="3" makes it span
      // the last three columns under an empty first cell. For developer-specific plans
      // (isDeveloper), the developer's name is shown, or the text [missing] when developer() is
      // empty. Other plans instead show a button to add a developer-specific plan. The footer row
      // carries no bindings, only its id and spinner classes.
      Seq[Any](format.raw("""<p style="text-align: right">
        <button class="btn btn-mini" data-bind="click: $root.addVirtualCurrencyPackage, enable: $root.canAddVirtualCurrencyPackage"><i class="icon-plus icon-apigeeStyle"></i>Add Virtual Currency Package</button>
    </p>
    <table class="table table-condensed table-bordered tableLoadingCount">
        <thead>
            <tr>
                <th style="width: 5%" class="openCloseToggle">Plans</th>
                <th style="width: 25%">Virtual Currency Package</th>
                <th style="width: 50%">Products</th>
                <th style="width: 20%" class="product-action-column">Actions</th>
            </tr>
        </thead>
        <tbody data-bind="foreach: currencies">
            <tr data-bind="attr: """),format.raw("""{"""),format.raw("""id: domId"""),format.raw("""}"""),format.raw("""">
                <td class="loadingCount"><span class="spinnerIcon" data-bind="text: loadedPlanCount">&nbsp;</span></td>
                <td data-bind="text: displayName"></td>
                <td data-bind="text: productList"></td>
                <td>
                    <button class="btn btn-mini" data-bind="click: $root.addStandardRatePlan"><i class="icon-plus"></i> Add Rate Plan</button>
                </td>
            </tr>
            <!-- ko if: ratePlans().length -->
            <tr>
                <td style="border-right-style: none" class="rate-plan"></td>
                <td colspan="3" class="rate-plan">
                    <table style="table-layout: fixed" class="table table-bordered rate-plan">
                        <thead>
                            <tr>
                                <th style="width: 60%">Rate Plan</th>
                                <th style="width: 20%">Developer</th>
                                <th style="width: 20%">Start Date</th>
                            </tr>
                        </thead>
                        <tbody data-bind="foreach: ratePlans">
                            <tr>
                                <td><a data-bind="attr: """),format.raw("""{"""),format.raw("""href: href"""),format.raw("""}"""),format.raw(""", text: displayName"></a></td>
                                <td>
                                    <span data-bind="if: isDeveloper">
                                        <span data-bind="text: developer() ? developer().name : '[missing]'"></span>
                                    </span>
                                    <span data-bind="ifnot: isDeveloper">
                                        <button class="btn btn-mini" data-bind="click: $root.addDeveloperRatePlan"><i class="icon-plus icon-apigeeStyle"></i>Developer-Specific</button>
                                    </span>
                                </td>
                                <td>
                                    <button class="btn btn-mini" data-bind="click: $root.addFuturePlan"><i class="icon-plus icon-apigeeStyle"></i>Future</button>
                                </td>
                            </tr>
                        </tbody>
                    </table>
                </td>
            </tr>
            <!-- /ko -->
        </tbody>
        <tfoot>
            <tr id="currenciesTableFooter">
                <td class="loadingCount">&nbsp;<span class="spinnerIcon"></span>&nbsp;</td>
                <td colspan="3"><span class="spinnerMessage"></span></td>
            </tr>
        </tfoot>
    </table>
"""))
    }
  }

  /**
   * Same output as apply.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Wraps apply in a no-argument function, so the template can be passed around and rendered
   * later.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

/**
 * The singleton that callers invoke as virtualCurrencies().
 */
object virtualCurrencies extends virtualCurrencies_Scope0.virtualCurrencies
