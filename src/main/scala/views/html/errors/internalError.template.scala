package views.html.errors

object internalError_Scope0 {
import play.twirl.api._
import play.twirl.api.TemplateMagic._

object internalError_Scope1 {

/**
 * The page for a server error on a non-AJAX request. Like notFound it stands alone, with no request
 * context, configuration or shared layout.
 */
class internalError extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Throwable,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Only a UiException's message is shown (HTML-escaped): those messages are written for users.
   * Other exceptions may carry internal details such as host names, so they get the generic text
   * only. A null exception is allowed.
   */
  def apply(exception: Throwable):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

Seq[Any](format.raw("""<!DOCTYPE html>
<html>
<head>
    <meta charset="utf-8">
    <title>Internal error</title>
</head>
<body>
<div id="errorContainer" class="container">
    <h1>Internal error</h1>
    <p>Something went wrong while handling your request. Please try again later.</p>
    """),_display_(if(exception.isInstanceOf[utils.UiException] && exception.getMessage) {_display_(Seq[Any](format.raw("""
    """),format.raw("""<p class="alert alert-error">"""),_display_(exception.getMessage),format.raw("""</p>
    """)))}),format.raw("""
    """),format.raw("""<p><a href="/">Go to the home page</a></p>
</div>
</body>
</html>
"""))
    }
  }

  def render(exception: Throwable): play.twirl.api.HtmlFormat.Appendable = apply(exception)

  def f:((Throwable) => play.twirl.api.HtmlFormat.Appendable) = (exception) => apply(exception)

  def ref: this.type = this

}

}

}

/**
 * Singleton that callers use as views.html.errors.internalError(exception).
 */
object internalError extends internalError_Scope0.internalError_Scope1.internalError
