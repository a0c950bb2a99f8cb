/*
 * Produces one fixed HTML fragment of Knockout client-side templates for the sections of a report
 * definition form, such as date ranges, billing month, an item-selection table, currency, rate
 * plan and summary display order. Each caller path, whether apply, render or the function from f,
 * reaches apply, which hands a single Seq of raw strings to _display_ and returns the joined
 * HtmlFormat.Appendable. There is no state here, so the output is the same on every call. The
 * markup binds to names such as dateKind, lastRange, billingMonth, currency, ratePlan and
 * csvDisplaySections, so the page's view models must supply those names for the bindings to work.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

/**
 * This object holds the template class; the top-level reportModules object extends it. In the
 * display-order template, each row's radios share the name 'csvDisplaySection' + $index(), so
 * every section row is its own radio group, and the radio values are strings that Knockout writes
 * into order. Options 4 and 5 appear only when csvDisplaySections has more than 3 or more than 4
 * entries, so four sections give choices 0 to 4. In the item table, column classes come from the
 * column count, so three headers each get col3. The item count text is given the negation of
 * hasLoadedTransactions().
 */
object reportModules_Scope0 {

/**
 * Template0 means the template takes no arguments, so every call yields the same fixed markup.
 */
class reportModules extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * No parameters or state are read here, so repeated calls return equal content.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ wraps the Seq into one HtmlFormat value, with no escaping applied to the raw
    // pieces.
    _display_ {
      {


// Everything is written with format.raw, so none of this markup is HTML-escaped. The separate raw
// pieces holding lone braces join into the same text as one string, e.g. css: { 'active':
// showingAll }. Each script block of type text/html is not rendered by the browser; Knockout finds
// it by its id, so renaming an id breaks any binding that names that template.
Seq[Any](format.raw("""<script type="text/html" id="report-module-date-range">
<div class="report-definition-section row-fluid">
    <div class="span3">
        <h3>Date Range</h3>
        <p><small>Select from a set date range, or choose a custom range.</small></p>
    </div>
    <div class="span9">
        <p><label class="radio">
            <input type="radio" name="report-date-range" value="LAST"   data-bind="checked: dateKind" class="radio-select">
            <select class="input-large" data-bind="value: lastRange, options: $root.dateRangeOptions, optionsText: 'name', optionsValue: 'code', optionsCaption: 'Choose standard range...'"></select>
        </label></p>
        <p><label class="radio">
            <input type="radio" name="report-date-range" value="CUSTOM" data-bind="checked: dateKind">
            <input id="report-date-range-custom" placeholder="Custom date range">
        </label></p>
    </div>
</div>
</script>
<script type="text/html" id="report-module-current-prior">
<div class="report-definition-section row-fluid">
    <div class="span3">
        <h3>Date Range</h3>
        <p><small>Select a Current Date Range, then select a Prior Date Range for comparison.</small></p>
    </div>
    <div class="span9">
        <p>
            <label>Current</label>
            <input class="report-date-variance" id="report-date-range-current">
        </p>
        <p>
            <label>Prior</label>
            <input class="report-date-variance" id="report-date-range-prior">
        </p>
    </div>
</div>
</script>
<script type="text/html" id="report-module-billing-month">
<div class="report-definition-section row-fluid">
    <div class="span3">
        <h3>Billing Month</h3>
        <p><small>Select the month for an available billing period.</small></p>
    </div>
    <div class="span9">
        <p>
            <select class="input-large" data-bind="value: billingMonth, options: $root.billingMonthOptions, optionsText: 'name', optionsCaption: 'Choose...'"></select>
        </p>
    </div>
</div>
</script>
<script type="text/html" id="report-module-billing-and-current-month">
<div class="report-definition-section row-fluid">
    <div class="span3">
        <h3>Billing Month</h3>
        <p><small>Select the month for an available billing period.</small></p>
    </div>
    <div class="span9">
        <p>
            <select class="input-large" data-bind="value: billingMonth, options: $root.billingAndCurrentMonthOptions(), optionsText: 'name', optionsCaption: 'Choose...'"></select>
        </p>
    </div>
</div>
</script>
<script type="text/html" id="report-module-select-table">
<div class="report-definition-section row-fluid">
    <div class="span3">
        <h3 data-bind="text: label"></h3>
        <div data-bind="ifnot: $parent.hasLoadedTransactions">
        <p><small>Select a date above to find matching transactions during that time.</small><p>
        </div>
        <div data-bind="if: $parent.hasLoadedTransactions">
        <p><small data-bind="text: description"></small></p>
        <p><small>If none are selected, all will be included.</small><p>
        </div>
        <p data-bind="if: $data.dontDisplay && $parent.level() == 'SUMMARY'">
            <label class="checkbox input-container"><input type="checkbox" data-bind="checked: dontDisplay"><span>Don't Display</span></label>
        </p>
    </div>
    <div class="span9">
        <div>
        <ul class="nav nav-pills pull-left">
            <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': showingAll """),format.raw("""}"""),format.raw("""">
                <a href="#reports" data-bind="click: showAll">All</a>
            </li>
            <li data-bind="css: """),format.raw("""{"""),format.raw(""" """),format.raw("""'active': showingSelected """),format.raw("""}"""),format.raw("""">
                <a href="#reports" data-bind="click: showSelected">Selected</a>
            </li>
        </ul>
        <span class="pull-right" data-bind="text: itemCountString(! $parent.hasLoadedTransactions())"></span>
        </div>
        <div class="tableSelect qad-tableScrollHead">
        <table style="width: 100%" class="table table-condensed table-bordered">
            <thead>
                <tr>
                    <th class="colCheck"></th>
                    <!-- ko foreach: columnHeaders -->
                    <th data-bind="text: $data, css: 'col' + $parent.columnHeaders.length"></th>
                    <!-- /ko -->
                </tr>
            </thead>
        </table>
        </div>
        <div class="tableSelect qad-tableScrollBody">
        <table style="width: 100%" class="table table-condensed table-bordered">
            <tbody data-bind="foreach: showingItems">
                <tr>
                    <td class="colCheck"><input type="checkbox" data-bind="checked: checked"></td>
                    <!-- ko foreach: columns -->
                    <td data-bind="text: $data, css: 'col' + $parent.columns.length"></td>
                    <!-- /ko -->
                </tr>
            </tbody>
        </table>
        </div>
    </div>
</div>
</script>
<script type="text/html" id="report-module-currency">
<div class="report-definition-section row-fluid">
    <div class="span3">
        <h3 data-bind="text: label"></h3>
        <p><small data-bind="text: description"></small></p>
    </div>
    <div class="span9">
        <p><label class="radio input-container"><input type="radio" name="report-currency" value="LOCAL" data-bind="checked: currency">Local Currency</label></p>
        <p><label class="radio input-container"><input type="radio" name="report-currency" value="EUR" data-bind="checked: currency">EUR</label></p>
        <p><label class="radio input-container"><input type="radio" name="report-currency" value="GBP" data-bind="checked: currency">GBP</label></p>
        <p><label class="radio input-container"><input type="radio" name="report-currency" value="USD" data-bind="checked: currency">USD</label></p>
    </div>
</div>
</script>
<script type="text/html" id="report-module-rate-plan">
<div class="report-definition-section row-fluid">
    <div class="span3">
        <h3 data-bind="text: label"></h3>
        <p><small data-bind="text: description"></small></p>
    </div>
    <div class="span9">
        <label class="radio input-container"><input type="radio" name="report-rateplan" value="ALL" data-bind="checked: ratePlan">All Rate Plans</label>
        <label class="radio input-container"><input type="radio" name="report-rateplan" value="STD" data-bind="checked: ratePlan">Standard Rate Plans</label>
        <label class="radio input-container"><input type="radio" name="report-rateplan" value="DEV" data-bind="checked: ratePlan">Developer-Specific Rate Plans</label>
    </div>
</div>
</script>
<script type="text/html" id="report-module-display-order">
<div class="report-definition-section row-fluid">
    <div class="span3">
        <h3>Summary Display Options</h3>
        <p><small>Customize the order in which the data is grouped and presented.</small></p>
    </div>
    <div class="span9">
        <table style="width: 100%" class="table table-condensed table-bordered">
            <thead>
                <tr>
                    <th>Section</th>
                    <th>Display Order in Report</th>
                </tr>
            </thead>
            <tbody data-bind="foreach: csvDisplaySections">
                <tr>
                    <td style="vertical-align: middle" data-bind="text: name"></td>
                    <td><div style="display: table; width: 100%">
                        <label class="radio input-container" style="display: table-cell"><input type="radio" value="0" data-bind="checked: order, attr: """),format.raw("""{"""),format.raw("""name: 'csvDisplaySection' + $index()"""),format.raw("""}"""),format.raw("""">&nbsp;Don't Display</label>
                        <label class="radio input-container" style="display: table-cell"><input type="radio" value="1" data-bind="checked: order, attr: """),format.raw("""{"""),format.raw("""name: 'csvDisplaySection' + $index()"""),format.raw("""}"""),format.raw("""">&nbsp;1</label>
                        <label class="radio input-container" style="display: table-cell"><input type="radio" value="2" data-bind="checked: order, attr: """),format.raw("""{"""),format.raw("""name: 'csvDisplaySection' + $index()"""),format.raw("""}"""),format.raw("""">&nbsp;2</label>
                        <label class="radio input-container" style="display: table-cell"><input type="radio" value="3" data-bind="checked: order, attr: """),format.raw("""{"""),format.raw("""name: 'csvDisplaySection' + $index()"""),format.raw("""}"""),format.raw("""">&nbsp;3</label>
                        <!-- ko if: $parent.csvDisplaySections().length > 3 -->
                        <label class="radio input-container" style="display: table-cell"><input type="radio" value="4" data-bind="checked: order, attr: """),format.raw("""{"""),format.raw("""name: 'csvDisplaySection' + $index()"""),format.raw("""}"""),format.raw("""">&nbsp;4</label>
                        <!-- ko if: $parent.csvDisplaySections().length > 4 -->
                        <label class="radio input-container" style="display: table-cell"><input type="radio" value="5" data-bind="checked: order, attr: """),format.raw("""{"""),format.raw("""name: 'csvDisplaySection' + $index()"""),format.raw("""}"""),format.raw("""">&nbsp;5</label>
                        <!-- /ko -->
                        <!-- /ko -->
                    </div></td>
                </tr>
            </tbody>
        </table>
    </div>
</div>
</script>
"""))
      }
    }
  }

  // This is the no-argument render entry point; it does exactly what apply does.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // This returns a function that runs apply only when called, so it can be passed around and
  // rendered later.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // This returns this same instance with its singleton type kept.
  def ref: this.type = this

}

}

/**
 * This is the single shared instance callers use, e.g. reportModules() or reportModules.render().
 */
object reportModules extends reportModules_Scope0.reportModules
