/*
 * Renders the fixed markup of a received billing documents panel. It has a billing-month picker, a
 * table of subscriber operators and, for each operator, a nested table of the documents that
 * operator sent. All data arrives through Knockout bindings against a view model exposing
 * isPanelVisible, selectedMonth, receivedDocumentsToShow and tableTotal, plus $root members. apply
 * joins raw string pieces into one unescaped HTML value, render and f delegate to it, and the
 * receivedDocuments object is the instance callers use.
 */
package views.html.Apix

import play.twirl.api._

object receivedDocuments_Scope0 {

class receivedDocuments extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The script block with type text/html is a template rather than visible markup, and the popover
   * binding on each document type refers to it by the id receivedDocumentsSubOrgPopover. The outer
   * container starts with display: none, so nothing shows before bindings run, and after that
   * isPanelVisible decides. The month select takes its options from $root.billingMonthOptions and
   * labels each option with its nameNoStatus property. It offers Choose... as an empty first
   * choice and writes the pick to selectedMonth.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // Each item of receivedDocumentsToShow yields a summary row and, only when its documents array
    // is non-empty, a second row that starts hidden. For example, an operator with 0 documents
    // shows its name as a plain span with class empty and gets no second row. An operator with 3
    // documents gets a link that calls $root.toggleDocuments on click, plus a hidden row holding a
    // nested table of 3 rows.
    _display_ {
      // In the nested table the document type gets a dotted underline only when subOrg is
      // non-empty. Its popover binding names ul as content and uses the title Local Operators, and
      // the hidden ul right after it lists the sortedSubOrg descriptions. Reference numbers link
      // to each document's href in a new window. The footer spans all four columns and shows
      // tableTotal.
      Seq[Any](format/*1.8*/.raw/*1.12*/("""<script type="text/html" id="receivedDocumentsSubOrgPopover">
<div class="popover">
    <div class="arrow"></div>
    <div class="popover-inner" style="width: 180px">
        <h5 class="popover-title"></h5>
        <div class="popover-content"><ul></ul></div>
    </div>
</div>
</script>

<div id="receivedDocumentsContainer" class="container" data-bind="visible: isPanelVisible" style="display: none">
    <div class="panel">
        <p>Download and view billing documents sent from Subscriber Operators.</p>
        <div style="margin-top: 12px; margin-bottom: 12px">
            <form class="form-inline">
                <label for="received-billing-month">Billing Month</label>
                <select class="input-large" id="received-billing-month" data-bind="value: selectedMonth, options: $root.billingMonthOptions, optionsText: 'nameNoStatus', optionsCaption: 'Choose...'"></select>
            </form>
        </div>
        <table class="table table-condensed table-bordered">
            <thead>
                <tr>
                    <th style="width: 50%">Subscriber Operator</th>
                    <th style="width: 15%">Most Recent</th>
                    <th style="width: 20%">Documents&nbsp;Received</th>
                    <th style="width: 15%">Status</th>
                </tr>
            </thead>
            <tbody data-bind="foreach: receivedDocumentsToShow">
                <tr>
                    <td class="openCloseToggle">
                    <!-- ko if: documents.length -->
                        <a class="btn-slide" data-bind="click: $root.toggleDocuments, text: operator"></a>
                    <!-- /ko -->
                    <!-- ko ifnot: documents.length -->
                        <span class="btn-slide empty" data-bind="text: operator"></span>
                    <!-- /ko -->
                    </td>
                    <td data-bind="text: publishDate"></td>
                    <td data-bind="text: complete"></td>
                    <td data-bind="text: status"></td>
                </tr>
                <!-- ko if: documents.length -->
                <tr style="display: none;">
                    <td colspan="4" style="padding-top: 0px">
                        <table style="table-layout: fixed" class="table table-condensed nestedDocuments">
                            <thead>
                                <tr>
                                    <th style="width: 20%">Document Type</th>
                                    <th style="width: 30%">Products</th>
                                    <th style="width: 15%">Received Date</th>
                                    <th style="width: 35%">Reference Number (opens in new window)</th>
                                </tr>
                            </thead>
                            <tbody data-bind="foreach: documents">
                                <tr class="clip-cells">
                                    <td>
                                        <span data-bind="text: documentType, style: """),format.raw/*46.82*/("""{"""),format.raw/*46.83*/("""'border-bottom': subOrg.length ? '1px dotted' : 'none'"""),format.raw/*46.137*/("""}"""),format.raw/*46.138*/(""", popover: """),format.raw/*46.148*/("""{"""),format.raw/*46.149*/("""content: 'ul', template: 'receivedDocumentsSubOrgPopover', title: 'Local Operators'"""),format.raw/*46.241*/("""}"""),format.raw/*46.242*/("""""></span>
                                        <ul data-bind="foreach: sortedSubOrg" style="display: none">
                                            <li data-bind="text: description"></li>
                                        </ul>
                                    </td>
                                    <td data-bind="text: productList"></td>
                                    <td data-bind="text: publishDate"></td>
                                    <td>
                                        <a data-bind="attr: """),format.raw/*54.57*/("""{"""),format.raw/*54.58*/(""" """),format.raw/*54.59*/("""href: href """),format.raw/*54.69*/("""}"""),format.raw/*54.70*/(""", text: documentNumber" target="_blank"></a>
                                    </td>
                                </tr>
                            </tbody>
                        </table>
                    </td>
                </tr>
                <!-- /ko -->
            </tbody>
            <tfoot>
                <tr>
                    <td colspan="4"><small data-bind="text: tableTotal"></small></td>
                </tr>
            </tfoot>
        </table>
    </div>
</div>
"""))}
    }
    
    override def render():play.twirl.api.HtmlFormat.Appendable = apply()
    
    def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()
    
    def ref: this.type = this
    
}

}

object receivedDocuments extends receivedDocuments_Scope0.receivedDocuments
