/*
 * Produces the Product Settings form for one API product, showing its name and a price-point table
 * whose rows and values come from Knockout bindings in the browser. The only value filled in on
 * the server is the localized Save label; everything else is literal markup. The edit and save
 * buttons call _panel.toggleEdit and _panel.saveEdit, and each table cell swaps between an input
 * while _panel.isEdit() holds and a text span otherwise.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import play.i18n._

/**
 * Scopes the template class; callers use the pricepoints object at the end of the file.
 */
object pricepoints_Scope0 {

/**
 * HtmlFormat template taking no parameters.
 */
class pricepoints extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Output is fixed except for the Save label, which comes from looking up the message key
   * "common.save" on each call.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // Parts are appended in sequence order, with the looked-up label placed between two raw
    // pieces.
    _display_ {
      // The save label is passed to _display_ as a String, so it is HTML-escaped, unlike the
      // surrounding format.raw text. Both header buttons are disabled while
      // $root.ratePlan.selected() is truthy, and the save button shows only in edit mode. The
      // first column heading reads Operator when $root.isOrganizationOperator holds, otherwise
      // Subsidiary or Organization depending on isLocalPricePoints. One row is rendered per
      // element of ppSwitch(); the gross min/max inputs are enabled only by isGross and the net
      // ones only by isNet.
      Seq[Any](format.raw("""<button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
    <form class="form-horizontal-custom">
    <h2 style="clear: both" data-bind="visible: $root.autoWidthLabels()">
        Product Settings
    <button class="btn btn-mini btn-edit" type="button" data-bind="enable: !$root.ratePlan.selected(), click: _panel.toggleEdit, text: _panel.editButtonState"></button>
    <button class="btn btn-mini btn-save" type="button" data-bind="enable: !$root.ratePlan.selected(), click: _panel.saveEdit, visible: _panel.isEdit()">"""),_display_(Messages.get("common.save")),format.raw("""</button>
    </h2>
    <div>
        <label>API Product Name</label>
        <span data-bind="text: displayName"></span>
    </div>

    <div>
    <h3 class="label-head">Price Points</h3>
    <div data-bind="if: showPricePointsNeedLocals">
        <p><small>
<!-- ko if: $root.isOrganizationOperator -->
            No Local Operators defined. Add some to set Price Points at the local level.
<!-- /ko -->
<!-- ko ifnot: $root.isOrganizationOperator -->
            No Subsidiaries defined. Add some to set Price Points at the local level.
<!-- /ko -->
        </small></p>
    </div>
    <table id="pricePointTable" class="table table-condensed table-bordered">
    <thead>
        <tr>
            <th>
<!-- ko if: $root.isOrganizationOperator -->
                Operator
<!-- /ko -->
<!-- ko ifnot: $root.isOrganizationOperator -->
    <!-- ko if: isLocalPricePoints -->
                Subsidiary
    <!-- /ko -->
    <!-- ko ifnot: isLocalPricePoints -->
                Organization
    <!-- /ko -->
<!-- /ko -->
            </th>
            <th>Country</th><th>Gross/Net</th>
            <th>Min&nbsp;Gross</th><th>Max&nbsp;Gross</th>
            <th>Min&nbsp;Net</th><th>Max&nbsp;Net</th>
        </tr>
    </thead>
    <tbody data-bind="foreach: ppSwitch()">
        <tr>
            <td style="vertical-align: middle" data-bind="text: organization.description"></td>
            <td style="vertical-align: middle" data-bind="text: $root.countryName(organization.country)"></td>
            <td>
                <select class="input-small" data-bind="options: $root.netAndOrGross, optionsCaption: 'None', value: grossOrNet, visible: $parent._panel.isEdit()"></select>
                <span data-bind="text: grossOrNet, visible: !$parent._panel.isEdit()"></span>
            </td>
            <td>
                <input type="number" class="input-small" data-bind="value: grossStartPrice, valueUpdate: 'afterkeydown', visible: $parent._panel.isEdit(), enable: isGross" />
                <span data-bind="text: grossStartPrice, visible: !$parent._panel.isEdit()"></span>
            </td>
            <td>
                <input type="number" class="input-small" data-bind="value: grossEndPrice, valueUpdate: 'afterkeydown', visible: $parent._panel.isEdit(), enable: isGross" />
                <span data-bind="text: grossEndPrice, visible: !$parent._panel.isEdit()"></span>
            </td>
            <td>
                <input type="number" class="input-small" data-bind="value: netStartPrice, valueUpdate: 'afterkeydown', visible: $parent._panel.isEdit(), enable: isNet" />
                <span data-bind="text: netStartPrice, visible: !$parent._panel.isEdit()"></span>
            </td>
            <td>
                <input type="number" class="input-small" data-bind="value: netEndPrice, valueUpdate: 'afterkeydown', visible: $parent._panel.isEdit(), enable: isNet" />
                <span data-bind="text: netEndPrice, visible: !$parent._panel.isEdit()"></span>
            </td>
        </tr>
    </tbody>
    </table>
    </div>

    </form>
"""))}
    }
    
    // Returns exactly what apply returns.
    def render(): play.twirl.api.HtmlFormat.Appendable = apply()
    
    // Returns a function that calls apply each time it runs, so the message lookup happens at that
    // point.
    def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()
    
    // Returns this same instance, typed as its own singleton type.
    def ref: this.type = this

}

}

/**
 * Singleton instance; calling pricepoints() renders the form.
 */
object pricepoints extends pricepoints_Scope0.pricepoints
