/*
 * Adds five fixed browser security headers to every response by mapping over the result that the
 * wrapped action produces.
 */
package filters

import play.api.mvc._
import scala.concurrent.ExecutionContext.Implicits.global

class SecurityHeaderFilter extends EssentialFilter {
  def apply(next: EssentialAction) = new EssentialAction {
    // Headers are attached only after the downstream action's future completes, running on the
    // global execution context.
    def apply(request: RequestHeader) = next(request).map { result =>
      result.withHeaders(
        "Strict-Transport-Security"     -> "max-age=86400",
        "Content-Security-Policy"       -> "frame-ancestors 'none'",
        "X-Frame-Options"               -> "DENY",
        "X-XSS-Protection"              -> "1",
        "X-Content-Type-Options"        -> "nosniff"
      )
    }
  }
}
