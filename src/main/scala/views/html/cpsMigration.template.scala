/*
 * Renders an HTML page telling the user that the named organization is being upgraded: runtime
 * traffic is unaffected, management calls may fail meanwhile, and support is the contact
 * afterwards, with a logout link. apply builds the body inside staticBase along with extra style
 * markup; render and f both delegate to apply.
 */
package views.html

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import utils._


     object cpsMigration_Scope0 {

class cpsMigration extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[String,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(orgName: String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {
/**
 * Inserts the markup returned by Utils.lessOrCss for noorganizations without escaping and passes
 * it to staticBase as moreStyles.
 */
def moreStyles:play.twirl.api.HtmlFormat.Appendable = {_display_(

Seq[Any](format.raw("""
    """),_display_(Html(Utils.lessOrCss("noorganizations"))),format.raw("""
""")))};

// orgName goes through _display_, which escapes it as HTML text.
Seq[Any](format.raw/*1.31*/("""

"""),format.raw/*9.1*/("""

"""),_display_(/*11.2*/staticBase(null, null, moreStyles, Html(""), "", "")/*11.37*/ {_display_(Seq[Any](format.raw/*11.39*/("""

<div id="noorganizations">
    <p>The Apigee organization """),_display_(/*13.33*/orgName),format.raw/*13.40*/(""" """),format.raw/*13.41*/("""is under an upgrade.
        Our goal is to make this upgrade as seamless as possible for you.
        Here's what you can expect:</p>
    <ul>
        <li><b>Runtime traffic will not be affected</b></li>
        <li>You will receive an error message if you run management calls while the upgrade is in progress</li>
        <li>When the upgrade is complete, all management calls will resume as normal</li>
    </ul>

    <p>Should you experience issues after the upgrade window closes, please contact support.</p>

    <p><a href="/logout">Log out</a></p>
</div>
""")))}))}}
  }

  def render(orgName:String): play.twirl.api.HtmlFormat.Appendable = apply(orgName)

  def f:((String) => play.twirl.api.HtmlFormat.Appendable) = (orgName) => apply(orgName)

  def ref: this.type = this

}


}

/**
 * Singleton that callers invoke as cpsMigration(orgName).
 */
object cpsMigration extends cpsMigration_Scope0.cpsMigration
