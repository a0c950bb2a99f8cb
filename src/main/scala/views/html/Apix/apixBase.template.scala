/*
 * Renders the full HTML page layout for the Apix views. The layout holds the page title, the
 * stylesheet and script loading, a navbar and a container around the caller's content. The class's
 * apply method builds the page in document order. Branches on ConfigService flags pick between
 * optimized and development assets. The section argument picks which view's JavaScript module
 * loads. render and f are alternative entry points that delegate to apply, and the object apixBase
 * at the end is the instance callers use.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.mvc.Http.Context.Implicit._
import services.ConfigService
import views.html.Apix.tags.navbar

/**
 * Holds the template class; the package-level object apixBase at the bottom extends it rather than
 * defining the markup itself.
 */
object apixBase_Scope0 {

class apixBase extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template4[String,String,Html,Html,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * content sits in its own parameter list so callers can pass the page body as a trailing block.
   * A non-empty section loads require-jquery.js; an empty one falls back to plain jQuery, because
   * TemplateMagic turns a String into a Boolean by non-emptiness. For section "orders" in
   * development mode the script tag gets data-main="/public/javascripts/views/orders/main", so
   * RequireJS loads the module itself. In optimized mode data-main is omitted and a separate tag
   * loads views/orders/main-min.js later in the head. useOptimizedJS reads request from
   * Http.Context.Implicit, so rendering needs a current Play HTTP context.
   */
  def apply/*1.2*/(title: String, section: String, customHead: Html)(content: Html):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins the pieces into one Appendable. String values such as title and section are
    // HTML-escaped, while the Html values customHead and content are inserted unescaped.
    _display_ {


// Output order matters: customHead is placed after jQuery, underscore and backbone, so its scripts
// can use them. It also comes before the jQuery plugins and bootstrap scripts.
Seq(format.raw("""
"""),format.raw("""<!DOCTYPE html>
<html>
<head>
    <title>"""),_display_(/*5.13*/ConfigService/*5.26*/.Branding.companyNameShort),format.raw(""" """),format.raw("""- """),_display_(/*5.41*/title),format.raw("""</title>
    """),_display_(/*6.6*/if(ConfigService.useOptimizedCSS)/*6.39*/ {_display_(Seq(format.raw("""
        """),format.raw("""<link rel="stylesheet" href="/public/stylesheets/orange-theme.css">
    """)))}/*8.7*/else/*8.12*/{_display_(Seq(format.raw("""
        """),format.raw("""<link rel="stylesheet/less" media="screen" href="/public/stylesheets/orange-theme_import.less">

        <script src="/platform/components/less/dist/less-1.4.2.js" type="text/javascript" charset="utf-8"></script>
    """)))}),format.raw("""

    """),format.raw("""<link rel="shortcut icon" type="image/icon" href="/favicon.ico">

    <script type="text/javascript">
        window.globalData = """),format.raw("""{"""),format.raw("""
            """),format.raw("""gettingStarted: false
        """),format.raw("""}"""),format.raw("""
    """),format.raw("""</script>

            """),_display_(/*26.14*/if(section)/*26.25*/ {_display_(Seq(format.raw("""
                """),format.raw("""<script
                """),_display_(/*27.18*/if(ConfigService.useOptimizedJS(request))/*27.50*/ {}/*28.19*/else/*28.24*/{_display_(Seq(format.raw("""
                        """),format.raw("""data-main="/public/javascripts/views/"""),_display_(/*29.60*/section),format.raw("""/main"
                """)))}),format.raw("""
                """),format.raw("""src="/public/javascripts/require-jquery.js"
                type="text/javascript"></script>
            """)))}/*32.15*/else/*32.20*/{_display_(Seq(format.raw("""
                """),format.raw("""<script type="text/javascript" src="/public/javascripts/jquery-1.7.1.min.js"></script>
            """)))}),format.raw("""

    """),format.raw("""<script src="/platform/components/underscore/underscore-min.js" type="text/javascript" charset="utf-8"></script>
    <script src="/platform/components/backbone-0.9.1/backbone-min.js" type="text/javascript" charset="utf-8"></script>
    <script src="/platform/components/backbone.modelbinding/backbone.modelbinding.min.js" type="text/javascript"></script>
"""),_display_(/*41.2*/customHead),format.raw("""



    """),format.raw("""<link rel="stylesheet" media="screen" href="/public/stylesheets/dateinput.css">
    <link rel="stylesheet" media="screen" href="/public/stylesheets/jquery-ui-custom.min.css">
    <script src="/public/components/jquery.tablesorter/jquery.tablesorter.min.js" type="text/javascript"></script>
    <script src="/public/javascripts/jquery.tools.min.js" type="text/javascript"></script>
    <script src="/platform/components/spin.js/spin.js" type="text/javascript"></script>
    <script src="/public/javascripts/spin.config.js" type="text/javascript"></script>
    <script src="/platform/components/jquery.validation/jquery.validate.js" type="text/javascript"></script>
    <script src="/public/javascripts/extra/partial.js" type="text/javascript"></script>
    <script src="/public/javascripts/jquery-ui-custom.min.js" type="text/javascript"></script>


    <script src="/platform/components/bootstrap/js/bootstrap-dropdown.js" type="text/javascript"></script>
    <script src="/platform/components/bootstrap/js/bootstrap-alert.js" type="text/javascript"></script>
    <script src="/platform/components/bootstrap/js/bootstrap-tab.js" type="text/javascript"></script>

"""),_display_(/*60.2*/if(section)/*60.13*/ {_display_(Seq(format.raw("""
    """),_display_(/*61.6*/if(ConfigService.useOptimizedJS(request))/*61.38*/ {_display_(Seq(format.raw("""
        """),format.raw("""<script src="/public/javascripts/views/"""),_display_(/*62.47*/section),format.raw("""/main-min.js" type="text/javascript"></script>
    """)))}),format.raw("""
""")))}),format.raw("""
"""),format.raw("""</head>
<body>
<script src="/public/javascripts/jquery-custom.js" type="text/javascript"></script>
<!--[if lte IE 8]>
<div class="alert alert-block">
    <button type="button" class="close" data-dismiss="alert">×</button>
    <strong>Warning! </strong>
    IE v8 is not a supported browser. Please <a href="http://windows.microsoft.com/en-US/internet-explorer/downloads/ie">
    upgrade to a more recent version of IE</a> or use one of the following supported browsers: Chrome v34-35, Firefox v29-30, Safari v6-7.
</div>
<![endif]-->

"""),_display_(/*77.2*/navbar("/exchange", "")),format.raw(""" """),/* TODO: PLAY2 passing an empty value for user. Can't see where it comes from in the Play 1 code */format.raw("""

<div class="content-wrapper">
    <div class="header-apix-push"></div>
    <div class="master-container">
        <div id="breadcrumb-navbar" class="breadcrumb-white">
            <div class="container">
                <ul class="breadcrumb"></ul>
                <div class="mc clearfix" id="messageContainer">
                    <ul class="messages" id="messages"></ul>
                </div>
            </div>
        </div>
    """),_display_(/*90.6*/content),format.raw("""
    """),format.raw("""</div>
</div>

</body>
</html>
"""))}
  }

  // Flat four-argument form required by Template4; it simply forwards to the curried apply.
  def render(title:String,section:String,customHead:Html,content:Html): play.twirl.api.HtmlFormat.Appendable = apply(title,section,customHead)(content)

  // Exposes the template as a curried function value, so it can be passed around without calling
  // it at once.
  def f:((String,String,Html) => (Html) => play.twirl.api.HtmlFormat.Appendable) = (title,section,customHead) => (content) => apply(title,section,customHead)(content)

  // Returns this same instance, for callers that want the template object itself.
  def ref: this.type = this

}

}

/**
 * Singleton through which views call views.html.Apix.apixBase(title, section,
 * customHead)(content).
 */
object apixBase extends apixBase_Scope0.apixBase
