/*
 * Renders a complete HTML page stating that saved report criteria matched no transactions. When
 * the page loads inside a frame, its script signals the parent page. The title comes from
 * ConfigService.Branding.companyNameShort, and the stylesheet choice from
 * ConfigService.useOptimizedCSS(). Both are read on every call to apply, so a configuration change
 * shows on the next render.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import play.api.Play.current
import play.api.i18n.Messages.Implicits._
import services.ConfigService

object generateReportCsv_Scope0 {

class generateReportCsv extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // The script borrows the parent window's jQuery and, when present, triggers
      // noTransactionsFound on every iframe in the parent document. Opened at top level,
      // window.parent is this window, which loads no jQuery, so nothing fires. With
      // useOptimizedCSS() false, the page links the .less source, and less.js compiles it in the
      // browser. The brand name passes through _display_, which HTML-escapes strings.
      Seq[Any](format.raw("""<!DOCTYPE html>
<html>
<head>
    <title>"""),_display_(ConfigService.Branding.companyNameShort),format.raw("""</title>
    <script type="text/javascript">
        var jQuery = window.parent.$;
        if (jQuery) """),format.raw("""{"""),format.raw("""
            """),format.raw("""jQuery(window.parent.document).find('iframe').trigger('noTransactionsFound');
        """),format.raw("""}"""),format.raw("""
    """),format.raw("""</script>
    """),_display_(if(ConfigService.useOptimizedCSS()) {_display_(Seq[Any](format.raw("""
        """),format.raw("""<link rel="stylesheet" href="/public/stylesheets/orange-theme.css">
    """)))} else {_display_(Seq[Any](format.raw("""
        """),format.raw("""<link rel="stylesheet/less" media="screen" href="/public/stylesheets/orange-theme_import.less">

        <script src="/platform/components/less/dist/less-1.4.2.js" type="text/javascript" charset="utf-8"></script>
    """)))}),format.raw("""
"""),format.raw("""</head>

<body>
    <div class="navbar navbar-fixed-top" apigee-menu>
        <div class="navbar-inner">
            <div class="container clearfix">
                <span class="mainLogo"></span>
            </div>
        </div>
    </div>
    <div class="content-wrapper">
        <div class="header-push"></div>
        <div class="master-container">
            <div id="page-content">
                <section class="container">
                    <h1>&nbsp;</h1>
                    <h2>No transactions found</h2>
                    <h4>The saved report criteria yielded no results when applied to the current transaction database.</h4>
                </section>
            </div>
        </div>
    </div>
</body>
</html>
"""))}
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

/**
 * Singleton instance through which callers render the page, as
 * views.html.Apix.generateReportCsv().
 */
object generateReportCsv extends generateReportCsv_Scope0.generateReportCsv
