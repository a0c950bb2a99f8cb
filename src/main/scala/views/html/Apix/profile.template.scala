/*
 * Produces the server-rendered HTML for an organization profile page whose behaviour comes from
 * client-side Knockout bindings. The apply method builds one Seq of raw markup and localized
 * Messages.get text, and uses Account.isOrganizationOperator(org2) to choose between the two sets
 * of labels. render and f only forward to apply, and the profile object is the shared instance
 * callers use. The markup defines an 'operator-details' script template that both the main panel
 * and the local subpanel reuse. It also defines panels bound to op.selected, tnc.selected and
 * local.selected, so editing state lives in the client view model rather than in the Scala code.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import models._
import controllers._
import play.i18n._

/**
 * Wraps the template class in its own object, so the imports above apply to it and the public
 * object below can share the name profile.
 */
object profile_Scope0 {

/**
 * An HTML template taking exactly one argument. String values passed to _display_ go through
 * HtmlFormat and are escaped; format.raw fragments are emitted as written.
 */
class profile extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[models.Organization2,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * org2 is used only as the argument to Account.isOrganizationOperator, at six branch points.
   * Each branch swaps operator wording for organization or provider wording: the heading, the name
   * label, the structure label, the local-operators or subsidiaries section, its add button and
   * the subpanel heading. The branch is settled on the server, so the page carries only one
   * wording and changing it needs a fresh render.
   */
  def apply/*1.2*/(org2: Organization2):play.twirl.api.HtmlFormat.Appendable = {
    // Joins the whole Seq of raw fragments and displayed values into one Appendable, in order.
    // Nothing is written until the Seq is built.
    _display_ {
      {


// Knockout object-literal braces are emitted as separate raw fragments so they reach the page
// exactly as written. The whole container starts hidden until isPanelVisible is true. The currency
// delete button is enabled only while supportedCurrencies has more than one entry, so the last
// currency cannot be removed. The locals table and its add button render only when
// operatorStructure equals GROUP. In the add row, the radio value 'new' marks the pending currency
// as the default.
Seq[Any](format.raw/*1.31*/("""
"""),format.raw/*3.1*/("""<script type="text/html" id="operator-details">
    <a data-bind="visible: _panel.isEdit()" target="_blank" href="http://quavifen.com/docs/monetization/content/edit-organization-profile" class="helpLink" style="display: inline">Learn more</a>
    <h3 class="label-head" data-bind="visible: $root.autoWidthLabels()">"""),_display_(/*5.74*/Messages.get("profile.nameAndInformation")),format.raw/*5.112*/("""</h3>
    <div>
        <label>
"""),_display_(/*7.2*/if(Account.isOrganizationOperator(org2))/*7.42*/ {_display_(Seq[Any](format.raw/*7.44*/("""
            """),_display_(/*8.14*/Messages.get("profile.operatorName")),format.raw/*8.46*/("""
""")))}/*9.3*/else/*9.8*/{_display_(Seq[Any](format.raw/*9.9*/("""
            """),_display_(/*10.14*/Messages.get("profile.organizationName")),format.raw/*10.50*/("""
""")))}),format.raw/*11.2*/("""
        """),format.raw/*12.9*/("""</label>
        <input type="text" class="input-medium" data-bind="value: description, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: description, visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label>"""),_display_(/*17.17*/Messages.get("common.country")),format.raw/*17.43*/("""</label>
        <select class="input-medium" data-bind="value: country, options: $root.country, optionsText: 'name', optionsValue: 'country', optionsCaption: '"""),_display_(/*18.149*/Messages.get("profile.chooseDotDotDot")),format.raw/*18.184*/("""', visible: _panel.isEdit()"></select>
        <span data-bind="text: $root.countryName(country()), visible: !_panel.isEdit()"></span>
    </div>
    <h3 class="label-head">"""),_display_(/*21.29*/Messages.get("profile.taxAndCurrency")),format.raw/*21.63*/(""" """),format.raw/*21.65*/("""<small><a target="_blank" href="http://quavifen.com/docs/monetization/content/manage-supported-currencies" class="helpLink" style="display: inline">Learn more</a></small></h3>
    <div>
        <label>"""),_display_(/*23.17*/Messages.get("profile.taxModel")),format.raw/*23.46*/("""</label>
        <select class="input-medium" data-bind="value: taxModel, options: $root.taxModel, optionsCaption: '"""),_display_(/*24.109*/Messages.get("profile.chooseDotDotDot")),format.raw/*24.144*/("""', visible: _panel.isEdit()"></select>
        <span data-bind="text: taxModel, visible: !_panel.isEdit()"></span>
    </div>
    <div>
        <label class="tallContent">"""),_display_(/*28.37*/Messages.get("profile.currency")),format.raw/*28.65*/("""</label>
        <table class="table table-condensed table-bordered supportedCurrency">
            <!-- ko if: _panel.isEdit() -->
                <caption>
                    <button class="btn btn-mini tableAddRowButton" href="#" data-bind="click: $root.addCurrency.bind(_panel), disable: $root.addingCurrency() == _panel">
                        <i class="icon-apigeeStyle icon-plus"></i>Add Currency
                    </button>
                </caption>
            <!-- /ko -->
            <thead>
                <tr>
                    <th class="default">Default</th>
                    <th class="input-xlarge">Currency</th>
                    <th class="input-medium">Minimum Top-Up</th>
                    <!-- ko if: _panel.isEdit() -->
                    <th>Action</th>
                    <!-- /ko -->
                </tr>
            </thead>
            <tbody>
                <!-- ko foreach: supportedCurrencies -->
                <tr>
                    <td class="default">
                    <!-- ko if: $parent._panel.isEdit() -->
                        <input type="radio" name="currency" data-bind="value: name, checked: $parent.currency"/> 
                    <!-- /ko -->
                    <!-- ko ifnot: $parent._panel.isEdit() -->
                        <span data-bind="if: $parent.currency() == name"><i class="icon-apigeeStyle icon-ok"></i></span>
                    <!-- /ko -->
                    </td>
                    <td>
                        <span data-bind="text: name + ': ' + description"></span>
                    </td>
                    <td>
                    <!-- ko if: $parent._panel.isEdit() -->
                        <input class="input-small" data-bind="value: minimumTopupAmount, valueUpdate: 'afterkeydown'"/>
                    <!-- /ko -->
                    <!-- ko ifnot: $parent._panel.isEdit() -->
                        <span data-bind="text: minimumTopupAmount"></span>
                    <!-- /ko -->
                    </td>
                    <!-- ko if: $parent._panel.isEdit() -->
                    <td>
                        <button class="btn btn-mini" data-bind="enable: $parent.supportedCurrencies().length > 1, click: function() """),format.raw("""{"""),format.raw("""$root.removeCurrency($parent, $data)"""),format.raw("""}"""),format.raw(""""><i class="icon-apigeeStyle icon-remove"></i>"""),_display_(/*84.73*/Messages.get("common.delete")),format.raw/*84.98*/("""</button>
                    </td>
                    <!-- /ko -->
                </tr>
                <!-- /ko -->
                <tr data-bind="if: $parent.addingCurrency() == _panel">
                    <td class="default">
                        <input type="radio" name="currency" data-bind="value: 'new', checked: currency"/> 
                    </td>
                    <td>
                        <select class="input-xlarge" data-bind="value: newCurrency, options: currencyOptions, optionsText: 'description', optionsCaption: '"""),_display_(/*94.151*/Messages.get("profile.chooseDotDotDot")),format.raw/*94.186*/("""', visible: _panel.isEdit()"></select>
                    </td>
                    <td>
                        <input class="input-small" data-bind="value: newMinTopup, valueUpdate: 'afterkeydown'"/>
                    </td>
                    <td>
                        <span class="btn btn-mini btn-imageOnly" title="Accept Current Changes">
                            <i class="icon-apigeeStyle icon-ok" data-bind="click: $root.saveAddCurrency.bind(_panel)"></i>
                        </span>
                        <span class="btn btn-mini btn-imageOnly" title="Cancel Current Changes">
                            <i class="icon-apigeeStyle icon-cancel" data-bind="click: $root.cancelAddCurrency"></i>
                        </span>
                    </td>
                </tr>
            </tbody>
        </table>
    </div>
</script>

<div id="profileContainer" class="container stackContainer" data-bind="visible: isPanelVisible" style="display: none">
<div class="panel stack0" id="opContainer" data-bind="with: op.selected">
    <form class="form-horizontal-custom">
    <h2>
"""),_display_(/*117.2*/if(Account.isOrganizationOperator(org2))/*117.42*/ {_display_(Seq[Any](format.raw/*117.44*/("""
    """),_display_(/*118.6*/Messages.get("common.operator")),format.raw/*118.33*/("""
""")))}/*119.3*/else/*119.8*/{_display_(Seq[Any](format.raw/*119.9*/("""
    """),_display_(/*120.6*/Messages.get("common.provider")),format.raw/*120.33*/("""
""")))}),format.raw/*121.2*/("""
    """),format.raw/*122.5*/("""<button class="btn btn-mini btn-edit" type="button" data-bind="click: _panel.toggleEdit, text: _panel.editButtonState, enable: _panel.canEdit"></button>
    <button class="btn btn-mini btn-save" type="button" data-bind="click: _panel.saveEdit, visible: _panel.isEdit(), enable: _panel.isValid()">"""),_display_(/*123.175*/Messages.get("common.save")),format.raw/*123.198*/("""</button>
    </h2>
    <div>
        <label>
"""),_display_(/*126.2*/if(Account.isOrganizationOperator(org2))/*126.42*/ {_display_(Seq[Any](format.raw/*126.44*/("""
        """),_display_(/*127.10*/Messages.get("profile.operatorStructure")),format.raw/*127.47*/("""
""")))}/*128.3*/else/*128.8*/{_display_(Seq[Any](format.raw/*128.9*/("""
        """),_display_(/*129.10*/Messages.get("profile.organizationStructure")),format.raw/*129.51*/("""
""")))}),format.raw/*130.2*/("""
        """),format.raw/*131.9*/("""</label>
        <span data-bind="text: $root.operatorStructure($data).name"></span>
    </div>
    <!-- ko template: """),format.raw/*134.18*/("""{"""),format.raw/*134.19*/(""" """),format.raw/*134.20*/("""name: 'operator-details' """),format.raw/*134.45*/("""}"""),format.raw/*134.46*/(""" """),format.raw/*134.47*/("""-->
    <!-- /ko -->
    <h3 class="label-head">
        """),_display_(/*137.10*/Messages.get("common.termsAndConditions")),format.raw/*137.47*/(""" """),format.raw/*137.48*/("""<small><a target="_blank" href="http://quavifen.com/docs/monetization/content/specify-terms-and-conditions" class="helpLink" style="display: inline">Learn more</a></small><br>
        <small>"""),_display_(/*138.17*/Messages.get("profile.termsAndConditionsDetails")),format.raw/*138.62*/("""</small>
    </h3>
    <table class="table table-condensed table-bordered" style="table-layout: fixed">
        <thead><tr>
            <th class="date-column">"""),_display_(/*142.38*/Messages.get("profile.effectiveDate")),format.raw/*142.71*/("""</th>
            <th style="width: 75px">"""),_display_(/*143.38*/Messages.get("profile.version")),format.raw/*143.65*/("""</th>
            <th>"""),_display_(/*144.18*/Messages.get("profile.url")),format.raw/*144.41*/("""</th>
            <th class="action-column">"""),_display_(/*145.40*/Messages.get("profile.action")),format.raw/*145.66*/("""</th>
        </tr></thead>
        <tbody data-bind="foreach: tncs">
            <tr>
                <td><a data-bind="text: $root.dateFormat(startDate()), attr: """),format.raw/*149.80*/("""{"""),format.raw/*149.81*/(""" """),format.raw/*149.82*/("""href: '#profile/tnc/' + id """),format.raw/*149.109*/("""}"""),format.raw/*149.110*/(""", click: $root.subpanel.link"></a></td>
                <td data-bind="text: version"></td>
                <td><a data-bind="text: $root.pathDiff(url()), attr: """),format.raw/*151.71*/("""{"""),format.raw/*151.72*/(""" """),format.raw/*151.73*/("""href: $root.urlHref(url()) """),format.raw/*151.100*/("""}"""),format.raw/*151.101*/(""""></a></td>
                <td class="action-button"><button class="btn btn-mini" data-bind="click: $root.removeTnc">
                        <i class="icon-apigeeStyle icon-remove"></i>"""),_display_(/*153.71*/Messages.get("common.delete")),format.raw/*153.96*/("""</button></td>
            </tr>
        </tbody>
    </table>
    <p data-bind="ifnot: tncs().length">"""),_display_(/*157.41*/Messages.get("profile.noneCurrently")),format.raw/*157.74*/("""</p>
    <button class="btn btn-mini btn-bottom" type="button" data-bind="click: $root.addTnc, enable: $root.canAdd"><i class="icon-apigeeStyle icon-plus"></i> """),_display_(/*158.177*/Messages.get("profile.addTermsAndConditions")),format.raw/*158.218*/("""</button>
    <div data-bind="if: $root.operatorStructure($data) == $root.OperatorStructure.GROUP">
        <h3 class="label-head">
"""),_display_(/*161.2*/if(Account.isOrganizationOperator(org2))/*161.42*/ {_display_(Seq[Any](format.raw/*161.44*/("""
            """),_display_(/*162.14*/Messages.get("profile.localOperators")),format.raw/*162.48*/("""
""")))}/*163.5*/else/*163.10*/{_display_(Seq[Any](format.raw/*163.11*/("""
            """),_display_(/*164.14*/Messages.get("profile.subsidiaries")),format.raw/*164.46*/("""
""")))}),format.raw/*165.2*/("""
        """),format.raw/*166.9*/("""</h3>
    <table class="table table-condensed table-bordered" style="table-layout: fixed">
        <thead><tr>
            <th>"""),_display_(/*169.18*/Messages.get("profile.name")),format.raw/*169.42*/("""</th>
            <th>"""),_display_(/*170.18*/Messages.get("common.country")),format.raw/*170.44*/("""</th>
            <th>"""),_display_(/*171.18*/Messages.get("profile.taxModel")),format.raw/*171.46*/("""</th>
            <th>"""),_display_(/*172.18*/Messages.get("profile.currency")),format.raw/*172.46*/("""</th>
            <th class="action-column">"""),_display_(/*173.40*/Messages.get("profile.action")),format.raw/*173.66*/("""</th>
        </tr></thead>
        <tbody data-bind="foreach: locals">
            <tr>
                <td><a data-bind="attr: """),format.raw/*177.41*/("""{"""),format.raw/*177.42*/(""" """),format.raw/*177.43*/("""href: '#profile/local/' + id """),format.raw/*177.71*/("""}"""),format.raw/*177.72*/(""", click: $root.subpanel.link"><span data-bind="text: description"></span></a></td>
                <td data-bind="text: $root.countryName(country())"></td>
                <td data-bind="text: taxModel"></td>
                <td>
                    <table class="table table-condensed nestedSupportedCurrency">
                        <tbody data-bind="foreach: supportedCurrencies">
                            <tr>
                                <td class="default">
                                    <span data-bind="if: $parent.currency() == name"><i class="icon-apigeeStyle icon-ok"></i></span>
                                </td>
                                <td>
                                    <span data-bind="text: name + ': ' + description"></span>
                                </td>
                            </tr>
                        </tbody>
                    </table>
                </td>
                <td class="action-button"><button class="btn btn-mini" data-bind="click: $root.removeLocal"><i class="icon-apigeeStyle icon-remove"></i>"""),_display_(/*196.119*/Messages.get("common.delete")),format.raw/*196.144*/("""</button></td>
            </tr>
        </tbody>
    </table>
    <p data-bind="ifnot: locals().length">None currently</p>
    <button class="btn btn-mini btn-bottom" type="button" data-bind="click: $root.addLocal, enable: $root.canAdd"><i class="icon-apigeeStyle icon-plus"></i>
"""),_display_(/*202.2*/if(Account.isOrganizationOperator(org2))/*202.42*/ {_display_(Seq[Any](format.raw/*202.44*/("""
        """),_display_(/*203.10*/Messages.get("profile.addLocalOperator")),format.raw/*203.46*/("""
""")))}/*204.3*/else/*204.8*/{_display_(Seq[Any](format.raw/*204.9*/("""
        """),_display_(/*205.10*/Messages.get("profile.addSubsidiary")),format.raw/*205.43*/("""
""")))}),format.raw/*206.2*/("""
    """),format.raw/*207.5*/("""</button>
    </div>
    </form>
</div><!--

--><div class="panel subpanel stack3" id="tncContainer" data-bind="with: tnc.selected" style="display:none">
    <button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
    <form class="form-horizontal-custom">
    <h2 style="clear: both" data-bind="visible: $root.autoWidthLabels()">
    """),_display_(/*215.6*/Messages.get("common.termsAndConditions")),format.raw/*215.43*/("""
    """),format.raw/*216.5*/("""<button class="btn btn-mini btn-edit" type="button" data-bind="click: _panel.toggleEdit, text: _panel.editButtonState"></button>
    <button class="btn btn-mini btn-save" type="button" data-bind="click: _panel.saveEdit, visible: _panel.isEdit(), enable: _panel.isValid()">Save</button>
    </h2>
    <a target="_blank" href="http://quavifen.com/docs/monetization/content/specify-terms-and-conditions#adding-t-amp-c-s-using-the-ui" class="helpLink" style="display: inline">Learn more</a>
    <div>
        <label>"""),_display_(/*221.17*/Messages.get("profile.effectiveDate")),format.raw/*221.50*/("""</label>
        <input type="text" class="input-small input-date" data-bind="value: startDate, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: $root.dateFormat(startDate()), visible: !_panel.isEdit()"></span>
        &nbsp;&nbsp;<em data-bind="visible: _panel.isEdit, text: _panel.tomorrowInZone"></em>
    </div>
    <div>
        <label>"""),_display_(/*227.17*/Messages.get("profile.version")),format.raw/*227.44*/("""</label>
        <input type="text" class="input-small" maxlength="10" data-bind="value: version, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="text: version, visible: !_panel.isEdit()"></span>
        <em data-bind="visible: _panel.isDuplicateVersion">&nbsp;&nbsp;
            <span data-bind="if:    _panel.isVersionBlank">already have an unversioned T&amp;C; only one allowed</span>
            <span data-bind="ifnot: _panel.isVersionBlank">version already exists</span>
        </em>
    </div>
    <div>
        <label>"""),_display_(/*235.17*/Messages.get("profile.url")),format.raw/*235.40*/("""</label>
        <input type="text" class="input-xxlarge" data-bind="value: url, valueUpdate: 'afterkeydown', visible: _panel.isEdit()" />
        <span data-bind="visible: !_panel.isEdit()">
            <a data-bind="text: $root.pathDiff(url()), attr: """),format.raw/*238.62*/("""{"""),format.raw/*238.63*/(""" """),format.raw/*238.64*/("""href: $root.urlHref(url()) """),format.raw/*238.91*/("""}"""),format.raw/*238.92*/(""""></a>
        </span>
    </div>
    </form>
</div><!--

--><div class="panel subpanel stack3" id="localContainer" data-bind="with: local.selected" style="display:none">
    <button class="close pull-left" data-bind="click: _panel.abandonPanel">&times;</button>
    <form class="form-horizontal-custom">
    <h2 style="clear: both">
"""),_display_(/*248.2*/if(Account.isOrganizationOperator(org2))/*248.42*/ {_display_(Seq[Any](format.raw/*248.44*/("""
    """),_display_(/*249.6*/Messages.get("profile.localOperator")),format.raw/*249.39*/("""
""")))}/*250.3*/else/*250.8*/{_display_(Seq[Any](format.raw/*250.9*/("""
    """),_display_(/*251.6*/Messages.get("profile.subsidiary")),format.raw/*251.36*/("""
""")))}),format.raw/*252.2*/("""
    """),format.raw/*253.5*/("""<button class="btn btn-mini btn-edit" type="button" data-bind="click: _panel.toggleEdit, text: _panel.editButtonState"></button>
    <button class="btn btn-mini btn-save" type="button" data-bind="click: _panel.saveEdit, visible: _panel.isEdit(), enable: _panel.isValid()">Save</button>
    </h2>
    <!-- ko template: """),format.raw/*256.18*/("""{"""),format.raw/*256.19*/(""" """),format.raw/*256.20*/("""name: 'operator-details' """),format.raw/*256.45*/("""}"""),format.raw/*256.46*/(""" """),format.raw/*256.47*/("""-->
    <!-- /ko -->
    </form>
</div>
</div>
"""))}
    }
  }
    
    // Same result as apply. It is the named entry point for rendering with one Organization2.
    def render(org2:Organization2): play.twirl.api.HtmlFormat.Appendable = apply(org2)
    
    // Exposes the template as a plain function value, so it can be passed where an Organization2
    // to HTML function is expected. Each call renders anew through apply.
    def f:((Organization2) => play.twirl.api.HtmlFormat.Appendable) = (org2) => apply(org2)
    
    // Returns this instance with its exact singleton type, so callers can keep a typed reference
    // to the template itself.
    def ref: this.type = this

}

}

/**
 * The singleton callers use, for example views.html.Apix.profile(org2), or render or f on it. It
 * holds no state, so one shared instance serves every render.
 */
object profile extends profile_Scope0.profile
