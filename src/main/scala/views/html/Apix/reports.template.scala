/*
 * Renders, for a given uuid, the monetization reports panel: controls for creating reports, a
 * table of saved report definitions, a hidden POST form whose CSV responses load into an invisible
 * iframe, and a save-report dialog. On the server it only chooses which enableApix sections to
 * write, embeds reportModules() and reportDefinition(uuid), and places two CSRF tokens in the
 * form. Everything else runs in the browser through Knockout. With fetchAsyncEnabled off each
 * saved row offers Download CSV. With it on, Detailed rows instead show Submit Job, Running, a
 * download of the background result, or Failed with Retry, according to asyncJobStatus.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

/**
 * These imports supply the implicit request context that helper.CSRF.formField draws on, so
 * rendering needs a current HTTP context.
 */
object reports_Scope0 {
import play.core.j.PlayMagicForJava._
import play.mvc.Http.Context.Implicit._
import scala.collection.JavaConversions._
import services.Features
import views.html.helper

/**
 * Nested inside reports_Scope0 so that the imports above it, among them Features, helper and the
 * Java context implicits, are in scope for the class. The singleton at the end extends
 * reports_Scope0.reports_Scope1.reports, so both object names and the class name must stay in step
 * with that extends clause.
 */
object reports_Scope1 {

  /**
   * Template1 fixes a single String parameter, and HtmlFormat escapes any plain string passed to
   * _display_.
   */
  class reports extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[String,play.twirl.api.HtmlFormat.Appendable] {

    /**
     * The uuid reaches the page twice. reportDefinition(uuid) fills the definition subpanel, and
     * CsrfService.generateCsrfToken(ConfigService.csrfSecretForClassic, uuid) gives the
     * classicCsrfToken hidden value, which _display_ escapes before it lands inside the attribute
     * quotes. helper.CSRF.formField adds a second token field to the same form, next to the hidden
     * json input that is empty in the markup. The table's column widths add up to 100% in both
     * modes: 20+30+20+10+20 with fetchAsyncEnabled off, and 20+21+9+20+10+20 with it on, when
     * Description narrows to make room for Type.
     */
    def apply(uuid:String):play.twirl.api.HtmlFormat.Appendable = {
        // The enableApix flag is checked three times. The first two checks open and close the same
        // span6 div around the subscriber selector, and the second also writes the developer
        // selector, so both conditions must change together or the div tags stop balancing. With
        // the flag off, only the subscriber selector and its button are written. The third check
        // adds the Subscriber and Developer operator tabs. The Billing pill sits in a ko if block
        // and exists only on the SUBSCRIBER tab. The form posts to '/exchange/report/' + csvKind()
        // with report-iframe as its target, so the response loads in that zero-height frame rather
        // than replacing the page.
        _display_ {


// Literal braces in the Knockout bindings go out through separate raw pieces. Keep them raw so
// they reach the browser unchanged and are never read as template code.
Seq[Any](format.raw("""
"""),_display_(reportModules()),format.raw("""

"""),format.raw("""<div id="reportsContainer" class="container stackContainer" data-bind="visible: isPanelVisible" style="display: none">
<span data-bind="visible: isPanelVisible" class="inline-info">Monetization includes extensive reporting facilities.</span>
<a data-bind="visible: isPanelVisible" target="_blank" href="http://docs.example/content/create-reports" class="helpLink" style="display: inline">Learn more</a>
<div class="panel stack2" id="reportDefinitionContainer" data-bind="with: definition.selected" style="display: none">
"""),_display_(reportDefinition(uuid)),format.raw("""
"""),format.raw("""</div>
    <div class="row-fluid">
        """),_display_(if(Features.get(Features.flags.enableApix)) {_display_(Seq[Any](format.raw("""
        """),format.raw("""<div class="span6">
            <h3>Reporting for Subscriber Operators</h3>
            <p><small>Activity other Developers are generating on your network</small></p>
        """)))}),format.raw("""
            """),format.raw("""<select style="margin-bottom: 0px; margin-right: 12px" class="input-medium" data-bind="value: createSubscriber, options: $root.subscriberReportOptions, optionsText: 'name', optionsValue: 'code'"></select>
            <button class="btn btn-report-create" data-bind="click: $root.addSubscriberReport" type="button"><i class="icon-plus icon-apigeeStyle"></i>Report</button>
        """),_display_(if(Features.get(Features.flags.enableApix)) {_display_(Seq[Any](format.raw("""
        """),format.raw("""</div>
        <div class="span6">
            <h3>Reporting for Developer Operators and Partners</h3>
            <p><small>Activity your Developers are generating on other networks</small></p>
            <select style="margin-bottom: 0px; margin-right: 12px" class="input-medium" data-bind="value: createDeveloper, options: $root.developerReportOptions, optionsText: 'name', optionsValue: 'code'"></select>
            <button class="btn btn-report-create" data-bind="click: $root.addDeveloperReport" type="button"><i class="icon-plus icon-apigeeStyle"></i>Report</button>
        </div>
        """)))}),format.raw("""
    """),format.raw("""</div>
    <h3 style="margin-top: 30px">Saved Reports</h3>
    """),_display_(if(Features.get(Features.flags.enableApix)) {_display_(Seq[Any](format.raw("""
    """),format.raw("""<ul class="nav nav-tabs">
        <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': operatorTab() == 'SUBSCRIBER' """),format.raw("""}"""),format.raw("""">
            <a href="#reports" data-bind="click: showSubscriber">Subscriber Operators</a>
        </li>
        <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': operatorTab() == 'DEVELOPER' """),format.raw("""}"""),format.raw("""">
            <a href="#reports" data-bind="click: showDeveloper">Developer Operators</a>
        </li>
    </ul>
    """)))}),format.raw("""
    """),format.raw("""<ul class="nav nav-pills">
        <!-- ko if: operatorTab() == 'SUBSCRIBER' -->
        <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': reportPill() == 'BILLING' """),format.raw("""}"""),format.raw("""">
            <a href="#reports" data-bind="click: showBilling">Billing</a>
        </li>
        <!-- /ko -->
        <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': reportPill() == 'PREPAID_BALANCE' """),format.raw("""}"""),format.raw("""">
            <a href="#reports" data-bind="click: showPrepaidBalance">Prepaid Balance</a>
        </li>
        <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': reportPill() == 'REVENUE' """),format.raw("""}"""),format.raw("""">
            <a href="#reports" data-bind="click: showRevenue">Revenue</a>
        </li>
        <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': reportPill() == 'VARIANCE' """),format.raw("""}"""),format.raw("""">
            <a href="#reports" data-bind="click: showVariance">Variance</a>
        </li>
    </ul>
    <form class="form-horizontal-custom" method="POST" data-bind="attr: """),format.raw("""{"""),format.raw("""action: '/exchange/report/' + csvKind()"""),format.raw("""}"""),format.raw("""" target="report-iframe">
    <table style="table-layout: fixed" class="table table-condensed table-bordered">
    <thead><tr>
        <th style="width: 20%">Report Name</th>
        <th data-bind="visible: !$root.fetchAsyncEnabled()" style="width: 30%">Description</th>
        <th data-bind="visible: $root.fetchAsyncEnabled()" style="width: 21%">Description</th>
        <th data-bind="visible: $root.fetchAsyncEnabled()" style="width: 9%">Type</th>
        <th style="width: 20%">Date Range</th>
        <th style="width: 10%">Modified On</th>
        <th style="width: 20%">Report Actions</th>
    </tr></thead>
    <tbody data-bind="foreach: definitionsShown">
    <tr class="clip-cells">
        <td><a data-bind="text: name, attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: href """),format.raw("""}"""),format.raw(""""></a></td>
        <td data-bind="text: description"></td>
        <td data-bind="visible: $root.fetchAsyncEnabled(), text: displayType"></td>
        <td data-bind="text: displayDate"></td>
        <td data-bind="text: displayLastModified"></td>
        <td>
            <span data-bind="visible: !$root.fetchAsyncEnabled() || displayType() == 'Summary'"><i class="icon-download-alt"></i><a data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: '#reports' """),format.raw("""}"""),format.raw(""", click: $root.downloadCsv">&nbsp;Download&nbsp;CSV</a></span>
            <span data-bind="visible: $root.fetchAsyncEnabled() && displayType() == 'Detailed' && asyncJobStatus() == 'NOT_SUBMITTED'"><i class="icon-time"></i><a data-toggle="tooltip" data-placement="left" title="Run detailed report as a backgroud job." data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: '#reports' """),format.raw("""}"""),format.raw(""", click: $root.submitJob">&nbsp;Submit&nbsp;Job</a></span>
            <span data-bind="visible: $root.fetchAsyncEnabled() && displayType() == 'Detailed' && asyncJobStatus() == 'RUNNING'">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Running...&nbsp;</span>
            <span data-bind="visible: $root.fetchAsyncEnabled() && displayType() == 'Detailed' && asyncJobStatus() == 'COMPLETED'"><i class="icon-download-alt"></i><a data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: '#reports' """),format.raw("""}"""),format.raw(""", click: $root.downloadAsyncReportCsv">&nbsp;Download&nbsp;CSV&nbsp;</a><i class="icon-info-sign" data-toggle="tooltip" data-placement="left" title="The detailed report was run as a background job and the result is retained for 1 week."></i></span>
            <span data-bind="visible: $root.fetchAsyncEnabled() && displayType() == 'Detailed' && asyncJobStatus() == 'FAILED'"><i class="icon-warning-sign"></i><span data-toggle="tooltip" data-placement="left" title="This report failed to run. If it continues to fail, please contact support.">&nbsp;Failed&nbsp;</span><a data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: '#reports' """),format.raw("""}"""),format.raw(""", click: $root.submitJob">&nbsp;Retry?</a></span>
            <button class="btn btn-mini pull-right" type="button" data-bind="click: $root.deleteDefinition">Delete</button>
            <span class="pull-right">&nbsp;</span>
            <button class="btn btn-mini pull-right" type="button" data-bind="visible: $root.fetchAsyncEnabled() && displayType() == 'Detailed' && asyncJobStatus() == 'RUNNING', click: $root.refreshJobStatus"><i class="icon-refresh"></i></button>
        </td>
    </tr>
    </tbody>
    </table>
    """),_display_(helper.CSRF.formField),format.raw("""
    """),format.raw("""<input type="hidden" name="classicCsrfToken" value=""""),_display_(services.CsrfService.generateCsrfToken(services.ConfigService.csrfSecretForClassic,uuid)),format.raw("""" />
    <input type="hidden" name="json">
    </form>
    <iframe name="report-iframe" frameborder="0" style="display: block; height: 0px; width: 100%"></iframe>
    <div id="report-save-dialog">
        <h3>Save Report</h3>
        <form class="form-horizontal">
            <div class="control-group">
                <label class="control-label" for="report-save-as-name">Name</label>
                <div class="controls">
                    <input type="text" id="report-save-as-name" name="name" required>
                </div>
            </div>
            <div class="control-group">
                <label class="control-label" for="report-save-as-desc">Description</label>
                <div class="controls">
                    <!-- input type="text" id="report-save-as-desc" name="description"/ -->
                    <textarea name="description" id="report-save-as-desc" rows="3"></textarea>
                </div>
            </div>
        </form>
    </div>
</div>
"""))
      }
    }

    // Same output as apply, for callers that use the generic Template1 render method.
    def render(uuid:String): play.twirl.api.HtmlFormat.Appendable = apply(uuid)

    // Gives the template as a function value, for passing it where a String => Html is expected.
    def f:((String) => play.twirl.api.HtmlFormat.Appendable) = (uuid) => apply(uuid)

    // Returns this instance typed as its own singleton type.
    def ref: this.type = this

  }

}

}

/**
 * Singleton instance, so callers can write reports(uuid) without creating an object.
 */
object reports extends reports_Scope0.reports_Scope1.reports
