/*
 * Renders the virtual currency package panel: a close button, a heading that pulls in the
 * 'save-package-buttons' Knockout template, and name fields for the package and its currency. Each
 * field shows an input while _panel.isEdit() is true and plain text otherwise, and a warning
 * appears while _panel.isDuplicatePackageName holds.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._
import play.mvc.Http.Context.Implicit._
import scala.language._

object currencyPackage_Scope0 {

class currencyPackage extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Joins unescaped raw fragments through _display_; the braces kept as separate pieces rejoin
   * into template: { name: 'save-package-buttons' } inside the ko comment.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // Inside the with: virtualCurrency block the binding context is the currency, so the panel
      // is reached as $parent._panel; the trailing span has no content and only evaluates
      // $root.autoWidthLabels().
      Seq[Any](format.raw("""<div>
<button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
</div>
<form class="form-horizontal-custom">
<h2 style="clear: both">
    <span>Virtual Currency Package</span>
    <!-- ko template: """),format.raw("""{"""),format.raw(""" """),format.raw("""name: 'save-package-buttons' """),format.raw("""}"""),format.raw(""" """),format.raw("""-->
    <!-- /ko -->
</h2>
<div>
    <label>Package Name</label>
    <input class="input-long" data-bind="value: displayName, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
    <span data-bind="text: displayName, visible: !_panel.isEdit()"></span>
    <em data-bind="visible: _panel.isDuplicatePackageName">name already in use</em>
</div>
<div data-bind="with: virtualCurrency">
    <label>Virtual Currency Name</label>
    <input class="input-long" data-bind="value: displayName, valueUpdate: 'afterkeydown', visible: $parent._panel.isEdit()" />
    <span data-bind="text: displayName, visible: !$parent._panel.isEdit()"></span>
</div>
</form><span data-bind="if: $root.autoWidthLabels()"></span>
"""))
      }
    }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}


}

/**
 * The instance callers use as currencyPackage().
 */
object currencyPackage extends currencyPackage_Scope0.currencyPackage
