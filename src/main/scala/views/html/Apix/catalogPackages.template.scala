/*
 * Renders the product-package catalog as a fixed HTML table whose dynamic parts are all Knockout
 * data-bind attributes, so the package data reaches the page on the client, not through this
 * template. The single class builds one string from raw pieces in apply; render and f call apply,
 * and the object at the end supplies the instance that views use. On the page, each package row
 * shows its active plan count, name, product list and an Add Rate Plan button. A nested rate-plan
 * table appears beneath a row only while activePlanCount is truthy.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._
import play.mvc.Http.Context.Implicit._
import scala.language._

/**
 * Wraps the template class so the object of the same name below can extend it and act as the one
 * instance callers use.
 */
object catalogPackages_Scope0 {

/**
 * Takes no parameters, as Template0 requires, so every call yields identical markup; HtmlFormat
 * fixes the output type as HTML.
 */
class catalogPackages extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Hands a sequence of raw fragments to _display_, which joins them into one HTML value; because
   * each fragment is format.raw, nothing is escaped, so quotes, $root references and ko comments
   * reach the browser exactly as written.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // The literal braces are split into their own raw pieces and rejoin into attr: {id: domId}
      // and attr: {href: href}, so any edit must keep each opening and closing piece paired. In
      // the markup, $root.showFewerProducts chooses between two forms. One is the short list with
      // a link counting the hidden products; the other is the full productList with a show-less
      // link. The Draft/Future cell shows Draft for unpublished plans and a Future button when
      // futureFor gives nothing, otherwise Current or daysUntilStart.
      Seq[Any](format.raw("""<p style="text-align: right">
        <button class="btn btn-mini" data-bind="click: $root.addPackage, enable: $root.canAddPackage"><i class="icon-plus icon-apigeeStyle"></i>Add Product Package</button>
    </p>
    <table class="table table-condensed table-bordered tableLoadingCount">
        <thead>
            <tr>
                <th style="width: 5%" class="openCloseToggle">Rate<br>Plans</th>
                <th style="width: 25%">Product Package</th>
                <th style="width: 55%">Products</th>
                <th style="width: 15%" class="product-action-column">Actions</th>
            </tr>
        </thead>
        <tbody data-bind="foreach: packages">
            <tr data-bind="attr: """),format.raw("""{"""),format.raw("""id: domId"""),format.raw("""}"""),format.raw("""">
                <td class="loadingCount"><span class="spinnerIcon" data-bind="text: activePlanCount">&nbsp;</span></td>
                <td data-bind="text: displayName"></td>
                <td>
                    <span data-bind="if: $root.showFewerProducts">
                        <span data-bind="if: howManyMoreProducts">
                            <span data-bind="text: fewerProductsList"></span>
                            ;
                            <a data-bind="click: $root.toggleFewerProducts">
                                <span data-bind="text: howManyMoreProducts"></span>&nbsp;more
                            </a>
                        </span>
                        <span data-bind="ifnot: howManyMoreProducts">
                            <span data-bind="text: productList"></span>
                        </span>
                    </span>
                    <span data-bind="ifnot: $root.showFewerProducts">
                        <span data-bind="text: productList"></span>
                        <a data-bind="if: howManyMoreProducts, click: $root.toggleFewerProducts">(show&nbsp;less)</a>
                    </span>
                </td>
                <td>
                    <button class="btn btn-mini" data-bind="click: $root.addRatePlan"><i class="icon-plus icon-apigeeStyle"></i>Add Rate Plan</button>
                </td>
            </tr>
            <!-- ko if: activePlanCount -->
            <tr>
                <td style="border-right-style: none" class="rate-plan"></td>
                <td colspan="3" class="rate-plan">
                    <table style="table-layout: fixed" class="table table-bordered rate-plan">
                        <thead>
                            <tr>
                                <th style="width: 50%">Rate Plan</th>
                                <th style="width: 20%">Developer</th>
                                <th style="width: 15%">Effective</th>
                                <th style="width: 15%">Draft/Future</th>
                            </tr>
                        </thead>
                        <tbody data-bind="foreach: activeRatePlans">
                            <tr>
                                <td><a data-bind="attr: """),format.raw("""{"""),format.raw("""href: href"""),format.raw("""}"""),format.raw(""", click: $root.subpanel.link, text: displayName"></a></td>
                                <td>
                                    <span data-bind="if: isDeveloper">
                                        <span data-bind="text: developer() ? developer().legalName : '[missing]'"></span>
                                    </span>
                                    <span data-bind="if: isDeveloperCategory">
                                        <span data-bind="text: developerCategory() ? developerCategory().name : '[missing]'"></span>
                                    </span>
                                </td>
                                <td data-bind="text: startDate"></td>
                                <td style="vertical-align: middle">
                                    <span data-bind="ifnot: published">
                                        <span class="label">Draft</span>
                                    </span>
                                    <span data-bind="if: published">
                                        <span data-bind="ifnot: $root.futureFor($data)">
                                            <button class="btn btn-mini" data-bind="click: $root.addFuturePlan"><i class="icon-plus icon-apigeeStyle"></i>Future</button>
                                        </span>
                                        <span data-bind="if: $root.futureFor($data)">
                                            <span data-bind="if: isCurrent"><span class="label">Current</span></span>
                                            <span data-bind="ifnot: isCurrent, text: daysUntilStart"></span>
                                        </span>
                                    </span>
                                </td>
                            </tr>
                        </tbody>
                    </table>
                </td>
            </tr>
            <!-- /ko -->
        </tbody>
        <tfoot>
            <tr id="packagesTableFooter">
                <td class="loadingCount">&nbsp;<span class="spinnerIcon"></span>&nbsp;</td>
                <td colspan="3"><span class="spinnerMessage"></span></td>
            </tr>
        </tfoot>
    </table>
"""))
      }
    }

  /**
   * Serves as the generic Template0 entry point and returns exactly what apply builds.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Wraps apply in a function so rendering is deferred; each invocation rebuilds the markup.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  /**
   * Returns this very instance, typed as its own singleton type.
   */
  def ref: this.type = this

}


}

/**
 * The shared instance that views invoke as catalogPackages(), inheriting apply from the class in
 * the scope object.
 */
object catalogPackages extends catalogPackages_Scope0.catalogPackages
