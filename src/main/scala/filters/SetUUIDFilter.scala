package filters

import play.api.mvc.{Result, RequestHeader, Filter, Cookie}
import scala.concurrent.Future
import scala.concurrent.ExecutionContext.Implicits.global
import java.util.Date
import play.Logger

class SetUUIDFilter extends Filter {

  val USERNAME_HEADER = "username"
  val RANDOMIZE = "username_randomize"

  val defaultRandomize = Cookie(RANDOMIZE, "false")

  def apply(next: (RequestHeader) => Future[Result])(request: RequestHeader): Future[Result] = {

    next(request).map { result =>

      val cache = result.header.headers.getOrElse("Cache-Control", "")
      val username = request.session.get(USERNAME_HEADER).getOrElse("")

      //only run this filter if the response is not public and a username is in the session
      if (cache.contains("public") || username.equals(""))
        result
      else {

        //replaces the username header value with a timestamp if the randomize cookie is true
        val randomizeValue = request.cookies.get(RANDOMIZE).getOrElse(defaultRandomize).value
        // A missing cookie, or any value other than "true" in any case, keeps the real username.
        val randomize = "true".equalsIgnoreCase(randomizeValue)
        // Milliseconds since the epoch, so the value differs between responses.
        val newValue: String = if(randomize) new Date().getTime.toString else username

        if (randomize) {
          Logger.info(s"Randomizing username: $newValue")
        }

        // The session username, or its timestamp, is exposed as a "username" response header.
        result.withHeaders(USERNAME_HEADER -> newValue)
      }
    }
  }
}
