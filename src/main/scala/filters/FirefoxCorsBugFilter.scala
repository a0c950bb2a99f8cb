package filters

import scala.concurrent.Future
import play.api.mvc.{Filter, RequestHeader, Result, Results}
import play.api.libs.concurrent.Execution.Implicits._

/**
 * Firefox may send several media types in a single content-type header.
 *
 * This filter rejects such requests by returning a Bad Request.
 */
class FirefoxCorsBugFilter extends Filter {

  override def apply(next: (RequestHeader) => Future[Result])(request: RequestHeader): Future[Result] = {
    val mediaTypes = request.headers.getAll("content-type")
    if (hasMultipleMediaTypes(mediaTypes)) {
      // The request never reaches next.
      Future.successful(Results.BadRequest)
    } else {
      next(request)
    }
  }

  def hasMultipleMediaTypes(mediaTypes: Seq[String]): Boolean = {
    // Only the first content-type value is checked. "text/plain, application/json" has two
    // slashes, so it is rejected.
    mediaTypes.size > 0 && mediaTypes(0).count(_ == '/') > 1
  }
}
