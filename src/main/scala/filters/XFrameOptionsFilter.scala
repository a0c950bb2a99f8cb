/*
 * Adds an X-Frame-Options header, valued from ConfigService, to responses for GET requests that
 * are not AJAX and whose URI has no dot.
 */
package filters

import play.api.mvc._
import services.ConfigService
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.Future

class XFrameOptionsFilter extends Filter {
  override def apply(next: RequestHeader => Future[Result])(request: RequestHeader): Future[Result] = {
    next(request).map( result => {
        var newResult = result
        if (!isAjaxRequest(request) &&
             request.method.equalsIgnoreCase("GET") &&
             !request.uri.contains(".")) {
            newResult = result.withHeaders(("X-Frame-Options", ConfigService.xframeOptionsHeaderValue))
        }
        newResult
      }
    )
  }

  def isAjaxRequest(req: RequestHeader): Boolean = req.headers.get("X-Requested-With").getOrElse("") == "XMLHttpRequest"
}
