/*
 * Builds the full HTML page shell for account-facing static pages. The head holds the branded
 * title, the theme and account stylesheets, the password-policy settings exposed to scripts, and
 * caller-supplied styles and head markup. The body holds tag-manager and browser-check markup,
 * then a mobile or desktop top bar, the caller's content, an optional footer, and caller-supplied
 * foot markup. The staticBase object at the end is the instance callers use. Its render and f
 * members both forward to apply, which writes every piece in document order into one HtmlFormat
 * value.
 */
package views.html

import play.twirl.api.TemplateMagic._

import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import play.twirl.api.Html

import controllers.Account
import services.ConfigService
import services.Features
import utils.Utils
import views.html.tags.googleTagManager
import views.html.tags.iecheck
import views.html.tags.munchkinTemplate

/**
 * Holds the template class, which the staticBase object at the end of the file extends.
 */
object staticBase_Scope0 {

/**
 * Template7 fixes the seven parameters in the order customHead, customFoot, moreStyles,
 * extraTopBar, username, uuid, content. Passing HtmlFormat to the base means displayed String
 * values are HTML-escaped, while Html values are inserted as they are.
 */
class staticBase extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template7[play.twirl.api.Html,play.twirl.api.Html,play.twirl.api.Html,play.twirl.api.Html,String,String,play.twirl.api.Html,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The content sits in its own parameter list so a caller can pass the page body as a trailing
   * block. extraTopBar appears only in the desktop navbar, so it is dropped for mobile visitors.
   * username and uuid reach googleTagManager only, always with null as its third argument.
   */
  def apply(customHead: Html, customFoot: Html, moreStyles: Html, extraTopBar: Html = Html(""), username: String = "", uuid: String = "")(content: Html):play.twirl.api.HtmlFormat.Appendable = {
    // The password regex is escaped for JavaScript and then wrapped in Html, so it is not
    // HTML-escaped a second time inside the single-quoted string. For example, a regex containing
    // a quote such as a'b is written as a\'b. pwdMinLength is written unquoted, as a bare number.
    // jQuery and underscore come before customHead, so head scripts supplied by callers can rely
    // on them.
    _display_ {
      {


// The ${organization} pieces are written out as literal text and are not
// evaluated here. The branding stylesheet is added only when both onprem and enableBrandingRuntime
// are on. The less script loads only when optimized CSS is off. The footer is left out whenever
// enableApix is on.
Seq[Any](format.raw("""
"""),format.raw("""<!DOCTYPE html>
<html>
<head>
    <meta http-equiv="X-UA-Compatible" content="IE=edge,chrome=1"/>
    <title>"""),_display_(ConfigService.Branding.companyNameShort),format.raw("""</title>
    <meta charset="utf-8">

    <link rel="shortcut icon" type="image/icon" href="/favicon.ico">

"""),_display_(Html(Utils.lessOrCssByConfigurationKeys("apigee.theme.bootstrapWrapper", "apigee.theme.branding"))),format.raw("""
"""),_display_(Html(Utils.lessOrCss("accountStatic"))),format.raw("""

"""),_display_(moreStyles),format.raw("""

"""),_display_(if(Features.get(Features.flags.onprem) && Features.get(Features.flags.enableBrandingRuntime)) {_display_(Seq[Any](format.raw("""
    """),_display_(if (ConfigService.usePlatformOptimizedAssets) {_display_(Seq[Any](format.raw("""
        """),format.raw("""<link rel="stylesheet" media="screen" href="/platform/branding/styles/branding.css">
    """)))}else{_display_(Seq[Any](format.raw("""
        """),format.raw("""<link rel="stylesheet" media="screen" href="/platform/app/branding/styles/branding.css">
    """)))}),format.raw("""
""")))}),format.raw("""
"""),format.raw("""<script src="/public/javascripts/jquery-1.7.1.min.js" type="text/javascript" charset="utf-8"></script>
<script src="/public/javascripts/underscore-min.js" type="text/javascript" charset="utf-8"></script>

<script type="text/javascript">
    window.ACCOUNT_CONFIG = """),format.raw("""{"""),format.raw("""
        """),format.raw("""pwdMinLength: """),_display_(ConfigService.PasswordPolicy.pwdMinLength),format.raw(""",
        pwdValidationRegex: '"""),_display_(Html(play.twirl.api.JavaScriptFormat.escape(ConfigService.PasswordPolicy.pwdValidationRegex).body)),format.raw("""'
    """),format.raw("""}"""),format.raw(""";
</script>


    """),_display_(customHead),format.raw("""

"""),_display_(if(!ConfigService.useOptimizedCSS()) {_display_(Seq[Any](format.raw("""
    """),format.raw("""<script src="/platform/components/less/dist/less-1.4.2.min.js" type="text/javascript"></script>
""")))}),format.raw("""
    """),format.raw("""<script src="/platform/components/bootstrap/js/bootstrap-dropdown.js" type="text/javascript"></script>
</head>
<body>
"""),_display_(googleTagManager(username, uuid, null)),format.raw("""
"""),format.raw("""<script src="/public/javascripts/jquery-custom.js" type="text/javascript"></script>
"""),_display_(iecheck("#loginContainer")),format.raw("""
"""),_display_(if(Account.isMobile) {_display_(Seq[Any](format.raw("""
"""),format.raw("""<div org="$"""),format.raw("""{"""),format.raw("""organization"""),format.raw("""}"""),format.raw("""" apigee-menu>
    <span class="mainLogoMobile"></span>
</div>
""")))}else{_display_(Seq[Any](format.raw("""
"""),format.raw("""<div class="navbar navbar-fixed-top" org="$"""),format.raw("""{"""),format.raw("""organization"""),format.raw("""}"""),format.raw("""">
    <div class="navbar-inner">
        <div class="container clearfix">
            <span class="mainLogo"></span>
            <span class="nav settings"><span class="mainLogo2"></span></span>
            """),_display_(extraTopBar),format.raw("""
        """),format.raw("""</div>
    </div>
</div>
""")))}),format.raw("""
"""),format.raw("""<div class="content-wrapper">
    <div class="header-push"></div>
    """),_display_(content),format.raw("""
"""),format.raw("""</div>
"""),_display_(if(!Features.get(Features.flags.enableApix)) {_display_(Seq[Any](format.raw("""
    """),_display_(footer()),format.raw("""
""")))}),format.raw("""
"""),_display_(munchkinTemplate()),format.raw("""
"""),_display_(customFoot),format.raw("""
"""),format.raw("""</body>
</html>
"""))
      }
    }
  }

  // Takes all seven arguments in one positional list with no defaults and forwards them to apply
  // unchanged.
  def render(customHead:Html,customFoot:Html,moreStyles:Html,extraTopBar:Html,username:String,uuid:String,content:Html): play.twirl.api.HtmlFormat.Appendable = apply(customHead,customFoot,moreStyles,extraTopBar,username,uuid)(content)

  // Gives the same call as a curried function value: the first six arguments, then the content.
  def f:((Html,Html,Html,Html,String,String) => (Html) => play.twirl.api.HtmlFormat.Appendable) = (customHead,customFoot,moreStyles,extraTopBar,username,uuid) => (content) => apply(customHead,customFoot,moreStyles,extraTopBar,username,uuid)(content)

  // Returns this same instance.
  def ref: this.type = this

}

}

/**
 * The singleton callers invoke, as in staticBase(head, foot, styles)(body).
 */
object staticBase extends staticBase_Scope0.staticBase
