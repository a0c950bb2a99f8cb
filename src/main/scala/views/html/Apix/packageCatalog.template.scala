/*
 * Builds the catalog page shell: a tab strip, one div per tab, and stacked subpanels, each filled
 * by calling another no-argument template's apply. Which tab or panel shows is decided in the
 * browser by Knockout bindings on isPackagesTab, isSuborgsTab, isProductsTab and isCurrencyTab,
 * and by with: blocks on monetPackage.requested, currencyPackage.requested, ratePlan.selected and
 * detail.selected. No Scala state is involved, so the output is the same on every call. Fragments
 * are written in Seq order, so reordering the Seq reorders the markup.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object packageCatalog_Scope0 {
import play.api.templates.PlayMagic._

class packageCatalog extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

// The text/html script is a Knockout template named save-package-buttons that the browser does not
// execute; its Save button is visible only while _panel.isEdit() is true and enabled only while
// _panel.isValid() is true. The Local Products tab is written only when groupOrganization is
// truthy. The Virtual Currency tab item sits inside a Scala comment and produces no output, yet
// the isCurrencyTab div and its virtualCurrencies content are still emitted. Sub-template output
// is inserted without being escaped again. The missing-policies panel binds to the same
// ratePlan.selected as the rate plan panel, sits on stack3 with z-index 103, and starts hidden by
// its inline style.
Seq[Any](format.raw("""
"""),format.raw("""<script type="text/html" id="save-package-buttons">
    <button class="btn btn-mini btn-edit" type="button" data-bind="click: _panel.toggleEdit, text: _panel.editButtonState"></button>
    <button class="btn btn-mini btn-save" type="button" data-bind="click: _panel.saveEdit, visible: _panel.isEdit(), enable: _panel.isValid()">Save</button>
</script>

<div id="catalogContainer" class="container stackContainer" data-bind="visible: isPanelVisible" style="display: none">
    <span class="inline-info">You've decided which of your API products you want to monetize.</span>
    <a target="_blank" href="http://quavifen.com/docs/content/create-api-packages" class="helpLink">Learn more</a>
    <div class="panel stack0" id="productsContainer">
        <ul class="nav nav-tabs">
            <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': isPackagesTab """),format.raw("""}"""),format.raw("""">
                <a href="#catalog/packages">Packaged Rate Plans</a>
            </li>
        <!-- ko if: groupOrganization -->
            <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': isSuborgsTab """),format.raw("""}"""),format.raw("""">
                <a href="#catalog/suborgs">Local Products</a>
            </li>
        <!-- /ko -->
            <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': isProductsTab """),format.raw("""}"""),format.raw("""">
                <a href="#catalog/products">Product Settings</a>
            </li>
            """),/* the Virtual Currency Plans tab stays commented out, so nothing is written for it:
            <li data-bind="css: { 'active': isCurrencyTab }">
                <a href="#catalog/currency">Virtual Currency Plans</a>
            </li>
            */format.raw("""
        </ul>
        <div data-bind="visible: isPackagesTab">
"""),_display_(catalogPackages.apply()),format.raw("""
        """),format.raw("""</div>
        <div data-bind="visible: isSuborgsTab">
"""),_display_(suborgProducts.apply()),format.raw("""
        """),format.raw("""</div>
        <div data-bind="visible: isProductsTab">
"""),_display_(products.apply()),format.raw("""
        """),format.raw("""</div>
        <div data-bind="visible: isCurrencyTab">
"""),_display_(virtualCurrencies.apply()),format.raw("""
        """),format.raw("""</div>
    </div>
    <div class="panel subpanel stack2 must-request" id="packageContainer" data-bind="with: monetPackage.requested" style="display:none">
"""),_display_(productPackage.apply()),format.raw("""
    """),format.raw("""</div>
    <div class="panel subpanel stack2 must-request" id="currencyPackageContainer" data-bind="with: currencyPackage.requested" style="display:none">
"""),_display_(currencyPackage.apply()),format.raw("""
    """),format.raw("""</div>
    <div class="panel subpanel stack2" id="ratePlanContainer" data-bind="with: ratePlan.selected" style="display:none">
"""),_display_(planMaster.apply()),format.raw("""
    """),format.raw("""</div>
    <div class="panel subpanel stack4" id="planDetailContainer" data-bind="with: detail.selected" style="display:none">
"""),_display_(planDetail.apply()),format.raw("""
    """),format.raw("""</div>
    <div class="panel subpanel stack3" id="missingPoliciesContainer" data-bind="with: ratePlan.selected" style="display:none; margin-top: 100px; z-index: 103;">
"""),_display_(missingPolicies.apply()),format.raw("""
    """),format.raw("""</div>
</div>
"""))}
    
  }

  // render and f only delegate to apply, so whichever entry point a caller uses, the markup is
  // identical.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:( () => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}


}

/**
 * The singleton gives callers one shared instance to call as packageCatalog.apply().
 */
object packageCatalog extends packageCatalog_Scope0.packageCatalog
