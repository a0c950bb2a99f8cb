/*
 * Refreshes the session expiration entry on responses to requests whose X-Requested-With header
 * equals XMLHttpRequest, once the downstream action's future completes; every other response
 * passes through unchanged.
 */
package filters

import play.api.mvc._
import controllers.NonSecure
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.Future

class UpdatePlaySessionExpirationFilter extends Filter {

  override def apply(next: RequestHeader => Future[Result])(request: RequestHeader): Future[Result] = {
    next(request).map { result =>
      shouldUpdateSession(request) match {
        case true => newResult(request, result)
        case _ => result
      }
    }
  }

  def newResult(request: RequestHeader, result: Result) : Result = {
    // The new expiration value is computed per response, so each qualifying request pushes the
    // expiry forward again.
    result.addingToSession(NonSecure.EXPIRATION -> NonSecure.cookieExpiration())(request)
  }

  def shouldUpdateSession(request: RequestHeader): Boolean = isAjaxRequest(request)

  /**
   * A missing header becomes an empty string, so such requests never match and never refresh the
   * session.
   */
  def isAjaxRequest(req: RequestHeader): Boolean = req.headers.get("X-Requested-With").getOrElse("") == "XMLHttpRequest"
}
