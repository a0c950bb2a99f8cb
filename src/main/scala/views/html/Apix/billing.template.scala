/*
 * Renders the monetization billing panel for one Organization2 as HTML whose Knockout-style
 * data-bind attributes tie it to a client-side view model supplying values such as isPanelVisible,
 * batchStatus, billingMonth and definitionsShown. It puts the selected billing definition's form,
 * from billingDefinition, inside the panel, followed by a button that creates drafts and a
 * filterable table of published documents. The Features enableApix flag switches wording and the
 * first table column between developer operators and developers.
 * Account.isOrganizationOperator(org2) picks the label of the local-company filter.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import models._
import controllers._
import services.Features

/**
 * Holds the template class so that the billing singleton at the end can extend it and be called
 * directly.
 */
object billing_Scope0 {

/**
 * A one-argument template; every static fragment goes through format.raw, so it is emitted without
 * HTML escaping.
 */
class billing extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[models.Organization2,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the page as one sequence of raw fragments and branch results, in order. The three
   * enableApix checks are separate reads, each made at render time, so the column header and the
   * cell binding follow the flag independently.
   */
  def apply(org2: Organization2):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// The script block with id billing-batch-status is a reusable status template. This panel's span4
// and billingDefinition's form both render it by that name, so the id must stay unchanged and
// unique on the page. The billingDefinition form sits inside the with: definition.selected scope,
// so its unprefixed bindings resolve against the selected definition.
Seq[Any](format.raw("""
"""),format.raw("""<script type="text/html" id="billing-batch-status">
<div data-bind="if: running">
<p class="billing-batch-running">
A batch is currently running; it was started at <span data-bind="text: batchTimeStamp"></span>
</p>
</div>
</script>

<div id="billingContainer" class="container stackContainer" data-bind="visible: isPanelVisible" style="display: none">
<span class="inline-info">Monetization automatically runs a monthly billing docs job that generates billing documents.</span>
<a target="_blank" href="http://quavifen.com/docs/monetization/content/create-billing-documents" class="helpLink" style="display: inline">Learn more</a>
<div class="panel stack2" id="billingDefinitionContainer" data-bind="with: definition.selected" style="display: none">
"""),_display_(billingDefinition()),format.raw("""
"""),format.raw("""</div>
    <div class="row-fluid" style="margin-top: 18px">
        <div class="span8" style="margin-bottom: 9px">
            <h3>Create Billing Documents</h3>
            """),_display_(if(Features.get(Features.flags.enableApix)) {_display_(Seq[Any](format.raw("""
            """),format.raw("""<p><small>Generate billing drafts, review and publish final documents to Developer Operators.</small></p>
            """)))} else {_display_(Seq[Any](format.raw("""
            """),format.raw("""<p><small>Generate billing drafts, review and publish final documents to Developers.</small></p>
            """)))}),format.raw("""
            """),format.raw("""<button class="btn btn-primary" data-bind="click: $root.draftDoc, enable: canCreateDraft" type="button">Create Billing Documents</button>
        </div>
        <div class="span4" data-bind="template: """),format.raw("""{"""),format.raw(""" """),format.raw("""name: 'billing-batch-status', data: batchStatus """),format.raw("""}"""),format.raw(""""></div>
    </div>
    <h3 style="margin-top: 30px">Published Billing Documents</h3>

    <div style="margin-top: 12px; margin-bottom: 12px">
        <span>
            <label>Billing Month</label>
            <select class="input-large" data-bind="value: billingMonth, options: $root.billingMonthPublishedOptions, optionsText: 'name', optionsCaption: 'Choose...'"></select>
        </span>
        <span class="pull-right" data-bind="if: groupOrganization">
            <label>
"""),_display_(if(Account.isOrganizationOperator(org2)) {_display_(Seq[Any](format.raw("""
                """),format.raw("""Local Operator
""")))} else {_display_(Seq[Any](format.raw("""
                """),format.raw("""Subsidiary
""")))}),format.raw("""
            """),format.raw("""</label>
            <select class="input-large" data-bind="value: localOpco, options: $root.localOpcoOptions, optionsText: 'description', optionsCaption: $root.allLocalsCaption"></select>
        </span>
    </div>
    <table style="table-layout: fixed" class="table table-condensed table-bordered">
    <thead><tr>
        """),_display_(if(Features.get(Features.flags.enableApix)) {_display_(Seq[Any](format.raw("""
        """),format.raw("""<th style="width: 30%">Developer Operator</th>
        """)))} else {_display_(Seq[Any](format.raw("""
        """),format.raw("""<th style="width: 30%">Developer</th>
        """)))}),format.raw("""
        """),format.raw("""<th style="width: 20%">Document Type</th>
        <th style="width: 15%">Publish Date</th>
        <th style="width: 35%">Reference Number (opens in new window)</th>
    </tr></thead>
    <tbody data-bind="foreach: definitionsShown">
    <tr class="clip-cells">
        """),_display_(if(Features.get(Features.flags.enableApix)) {_display_(Seq[Any](format.raw("""
        """),format.raw("""<td data-bind="text: billableExchangeOrg.description"></td>
        """)))} else {_display_(Seq[Any](format.raw("""
        """),format.raw("""<td data-bind="text: billableDeveloper.legalName"></td>
        """)))}),format.raw("""
        """),format.raw("""<td data-bind="text: documentType"></td>
        <td data-bind="text: publishDate"></td>
        <td>
            <a data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: href """),format.raw("""}"""),format.raw(""", text: documentNumber" target="_blank"></a>
        </td>
    </tr>
    </tbody>
    <tfoot>
    <tr>
        <td colspan="2" style="border-right: none"><small data-bind="text: tableTotal"></small></td>
        <td colspan="2" style="border-left: none; text-align: right"><small data-bind="text: localFilterResult"></small></td>
    </tr>
    </tfoot>
    </table>

</div>
"""))
      }
    }
  }

  // Same result as apply; it lets callers render the template by name.
  def render(org2:Organization2): play.twirl.api.HtmlFormat.Appendable = apply(org2)

  // Exposes apply as a function value for code that passes templates around as functions.
  def f:((Organization2) => play.twirl.api.HtmlFormat.Appendable) = (org2) => apply(org2)

  def ref: this.type = this

}

}

/**
 * Singleton instance, so views call billing(org2) directly.
 */
object billing extends billing_Scope0.billing
