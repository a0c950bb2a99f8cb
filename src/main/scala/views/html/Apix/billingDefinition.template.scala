/*
 * Renders, with no arguments, the form for creating a billing run. The form POSTs to
 * /mint/billing/draft/preview with target _blank, so each preview opens in a new window. It
 * carries a Play CSRF field taken from the current request, plus hidden classicCsrfToken, json and
 * summary inputs that are empty in the markup. The month select, the per-section templates and the
 * submit button bind to the enclosing definition and to $root.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import play.core.j.PlayMagicForJava._
import views.html._
import play.filters.csrf._

object billingDefinition_Scope0 {
object billingDefinition_Scope1 {

class billingDefinition extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The CSRF token comes from the requestHeader supplied by the PlayMagicForJava import, so
   * rendering happens while a request is being handled.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// The template name is a function returning section.template, so each entry in selectTables
// renders with its own named template. The submit button also runs $root.runBilling on click and
// is enabled only while $root.canViewDraft is true.
Seq[Any](format.raw("""<div>
<button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
</div>
<form class="form-horizontal-custom" method="POST" action="/mint/billing/draft/preview" target="_blank">
<h2 style="clear: both">Billing Documents</h2>
<span class="inline-info">Creating billing documents using the UI.</span>
<a target="_blank" href="http://quavifen.com/docs/monetization/content/create-billing-documents#creating-billing-documents-using-the-ui" class="helpLink" style="display: inline">Learn more</a>
<p><small>Select an open billing month, and create a billing run below.</small></p>
"""),_display_(helper.CSRF.formField(CSRF.Token.getToken(requestHeader))),format.raw("""
"""),format.raw("""<input type="hidden" name="classicCsrfToken">
<input type="hidden" name="json">
<input type="hidden" name="summary">
<div class="report-definition-section row-fluid">
    <div class="span3">
        <h3>Open Billing Month</h3>
        <p><small>Select an open billing month to generate billing documents.</small></p>
    </div>
    <div class="span9">
        <p>
            <select class="input-large" data-bind="value: billingMonth, options: $root.billingMonthCreateOptions, optionsText: 'name', optionsCaption: 'Choose...'"></select>
        </p>
    </div>
</div>
<div data-bind="template: """),format.raw("""{"""),format.raw(""" """),format.raw("""name: function(section) """),format.raw("""{"""),format.raw("""return section.template"""),format.raw("""}"""),format.raw(""", foreach: selectTables """),format.raw("""}"""),format.raw(""""></div>
<div class="report-definition-section row-fluid">
    <div class="span3">
        &nbsp;
    </div>
    <div class="span9">
        <div class="row-fluid">
            <div class="span7" data-bind="template: """),format.raw("""{"""),format.raw(""" """),format.raw("""name: 'billing-batch-status', data: $root.batchStatus """),format.raw("""}"""),format.raw(""""></div>
        </div>
        <button class="btn btn-primary" data-bind="click: $root.runBilling, enable: $root.canViewDraft" type="submit">View Draft (new window)</button>
    </div>
</div>
</form>
"""))
      }
    }
  }

  // Delegates to apply.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}
}

/**
 * Singleton instance; billing embeds it through billingDefinition().
 */
object billingDefinition extends billingDefinition_Scope0.billingDefinition_Scope1.billingDefinition
