/*
 * Renders a hidden panel whose markup a client-side Knockout view model drives: a searchable
 * developer table, a drawer per developer listing their apps, and two forms per app that edit the
 * approval or status for each entry in app.appApprovals. Developers with appCount above zero get
 * the drawer row, which holds a nested foreach over api.applications().apps. All other developers
 * get a plain row. The only value the server works out is the localised label for the two save
 * buttons. Each form's edit and save buttons act on its own panel object, _panel or _panel2.
 */
package views.html.Apix

import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import play.i18n.Messages
import scala.collection.JavaConversions._
import scala.collection.JavaConverters._
import play.mvc.Http.Context.Implicit._

/**
 * Wraps the template class in an object so that the file's imports (Messages, the Java collection
 * conversions and the implicit Http.Context) are in scope for its body.
 */
object xverification_Scope0 {

/**
 * Using HtmlFormat as the format means values routed through _display_ are HTML-escaped, while
 * format.raw pieces are not. Template0 marks this template as having no parameters.
 */
class xverification extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Takes no arguments, so the server output is the same on every call apart from the localised
   * save label. All developer and app data is filled in on the client by Knockout.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ gathers the Seq of pieces into a single HtmlFormat.Appendable, keeping each
    // piece's escaping as decided above.
    _display_ {
      {


// The pieces are joined in order, so each literal brace of a Knockout binding object sits in its
// own raw piece: "foreach: ", "{", "data:developers, as: 'api'", "}" joins to "foreach:
// {data:developers, as: 'api'}". Links and panels must keep matching prefixes. With htmlIdSuffix()
// returning 7, the approval link's href becomes '#tab1-7', which points at the div with id
// 'tab1-7'. The status link's '#tab2-7' works the same way. Each checkbox id such as
// 'appApprovalCheck-' + id must also match its label's for attribute.
Seq[Any](format.raw("""<div id="xverificationContainer" class="container stackContainer" data-bind="visible: isPanelVisible" style="display: none">
<div id="main">
<div class="title">
    <h1>Operator Developers and Apps</h1>
    <form class="search" action="#" data-bind="submit: search">
        <fieldset>
            <div class="text">
                <input type="text" data-bind="value: searchTerm" placeholder="Search for a Developer or App" />
            </div>
            <button class="btn btn-small btn-go" data-bind="click: search"><i class="icon-search"></i></button>
        </fieldset>
    </form>
</div>


<div class="developer-table">

<div class="table-row table-title">
    <div class="cell developer-column">
        <div class="holder">
            <a href="#" >Developer</a>
            <div class="arrow-sorting">&#160;</div>
        </div>
    </div>
    <div class="cell operator-column">
        <div class="holder">
            <a href="#">Registered Operator</a>
            <div class="arrow-sorting">&#160;</div>
        </div>
    </div>
    <div class="cell status-column">
        <div class="holder">
            <a href="#">Developer Status</a>
            <div class="arrow-sorting">&#160;</div>
        </div>
    </div>
    <div class="cell type-column">
        <div class="holder">
            <a href="#">Developer Type</a>
            <div class="arrow-sorting">&#160;</div>
        </div>
    </div>
    <div class="cell apps-column">
        <div class="holder">
            <a href="#">Apps</a>
            <div class="arrow-sorting">&#160;</div>
        </div>
    </div>
    <div class="cell version-column">
        <div class="holder">
            <a href="#">T &#38; C <br />Version</a>
            <div class="arrow-sorting">&#160;</div>
        </div>
    </div>
    <div class="cell acceptance-column sorting">
        <div class="holder">
            <a href="#">T &#38; C Acceptance</a>
            <div class="arrow-sorting">&#160;</div>
        </div>
    </div>
    <div class="cell info-column">
        <div class="holder">
            <a href="#">Info</a>
            <div class="arrow-sorting">&#160;</div>
        </div>
    </div>
</div>

<!-- ko foreach: """),format.raw("""{"""),format.raw("""data:developers, as: 'api'"""),format.raw("""}"""),format.raw(""" """),format.raw("""-->

<!-- ko if: appCount > 0 -->
<div class="slide-holder" data-bind="developerDrawer: 1">
<div class="table-row">
    <div class="cell developer-column">
        <a data-bind="text: name, attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: '#xverification/' + devId """),format.raw("""}"""),format.raw("""" class="btn-slide" ></a>
    </div>
    <div class="cell operator-column">
        <span data-bind="text:orgDescription" ></span>
    </div>
    <div class="cell status-column">
        <span data-bind="text: formattedStatus"></span>
    </div>
    <div class="cell type-column">
        <span data-bind="text: formattedType"/>
    </div>
    <div class="cell apps-column">
        <span data-bind="text:appCount"/>
    </div>
    <div class="cell version-column">
        <span data-bind="text:tncVersion" />
    </div>
    <div class="cell acceptance-column">
        <span data-bind="text:tncFormattedAcceptanceDate"></span>
    </div>
    <div class="cell info-column">
        <div data-bind="if: pendingApps > 0">
            <span class="label">Pending</span>
        </div>
        <div data-bind="ifnot: pendingApps > 0">
            &nbsp;
        </div>
    </div>
</div>


<div class="sub-table" style="display: none;">
<div class="shadow-sub-table">&nbsp;</div>
<div class="sub-developer-table">
<div class="sub-table-row sub-table-title">
    <div class="sub-cell app-name-column same-height-left" style="">
        <div class="sub-holder">
            <a href="#">App Name</a>
            <div class="arrow-sorting">&nbsp;</div>
        </div>
    </div>
    <div class="sub-cell start-date-column" style="">
        <div class="sub-holder">
            <a href="#">Start Date</a>
            <div class="arrow-sorting">&nbsp;</div>
        </div>
    </div>
    <div class="sub-cell products-column" style="">
        <div class="sub-holder">
            <a href="#">Associated Products</a>
            <div class="arrow-sorting">&nbsp;</div>
        </div>
    </div>
    <div class="sub-cell operator-status-column" style="">
        <div class="sub-holder">
            <a href="#">Cross Operator Status</a>
            <div class="arrow-sorting">&nbsp;</div>
        </div>
    </div>
    <div class="sub-cell sub-info-column" style="">
        <div class="sub-holder">
            <a href="#">Info</a>
            <div class="arrow-sorting">&nbsp;</div>
        </div>
    </div>
    <div class="sub-cell approval-column" style="">
        <div class="sub-holder">
            <a href="#">App <br>Approval</a>
            <div class="arrow-sorting">&nbsp;</div>
        </div>
    </div>
    <div class="sub-cell app-status-column same-height-right" style="">
        <div class="sub-holder">
            <a href="#">App Status</a>
            <div class="arrow-sorting">&nbsp;</div>
        </div>
    </div>
</div>
<!-- ko foreach: """),format.raw("""{"""),format.raw("""data: api.applications().apps, as:'app'"""),format.raw("""}"""),format.raw(""" """),format.raw("""-->
<div class="sub-slide-holder">
    <div class="sub-table-row">
        <div class="sub-cell app-name-column">
            <span data-bind="text: description" ></span>
        </div>
        <div class="sub-cell start-date-column">
            <span data-bind="text: formattedStartDate"></span>
        </div>
        <div class="sub-cell products-column">
            <a class="colorTipContainer" data-bind="click: function(d,e)"""),format.raw("""{"""),format.raw("""e.preventDefault();"""),format.raw("""}"""),format.raw(""", text: productCount, attr: """),format.raw("""{"""),format.raw("""title: products, href:'#' """),format.raw("""}"""),format.raw(""", colorTip: 1"></a>
        </div>
        <div class="sub-cell operator-status-column">
            <a href="" data-bind="click: function(data, event) """),format.raw("""{"""),format.raw("""event.preventDefault(); crossOperatorStatus(data, event, $element);"""),format.raw("""}"""),format.raw("""">View</a>
        </div>
        <div class="sub-cell sub-info-column">
          <div data-bind="if: isAppWithRevokedStatus">
              <span class="label">OP Blacklist</span>
          </div>
          <div data-bind="if: isAppWithPendingStatus">
              <span class="label">Pending</span>
          </div>
        </div>
        <div class="sub-cell approval-column">
            <a class="btn-sub-slide" data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: '#tab1-' + htmlIdSuffix() """),format.raw("""}"""),format.raw(""", click: openCloseAppApproval"><span data-bind="text: appApprovalMessage"></span></a>
        </div>
        <div class="sub-cell app-status-column">
            <a class="btn-sub-slide" data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""href: '#tab2-' + htmlIdSuffix() """),format.raw("""}"""),format.raw(""", click: openCloseAppStatus"><span data-bind="text: appStatusMessage"></span></a>
        </div>
    </div>
    <div class="slide-content js-tab-hidden" data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""id: 'tab1-' + htmlIdSuffix() """),format.raw("""}"""),format.raw(""""  style="display: none;">
        <div class="holder">
            <div class="slide-text">
                <h2><span class="badge">1</span> Manually Approving or Rejecting an App</h2>
                <div class="text-holder">
                    <div class="text-block">
                        <p>If the Approval Method is set to Manual Approval, you have the option to Reject or Approve an application.</p>
                        <ul class="info-list">
                            <li>
                                <h3><a href="">Pending</a></h3>
                                <div class="info-text">This is the default state for an app whose Operators have set their New App Approval status to ‘Manual Approval’.</div>
                            </li>
                            <li>
                                <h3><a href="#">Reject</a></h3>
                                <div class="info-text">A Rejected app will never be able to use the APIs associated with you as a Subscriber Operator. Once an app is Rejected, it cannot be undone, and will have to reenter the Manual Approval process again.</div>
                            </li>
                            <li>
                                <h3><a href="#">Approve</a></h3>
                                <div class="info-text">This is the default state for an app whose Operators have set their New App Approval status to ‘Manual Approval’.</div>
                            </li>
                        </ul>
                    </div>
                    <div class="approval-text">
                        <h3>Auto Approval</h3>
                        <p>If the settings are chosen for Auto Approval, all new applications will bypass the initial approval process.</p>
                        <p><a href="#xapproval">View New App Approval Settings</a></p>
                    </div>
                </div>
            </div>
            <form class="approval-form" action="#" data-bind="attr: """),format.raw("""{"""),format.raw("""id: 'appApproval-' + htmlIdSuffix() """),format.raw("""}"""),format.raw("""">
                <fieldset>
                  <div class="form-title">
                      <h2>Manage App Approval</h2>
                        <button class="btn btn-mini btn-edit" type="button" data-bind="click: _panel.toggleEdit, text: _panel.editButtonState, enable: isAppWithPendingStatus"></button>
                        <button class="btn btn-mini btn-save" type="button" data-bind="click: _panel.saveEdit, visible: _panel.isEdit()">"""),_display_(Messages.get("common.save")),format.raw("""</button>
                  </div>
                  <div class="form-row" data-bind="visible: pendingAppCount() > 1">
                      <div class="form-cell">
                          <input type="checkbox" data-bind="enable: isAppWithPendingStatus() && _panel.isEdit(), attr: """),format.raw("""{"""),format.raw("""id: 'appApprovalCheck-' + id"""),format.raw("""}"""),format.raw(""", checked: _panel.isBulk">
                          <label data-bind="attr: """),format.raw("""{"""),format.raw("""for: 'appApprovalCheck-' + id"""),format.raw("""}"""),format.raw("""">Batch actions</label>
                      </div>
                      <select data-bind="enable: _panel.isBulk() && _panel.isEdit(), value: _panel.bulkUpdate">
                          <option value="NONE"></option>
                          <option value="APPROVED">Approve</option>
                          <option value="REJECTED">Reject</option>
                      </select>
                  </div>
<!-- ko foreach: """),format.raw("""{"""),format.raw("""data: app.appApprovals, as:'appApproval'"""),format.raw("""}"""),format.raw(""" """),format.raw("""-->
                    <div class="form-row">
                        <div class="form-cell">
                            <label><strong data-bind="text: subOpCo"></strong></label>
                        </div>
                        <div data-bind="if: $parent.showAppApprovalSelect(appApproval)">
                          <select data-bind="enable: $parent._panel.isEdit(), value: editStatus">
                            <option value="PENDING" selected>Pending</option>
                            <option value="APPROVED">Approve</option>
                            <option value="REJECTED">Reject</option>
                          </select>
                        </div>
                        <div data-bind="ifnot: $parent.showAppApprovalSelect(appApproval)">
                          <span data-bind="text: formattedStatus"></span>
                        </div>
                    </div>
<!-- /ko -->
                </fieldset>
            </form>
        </div>
    </div>
    <div class="slide-content js-tab-hidden" data-bind="attr: """),format.raw("""{"""),format.raw(""" """),format.raw("""id: 'tab2-' + htmlIdSuffix() """),format.raw("""}"""),format.raw("""" style="display: none;">
        <div class="holder">
            <div class="slide-text">
                <h2><span class="badge">2</span> Managing App Status</h2>
                <div class="text-holder2">
                    <div class="text-block2">
                        <p>The status of an app dictates whether or not it can access your Subscribers through your APIs.</p>
                        <p>For an Application's status to be managed, it must first be approved. <a data-bind="click: gotoAppApproval">See Approval for this App.</a></p>
                        <ul class="info-list info-list2">
                            <li>
                                <h3><a href="">Live</a></h3>
                                <div class="info-text">An application in this state can access your Subscribers.</div>
                            </li>
                            <li>
                                <h3><a href="#">Blacklisted</a></h3>
                                <div class="info-text">An application cannot access your Subscribers. To re-enable, change the status to Live.</div>
                            </li>
                            <li>
                                <h3><a href="#">Blacklisted by Registered Operator</a></h3>
                                <div class="info-text">An application cannot access your Subscribers. Only the Registered Operator can re-enable by changing the status to Live.</div>
                            </li>
                        </ul>
                    </div>
                </div>
            </div>
            <form class="approval-form" action="#" data-bind="attr: """),format.raw("""{"""),format.raw("""id: 'appStatus-' + id"""),format.raw("""}"""),format.raw("""">
                <fieldset>
                    <div class="form-title">
                        <h2>Manage App Status</h2>
                        <button class="btn btn-mini btn-edit" type="button" data-bind="click: _panel2.toggleEdit, text: _panel2.editButtonState"></button>
                        <button class="btn btn-mini btn-save" type="button" data-bind="click: _panel2.saveEdit, visible: _panel2.isEdit">"""),_display_(Messages.get("common.save")),format.raw("""</button>
                    </div>
                    <div class="form-row" data-bind="visible: approvedAndBlacklistedCount() > 1">
                        <div class="form-cell">
                            <input id="checkbox" type="checkbox" data-bind="enable: _panel2.isEdit(), attr: """),format.raw("""{"""),format.raw("""id: 'appStatusCheck-' + id"""),format.raw("""}"""),format.raw(""", checked: _panel2.isBulk">
                            <label data-bind="attr: """),format.raw("""{"""),format.raw("""for: 'appStatusCheck-' + id"""),format.raw("""}"""),format.raw("""">Batch actions</label>
                        </div>
                        <select data-bind="enable: _panel2.isEdit() && _panel2.isBulk, value: _panel2.bulkUpdate">
                            <option value="NONE" selected></option>
                            <option value="APPROVED">Live</option>
                            <option value="BLACKLISTED">Blacklist</option>
                        </select>
                    </div>
<!-- ko foreach: """),format.raw("""{"""),format.raw("""data: app.appApprovals, as:'appApproval'"""),format.raw("""}"""),format.raw(""" """),format.raw("""-->
                    <div class="form-row">
                        <div class="form-cell">
                            <label><strong data-bind="text: subOpCo"></strong></label>
                        </div>
                        <div data-bind="if: $parent.showAppStatusSelect(appApproval)">
                          <select  data-bind="value: editStatus, enable: $parent._panel2.isEdit">
                            <option value="APPROVED">Live</option>
                            <option value="BLACKLISTED">Blacklist</option>
                          </select>
                        </div>
                        <div data-bind="ifnot: $parent.showAppStatusSelect(appApproval)">
                          <span data-bind="text: formattedStatus"></span>
                        </div>
                    </div>
<!-- /ko -->
                </fieldset>
            </form>
        </div>
    </div>
</div>
<!-- /ko -->
</div>
</div>
</div>
<!-- /ko -->

<!-- ko ifnot: appCount > 0 -->
<div class="table-row">
    <div class="cell developer-column">
        <span data-bind=""""),format.raw("""{"""),format.raw("""text: name"""),format.raw("""}"""),format.raw(""""></span>
    </div>
    <div class="cell operator-column">
        <span data-bind="text:orgName"/>
    </div>
    <div class="cell status-column">
        <span data-bind="text: formattedStatus"></span>
    </div>
    <div class="cell type-column">
        <span data-bind="text: formattedType"/>
    </div>
    <div class="cell apps-column">
        <span data-bind="text:appCount"/>
    </div>
    <div class="cell version-column">
        <span data-bind="text:tncVersion" />
    </div>
    <div class="cell acceptance-column">
        <span data-bind="text:tncFormattedAcceptanceDate"></span>
    </div>
    <div class="cell info-column">
        <div data-bind="if: pendingApps > 0">
            <span class="label">Pending</span>
        </div>
        <div data-bind="ifnot: pendingApps > 0">
            &nbsp;
        </div>
    </div>
</div>
<!-- /ko -->

<!-- /ko -->

</div>

</div>
</div>
"""))
      }
    }
  }

  // Same output as apply(). It gives Java callers a named method to call instead of Scala's apply
  // syntax.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Exposes the template as a zero-argument function value, so it can be passed where a () =>
  // Appendable is expected. Each call of the function renders again.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this same instance, typed as its own singleton type, so code can take a handle to the
  // template object rather than calling it.
  def ref: this.type = this

}

}

/**
 * Singleton instance that callers use, for example xverification.render() or xverification().
 * Being an object, it is shared across all requests. This is fine because apply keeps no state
 * between calls.
 */
object xverification extends xverification_Scope0.xverification
