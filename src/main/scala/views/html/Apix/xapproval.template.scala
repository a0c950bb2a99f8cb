/*
 * Renders an approval-settings panel that stays hidden until the bound isPanelVisible becomes
 * true. It offers two radio groups, Standard bound to org.untrusted and Trusted bound to
 * org.trusted, each choosing automatic or manual approval. Label text is looked up through
 * play.i18n.Messages each time apply runs.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.i18n.Messages
import play.api.templates.PlayMagic._

object xapproval_Scope0 {

class xapproval extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // Text from Messages.get goes through _display_ and is HTML-escaped, while format.raw pieces
      // are written out unchanged. The &{...} header text is one of those raw pieces, so it is not
      // looked up here. The inline display: none hides the panel before the visible binding first
      // runs. Under Knockout's checked binding, a radio writes its value string to the observable,
      // so picking Automatic stores "true" and Manual stores "false".
      Seq[Any](format.raw("""<div id="xapprovalContainer" class="container"
 data-bind="visible: isPanelVisible" style="display: none">
 <div class="panel">
  <h3 class="label-head">
   <small>&"""),format.raw("""{"""),format.raw("""'approval.description'"""),format.raw("""}"""),format.raw("""</small><br> <!-- <small><a
    href="">&"""),format.raw("""{"""),format.raw("""'approval.learnMore'"""),format.raw("""}"""),format.raw("""</a></small>-->
  </h3>
  <form class="form-horizontal-custom">
   <div>
    <label>
     <!-- Empty label here on purpose -->
    </label><label>"""),_display_(Messages.get("approval.appApprovalMethod")),format.raw("""</label>
   </div>
   <div>
    <label>"""),_display_(Messages.get("approval.standard")),format.raw("""</label><input type="radio" name="untrusted" value="true" data-bind="checked: org.untrusted">
    """),_display_(Messages.get("approval.automatic")),format.raw("""
    """),format.raw("""<span class="horizontal-radio-spacer"><input type="radio" name="untrusted" value="false" data-bind="checked: org.untrusted"></span>
    """),_display_(Messages.get("approval.manual")),format.raw("""
   """),format.raw("""</div>
   <div>
    <label>"""),_display_(Messages.get("approval.trusted")),format.raw("""</label><input type="radio" name="trusted" value="true" data-bind="checked: org.trusted">
       """),_display_(Messages.get("approval.automatic")),format.raw("""
    """),format.raw("""<span class="horizontal-radio-spacer"><input type="radio" name="trusted" value="false" data-bind="checked: org.trusted"></span>
       """),_display_(Messages.get("approval.manual")),format.raw("""
   """),format.raw("""</div>
  </form>
 </div>
</div>
"""))
    }
  }

  /**
   * Same output as apply.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

/**
 * The singleton that callers invoke as xapproval().
 */
object xapproval extends xapproval_Scope0.xapproval
