/*
 * Renders a fixed, parameterless HTML fragment for choosing a rate plan's pricing level and for
 * noting when no local operators are enabled. The markup is static; Knockout data-bind attributes
 * decide in the browser what shows. render, f and ref all lead back to apply.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._

object planLocal_Scope0 {

class planLocal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // format.raw inserts the markup unescaped, and _display_ joins the sequence into a single HTML
    // value.
    _display_ {
      // The select's visibility condition is the exact negation of the span's, so exactly one of
      // them shows. Non-group organizations always read "Individual Level", whatever
      // groupPricingType holds.
      Seq[Any](format.raw("""<div>
    <label>Rate Plan Level</label>
    <select class="input-medium" data-bind="value: groupPricingType, options: $root.groupPricingTypeOptions, optionsText: 'name', optionsValue: 'code', visible: !developer() && !future && _panel.isDraftEdit() && organization.groupOrganization"></select>
    <span data-bind="text: organization.groupOrganization ? $root.groupPricingType[groupPricingType()] : 'Individual Level', visible: developer() || future || !_panel.isDraftEdit() || !organization.groupOrganization"></span>
</div>
<div data-bind="if: isLocalPricingUnavailable">
    <p><small>No Local Operators enabled for this product.</small></p>
</div>
"""))}
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Each call of the returned function runs apply again.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

/**
 * The singleton gives callers one shared instance of the template.
 */
object planLocal extends planLocal_Scope0.planLocal
