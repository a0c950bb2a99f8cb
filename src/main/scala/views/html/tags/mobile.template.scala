/*
 * Emits a fixed block of head tags for home-screen web-app mode on mobile devices. It sets a
 * standalone-capable flag and a black status bar, lists three touch icons of increasing size, and
 * adds four startup images chosen by device width, orientation and pixel ratio. It takes no
 * parameters, so every call through apply, render or f returns identical markup.
 */
package views.html.tags

import play.twirl.api._
import play.twirl.api.TemplateMagic._

     object mobile_Scope0 {
import scala.collection.JavaConversions._
import play.api.templates.PlayMagic._

class mobile extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The whole body is one raw string, so nothing is escaped or computed. For example, a 768px-wide
// portrait screen at pixel ratio 2 satisfies both portrait media queries, while one at ratio 1
// satisfies only the first.
Seq[Any](format.raw/*1.1*/("""
"""),format.raw/*2.1*/("""<meta name="apple-mobile-web-app-capable" content="yes" />
<meta name="apple-mobile-web-app-status-bar-style" content="black" />
<link rel="apple-touch-icon" href="/public/images/mobile/apigee_57x57.png" />
<link rel="apple-touch-icon" href="/public/images/mobile/apigee_72x72.png" sizes="72x72" />
<link rel="apple-touch-icon" href="/public/images/mobile/apigee_114x114.png" sizes="114x114" />
<link rel="apple-touch-startup-image" href="/public/images/mobile/ipad_splashScreen_768x1004.jpg" media="(device-width: 768px) and (orientation: portrait)" />
<link rel="apple-touch-startup-image" href="/public/images/mobile/ipad_splashScreen_1536x2008.jpg" media="(device-width: 768px) and (orientation: portrait) and (-webkit-device-pixel-ratio: 2)" />
<link rel="apple-touch-startup-image" href="/public/images/mobile/ipad_splashScreen_1024x748.jpg" media="screen and (min-device-width: 481px) and (max-device-width: 1024px) and (orientation:landscape)" />
<link rel="apple-touch-startup-image" href="/public/images/mobile/ipad_splashScreen_2048x1496.jpg" media="screen and (device-width: 768px) and (orientation:landscape) and (-webkit-device-pixel-ratio: 2)" />"""))
      }
    }
  }

  // render and f only satisfy the Template0 interface by delegating to apply.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}


}

object mobile extends mobile_Scope0.mobile
