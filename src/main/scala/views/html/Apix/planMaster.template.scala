/*
 * Renders the rate-plan editing form as one fixed block of HTML that takes no arguments. The
 * page's state and behaviour come from Knockout bindings that the browser evaluates against a view
 * model exposing _panel, $root and the plan's own observables. The markup first defines two inline
 * script templates, save-rate-plan-buttons and freemium-template, which later elements instantiate
 * by id. On the server, planMaster calls apply, which runs _display_ over a Seq of raw fragments.
 * The output of planTable() and planFees() is spliced into the Details and Fees tab panels.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import scala.collection.JavaConversions._
import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._
import play.mvc.Http.Context.Implicit._

/**
 * Holds the template class so the object of the same name below can extend it.
 */
object planMaster_Scope0 {

/**
 * Takes no parameters, so the server emits the same markup on every call. All plan data is bound
 * in the browser by Knockout through the data-bind attributes.
 */
class planMaster extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the whole page from one sequence of fragments and has no branches or loops on the
   * server side.
   */
  def apply/*1.2*/():play.twirl.api.HtmlFormat.Appendable = {
    // Joins the Seq of fragments into a single HtmlFormat.Appendable in the order listed.
    _display_ {

// Braces of Knockout binding objects are written as separate raw fragments, and joining them
// restores text such as { name: 'save-rate-plan-buttons', ifnot: published() }. Most editable
// inputs have a paired span, and _panel.isDraftEdit() chooses which of the two shows. Freemium
// inputs are enabled by substring tests on freemium(): QUAN_DUR enables both volume and duration,
// QUANTITY enables only volume, and the empty value enables neither. The endDate input is enabled
// only when hasEndDate() equals '1', the value of the endDateYes radio.
Seq(format.raw/*1.4*/("""<script type="text/html" id="save-rate-plan-buttons">
    <button class="btn btn-mini btn-edit" type="button" data-bind="click: _panel.toggleEdit, enable: _panel.canEdit, text: _panel.editButtonState"></button>
    <button class="btn btn-mini btn-save" type="button" data-bind="click: _panel.saveEdit, visible: _panel.isDraftEdit(), enable: _panel.isValid()">Save Draft</button>
    <button class="btn btn-mini btn-publish" type="button" data-bind="click: _panel.publish, enable: _panel.isPublishValid(), visible: _panel.isDraftEdit()">Save &amp; Publish</button>
    <button class="btn btn-mini btn-danger" type="button" data-bind="click: _panel.destroy, visible: !_panel.isDraftEdit() && !published()">Delete Draft Plan</button>
</script>

<script type="text/html" id="freemium-template">
<a target="_blank" href="http://quavifen.com/docs/content/add-freemium-plan" class="helpLink">Learn more</a>
<div data-bind="if: _panel.isDraftEdit() || !freemium()">
<label data-bind="text: _panel.freemiumTitle"></label>
<span data-bind="if: _panel.isDraftEdit()" style="display: inline-block; vertical-align: top">
    <label class="radio inline input-container">
        <input type="radio" name="freemiumProduct" data-bind="checked: freemium" value="QUANTITY">
        <span data-bind="text: $root.freemiumType['QUANTITY']"></span>
    </label>
    <label class="radio inline input-container">
        <input type="radio" name="freemiumProduct" data-bind="checked: freemium" value="DURATION">
        <span data-bind="text: $root.freemiumType['DURATION']"></span>
    </label>
    <label class="radio inline input-container">
        <input type="radio" name="freemiumProduct" data-bind="checked: freemium" value="QUAN_DUR">
        <span data-bind="text: $root.freemiumType['QUAN_DUR']"></span>
    </label>
    <label class="radio inline input-container">
        <input type="radio" name="freemiumProduct" data-bind="checked: freemium" value="">
        <span data-bind="text: $root.freemiumType['']"></span>
    </label>
</span><!--  No whitespace
--><span data-bind="visible: !_panel.isDraftEdit(), text: $root.freemiumType['']"></span>
</div>
<div data-bind="visible: _panel.isDraftEdit() || freemiumUnit()">
    <label>Freemium Volume</label>
    <input class="input-medium" data-bind="value: freemiumUnit, valueUpdate: 'afterkeydown', visible: _panel.isDraftEdit(), enable: freemium().indexOf('QUAN') >= 0" />
    <span data-bind="text: freemiumUnit, visible: !_panel.isDraftEdit()"></span>
    <span data-bind="if: $data.plan">&nbsp;&nbsp;
        <span data-bind="if: plan.isLocalPricing">per local organization</span>
    </span>
</div>
<div data-bind="visible: _panel.isDraftEdit() || freemiumDuration()">
    <label>Freemium Duration</label>
    <input class="input-small" data-bind="value: freemiumDuration, valueUpdate: 'afterkeydown', visible: _panel.isDraftEdit(), enable: freemium().indexOf('DUR') >= 0" />
    <select class="input-small" data-bind="value: freemiumDurationType, options: $root.durationTypeOptions, optionsText: 'name', optionsValue: 'code', visible: _panel.isDraftEdit(), enable: freemium().indexOf('DUR') >= 0"></select>
    <span data-bind="text: freemiumDuration, visible: !_panel.isDraftEdit()"></span>
    <span data-bind="text: $root.durationType[freemiumDurationType()], visible: !_panel.isDraftEdit()"></span>
</div>
</div>
<span data-bind="visible: $root.autoWidthLabels()"></span>
</script>

<div>
<button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
<span style="float: right">
<span class="label" data-bind="visible: published()">Published</span>
&nbsp;
<span class="label label-info" data-bind="visible: isFuture">Future</span>
</span>
</div>
<form class=" form-horizontal-custom">
<h2 style="clear: both">
    <span data-bind="visible: $root.autoWidthLabels()">Rate Plan</span>
    <!-- ko template: """),format.raw/*54.19*/("""{"""),format.raw/*54.20*/(""" """),format.raw/*54.21*/("""name: 'save-rate-plan-buttons', ifnot: published() """),format.raw/*54.72*/("""}"""),format.raw/*54.73*/(""" """),format.raw/*54.74*/("""-->
    <!-- /ko -->
    &nbsp;
    <em style="font-size: 12px; font-weight: normal; position: absolute;" data-bind="text: _panel.invalidReason, visible: _panel.isDraftEdit()"></em>
    <h5>
    <span class="inline-info">&nbsp;</span>
    <a data-bind="visible: !isFuture()" target="_blank" href="http://quavifen.com/docs/monetization/content/create-rate-plans" class="helpLink">Learn more</a></small>
    <a data-bind="visible: isFuture" target="_blank" href="http://quavifen.com/docs/monetization/content/create-future-rate-plans" class="helpLink">Learn more</a></small>
    </h5>

</h2>
<div data-bind="with: monetizationPackage">
    <label>Package Name</label>
    <span data-bind="text: displayName"></span>
</div>
<div>
    <label>Standard or Developer</label>
    <span data-bind="if: _panel.isDraftEdit() && !isFuture() && _panel.nonStandardOptions()">
        <select class="input-medium" data-bind="value: type, options: _panel.nonStandardOptions, optionsText: 'name', optionsValue: 'code'"></select>
        &nbsp;&nbsp;
        <select class="input-large" data-bind="enable: false, visible: isStandard"></select>
        <select class="input-large" data-bind="value: developer, options: $root.developerOptions, optionsText: 'legalName', visible: isDeveloper"></select>
        <select class="input-large" data-bind="value: developerCategory, options: $root.developerCategoryOptions, optionsText: 'name', visible: isDeveloperCategory"></select>
    </span>
    <span data-bind="text: typeLabel, visible: !_panel.isDraftEdit() || isFuture() || !_panel.nonStandardOptions() "></span>
    <span data-bind="visible: !_panel.isDraftEdit() ||  isFuture() || !_bb.isNew()">
        <span data-bind="with: developer">
            <span data-bind="text: legalName"></span>
        </span>
        <span data-bind="with: developerCategory">
            <span data-bind="text: name"></span>
        </span>
    </span>
</div>
<div>
    <label>Rate Plan Name</label>
    <input class="input-xlarge" data-bind="value: displayName, valueUpdate: 'afterkeydown', visible: _panel.isDraftEdit() && !isFuture()" />
    <span data-bind="text: displayName, visible: !_panel.isDraftEdit() || isFuture()"></span>
    <em data-bind="visible: _panel.isDraftEdit() && _panel.isDuplicatePlanName()">name already in use</em>
</div>
<div>
    <ul class="nav nav-tabs">
        <li data-bind="css: """),format.raw/*92.28*/("""{"""),format.raw/*92.29*/(""" """),format.raw/*92.30*/("""'active': _panel.isDetailsTab """),format.raw/*92.60*/("""}"""),format.raw/*92.61*/("""">
            <a href="#catalog/packages" data-bind="click: _panel.showDetails">Plan Details</a>
        </li>
        <li data-bind="css: """),format.raw/*95.28*/("""{"""),format.raw/*95.29*/(""" """),format.raw/*95.30*/("""'active': _panel.isFeesTab """),format.raw/*95.57*/("""}"""),format.raw/*95.58*/("""">
            <a href="#catalog/products" data-bind="click: _panel.showFees">Fees</a>
        </li>
        <li data-bind="css: """),format.raw/*98.28*/("""{"""),format.raw/*98.29*/(""" """),format.raw/*98.30*/("""'active': _panel.isFreemiumTab """),format.raw/*98.61*/("""}"""),format.raw/*98.62*/("""">
            <a href="#catalog/products" data-bind="click: _panel.showFreemium">Freemium</a>
        </li>
    </ul>
    <div data-bind="visible: _panel.isDetailsTab">
        <a target="_blank" href="http://quavifen.com/docs/monetization/content/create-rate-plans#creating-a-rate-plan-in-the-ui" class="helpLink">Learn more</a>
"""),_display_(/*104.10*/planTable()),format.raw/*104.21*/(""";
    </div>
    <div data-bind="visible: _panel.isFeesTab">
        <a target="_blank" href="http://quavifen.com/docs/monetization/content/add-fees-rate-plan" class="helpLink">Learn more</a>
"""),_display_(/*108.10*/planFees()),format.raw/*108.20*/(""";
    </div>
    <div data-bind="visible: _panel.isFreemiumTab, template: 'freemium-template'">
    </div>
</div>

<h3 class="label-head">
    Publish Date
    <span style="margin-left: 24px" data-bind="if: published() && !_panel.isExpired()">
        <button class="btn btn-mini btn-edit" type="button" data-bind="click: _panel.toggleEdit, text: _panel.isEdit() ? 'Revert' : 'Edit End Date'"></button>
        <button class="btn btn-mini btn-save" type="button" data-bind="click: _panel.saveEdit, visible: _panel.isEdit()">Save</button>
    </span>
</h3>
<div>
    <label>Effective Date</label>
    <input id="startDate" class="input-small input-date" data-bind="value: startDate, visible: _panel.isDraftEdit()" />
    <span data-bind="text: $root.dateFormat(startDate()), visible: !_panel.isDraftEdit()"></span>
    &nbsp;&nbsp;<em data-bind="text: _panel.dayInZone, visible: _panel.isDraftEdit()"></em>
</div>
<div>
    <label>End Date</label>
    <span data-bind="visible: _panel.isEdit()">
        <input type="radio" name="endDateRadios" id="endDateNo" value="0" data-bind="checked: hasEndDate">
        <span class="static">No End Date</span>
    </span>
    <span data-bind="text: $root.dateFormat(effectiveEndDate()), visible: !_panel.isEdit()"></span>
</div>
<div data-bind="visible: _panel.isEdit()">
    <label></label>
    <input type="radio" name="endDateRadios" id="endDateYes" value="1" data-bind="checked: hasEndDate">
    <input id="endDate" class="input-small input-date" data-bind="value: endDate, enable: hasEndDate() == '1'" />
</div>

<div data-bind="if: isFuture">
<h3 class="label-head">Existing Subscribers</h3>
<div>
    <label>Rollover</label>
    <span data-bind="if: _panel.isDraftEdit()" style="display: inline-block; vertical-align: top">
        <label class="radio inline input-container">
            <input type="radio" name="existingRolloverRadio" data-bind="checked: keepOriginalStartDate" value="RESTART">
            <span data-bind="text: $root.existingRollover['RESTART']"></span>
        </label>
    </span><!--
 --><span data-bind="text: $root.existingRollover[keepOriginalStartDate()], visible: !_panel.isDraftEdit()"></span>
</div>
<div data-bind="visible: _panel.isEdit()">
    <label></label>
        <label class="radio inline input-container">
            <input type="radio" name="existingRolloverRadio" data-bind="checked: keepOriginalStartDate" value="CONTINUE">
            <span data-bind="text: $root.existingRollover['CONTINUE']"></span>
        </label>
</div>
</div>

<div class="form-footer">
    <span data-bind="template: """),format.raw/*165.32*/("""{"""),format.raw/*165.33*/(""" """),format.raw/*165.34*/("""name: 'save-rate-plan-buttons', ifnot: published() """),format.raw/*165.85*/("""}"""),format.raw/*165.86*/("""">
    </span>
    &nbsp;
    <em style="font-size: 12px; font-weight: normal;" data-bind="text: _panel.invalidReason, visible: _panel.isDraftEdit()"></em>
</div>
</form>
"""))}
  }

  // Delegates to apply, so rendering twice produces the markup twice.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Exposes rendering as a zero-argument function for callers that take a function. Each
  // invocation calls apply again.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this instance typed as its own singleton type.
  def ref: this.type = this

}

}

/**
 * Callers render the page through this object, for example planMaster() or planMaster.render().
 */
object planMaster extends planMaster_Scope0.planMaster
