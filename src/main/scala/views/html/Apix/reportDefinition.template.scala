/*
 * Renders the HTML for a report-definition panel: a POST form whose action, title and visible
 * sections are driven by client-side data-bind expressions. The single input, uuid, is used only
 * to derive a hidden classicCsrfToken, which is sent alongside the Play CSRF field taken from the
 * current request. Callers go through the object reportDefinition, and apply, render and f all
 * return the same markup for a given uuid.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import scala.collection.JavaConversions._
import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._
import play.mvc.Http.Context.Implicit._
import views.html._

/**
 * These nested objects only scope the template class, and callers reach it through the top-level
 * object reportDefinition.
 */
object reportDefinition_Scope0 {
object reportDefinition_Scope1 {

/**
 * Stateless template that takes one String argument and produces HTML.
 */
class reportDefinition extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Must run where a current request context exists, because the Play CSRF token is read from the
   * implicit request header.
   */
  def apply(uuid:String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Fragments are concatenated in order, with the two token values inserted through _display_. The
// Download CSV and Submit Job buttons are mutually exclusive: with async fetching enabled and
// level DETAILED only Submit Job shows, and in every other combination only Download CSV shows.
// Both stay disabled until allFetchDone. Save As is type button, so it does not submit the form.
Seq[Any](format.raw("""
"""),format.raw("""<div>
<button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
</div>
<form  class="form-horizontal-custom" method="POST" data-bind="attr: """),format.raw("""{"""),format.raw("""action: '/exchange/report/' + csvKind()"""),format.raw("""}"""),format.raw("""" target="report-iframe">
<h2 style="clear: both" data-bind="text: title"></h2>
<p><small data-bind="text: subtitle"></small></p>
"""),_display_(helper.CSRF.formField(play.filters.csrf.CSRF.Token.getToken(play.core.j.PlayMagicForJava.requestHeader))),format.raw("""
"""),format.raw("""<input type="hidden" name="classicCsrfToken" value=""""),_display_(services.CsrfService.generateCsrfToken(services.ConfigService.csrfSecretForClassic,uuid)),format.raw("""" />
<input type="hidden" name="json">
<div data-bind="template: """),format.raw("""{"""),format.raw(""" """),format.raw("""name: dateTemplate(), afterRender: $root.afterRenderDate """),format.raw("""}"""),format.raw(""""></div>
<div class="report-definition-section row-fluid" data-bind="visible: type != 'VARIANCE'">
    <div class="span3">
        <h3>Reporting Level</h3>
        <p><small>Choose a Summary or Detailed report.</small></p>
    </div>
    <div class="span9">
        <label class="radio inline input-container"><input type="radio" name="report-billing-month" value="SUMMARY"  data-bind="checked: level">Summary Report</label>
        <label class="radio inline input-container"><input type="radio" name="report-billing-month" value="DETAILED" data-bind="checked: level">Detailed Report</label>
    </div>
</div>
<div data-bind="template: """),format.raw("""{"""),format.raw(""" """),format.raw("""name: function(section) """),format.raw("""{"""),format.raw("""return section.template"""),format.raw("""}"""),format.raw(""", foreach: selectTables """),format.raw("""}"""),format.raw(""""></div>
<div data-bind="template: """),format.raw("""{"""),format.raw(""" """),format.raw("""name: 'report-module-display-order', if: sortDisplaySections """),format.raw("""}"""),format.raw(""""></div>
<div class="report-definition-section row-fluid">
    <div class="span3">
        &nbsp;
    </div>
    <div class="span9">
        <p data-bind="visible: $root.fetchAsyncEnabled() && level() == 'DETAILED'"><small>Submit Job: the detailed report will be saved in the Saved Reports section and submitted for execution. To save report without running it, use Save As.</small></p>
        <button class="btn btn-primary" data-bind="visible: !$root.fetchAsyncEnabled() || level() == 'SUMMARY', enable: $root.allFetchDone, click: $root.downloadCsv" type="submit"><i class="icon-download-alt"></i> Download CSV</button>
        <button class="btn btn-primary" data-bind="visible: $root.fetchAsyncEnabled() && level() == 'DETAILED', enable: $root.allFetchDone, click: $root.saveAndSubmitJob" type="submit">Submit Job</button>
        <button class="btn" style="margin-left: 30px" data-bind="click: $root.save" type="button">Save As...</button>
    </div>
</div>
</form>
"""))
      }
    }
  }

  // Delegates to apply, for callers that use the render name.
  def render(uuid:String): play.twirl.api.HtmlFormat.Appendable = apply(uuid)

  // Exposes apply as a function value.
  def f:((String) => play.twirl.api.HtmlFormat.Appendable) = (uuid) => apply(uuid)

  // Returns this instance, typed as itself.
  def ref: this.type = this

}


}
}

/**
 * Singleton that callers invoke, as in reportDefinition(uuid).
 */
object reportDefinition extends reportDefinition_Scope0.reportDefinition_Scope1.reportDefinition
