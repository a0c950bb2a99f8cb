/*
 * Renders a fixed HTML fragment of plan fee fields for currency, setup, early termination,
 * recurring fee, period, pro rata, advance charging and due days, with no template parameters. The
 * markup carries Knockout data-bind attributes, so the page's view model supplies all values and
 * behaviour. Each field switches between an editable control and read-only text on
 * `_panel.isDraftEdit()`. `apply` builds the output, and `render`, `f` and the singleton object
 * only expose that same call.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._

object planFees_Scope0 {

/**
 * `Template0` means the template takes no arguments, and `HtmlFormat` sets the output type to
 * HTML.
 */
class planFees extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Every call returns the same markup, because the body contains only one constant string.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // `format.raw` emits the text unescaped. That is fine here only because no runtime value
      // enters the string. Every name in the bindings, such as `setUpFee`, `prorate` and
      // `$root.dueDaysOptions`, must exist on the bound view model. In read-only mode a recurring
      // fee shows `frequencyDuration` followed by the label found under
      // `$root.frequencyDurationType` for the chosen code. With an empty fee it shows "No
      // recurring fee". The HTML comments between spans remove the whitespace between inline
      // elements. Choosing the "Custom" caption leaves `fixedPaymentDueDays` empty, which reveals
      // the free-text `paymentDueDays` input.
      Seq[Any](format.raw("""<div>
    <label>Currency</label>
    <span data-bind="if: _panel.isDraftEdit()">
        <select class="input-medium" data-bind="value: currency, options: $root.rootCurrencies, optionsText: 'description'"></select>
    </span>
    <span data-bind="text: currencyString, visible: !_panel.isDraftEdit()"></span>
</div>
<div>
    <label>Setup Fee Amount</label>
    <input class="input-medium" data-bind="value: setUpFee, valueUpdate: 'afterkeydown', visible: _panel.isDraftEdit()" />
    <span data-bind="text: setUpFee, visible: !_panel.isDraftEdit()"></span>
</div>
<div>
    <label>Early Termination</label>
    <input class="input-medium" data-bind="value: earlyTerminationFee, valueUpdate: 'afterkeydown', visible: _panel.isDraftEdit()" />
    <span data-bind="text: earlyTerminationFee, visible: !_panel.isDraftEdit()"></span>
</div>
<div>
    <label>Recurring</label>
    <input class="input-medium" data-bind="value: recurringFee, valueUpdate: 'afterkeydown', visible: _panel.isDraftEdit()" />
    <span data-bind="text: recurringFee, visible: !_panel.isDraftEdit()"></span>
</div>
<div>
    <label>&nbsp;&nbsp;&nbsp;Period</label>
    <input class="input-small" data-bind="value: frequencyDuration, valueUpdate: 'afterkeydown', visible: _panel.isDraftEdit()" />
    <select class="input-small" data-bind="value: frequencyDurationType, options: $root.frequencyDurationTypeOptions, optionsText: 'name', optionsValue: 'code', visible: _panel.isDraftEdit()"></select>
    <span data-bind="visible: !_panel.isDraftEdit()">
        <span data-bind="if: recurringFee">
            <span data-bind="text: frequencyDuration"></span>
            <span data-bind="text: $root.frequencyDurationType[frequencyDurationType()]"></span>
        </span>
        <span data-bind="ifnot: recurringFee">No recurring fee</span>
    </span>
</div>
<div>
    <label>&nbsp;&nbsp;&nbsp;Pro Rata?</label>
    <span data-bind="if: _panel.isDraftEdit()" style="display: inline-block; vertical-align: top">
        <label class="radio inline input-container">
            <input type="radio" name="recurringFeeProrated" data-bind="checked: prorate" value="PRORATED">
            <span data-bind="text: $root.proratedType['PRORATED']"></span>
        </label>
        <label class="radio inline input-container">
            <input type="radio" name="recurringFeeProrated" data-bind="checked: prorate" value="FULL">
            <span data-bind="text: $root.proratedType['FULL']"></span>
        </label>
    </span><!--  No whitespace
 --><span data-bind="text: $root.proratedType[prorate()], visible: !_panel.isDraftEdit()"></span>
</div>
<div>
    <label>&nbsp;&nbsp;&nbsp;In Advance?</label>
    <span data-bind="if: _panel.isDraftEdit()" style="display: inline-block; vertical-align: top">
        <label class="radio inline input-container">
            <input type="radio" name="chargeInAdvance" data-bind="checked: advance" value="ADVANCE">
            <span data-bind="text: $root.advanceType['ADVANCE']"></span>
        </label>
        <label class="radio inline input-container">
            <input type="radio" name="chargeInAdvance" data-bind="checked: advance" value="ACCRUE">
            <span data-bind="text: $root.advanceType['ACCRUE']"></span>
        </label>
    </span><!--  No whitespace
 --><span data-bind="text: $root.advanceType[advance()], visible: !_panel.isDraftEdit()"></span>
</div>
<div>
    <label>Fees Due</label>
    <span data-bind="if: _panel.isDraftEdit()">
        <select class="input-medium" data-bind="value: fixedPaymentDueDays, options: $root.dueDaysOptions, optionsText: 'name', optionsValue: 'code', optionsCaption: 'Custom'"></select>
        &nbsp;
        <input class="input-xlarge" data-bind="value: paymentDueDays, valueUpdate: 'afterkeydown', visible: !fixedPaymentDueDays()" />
    </span>
    <span data-bind="ifnot: _panel.isDraftEdit()">
        <span data-bind="text: paymentDueDays"></span>
        <span data-bind="visible: fixedPaymentDueDays">days</span>
    </span>
</div>
"""))}
  }

  /**
   * `render` is an alias with no arguments, so callers get the same fragment as `apply`.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Wraps `apply` in a thunk, so each call of the function renders the fragment again.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  /**
   * Returns the instance with its singleton type, so chained calls keep the concrete template
   * type.
   */
  def ref: this.type = this

}

}

/**
 * Exposes the template as a single shared object, so callers write `planFees()` without creating
 * an instance.
 */
object planFees extends planFees_Scope0.planFees
