/*
 * Renders the billing draft review page as HTML, with the draft documents shown in a named iframe.
 * The apply method builds the page from raw markup fragments and displayed values. ConfigService
 * chooses between compiled CSS and LESS compiled in the browser.
 * Account.isOrganizationOperator(org2) sets window.globalData and picks wording that names
 * Operators or Developers. The json and summary strings go into an inline script block through
 * scriptData. A form whose target is the iframe carries two CSRF tokens. render and f both forward
 * to apply, and the top-level draftFrame object is the instance that callers use.
 */
package views.html.Apix.Billing

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import models._
import controllers._
import play.core.j.PlayMagicForJava._
import scala.collection.JavaConverters._
import services.ConfigService
import views.html.helper._

/**
 * The nested objects only wrap the template class; the top-level draftFrame object extends the
 * innermost class, so callers reach the template as views.html.Apix.Billing.draftFrame.
 */
object draftFrame_Scope0 {

/**
 * Holds the class as a member of the outer scope object; it adds no members of its own.
 */
object draftFrame_Scope1 {

/**
 * Template5 fixes the five parameters (json, summary, org2, username, uuid) and the HtmlFormat
 * result type; with HtmlFormat as the format, format.raw writes text unchanged while _display_ of
 * a plain String escapes it as HTML.
 */
class draftFrame extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template5[String,String,Organization2,String,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
 * Billing draft page: shows the draft documents in a frame together with
 * the print and publish controls.
 */
  def apply/*13.2*/(json: String, summary: String, org2: Organization2, username: String, uuid: String):play.twirl.api.HtmlFormat.Appendable = {
    // Joins the whole sequence of fragments into one Appendable in the order they are listed, so
    // the order in the Seq is the order of the page.
    _display_ {
      {


// Fragment order matters here: the LESS links come before less.js, which only processes stylesheet
// links already in the document. globalData, commerceCriteria and selectionSummary are set in a
// script block placed before the script tags that follow it. The inline script at the end disables
// every control-panel button when the page loads. The Print Draft button focuses and prints only
// the iframe, not the control panel, and the Publish button opens the publish dialog. The
// classicCsrfToken value is a plain String and is therefore HTML-escaped inside its attribute.
Seq[Any](format.raw/*13.126*/("""
"""),format.raw/*14.1*/("""<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <meta http-equiv="Content-Type" content="text/html;charset=utf-8">
    <title>Billing Draft - """),_display_(/*19.29*/ConfigService/*19.42*/.Branding.companyNameShort),format.raw("""</title>

    """),_display_(/*21.6*/if(ConfigService.useOptimizedCSS)/*21.39*/ {_display_(Seq[Any](format.raw("""
        """),format.raw("""<link rel="stylesheet" href="/public/stylesheets/orange-theme.css">
        <link rel="stylesheet" href="/public/stylesheets/billing-draft.css">
    """)))}/*23.7*/else/*23.12*/{_display_(Seq[Any](format.raw("""
        """),format.raw("""<link rel="stylesheet/less" media="screen" href="/public/stylesheets/orange-theme_import.less">

        <link rel="stylesheet/less" media="screen" href="/public/stylesheets/billing-draft.less">

        <script src="/platform/components/less/dist/less-1.4.2.js" type="text/javascript" charset="utf-8"></script>
    """)))}),format.raw("""

    """),format.raw("""<link rel="stylesheet" media="screen" href="/public/stylesheets/redmond.datepick.css">
    <link rel="stylesheet" media="screen" href="/public/stylesheets/jquery-ui-custom.min.css">
    <link rel="stylesheet" media="screen" href="/platform/components/dateentry/jquery.dateentry.css">

    <script type="text/javascript">
        window.globalData = """),format.raw("""{"""),format.raw("""
            """),format.raw("""gettingStarted: false,
            isOrganizationOperator: """),_display_(/*36.38*/Account/*36.45*/.isOrganizationOperator(org2)),format.raw(""",
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""var commerceCriteria = """),_display_(/*38.33*/scriptData(json)),format.raw("""
        """),format.raw("""var selectionSummary = """),_display_(/*39.33*/scriptData(summary)),format.raw("""
    """),format.raw("""</script>

    <script data-main="/public/javascripts/apix/draft-main.js" src="/public/javascripts/require-jquery.js" type="text/javascript" charset="utf-8"></script>

    <script src="/platform/components/underscore/underscore-min.js" type="text/javascript" charset="utf-8"></script>
    <script src="/platform/components/backbone-0.9.1/backbone-min.js" type="text/javascript" charset="utf-8"></script>
    <script src="/platform/components/backbone.modelbinding/backbone.modelbinding.min.js" type="text/javascript" charset="utf-8"></script>
    <script src="/platform/components/bootstrap/js/bootstrap-dropdown.js" type="text/javascript"></script>
    <script src="/platform/components/bootstrap/js/bootstrap-alert.js" type="text/javascript"></script>
    <script src="/platform/components/bootstrap/js/bootstrap-tab.js" type="text/javascript"></script>
    <script src="/platform/components/jquery-color/jquery.color.js" type="text/javascript"></script>
    <script src="/platform/components/datepick/jquery.datepick.js" type="text/javascript"></script>
    <script src="/public/javascripts/jquery-ui.min.js" type="text/javascript"></script>
    <script src="/platform/components/spin.js/jquery.spin.js" type="text/javascript" charset="utf-8"></script>

    <script src="/platform/components/dateentry/jquery.dateentry.min.js" type="text/javascript"></script>
    <script src="/public/javascripts/apix/jquery.plugins.js" type="text/javascript"></script>
</head>
<body>
"""),_display_(/*55.2*/views.html.tags.googleTagManager(username, uuid, org2)),format.raw("""
"""),format.raw("""<div id="control-panel">
<div id="control-inner" class="row-fluid">
<div class="span6">
<h2>Review and Publish Billing Documents</h2>
<p style="line-height: 15px">
<small>
"""),_display_(/*61.2*/if(Account.isOrganizationOperator(org2))/*61.42*/ {_display_(Seq[Any](format.raw("""
    """),format.raw("""Review the draft documents below. Selecting 'Publish Final Documents'
    will publish and send a final version to the Operators listed in the Document Summary.
""")))}/*63.7*/else/*63.12*/{_display_(Seq[Any](format.raw("""

    """),format.raw("""Review the draft documents below. Selecting 'Publish Final Documents'
    will publish and send a final version to the Developers listed in the Document Summary.
""")))}),format.raw("""
"""),format.raw("""</small>
</p>
<p style="line-height: 15px">
<small>
"""),_display_(/*68.2*/if(Account.isOrganizationOperator(org2))/*68.42*/ {_display_(Seq[Any](format.raw("""
    """),format.raw("""Publishing creates and sends final billing documents to
    Developer Operators and cannot be undone.
""")))}/*70.7*/else/*70.12*/{_display_(Seq[Any](format.raw("""
    """),format.raw("""Publishing creates and sends final billing documents to
    Developers and cannot be undone.
""")))}),format.raw("""
"""),format.raw("""</small>
</p>
<button id="print-draft" class="btn" type="button">Print Draft</button>
<button id="publish-final" class="btn btn-primary" type="button">Publish Final Documents</button>
</div>
<div id="summary-box" class="span6">
<div id="summary">
    <h3>Document Summary</h3>
    <div class="two-col" data-bind="foreach: sections">
        <div>
            <div style="display: inline-block">
            <h4 data-bind="text: title"></h4>
            <p data-bind="text: items"></p>
            </div>
        </div>
    </div>
</div>
</div>
</div>
<form id="postform" method="POST" action="/mint/billing/draft.html" target="iframe">
"""),_display_(/*91.2*/CSRF/*91.6*/.formField(play.filters.csrf.CSRF.Token.getToken)),format.raw("""
"""),format.raw("""<input type="hidden" name="json" id="json">
<input type="hidden" name="classicCsrfToken" value=""""),_display_(/*93.54*/services/*93.62*/.CsrfService.generateCsrfToken(ConfigService.csrfSecretForClassic, uuid)),format.raw("""" />
</form>
</div>
<div id="content-outer">
<div id="content-inner">
<iframe name="iframe" frameborder="0">
</iframe>
</div>
</div>
<div id="draftSpinnerContainer" style="display: none">
    <span class="spinner-container-spinner"></span>
    <span class="spinner-container-message"></span>
</div>
<div id="publish-final-dialog" style="display: none">
    <h3>Publish Final Billing Documents</h3>
    <div class="blurb">
        <p>Review all documents for accuracy before publishing.</p>
        <p>Additional adjustments cannot be posted to published billing documents.</p>
        <p><strong>Publishing creates and sends final billing documents to Developer Operators and cannot be undone.</strong></p>
    </div>
</div>
<div id="submit-batch-dialog" style="display: none">
    <h3>Billing Document Batch</h3>
    <div class="blurb">
        <p>A request to generate a new batch of billing documents has been submitted. The batch id is:</p>
        <p><strong id="submitted-batch-id">[pending...]</strong></p>
    </div>
</div>
</body>
<script type="text/javascript">
$(function () """),format.raw("""{"""),format.raw("""
    """),format.raw("""$('#control-panel').find('button').prop('disabled', true);
    $('#print-draft').click(function() """),format.raw("""{"""),format.raw("""
        """),format.raw("""var frame = window.frames['iframe'];
        frame.focus();
        frame.print();
    """),format.raw("""}"""),format.raw(""");
    $('#publish-final').click(function() """),format.raw("""{"""),format.raw("""
        """),format.raw("""$('#publish-final-dialog').dialog('open');
    """),format.raw("""}"""),format.raw(""");
"""),format.raw("""}"""),format.raw(""");
</script>
</html>
"""))
      }
    }
  }

  // Prepares a string for insertion inside a script element. Each "</" becomes "<\/" so the text
  // cannot close the script block early, and inside a JavaScript string "<\/" still reads as "</".
  // For example, {"n":"</script>"} becomes {"n":"<\/script>"}. The result is wrapped in Html so
  // that _display_ inserts it without HTML escaping, which keeps quotes intact for JSON. A null
  // input skips replace and stays null. All other characters pass through unchanged, so the input
  // must already be valid script text such as JSON.
  private def scriptData(s: String): Html =
    Html(if (s == null) null else s.replace("</", "<\\/"))

  // Takes the same arguments in the same order as apply and returns its result; this is the entry
  // point used through the Template5 render interface.
  def render(json:String,summary:String,org2:Organization2,username:String,uuid:String): play.twirl.api.HtmlFormat.Appendable = apply(json,summary,org2,username,uuid)

  // Exposes the template as a five-argument function value, so it can be passed around and called
  // later with the same argument order as apply.
  def f:((String,String,Organization2,String,String) => play.twirl.api.HtmlFormat.Appendable) = (json,summary,org2,username,uuid) => apply(json,summary,org2,username,uuid)

  // Returns this instance typed as its own singleton type.
  def ref: this.type = this

}

}
}

/**
 * The single shared instance that callers render. It holds no state between calls, so every call
 * depends only on its five arguments and on ConfigService.
 */
object draftFrame extends draftFrame_Scope0.draftFrame_Scope1.draftFrame
