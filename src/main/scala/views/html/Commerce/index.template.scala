/*
 * Renders the full HTML page for the Commerce area for one user and organization, returning
 * escaped HTML rather than writing to a response. The head picks a stylesheet, seeds a
 * browser-side globalData object from feature flags, organization settings and a CSRF token, and
 * sets up a small publish/subscribe helper before the scripts load. The body places the tag
 * manager, the navbar and five sub-templates inside fixed wrapper markup. An error-alert script is
 * added at the end only when its feature flag is on. All output is built as a single sequence of
 * fragments, so the order of pieces is the order in the page.
 */
package views.html.Commerce

import controllers.Account
import models.Organization2
import services.{ConfigService, CsrfService, Features}
import views.html.Apix._
import views.html.navbar4g
import views.html.tags.googleTagManager

/**
 * Outer wrapper object that holds only the nested scope below. The singleton at the end of the
 * file reaches the class through index_Scope0.index_Scope1.index.
 */
object index_Scope0 {

/**
 * Inner wrapper object holding the template class. It has no members of its own besides that
 * class.
 */
object index_Scope1 {

/**
 * The page template as a class that takes three parameters: username, uuid and org2. It keeps no
 * fields, so each call builds a new result from its arguments, the config and feature-flag
 * services, and the Account helpers. The apply, render and f members all end in the same apply
 * body.
 */
class index extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[String,String,Organization2,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The same uuid feeds the CSRF token, googleTagManager and reports, so all three see the same
   * value.
   */
  def apply(username:String, uuid:String, org2: Organization2):play.twirl.api.HtmlFormat.Appendable = {
    // The stylesheet choice works like this: when useOptimizedCSS is false, the page links the
    // .less source and loads less-1.4.2.js so the browser compiles it. Otherwise it links the
    // prebuilt orange-theme.css. advisoryPollMinutes is always written into globalData, but
    // advisory.js is included only when featureAdvisoryEnabled(org2) is true. Inside globalData,
    // orgId is placed within single quotes and csrfToken within double quotes, so those values end
    // up as JavaScript strings. The other three fields appear as bare literals.
    // globalCallback.subscribe and publish bind and trigger jQuery events on the globalCallback
    // object itself. For example, publish('saved', x) reaches handlers added with
    // subscribe('saved', fn). When enableErrorAlerts is on, every uncaught script error raises an
    // alert. A failed ajax call raises one only if its URL contains '/ws/', so '/ws/billing'
    // alerts but '/api/x' does not. Literal braces in the script are emitted as separate raw
    // pieces.
    _display_ {
      {


// Values written through _display_ are HTML-escaped by HtmlFormat, but text in format.raw is
// emitted as is. Sections render in a fixed order: profile, bank, reports, adjustment, billing.
Seq[Any](format.raw("""
"""),format.raw("""<!DOCTYPE html>
<html>
<head>
    <title>"""),_display_(ConfigService.Branding.companyNameShort),format.raw("""</title>

    """),_display_(if (ConfigService.useOptimizedCSS) {_display_(Seq[Any](format.raw("""
        """),format.raw("""<link rel="stylesheet" href="/public/stylesheets/orange-theme.css">
    """)))} else {_display_(Seq[Any](format.raw("""
        """),format.raw("""<link rel="stylesheet/less" media="screen" href="/public/stylesheets/orange-theme_import.less">

        <script src="/platform/components/less/dist/less-1.4.2.js" type="text/javascript" charset="utf-8"></script>
    """)))}),format.raw("""

    """),format.raw("""<link rel="stylesheet" media="screen" href="/public/stylesheets/redmond.datepick.css">
    <link rel="stylesheet" media="screen" href="/public/stylesheets/jquery-ui-custom.min.css">
    <link rel="stylesheet" media="screen" href="/platform/components/dateentry/jquery.dateentry.css">

    <script type="text/javascript">
        window.globalData = """),format.raw("""{"""),format.raw("""
            """),format.raw("""enableApix: """),_display_(Features.get(Features.flags.enableApix)),format.raw(""",
            gettingStarted: false,
            orgId: '"""),_display_(org2.getName()),format.raw("""',
            advisoryPollMinutes: """),_display_(Account.configAdvisoryPollMinutes(org2)),format.raw(""",
            isOrganizationOperator: """),_display_(Account.isOrganizationOperator(org2)),format.raw(""",
            csrfToken: """"),_display_(CsrfService.generateCsrfToken(ConfigService.csrfSecretForClassic, uuid)),format.raw("""",
        """),format.raw("""}"""),format.raw(""";
        window.globalCallback = """),format.raw("""{"""),format.raw("""
            """),format.raw("""subscribe: function(event, fn) """),format.raw("""{"""),format.raw("""
                """),format.raw("""$(this).bind(event, fn);
            """),format.raw("""}"""),format.raw(""",
            publish: function(event, data) """),format.raw("""{"""),format.raw("""
                """),format.raw("""$(this).trigger(event, data);
            """),format.raw("""}"""),format.raw("""
        """),format.raw("""}"""),format.raw(""";
    </script>

    <script data-main="/public/javascripts/apix/main.js" src="/public/javascripts/require-jquery.js" type="text/javascript" charset="utf-8"></script>

    <script src="/platform/components/underscore/underscore-min.js" type="text/javascript" charset="utf-8"></script>
    <script src="/platform/components/backbone-0.9.1/backbone-min.js" type="text/javascript" charset="utf-8"></script>
    <script src="/platform/components/backbone.modelbinding/backbone.modelbinding.min.js" type="text/javascript" charset="utf-8"></script>
    <script src="/platform/components/bootstrap/js/bootstrap-dropdown.js" type="text/javascript"></script>
    <script src="/platform/components/bootstrap/js/bootstrap-alert.js" type="text/javascript"></script>
    <script src="/platform/components/bootstrap/js/bootstrap-tab.js" type="text/javascript"></script>
    <script src="/platform/components/jquery-color/jquery.color.js" type="text/javascript"></script>
    <script src="/platform/components/jquery.cookie/jquery.cookie.js" type="text/javascript"></script>
    <script src="/platform/components/datepick/jquery.datepick.js" type="text/javascript"></script>
    <script src="/public/javascripts/jquery-ui.min.js" type="text/javascript"></script>
    <script src="/platform/components/spin.js/jquery.spin.js" type="text/javascript" charset="utf-8"></script>

    <script src="/platform/components/dateentry/jquery.dateentry.min.js" type="text/javascript"></script>
    <script src="/public/javascripts/apix/jquery.plugins.js" type="text/javascript"></script>

    """),_display_(if(Account.featureAdvisoryEnabled(org2)) {_display_(Seq[Any](format.raw("""
    """),format.raw("""<script src="/public/javascripts/advisory.js"></script>
    """)))}),format.raw("""

    """),format.raw("""<script type="text/javascript">
    </script>
</head>
<body>
"""),_display_(googleTagManager(username, uuid, org2)),format.raw("""

"""),_display_(navbar4g(username, org2, "/platform/")),format.raw("""
"""),format.raw("""<div class="content-wrapper">
    <div class="header-push"></div>
    <div class="master-container">
        <div id="breadcrumb-navbar" class="breadcrumb-white">
            <div class="container">
                <ul class="breadcrumb"></ul>
                <div class="mc clearfix" id="messageContainer">
                    <ul class="messages" id="messages"></ul>
                </div>
            </div>
        </div>
        <div id="page-content">
            <section class="container">
                <h1>&nbsp;</h1>
"""),_display_(profile(org2)),format.raw("""
"""),_display_(bank()),format.raw("""
"""),_display_(reports(uuid)),format.raw("""
"""),_display_(adjustment()),format.raw("""
"""),_display_(billing(org2)),format.raw("""
"""),format.raw("""
"""),format.raw("""
            """),format.raw("""</section>
        </div>
    </div><!-- master-container -->
</div>
"""),_display_(if (Features.get(Features.flags.enableErrorAlerts)) {_display_(Seq[Any](format.raw("""
"""),format.raw("""<script type="text/javascript">
$(function () """),format.raw("""{"""),format.raw("""
    """),format.raw("""window.onerror = function(msg, url, line) """),format.raw("""{"""),format.raw("""
        """),format.raw("""alert("Front-end error: " + msg + "\nurl: " + url + "\nline #: " + line);
    """),format.raw("""}"""),format.raw(""";
    $(document).ajaxError(function(event, jqxhr, settings, exception) """),format.raw("""{"""),format.raw("""
        """),format.raw("""if (settings.url.indexOf('/ws/') !== -1) """),format.raw("""{"""),format.raw("""
            """),format.raw("""alert("Back-end error" + "\nat: " + settings.url);
        """),format.raw("""}"""),format.raw("""
    """),format.raw("""}"""),format.raw(""");
"""),format.raw("""}"""),format.raw(""");
</script>
""")))}),format.raw("""
"""),format.raw("""</body>
</html>
"""))}
    }
  }

  // Same result as apply, under the name render.
  def render(username:String,uuid:String,org2:Organization2): play.twirl.api.HtmlFormat.Appendable = apply(username,uuid,org2)

  // The template as a three-argument function value, for callers that take a function rather than
  // the template.
  def f:((String,String,Organization2) => play.twirl.api.HtmlFormat.Appendable) = (username,uuid,org2) => apply(username,uuid,org2)

  // Returns this same instance.
  def ref: this.type = this

}


}
}

/**
 * The singleton callers use, so the page is rendered as index(username, uuid, org2).
 */
object index extends index_Scope0.index_Scope1.index
