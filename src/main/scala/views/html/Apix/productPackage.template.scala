/*
 * Renders the fixed markup of a panel for naming a product package and choosing the products it
 * includes. Knockout data-bind attributes evaluated in the browser supply all of its behaviour.
 * apply joins raw string pieces into one HTML value, render and f both route to apply, and the
 * productPackage object is the instance callers use.
 */
package views.html.Apix

import play.twirl.api._

object productPackage_Scope0 {

class productPackage extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * apply takes no parameters, so every call yields the same markup. Each piece passes through
   * format.raw and is not HTML-escaped. The braces of binding objects are emitted as pieces of
   * their own, and the pieces join back into text such as attr: {value: id}. The name input and
   * the read-only span both show displayName, and _panel.isEdit() switches between them, so
   * exactly one of the two is visible.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      Seq[Any](format/*1.8*/.raw/*1.12*/("""<div>
<button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
</div>
<form class="form-horizontal-custom">
<h2 style="clear: both">
    <span>Product Package</span>
    <span class="inline-info">&nbsp;</span>
    <small><a target="_blank" href="http://quavifen.com/docs/content/create-api-packages#creating-an-api-package-using-the-ui" class="helpLink" style="display: inline">Learn more</a></small>
    <!-- ko template: """),format.raw/*10.19*/("""{"""),format.raw/*10.20*/(""" """),format.raw/*10.21*/("""name: 'save-package-buttons' """),format.raw/*10.49*/("""}"""),format.raw/*10.50*/(""" """),format.raw/*10.51*/("""-->
    <!-- /ko -->
</h2>
<div>
    <label>Package Name</label>
    <input class="input-long" data-bind="value: displayName, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
    <span data-bind="text: displayName, visible: !_panel.isEdit()"></span>
    <em data-bind="visible: _panel.isDuplicatePackageName">name already in use</em>
</div>
<div>
    <label style="vertical-align: top">Included Products</label>
    <div style="vertical-align: top; display: inline-block" data-bind="foreach: $root.apis">
        <div>
            <label class="checkbox inline input-container">
                <input type="checkbox" data-bind="attr: """),format.raw/*22.56*/("""{"""),format.raw/*22.57*/("""value: id"""),format.raw/*22.66*/("""}"""),format.raw/*22.67*/(""", checked: $parent.selectedProductIds">
                <span data-bind="text: displayName"></span>
            </label>
        </div>
    </div>
</div>
</form><span data-bind="if: $root.autoWidthLabels()"></span>
"""))}
    }
    
    override def render():play.twirl.api.HtmlFormat.Appendable = apply()
    
    def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()
    
    def ref: this.type = this
    
}

}

/**
 * Singleton instance of the template, so callers render it as productPackage().
 */
object productPackage extends productPackage_Scope0.productPackage
