package views.html

object navbar4g_Scope0 {
import play.twirl.api._
import play.twirl.api.TemplateMagic._
import play.api.templates.PlayMagic._
import models.Organization2
import controllers.Account
import services.Features
import views.html.Advisory.advisoryPanel
import views.html.ApigeeGlobalNavigation.apigeeGlobalNavigation

object navbar4g_Scope1 {

class navbar4g extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[String,models.Organization2,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The top navigation bar. prefix is put in front of the link to the main application: maindist
   * sets <base href="/platform/"> and keeps the default "", while pages outside /platform (such as
   * Commerce/index) pass "/platform/". The log-out and monetization links are absolute. org2 must
   * be non-null. The advisory menu appears only when advisories are enabled for org2 (the same
   * test that loads advisory.js on both pages); the global navigation menu only when not on
   * premises, since its links point to hosted services.
   */
  def apply(username: String, org2: Organization2, prefix: String = ""):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

val orgLabel = if (org2.getDisplayName != null && !org2.getDisplayName.isEmpty) org2.getDisplayName else org2.getName

Seq[Any](format.raw("""
"""),format.raw("""<div class="navbar navbar-fixed-top">
    <div class="navbar-inner">
        <div class="container clearfix">
            <a class="mainLogo" href=""""),_display_(prefix),format.raw(""""></a>
            <ul class="nav">
                <li id="tabHome"><a href=""""),_display_(prefix),format.raw("""" title=""""),_display_(org2.getName),format.raw("""">"""),_display_(orgLabel),format.raw("""</a></li>
                """),_display_(if(Account.featureMonetizationEnabled(org2)) {_display_(Seq[Any](format.raw("""
                """),format.raw("""<li id="tabMonetization"><a href="/monetization">Monetization</a></li>
                """)))}),format.raw("""
            """),format.raw("""</ul>
            <ul class="nav settings pull-right">
                """),_display_(if(Account.featureAdvisoryEnabled(org2)) {_display_(Seq[Any](format.raw("""
                """),_display_(advisoryPanel()),format.raw("""
                """)))}),format.raw("""
                """),_display_(if(!Features.get(Features.flags.onprem)) {_display_(Seq[Any](format.raw("""
                """),_display_(apigeeGlobalNavigation()),format.raw("""
                """)))}),format.raw("""
                """),format.raw("""<li id="tabAccount" class="dropdown" data-dropdown="user-menu">
                    <a class="dropdown-toggle" data-toggle="dropdown" data-username=""""),_display_(username),format.raw("""" title=""""),_display_(username),format.raw("""">
                        <span class="limitedWidth">"""),_display_(username),format.raw("""</span><b class="caret"></b>
                    </a>
                    <ul id="user-menu" class="dropdown-menu pull-right">
                        <li><a href="/logout">Logout</a></li>
                    </ul>
                </li>
            </ul>
        </div>
    </div>
</div>
"""))
    }
  }

  def render(username: String, org2: Organization2, prefix: String): play.twirl.api.HtmlFormat.Appendable = apply(username,org2,prefix)

  def f:((String,Organization2,String) => play.twirl.api.HtmlFormat.Appendable) = (username,org2,prefix) => apply(username,org2,prefix)

  def ref: this.type = this

}

}

}

/**
 * Singleton that callers use as views.html.navbar4g(username, org2) or
 * views.html.navbar4g(username, org2, prefix).
 */
object navbar4g extends navbar4g_Scope0.navbar4g_Scope1.navbar4g
