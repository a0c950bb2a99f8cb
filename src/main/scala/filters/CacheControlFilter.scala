package filters

import play.api.mvc._
import scala.concurrent.Future
import scala.concurrent.ExecutionContext.Implicits.global
import services.Features

/**
 * Filter to set the Cache-Control header of GET responses to "no-cache" if not explicitly set.
 * When the enableCacheControlNoStore feature is on, "no-store" is added as well.
 */
class CacheControlFilter() extends Filter {

  /**
   * Read once when the filter is built; later changes to the flag are not seen.
   */
  val enableNoStore: Boolean = Features.get(Features.flags.enableCacheControlNoStore)

  def apply(next: (RequestHeader) => Future[Result])(request: RequestHeader): Future[Result] = {
    next(request).map { result =>
      var newResult = result
      if (request.method.equalsIgnoreCase("GET")) {
        val cacheControlHeader = result.header.headers.getOrElse("Cache-Control", "")
        // With no-store on, an existing header is extended, e.g. "max-age=60" becomes "max-age=60,
        // no-store". Otherwise an existing header is left untouched.
        if (enableNoStore || cacheControlHeader.length == 0) {
          newResult = result.withHeaders("Cache-Control" -> newCacheControlHeader(cacheControlHeader))
        }
      }
      newResult
    }
  }

  def newCacheControlHeader(existingHeader: String): String = {
    var newHeader: String = existingHeader
    if (existingHeader.length == 0) newHeader = "no-cache"
    if (enableNoStore) newHeader += ", no-store"
    newHeader
  }
}
