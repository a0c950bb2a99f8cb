/*
 * Builds the HTML for a fixed-top navigation bar from two strings, a base URL and a user name, and
 * returns it as one HTML fragment. Every menu link except logout is the base URL followed by a
 * fragment such as "#catalog" or a path such as "/credits", most labels come from localized
 * message keys, and the user name fills the account dropdown. A trailing script, run on document
 * ready, calls window.GLOBALS.makeSelectedTab and then initTab on its result, but only when that
 * function exists. Callers go through the singleton object, whose apply, render and f all produce
 * the same output.
 */
package views.html.Apix.tags

import play.twirl.api._
import play.twirl.api.TemplateMagic._
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import play.api.templates.PlayMagic._
import play.core.j.PlayMagicForJava._

/**
 * Wrapper object that holds the template class, so the singleton at the end can extend the class.
 */
object navbar_Scope0 {

/**
 * Template taking two String arguments and producing HTML; HtmlFormat passed to the base class
 * sets how raw text and dynamic values are combined and escaped.
 */
class navbar extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[String,String,play.twirl.api.HtmlFormat.Appendable] {

/**
 * url is put at the front of each link's href with nothing in between, so an empty url gives
 * relative hrefs like "#catalog" and a url ending in "/" gives a double slash before "/credits";
 * user appears three times, in data-username, title and the visible span.
 */
def apply/*3.2*/(url:String, user: String):play.twirl.api.HtmlFormat.Appendable = {
    // Joins the parts of the sequence in order into one Appendable; because these are Twirl String
    // values, url, user and each localized label are HTML-escaped, so a user name such as "a<b"
    // shows as text and cannot add markup.
    _display_ {
// format.raw pieces go out unescaped and carry the fixed markup, hard-coded English labels
// (Verification, Administration, User Settings, Logout) and the script; the script's braces are
// emitted as separate raw pieces, which leaves the JavaScript text unchanged.
Seq[Any](format.raw/*5.1*/("""
"""),format.raw/*6.1*/("""<div class="navbar navbar-inverse navbar-fixed-top">
    <div class="navbar-inner">
        <div class="container clearfix">
            <span class="mainLogo"></span>
            <div class="nav-collapse">
                <ul class="nav">
                    <li id="tabCatalog"><a href=""""),_display_(url),format.raw/*11.51*/("""#catalog">"""),_display_(play.i18n.Messages.get("index.catalog")),format.raw("""</a></li>
                    <li id="tabExchange" class="dropdown dropdownContainingSubmenu">
                        <a href=""""),_display_(url),format.raw/*13.35*/("""#xoffers">"""),_display_(play.i18n.Messages.get("index.exchange")),format.raw("""</a>
                        <ul class="dropdown-menu">
                            <li id="tabXdetails"><a href=""""),_display_(url),format.raw/*15.60*/("""#xdetails">"""),_display_(play.i18n.Messages.get("index.operatorDetails")),format.raw("""</a></li>
                            <li id="tabXoffers"><a href=""""),_display_(url),format.raw/*16.58*/("""#xoffers">"""),_display_(play.i18n.Messages.get("index.crossOperatorOfferings")),format.raw("""</a></li>
                        </ul>
                    </li>
                    <li id="tabBilling" class="dropdown dropdownContainingSubmenu">
                        <a href=""""),_display_(url),format.raw/*20.35*/("""#reports">"""),_display_(play.i18n.Messages.get("index.billing")),format.raw("""</a>
                        <ul class="dropdown-menu">
                            <li id="tabReports"><a href=""""),_display_(url),format.raw/*22.58*/("""#reports">"""),_display_(play.i18n.Messages.get("index.reports")),format.raw("""</a></li>
                            <li id="tabAdjustments"><a href=""""),_display_(url),format.raw/*23.62*/("""#adjustments">"""),_display_(play.i18n.Messages.get("index.adjustments")),format.raw("""</a></li>
                            <li id="tabCredits"><a href=""""),_display_(url),format.raw("""/credits">"""),_display_(play.i18n.Messages.get("index.credits")),format.raw("""</a></li>
                            <li id="tabBillingDocuments"><a href=""""),_display_(url),format.raw/*25.67*/("""#billing">"""),_display_(play.i18n.Messages.get("index.billingDocuments")),format.raw("""</a></li>
                            <li id="tabReceivedDocuments"><a href=""""),_display_(url),format.raw/*26.69*/("""#receivedDocuments">"""),_display_(play.i18n.Messages.get("index.receivedDocuments")),format.raw("""</a></li>
                            <li><a href=""""),_display_(url),format.raw/*27.43*/("""/billing/configuration">"""),_display_(play.i18n.Messages.get("index.documentConfiguration")),format.raw("""</a></li>
                        </ul>
                    </li>
                    <li id="tabVerification"> <a href=""""),_display_(url),format.raw/*30.56*/("""#xverification">Verification</a>
                    </li>
                    <li id="tabAdministration" class="dropdown dropdownContainingSubmenu">
                        <a href=""""),_display_(url),format.raw/*33.35*/("""#profile">"""),_display_(play.i18n.Messages.get("index.settings")),format.raw("""</a>
                        <ul class="dropdown-menu">
                            <li id="tabEnabling"><a href=""""),_display_(url),format.raw/*35.59*/("""#enabling">"""),_display_(play.i18n.Messages.get("index.enabledOperators")),format.raw("""</a></li>
                            <li id="tabApproval"><a href=""""),_display_(url),format.raw/*36.59*/("""#xapproval">"""),_display_(play.i18n.Messages.get("index.newAppApproval")),format.raw("""</a></li>
                            <li id="tabBank"><a href=""""),_display_(url),format.raw/*37.55*/("""#bank">"""),_display_(play.i18n.Messages.get("index.bankAccounts")),format.raw("""</a></li>
                            <li id="tabProfile"><a href=""""),_display_(url),format.raw/*38.59*/("""#profile">"""),_display_(play.i18n.Messages.get("index.companyProfile")),format.raw("""</a></li>
                        </ul>
                    </li>
                    <li id="administration"> <a href=""""),_display_(url),format.raw/*41.56*/("""/administration">Administration</a></li>
                </ul>
                <ul class="nav settings">
                    <li id="tabAccount" class="dropdown" data-dropdown="user-menu">
                        <a class="dropdown-toggle" data-toggle="dropdown" data-username=""""),_display_(user),format.raw/*45.90*/("""" title=""""),_display_(user),format.raw/*45.100*/("""">
                            <span class="limitedWidth">"""),_display_(user),format.raw/*46.56*/("""</span><b class="caret"></b>
                        </a>
                        <ul id="user-menu" class="dropdown-menu">
                            <li><a href=""""),_display_(url),format.raw/*49.42*/("""/account">User Settings</a></li>
                            <li><a href="/logout">Logout</a></li>
                        </ul>
                    </li>
                </ul>
            </div>
            <!--/.nav-collapse -->
        </div>
    </div>
</div>

<script type="text/javascript">
    $(document).ready(function () """),format.raw/*61.35*/("""{"""),format.raw/*61.36*/("""
        """),format.raw/*62.9*/("""if(window.GLOBALS && window.GLOBALS.makeSelectedTab) """),format.raw/*62.63*/("""{"""),format.raw/*62.64*/("""
            """),format.raw/*63.13*/("""var simpleDropDown = window.GLOBALS.makeSelectedTab();
            simpleDropDown.initTab();
        """),format.raw/*65.9*/("""}"""),format.raw/*65.10*/("""
    """),format.raw/*66.5*/("""}"""),format.raw/*66.6*/(""");
</script>
"""))
}
  }

  // Form required by the Template2 interface; it only forwards to apply with the same arguments,
  // so both give identical HTML.
  def render(url:String,user:String): play.twirl.api.HtmlFormat.Appendable = apply(url,user)

  // The template as a two-argument function, for callers that need a function value; each call
  // goes to apply.
  def f:((String,String) => play.twirl.api.HtmlFormat.Appendable) = (url,user) => apply(url,user)

  // Returns this same instance with its singleton type.
  def ref: this.type = this

}
}

/**
 * Singleton instance callers use, for example navbar(url, user), with no object of their own to
 * create.
 */
object navbar extends navbar_Scope0.navbar
