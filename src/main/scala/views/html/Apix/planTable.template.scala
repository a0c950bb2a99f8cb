/*
 * Produces a fixed HTML fragment for a rate plan's settings panel, driven in the browser by
 * Knockout data-bind attributes rather than by Scala values. Because apply takes no arguments and
 * joins only literal text, every call yields the same markup, and the bound view model decides
 * what is shown. The fragment first declares a script template for one product's revenue-share and
 * rate-card links, then stamps it out either per product or once for a generic plan. Each field
 * pairs an editable control, visible while _panel.isDraftEdit() holds, with a read-only span shown
 * otherwise.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._

/**
 * Scopes the template class; callers use the planTable object at the end of the file instead.
 */
object planTable_Scope0 {

/**
 * Bound to HtmlFormat so every piece is appended as HTML, and Template0 means the template takes
 * no parameters.
 */
class planTable extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the whole fragment from raw pieces; no input reaches the output, so nothing here goes
   * through escaping.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the Seq of parts into one Appendable in order, so the pieces must keep the
    // sequence shown.
    _display_ {
      // Literal braces inside data-bind objects are emitted as separate format.raw("{") and
      // format.raw("}") parts. The revshare-andor-ratecard script is used twice: with foreach over
      // productsSortedByName for a product-specific plan, otherwise with data {id: null,
      // displayName: 'Generic Rate Plan'}, so its bindings receive a null id. In Payment Due,
      // choosing the 'Custom' caption leaves fixedDetailDueDays undefined, which makes
      // !fixedDetailDueDays() true and reveals the free-text detailDueDays input. The renewal unit
      // select is enabled only while contractDuration is non-empty, and the read-only view prints
      // None when it is empty.
      Seq[Any](format.raw("""<script type="text/html" id="revshare-andor-ratecard">
<li>
    <span data-bind="text: displayName"></span>
    <em style="position: absolute; left: 180px" data-bind="text: $parent._panel.productReason(id)"></em>
    <ul data-bind="ifnot: $parent._panel.productReason(id)">
        <li data-bind="if: $parent.isRevShare, visible: $parent.isRevShare">
            <a data-bind="attr: """),format.raw("""{"""),format.raw("""href: $parent.detailHref()('revshare', id)"""),format.raw("""}"""),format.raw("""">Revenue Share</a>
            <em style="position: absolute; left: 180px" data-bind="text: $parent._panel.detailReason('revshare', id)"></em>
        </li>
        <li data-bind="if: $parent.isRateCard, visible: $parent.isRateCard">
            <a data-bind="attr: """),format.raw("""{"""),format.raw("""href: $parent.detailHref()('ratecard', id)"""),format.raw("""}"""),format.raw("""">Rate Card</a>
            <em style="position: absolute; left: 180px" data-bind="text: $parent._panel.detailReason('ratecard', id)"></em>
        </li>
    </ul>
</li>
</script>

<div>
    <label>Rate Plan Type</label>
<!-- ko if: isCustomAttributeRatePlanEligible -->
    <select class="input-large" data-bind="value: ratePlanType, options: $root.ratePlanTypeExtendedOptions, optionsText: 'name', optionsValue: 'code', visible: _panel.isDraftEdit()"></select>
    <span data-bind="text: $root.ratePlanTypeExtended[ratePlanType()], visible: !_panel.isDraftEdit()"></span>
<!-- /ko -->
<!-- ko ifnot: isCustomAttributeRatePlanEligible -->
    <select class="input-large" data-bind="value: ratePlanType, options: $root.ratePlanTypeOptions, optionsText: 'name', optionsValue: 'code', visible: _panel.isDraftEdit()"></select>
    <span data-bind="text: $root.ratePlanType[ratePlanType()], visible: !_panel.isDraftEdit()"></span>
<!-- /ko -->
</div>
<div data-bind="if: $root.groupOrganization">
    <label>Group or Local</label>
    <span data-bind="if: isFeesOnly"><em>Not Applicable: Fees-only Plan</em></span>
    <span data-bind="ifnot: isFeesOnly">
        <span data-bind="if: _panel.isDraftEdit()" style="display: inline-block; vertical-align: top">
            <label class="radio inline input-container">
                <input type="radio" name="groupOrLocalRadio" data-bind="checked: groupOrLocal" value="GROUP">
                <span data-bind="text: $root.groupPricingType['GROUP']"></span>
            </label>
            <label class="radio inline input-container">
                <input type="radio" name="groupOrLocalRadio" data-bind="checked: groupOrLocal" value="LOCAL">
                <span data-bind="text: $root.groupPricingType['LOCAL']"></span>
            </label>
        </span><!--
     --><span data-bind="text: $root.groupPricingType[groupOrLocal()], visible: !_panel.isDraftEdit()"></span>
    </span>
</div>
<div>
    <label>Specific or Generic</label>
    <span data-bind="ifnot: isMultiProductPlan">
        <em data-bind="text: notMultiProductPlanReason"></em>
    </span>
    <span data-bind="if: isMultiProductPlan">
        <span data-bind="if: _panel.isDraftEdit()" style="display: inline-block; vertical-align: top">
            <label class="radio inline input-container">
                <input type="radio" name="specificGenericRadio" data-bind="checked: specificOrGeneric" value="SPECIFIC">
                <span data-bind="text: $root.productSpecificType['SPECIFIC']"></span>
            </label>
            <label class="radio inline input-container">
                <input type="radio" name="specificGenericRadio" data-bind="checked: specificOrGeneric" value="GENERIC">
                <span data-bind="text: $root.productSpecificType['GENERIC']"></span>
            </label>
        </span><!--
     --><span data-bind="text: $root.productSpecificType[specificOrGeneric()], visible: !$root.ratePlan.isDraftEdit()"></span>
    </span>
</div>

<div style="position: relative" data-bind="ifnot: isFeesOnly">
<div data-bind="if: isProductSpecificPlan">
<ul data-bind="template: """),format.raw("""{"""),format.raw("""name: 'revshare-andor-ratecard', foreach: productsSortedByName"""),format.raw("""}"""),format.raw("""">
</ul>
</div>
<div data-bind="ifnot: isProductSpecificPlan">
<ul data-bind="template: """),format.raw("""{"""),format.raw("""name: 'revshare-andor-ratecard', data: """),format.raw("""{"""),format.raw("""id: null, displayName: 'Generic Rate Plan'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""">
</ul>
</div>
</div>

<div>
    <label>Renewal Term</label>
    <input class="input-small" data-bind="value: contractDuration, valueUpdate: 'afterkeydown', visible: _panel.isDraftEdit()" />
    <select class="input-small" data-bind="value: contractDurationType, options: $root.contractDurationTypeOptions, optionsText: 'name', optionsValue: 'code', visible: _panel.isDraftEdit(), enable: contractDuration"></select>
    <span data-bind="visible: !_panel.isDraftEdit()">
        <span data-bind="if: contractDuration">
            <span data-bind="text: contractDuration"></span>
            <span data-bind="text: $root.contractDurationType[contractDurationType()]"></span>
        </span>
        <span data-bind="ifnot: contractDuration">None</span>
    </span>
</div>
<div>
    <label>Payment Due</label>
    <span data-bind="if: isFeesOnly"><em>Not Applicable: Fees-only Plan (Fees Due is under Fees tab)</em></span>
    <span data-bind="ifnot: isFeesOnly">
        <span data-bind="if: _panel.isDraftEdit()">
            <select class="input-medium" data-bind="value: fixedDetailDueDays, options: $root.dueDaysOptions, optionsText: 'name', optionsValue: 'code', optionsCaption: 'Custom'"></select>
            &nbsp;
            <input class="input-xlarge" data-bind="value: detailDueDays, valueUpdate: 'afterkeydown', visible: !fixedDetailDueDays()" />
        </span>
        <span data-bind="ifnot: _panel.isDraftEdit()">
            <span data-bind="text: detailDueDays"></span>
            <span data-bind="visible: fixedDetailDueDays">days</span>
        </span>
    </span>
</div>
"""))}
    }
    
    // Returns exactly what apply returns.
    def render(): play.twirl.api.HtmlFormat.Appendable = apply()
    
    // Returns a function that calls apply each time it is invoked, so the fragment is built only
    // when that function runs.
    def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()
    
    // Returns this same instance, typed as its own singleton type.
    def ref: this.type = this

}

}

/**
 * Singleton instance; calling planTable() renders the fragment.
 */
object planTable extends planTable_Scope0.planTable
