package views.html.errors

object notFound_Scope0 {
import play.twirl.api._
import play.twirl.api.TemplateMagic._

object notFound_Scope1 {

/**
 * The page for every client error. It stands alone: no request context, no configuration and no
 * shared layout, so it renders even when those are what failed.
 */
class notFound extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

Seq[Any](format.raw("""<!DOCTYPE html>
<html>
<head>
    <meta charset="utf-8">
    <title>Page not found</title>
</head>
<body>
<div id="errorContainer" class="container">
    <h1>Page not found</h1>
    <p>The page you asked for does not exist.</p>
    <p><a href="/">Go to the home page</a></p>
</div>
</body>
</html>
"""))
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}

}

}

/**
 * Singleton that callers use as views.html.errors.notFound().
 */
object notFound extends notFound_Scope0.notFound_Scope1.notFound
