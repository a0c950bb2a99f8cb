/*
 * Renders one fixed HTML fragment for a pricing-plan detail panel, whose content is driven
 * entirely by Knockout data-bind attributes that the browser evaluates. The singleton planDetail
 * object inherits the class defined inside planDetail_Scope0. Its apply method builds the markup
 * by passing a sequence of raw string pieces to _display_, which joins them into a single
 * HtmlFormat value. render and f only delegate to apply, so each entry point returns identical
 * output, and no call order or shared state is involved. Because the literals are the same on
 * every call, every request receives the same markup.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._
import play.mvc.Http.Context.Implicit._

/**
 * Holds the template class so the same-named object below can extend it.
 */
object planDetail_Scope0 {

/**
 * Template0 means the page takes no arguments, so every render gives the same markup. All data
 * comes later from the Knockout bindings in the browser.
 */
class planDetail extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Nothing here reads server state. Plan values, edit mode and pricing rows are all filled in
   * client-side by the binding names in the markup.
   */
  def apply/*1.2*/():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins the pieces below into one HtmlFormat value, in order.
    _display_ {
      {


// Every piece is format.raw, so the markup is written out unescaped, and each literal brace is
// emitted as its own piece. Joined, the pieces read as text such as <!-- ko template: { name:
// 'save-plan-detail-buttons', ifnot: plan.published() } -->, which reuses the button template
// declared first, both in the heading and at the end of the form. Each editable field pairs an
// input or select shown during draft edit with a span shown otherwise. For example, a
// revenue-share plan with two volume bands gets six pricing columns: three info columns, one
// Pricing Type column and two band columns. With three bands, the band editor gives rows 0 and 1
// icon-minus-sign and gives row 2 icon-plus-sign.
Seq[Any](format.raw/*1.4*/("""<script type="text/html" id="save-plan-detail-buttons">
    <button class="btn btn-mini" data-bind="click: _panel.abandonPanel, visible: _panel.isDraftEdit()"><i class="icon-ok"></i> Apply &amp; Close</button>
</script>

<div>
<button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
<span style="float: right">
<span class="label" data-bind="visible: plan.published()">Published</span>
&nbsp;
<span class="label label-info" data-bind="visible: plan.isFuture">Future</span>
</span>
</div>
<form class="form-horizontal-custom">
<h2 style="clear: both" data-bind="visible: $root.autoWidthLabels()">
    <span data-bind="ifnot: specificProduct">Generic</span>
    <span data-bind="if: isRevShare">Revenue Share</span>
    <span data-bind="if: isRateCard">Rate Card</span>
    <!-- ko template: """),format.raw("""{"""),format.raw(""" """),format.raw("""name: 'save-plan-detail-buttons', ifnot: plan.published() """),format.raw("""}"""),format.raw(""" """),format.raw("""-->
    <!-- /ko -->
</h2>
*"""),format.raw("""{"""),format.raw("""
"""),format.raw("""<div data-bind="ifnot: isRevShare">
    <a data-bind="visible: hasRevShare">also has Revenue Share</a>
</div>
<div data-bind="ifnot: isRateCard">
    <a data-bind="visible: hasRateCard">also has Rate Card</a>
</div>
"""),format.raw("""}"""),format.raw("""*
<div data-bind="with: specificProduct">
    <label>Product Name</label>
    <span data-bind="text: displayName"></span>
</div>
<div data-bind="if: plan.isCustomAttributeRatePlan">
<div>
    <label>Custom Attribute</label>
    <select class="input-medium" data-bind="value: ratingParameter, options: ratingParameterOptions, optionsText: 'displayName', optionsValue: 'value', visible: _panel.isDraftEdit()"></select>
    <span data-bind="text: ratingParameter, visible: !_panel.isDraftEdit()"></span>
</div>
<div>
    <label>Rating Unit</label>
    <input class="input-medium" data-bind="value: ratingParameterUnit, valueUpdate: 'afterkeydown', visible: _panel.isDraftEdit()" />
    <span data-bind="text: ratingParameterUnit, visible: !_panel.isDraftEdit()"></span>
    <em data-bind="visible: ratingParameterUnitIsBlank">&nbsp;&nbsp;required for Custom Attribute</em>
</div>
</div>
<div data-bind="template: """),format.raw("""{"""),format.raw("""name: 'freemium-template', if: isRateCard"""),format.raw("""}"""),format.raw("""">
</div>
<div data-bind="if: isRevShare">
    <label>Sharing Model</label>
    <select class="input-medium" data-bind="value: meteringType, options: $root.chargingRevOptions, optionsText: 'name', optionsValue: 'code', visible: _panel.isDraftEdit()"></select>
    <span data-bind="text: $root.chargingRev[meteringType()], visible: !_panel.isDraftEdit()"></span>
</div>
<div data-bind="if: isRateCard">
    <label>Charging Model</label>
    <select class="input-medium" data-bind="value: meteringType, options: $root.chargingRateOptions, optionsText: 'name', optionsValue: 'code', visible: _panel.isDraftEdit()"></select>
    <span data-bind="text: $root.chargingRate[meteringType()], visible: !_panel.isDraftEdit()"></span>
</div>
<div data-bind="if: isBanded">
    <label>Aggregation Basis</label>
    <select class="input-small" data-bind="value: duration, options: $root.durationMonths, optionsText: 'name', optionsValue: 'code', visible: _panel.isDraftEdit()"></select>
    <span data-bind="text: _panel.durationString(), visible: !_panel.isDraftEdit()"></span>
    <div data-bind="visible: _panel.isDraftEdit()">
        <h3 class="label-head" data-bind="text: bandDescription"></h3>
        <table class="table table-condensed" style="table-layout: fixed; width: 100%">
        <thead>
            <tr>
                <td class="right" style="width: 100px">greater&nbsp;than</td>
                <td class="right" style="width: 100px">up&nbsp;to</td>
                <td></td>
            </tr>
        </thead>
        <tbody data-bind="foreach: volumeBands">
            <tr>
                <td class="faux-cell right">
                    <span data-bind="text: startUnit.toLocaleString()"></span>
                </td>
                <td class="faux-cell right">
                    <input class="input-small" placeholder="unlimited" data-bind="value: endUnit, valueUpdate: 'afterkeydown', visible: $root.ratePlan.isDraftEdit() && $parent._panel.lastBand($data)" />
                    <span data-bind="text: endUnit() ? (+endUnit()).toLocaleString() : 'Unlimited', visible: !$root.ratePlan.isDraftEdit() || !$root.lastItem($index, $parent.volumeBands)"></span>
                </td>
                <td class="faux-cell" style="vertical-align: middle" data-bind="visible: $root.ratePlan.isDraftEdit()">
                    <i style="cursor: pointer" data-bind="click: $root.ratePlan.toggleVolumeBand, visible: endUnit() > startUnit, attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""class: $index() < $parent.volumeBands().length - 1 ? 'icon-minus-sign' : 'icon-plus-sign'"""),format.raw("""}"""),format.raw(""""></i>
                    <small data-bind="ifnot: endUnit()">Set end of band to add another.</small>
                    <small data-bind="if: endUnit() && endUnit() <= startUnit">End of band must be greater than start.</small>
                </td>
            </tr>
        </tbody>
        </table>
    </div>
</div>

<h3 class="label-head" data-bind="visible: $root.autoWidthLabels()">Pricing</h3>
<table id="plan-detail-pricing-table" class="table table-condensed">
<thead>
    <tr data-bind="if: plan.isLocalPricing() && isRevShare(), visible: _panel.isDraftEdit()">
        <td style="padding-bottom: 12px" class="faux-cell right" colspan="3">Set all Revenue Share Pricing Type</td>
        <td style="padding-bottom: 12px" class="faux-cell">
            <select class="input-small" data-bind="options: $root.netOrGrossOptions, optionsText: 'name', optionsValue: 'code', optionsCaption: 'Set all...', value: setAllNetOrGross"></select>
        </td>
    </tr>
    <tr>
        <th colspan="3" style="text-align: center">
        <!-- ko if: isOrganizationOperator -->
            Operator&nbsp;Info
        <!-- /ko -->
        <!-- ko if: !isOrganizationOperator() -->
            Organization&nbsp;Info
        <!-- /ko -->
        </th>
        <!-- ko if: isRevShare -->
        <th></th>
        <!-- /ko -->
        <!-- ko if: volumeBands().length -->
        <th data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""colspan: volumeBands().length """),format.raw("""}"""),format.raw("""" style="text-align: center">
            <span data-bind="text: bandColumnDescription"></span>
        </th>
        <!-- /ko -->
    </tr>
    <tr>
        <th>
<!-- ko if: isOrganizationOperator -->
            Operator
<!-- /ko -->
<!-- ko if: !isOrganizationOperator() -->
            Organization
<!-- /ko -->
        </th>
        <th>Country</th><th>Currency</th>
        <!-- ko if: isRevShare -->
        <th>Pricing Type</th>
        <!-- /ko -->
        <!-- ko foreach: volumeBands -->
        <th style="text-align: center" data-bind="text: $root.detail.bandRange($data)"></th>
        <!-- /ko -->
    </tr>
</thead>
<tbody data-bind="foreach: orgRows">
    <tr class="plan-detail">
        <td data-bind="text: organization.description"></td>
        <td data-bind="text: $root.countryName(organization.country)"></td>
        <td>
            <span data-bind="if: $root.ratePlan.isDraftEdit() && $parent.isRateCard()">
                <select class="input-medium" data-bind="value: currency, options: $parent.currencyList($data), optionsText: 'description'"></select>
            </span>
            <span data-bind="text: currency().name, visible: !$root.ratePlan.isDraftEdit() || !$parent.isRateCard()"></span>
        </td>
    <!-- ko if: $parent.isRevShare -->
        <td>
            <select class="input-small" data-bind="options: $root.netOrGrossOptions, optionsText: 'name', optionsValue: 'code', optionsCaption: 'Choose...', value: revenueType, visible: $root.ratePlan.isDraftEdit()"></select>
            <span data-bind="text: $root.netOrGross[revenueType()], visible: !$root.ratePlan.isDraftEdit()"></span>
        </td>
        <!-- ko foreach: revShareRates -->
        <td style="text-align: right">
            <input class="input-small" data-bind="value: revshare, valueUpdate: 'afterkeydown', visible: $root.ratePlan.isDraftEdit()" />
            <span data-bind="text: revshare, visible: !$root.ratePlan.isDraftEdit()"></span>
        </td>
        <!-- /ko -->
    <!-- /ko -->
    <!-- ko if: $parent.isRateCard -->
        <!-- ko foreach: rateCardRates -->
        <td style="text-align: right">
            <input class="input-small" data-bind="value: rate, valueUpdate: 'afterkeydown', visible: $root.ratePlan.isDraftEdit()" />
            <span data-bind="text: rate, visible: !$root.ratePlan.isDraftEdit()"></span>
        </td>
        <!-- /ko -->
    <!-- /ko -->
    </tr>
</tbody>
</table>

<!-- ko template: """),format.raw("""{"""),format.raw(""" """),format.raw("""name: 'save-plan-detail-buttons', ifnot: plan.published() """),format.raw("""}"""),format.raw(""" """),format.raw("""-->
<!-- /ko -->
</form>
"""))}
    }
  }
    
    // Same output as apply(). It gives callers the render() entry point.
    def render(): play.twirl.api.HtmlFormat.Appendable = apply()
    
    // Wraps apply as a no-argument function, so the template can be passed around as a value.
    def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()
    
    // Returns this same instance with its singleton type.
    def ref: this.type = this

}

}

/**
 * The single shared instance, so callers can write planDetail() without creating one.
 */
object planDetail extends planDetail_Scope0.planDetail
