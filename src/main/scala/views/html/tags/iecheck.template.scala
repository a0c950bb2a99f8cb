/*
 * Renders a reusable warning fragment for old browsers, using conditional comments that only the
 * targeted browser versions read. For version 8 and below, it shows an alert box and hides the
 * element matched by the caller's selector once the document is ready. For versions below 9, it
 * also loads an ES5 shim script.
 */
package views.html.tags

import play.twirl.api._
import play.twirl.api.TemplateMagic._

     object iecheck_Scope0 {
import scala.collection.JavaConversions._
import play.api.templates.PlayMagic._

class iecheck extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Only the selector value goes through _display_, which escapes it as HTML text. The surrounding
   * quotes, braces and jQuery call are fixed raw strings.
   */
  def apply/*1.2*/(selector: String = ""):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Braces are emitted as separate raw pieces because Twirl treats bare braces as code delimiters.
Seq[Any](format.raw/*1.32*/("""
"""),format.raw("""
"""),format.raw/*3.1*/("""<!--[if lte IE 8]>
<div class="alert alert-block" style="margin-top: 40px">
    <strong>Warning</strong>
<![if lt IE 8]>
        You are using an outdated, insecure browser. <a href="http://whatbrowser.org/">Upgrade your browser</a>
        to access this site.
    <![endif]>
    <![if IE 8]>
        Apigee doesn't work well with IE 8. Please <a href="http://windows.microsoft.com/ie/">
        upgrade to the latest version of Internet Explorer</a>
        or use a recent version of another <a href="http://browsehappy.com/">modern browser</a>.
    <![endif]>
    </div>

    <script type="text/javascript">
        $(document).ready(function() """),format.raw("""{"""),format.raw("""
            """),format.raw("""$('"""),_display_(/*16.21*/selector),format.raw/*16.29*/("""').hide();
        """),format.raw("""}"""),format.raw/*17.9*/(""");
    </script>
<![endif]-->
<!--[if lt IE 9]>
<script src="components/es5-shim/es5-shim.js" type="text/javascript"></script>
<![endif]-->
"""))
      }
    }
  }

  // render and f exist so the template can be used generically through Template1, and both just
  // delegate to apply.
  def render(selector:String): play.twirl.api.HtmlFormat.Appendable = apply(selector)

  def f:((String) => play.twirl.api.HtmlFormat.Appendable) = (selector) => apply(selector)

  def ref: this.type = this

}


}

object iecheck extends iecheck_Scope0.iecheck
