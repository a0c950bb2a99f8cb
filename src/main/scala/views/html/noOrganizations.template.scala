/*
 * Renders an HTML page telling the signed-in user they belong to no organization, placed inside
 * the shared staticBase layout. apply builds the page, render and f forward to it, and the object
 * at the end is the instance callers use.
 */
package views.html

object noOrganizations_Scope0 {
import play.twirl.api._
import play.api.templates.PlayMagic._

object noOrganizations_Scope1 {

class noOrganizations extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[String,String,play.twirl.api.HtmlFormat.Appendable] {

  def apply(username: String, uuid: String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

import play.core.j.PlayMagicForJava._;
import play.mvc.Http.Context.Implicit._;
/**
 * The result of lessOrCss is wrapped in Html, so its markup is emitted unescaped in the layout's
 * extra-styles slot.
 */
def moreStyles:play.twirl.api.HtmlFormat.Appendable = {_display_(Seq[Any](format.raw("""
    """),_display_(Html(utils.Utils.lessOrCss("noorganizations"))),format.raw("""
""")))};

Seq[Any](format.raw("""

"""),format.raw("""

"""),_display_(staticBase(null, null, moreStyles, Html(""), username, uuid) {_display_(Seq[Any](format.raw("""

"""),format.raw("""<div id="noorganizations">
    <p>
        The user """),_display_(controllers.SessionController.getUser),format.raw(""" """),format.raw("""does not belong to an organization.
        """),_display_(if(!services.Features.get(services.Features.flags.onprem)) {_display_(Seq[Any](format.raw("""
          """),format.raw("""If you just signed up, it may take up to 3 hours for your organization to be provisioned. You will receive email confirmation from us and can begin trying the product at that time.
        """)))}),format.raw("""
    """),format.raw("""</p>
    <p><a href="/logout">Log in as another user</a>.</p>
</div>
""")))}))
}

    }
    
    def render(username: String, uuid: String):play.twirl.api.HtmlFormat.Appendable = apply(username,uuid)
    
    // Offers apply as a two-argument function value.
    def f:((String,String) => play.twirl.api.HtmlFormat.Appendable) = (username,uuid) => apply(username,uuid)
    
    def ref: this.type = this

}

}

}

object noOrganizations extends noOrganizations_Scope0.noOrganizations_Scope1.noOrganizations
