/*
 * Renders the bank-accounts panel as HTML. A table shows each account's bank name, account name,
 * number and currency, and a detail subpanel also shows sort code, IBAN and BIC and edits all
 * seven fields. The markup holds no server-side values or flags, so every render returns the same
 * text. Listing, selection, editing and saving are carried out by Knockout bindings in the
 * browser. render and f forward to apply, and the bank singleton at the end is what callers
 * invoke.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._

/**
 * Namespace for the template class; the bank singleton extends bank_Scope0.bank, so a rename here
 * must be matched in that extends clause.
 */
object bank_Scope0 {

/**
 * The bank-details panel of the monetization page. It takes no arguments; the list and the
 * selected account come from the knockout view model, which reads and writes /exchange/banks
 * (GET list, POST create, PUT and DELETE /exchange/banks/:id).
 */
class bank extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * No parameters and no branches: the whole panel is one Seq of format.raw fragments, written
   * unescaped. The literal braces of the row's attr binding are emitted as separate raw pieces, so
   * they reach the browser as plain braces inside the Knockout binding.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // Row links bind href to '#bank/' + id, so an account whose id is 7 links to #bank/7, and the
    // click is routed through $root.subpanel.link. The currency input has maxlength 3, so the
    // browser accepts at most three characters, enough for a code such as EUR. Save is shown only
    // while _panel.isEdit() is true and is enabled only while _panel.isValid() is true.
    _display_ {
      {

// Same layout as the profile panel: a list (stack0) and, beside it, a subpanel (stack3) bound to
// bank.selected that shows one account and edits it. Field names are the bank-detail properties
// the panel binds: name, accountName, accountNumber, currency, sortCode, ibanNumber, bic.
Seq[Any](format.raw("""
"""),format.raw("""<div id="bankContainer" class="container stackContainer" data-bind="visible: isPanelVisible" style="display: none">
<div class="panel stack0" id="bankListContainer">
    <h2>Bank Accounts</h2>
    <table class="table table-condensed table-bordered" style="table-layout: fixed">
        <thead><tr>
            <th>Bank Name</th>
            <th>Account Name</th>
            <th>Account Number</th>
            <th style="width: 75px">Currency</th>
            <th class="action-column">Action</th>
        </tr></thead>
        <tbody data-bind="foreach: banks">
            <tr>
                <td><a data-bind="text: name, attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: '#bank/' + id """),format.raw("""}"""),format.raw(""", click: $root.subpanel.link"></a></td>
                <td data-bind="text: accountName"></td>
                <td data-bind="text: accountNumber"></td>
                <td data-bind="text: currency"></td>
                <td class="action-button"><button class="btn btn-mini" type="button" data-bind="click: $root.removeBank"><i class="icon-apigeeStyle icon-remove"></i>Delete</button></td>
            </tr>
        </tbody>
    </table>
    <p data-bind="ifnot: banks().length">None currently</p>
    <button class="btn btn-mini btn-bottom" type="button" data-bind="click: $root.addBank, enable: $root.canAdd"><i class="icon-apigeeStyle icon-plus"></i> Add Bank Account</button>
</div><!--

--><div class="panel subpanel stack3" id="bankDetailContainer" data-bind="with: bank.selected" style="display:none">
    <button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
    <form class="form-horizontal-custom">
    <h2 style="clear: both">
    Bank Account
    <button class="btn btn-mini btn-edit" type="button" data-bind="click: _panel.toggleEdit, text: _panel.editButtonState"></button>
    <button class="btn btn-mini btn-save" type="button" data-bind="click: _panel.saveEdit, visible: _panel.isEdit(), enable: _panel.isValid()">Save</button>
    </h2>
    <div>
        <label>Bank Name</label>
        <input type="text" class="input-large" data-bind="value: name, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: name, visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label>Account Name</label>
        <input type="text" class="input-large" data-bind="value: accountName, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: accountName, visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label>Account Number</label>
        <input type="text" class="input-large" data-bind="value: accountNumber, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: accountNumber, visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label>Currency</label>
        <input type="text" class="input-small" maxlength="3" data-bind="value: currency, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: currency, visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label>Sort Code</label>
        <input type="text" class="input-medium" data-bind="value: sortCode, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: sortCode, visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label>IBAN</label>
        <input type="text" class="input-xlarge" data-bind="value: ibanNumber, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: ibanNumber, visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label>BIC</label>
        <input type="text" class="input-medium" data-bind="value: bic, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: bic, visible: !_panel.isEdit()"></span>
    </div>
    </form>
</div>
</div>
"""))
      }
    }
  }

  // Generic Template0 entry point; returns what apply returns.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Zero-argument function value that renders through apply on each call.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this instance typed as its own singleton type.
  def ref: this.type = this

}

}

/**
 * Callers render the panel with bank().
 */
object bank extends bank_Scope0.bank
