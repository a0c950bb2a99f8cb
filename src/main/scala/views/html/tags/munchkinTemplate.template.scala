/*
 * Conditionally emits an inline script that adds an external script to the document head
 * asynchronously and then initialises it with a key read from the Play application configuration.
 * The external script loads over the page's own protocol. Both onreadystatechange and onload call
 * the same init function, and a didInit flag makes sure initialisation runs only once even if both
 * callbacks fire.
 */
package views.html.tags

import play.twirl.api._
import play.twirl.api.TemplateMagic._

     object munchkinTemplate_Scope0 {
import scala.collection.JavaConversions._
import play.api.templates.PlayMagic._
import play.Play

class munchkinTemplate extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The if relies on Twirl's implicit string-to-boolean conversion, which is true only for a
// non-null, non-empty value, so a missing key skips the whole script block. The key is then read
// from configuration a second time to embed it in the init call.
Seq[Any](format.raw/*1.1*/("""
"""),_display_(/*2.2*/if(Play.application.configuration.getString("apigee.munchkinKey"))/*2.68*/ {_display_(Seq[Any](format.raw/*2.70*/("""
    """),format.raw/*3.5*/("""<script type="text/javascript">
        (function() """),format.raw/*4.21*/("""{"""),format.raw/*4.22*/("""
            """),format.raw/*5.13*/("""var didInit = false;
            function initMunchkin() """),format.raw/*6.37*/("""{"""),format.raw/*6.38*/("""
                """),format.raw/*7.17*/("""if(didInit === false)
                """),format.raw/*8.17*/("""{"""),format.raw/*8.18*/(""" """),format.raw/*8.19*/("""didInit = true; Munchkin.init('"""),_display_(/*8.50*/Play/*8.54*/.application.configuration.getString("apigee.munchkinKey")),format.raw/*8.113*/("""'); """),format.raw/*8.117*/("""}"""),format.raw/*8.118*/("""
            """),format.raw/*9.13*/("""}"""),format.raw/*9.14*/("""
            """),format.raw/*10.13*/("""var s = document.createElement('script');
            s.type = 'text/javascript';
            s.async = true;
            s.src = document.location.protocol + '//munchkin.marketo.net/munchkin.js';
            s.onreadystatechange = function() """),format.raw/*14.47*/("""{"""),format.raw/*14.48*/("""
                """),format.raw/*15.17*/("""if (this.readyState == 'complete' || this.readyState == 'loaded')
                """),format.raw/*16.17*/("""{"""),format.raw/*16.18*/(""" """),format.raw/*16.19*/("""initMunchkin(); """),format.raw/*16.35*/("""}"""),format.raw/*16.36*/("""
            """),format.raw/*17.13*/("""}"""),format.raw/*17.14*/(""";
            s.onload = initMunchkin;
            document.getElementsByTagName('head')[0].appendChild(s);
        """),format.raw/*20.9*/("""}"""),format.raw/*20.10*/(""")();
    </script>
""")))}),format.raw/*22.2*/("""
"""))
      }
    }
  }

  // render and f only satisfy the Template0 interface by delegating to apply.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}


}

/**
 * Views call this singleton, so the configuration lookup happens on each render, not once at load.
 */
object munchkinTemplate extends munchkinTemplate_Scope0.munchkinTemplate
