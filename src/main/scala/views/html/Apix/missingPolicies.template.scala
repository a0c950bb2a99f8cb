/*
 * Renders a fixed HTML fragment that takes no arguments and lists products lacking a Transaction
 * Recording Policy, linking each one to that policy. The rows are filled in the browser by
 * Knockout bindings. The tbody repeats over invalidProducts, and each row shows displayName and a
 * button whose href is txPolicyUri. The button icon is a pencil when hasTxPolicy() is true and a
 * plus otherwise. render and f both call apply, so every entry point yields the same markup.
 */
package views.html.Apix

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object missingPolicies_Scope0 {
import play.api.templates.PlayMagic._

class missingPolicies extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

// Each brace of a binding object is emitted as its own raw piece, and the pieces join into one
// attribute value such as attr: {href: txPolicyUri}; raw output is never HTML-escaped.
Seq[Any](format.raw("""<h3>Missing Transaction Recording Policy</h3>
<br>
<p>Every Product in a Rate Plan's Package must have a Transaction Recording Policy.
<p>Add any missing policies before proceeding:
<table class="table table-condensed table-bordered" style="table-layout: fixed">
    <thead>
        <tr>
            <th style="width: 30%">Product</th>
            <th style="width: 70%">Actions</th>
        </tr>
    </thead>
    <tbody data-bind="foreach: invalidProducts">
        <tr>
            <td data-bind="text: displayName">
            <td>
                <a class="btn btn-mini" data-bind="attr: """),format.raw("""{"""),format.raw("""href: txPolicyUri"""),format.raw("""}"""),format.raw("""">
                    <i data-bind="css: """),format.raw("""{"""),format.raw("""'icon-pencil': hasTxPolicy(), 'icon-plus': !hasTxPolicy()"""),format.raw("""}"""),format.raw("""" class="icon-apigeeStyle"></i>Transaction Recording Policy
                </a>
            </td>
        </tr>
    </tbody>
</table>
Transaction Recording Policies can also be accessed through "Product Settings" on the Packages page.
"""))}
    
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:( () => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}


}

/**
 * The singleton is what callers invoke as missingPolicies.apply(), as the catalog page does.
 */
object missingPolicies extends missingPolicies_Scope0.missingPolicies
