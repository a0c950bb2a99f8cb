/*
 * Renders the billing-adjustments panel as HTML: a table listing the adjustments and a detail
 * subpanel that views or edits one. All data, visibility and editing are left to Knockout bindings
 * that run in the browser. The only server-side decision is the enableApix feature flag, read
 * through Features.get twice per render, which switches the developer column header and the field
 * label between "Developer Operator" and "Developer". apply builds the page as a Seq of raw
 * fragments; render and f forward to apply, and the adjustment singleton at the end is the
 * instance callers invoke.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import services.Features

/**
 * Only a namespace for the template class; the singleton below extends
 * adjustment_Scope0.adjustment, so renaming this object or the class means changing that extends
 * clause too.
 */
object adjustment_Scope0 {

/**
 * The billing-adjustments panel of the monetization page. It takes no arguments; the list and the
 * selected adjustment come from the knockout view model, which reads and writes
 * /exchange/billingAdjustments (GET list, POST create, PUT and DELETE
 * /exchange/billingAdjustments/:id).
 */
class adjustment extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Takes no parameters, so every render gives the same markup apart from the flag-driven wording.
   * All literal text goes through format.raw and is written unescaped; a plain String handed to
   * _display_ would instead be HTML-escaped by HtmlFormat, which is how a server-side String value
   * would have to enter this markup.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // Each enableApix branch renders its own Seq, and both branches exist, so the header and the
    // label always get exactly one of the two wordings. The row link binds href to '#adjustments/'
    // + id, so an adjustment whose id is 42 links to #adjustments/42, and the click goes through
    // $root.subpanel.link. "None currently" shows only when adjustments().length is 0. In the
    // subpanel each field has an input shown while _panel.isEdit() is true and a read-only span
    // otherwise, and Save stays disabled until _panel.isValid() is true.
    _display_ {
      {

// Same layout as the profile panel: a list (stack0) and a subpanel (stack3) bound to
// adjustment.selected. The fields bound are name, developer (a developer id, chosen from
// $root.developerOptions with legalName shown), startDate, endDate and adjustmentPercentage. The
// enableApix flag only changes the "Developer" wording, as in the billing panel.
Seq[Any](format.raw("""
"""),format.raw("""<div id="adjustmentContainer" class="container stackContainer" data-bind="visible: isPanelVisible" style="display: none">
<div class="panel stack0" id="adjustmentListContainer">
    <h2>Billing Adjustments</h2>
    <table class="table table-condensed table-bordered" style="table-layout: fixed">
        <thead><tr>
            <th>Name</th>
            """),_display_(if(Features.get(Features.flags.enableApix)) {_display_(Seq[Any](format.raw("""
            """),format.raw("""<th>Developer Operator</th>
            """)))} else {_display_(Seq[Any](format.raw("""
            """),format.raw("""<th>Developer</th>
            """)))}),format.raw("""
            """),format.raw("""<th class="date-column">Start Date</th>
            <th class="date-column">End Date</th>
            <th style="width: 100px">Adjustment (%)</th>
            <th class="action-column">Action</th>
        </tr></thead>
        <tbody data-bind="foreach: adjustments">
            <tr>
                <td><a data-bind="text: name, attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: '#adjustments/' + id """),format.raw("""}"""),format.raw(""", click: $root.subpanel.link"></a></td>
                <td data-bind="text: $root.developerName(developer())"></td>
                <td data-bind="text: $root.dateFormat(startDate())"></td>
                <td data-bind="text: $root.dateFormat(endDate())"></td>
                <td data-bind="text: adjustmentPercentage"></td>
                <td class="action-button"><button class="btn btn-mini" type="button" data-bind="click: $root.removeAdjustment"><i class="icon-apigeeStyle icon-remove"></i>Delete</button></td>
            </tr>
        </tbody>
    </table>
    <p data-bind="ifnot: adjustments().length">None currently</p>
    <button class="btn btn-mini btn-bottom" type="button" data-bind="click: $root.addAdjustment, enable: $root.canAdd"><i class="icon-apigeeStyle icon-plus"></i> Add Billing Adjustment</button>
</div><!--

--><div class="panel subpanel stack3" id="adjustmentDetailContainer" data-bind="with: adjustment.selected" style="display:none">
    <button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
    <form class="form-horizontal-custom">
    <h2 style="clear: both">
    Billing Adjustment
    <button class="btn btn-mini btn-edit" type="button" data-bind="click: _panel.toggleEdit, text: _panel.editButtonState"></button>
    <button class="btn btn-mini btn-save" type="button" data-bind="click: _panel.saveEdit, visible: _panel.isEdit(), enable: _panel.isValid()">Save</button>
    </h2>
    <div>
        <label>Name</label>
        <input type="text" class="input-large" data-bind="value: name, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: name, visible: !_panel.isEdit()"></span>
    </div>
    <div>
        """),_display_(if(Features.get(Features.flags.enableApix)) {_display_(Seq[Any](format.raw("""
        """),format.raw("""<label>Developer Operator</label>
        """)))} else {_display_(Seq[Any](format.raw("""
        """),format.raw("""<label>Developer</label>
        """)))}),format.raw("""
        """),format.raw("""<select class="input-large" data-bind="value: developer, options: $root.developerOptions, optionsText: 'legalName', optionsValue: 'id', optionsCaption: 'Choose...', visible: _panel.isEdit()"></select>
        <span data-bind="text: $root.developerName(developer()), visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label>Start Date</label>
        <input type="text" class="input-small input-date" data-bind="value: startDate, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: $root.dateFormat(startDate()), visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label>End Date</label>
        <input type="text" class="input-small input-date" data-bind="value: endDate, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: $root.dateFormat(endDate()), visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label>Adjustment (%)</label>
        <input type="text" class="input-small" data-bind="value: adjustmentPercentage, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: adjustmentPercentage, visible: !_panel.isEdit()"></span>
    </div>
    </form>
</div>
</div>
"""))
      }
    }
  }

  // Template0's generic render entry point; returns exactly what apply returns.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // The template as a zero-argument function value; each call renders afresh through apply.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this instance typed as its own singleton type.
  def ref: this.type = this

}

}

/**
 * Callers render the panel with adjustment().
 */
object adjustment extends adjustment_Scope0.adjustment
