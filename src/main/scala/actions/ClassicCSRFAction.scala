/*
 * Checks each request for a CSRF token before handing it to the wrapped action. The id that ties a
 * token to a user is a configured default on a few pre-login paths. Elsewhere it comes from the
 * "uuid" cookie, then the session username, and otherwise an empty string. Without a token header,
 * URL-encoded and multipart bodies are partly buffered, searched for the TOKEN_NAME field and
 * replayed into the next action. In all other cases only the header token is validated, and a
 * failed check answers 403 Forbidden.
 */
package actions

import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.iteratee._
import play.api.mvc._
import play.api.mvc.Results._
import services.{CsrfService, ConfigService}
import scala.concurrent.Future

class ClassicCSRFAction(next: EssentialAction) extends EssentialAction {

  /**
   * At most 102400 bytes (1024 * 100) of the body are buffered for the form-token check.
   */
  val BUFFER_SIZE = 1024 * 100
  val TOKEN_NAME = "classicCsrfToken"

  private def checkFailed(req: RequestHeader, msg: String): Iteratee[Array[Byte], Result] = {
    Done(Forbidden(msg))
  }

  def apply(request: RequestHeader): Iteratee[Array[Byte], Result] = {

    val uuid: String =
      request.path match {
          case "/login" => ConfigService.defaultUUID
          case "/mfa" => ConfigService.defaultUUID
          case "/oAuth2ImplicitGrantCallbackHandler" => ConfigService.defaultUUID
          case "/setPasswordNewUser" => ConfigService.defaultUUID
          case "/setpassword"        => ConfigService.defaultUUID
          case "/forgotpassword"     => ConfigService.defaultUUID
          case _ => {
            request.cookies.get("uuid") match {
              case Some(cookie) => cookie.value
              case None => request.session.data.get("username") match {
                  case Some(data) => data
                  case None => ""
              }
            }
          }
      }

    val csrfSecret =  ConfigService.csrfSecretForClassic
    val csrfToken = request.headers.get("X-Apigee-Classic-CSRF").getOrElse("")
    // The body is searched only when the header is absent, so a header token always takes
    // precedence, and only these two exact content types are parsed.
    if (csrfToken == "" && request.contentType.getOrElse("") == "application/x-www-form-urlencoded") {
        return checkFormBody(request, csrfSecret, uuid, TOKEN_NAME, next)
    } else if (csrfToken == "" && request.contentType.getOrElse("") == "multipart/form-data") {
        return checkMultipartBody(request, csrfSecret, uuid, TOKEN_NAME, next)
    } else {

        val method: String = request.method
        val stateChangingMethod = "POST".equalsIgnoreCase(method) || "PUT".equalsIgnoreCase(method) ||
          "PATCH".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)
        // Safe methods such as GET, and any request with a non-empty Authorization header, skip
        // validation.
        if ( stateChangingMethod && request.headers.get("Authorization").getOrElse("").isEmpty &&
          !CsrfService.validateCsrfToken(csrfToken, csrfSecret, uuid)) {
          checkFailed(request, "Invalid CSRF token")
        } else {
          next(request)
        }
    }
  }

  // Check the request body for a token
  private def checkFormBody: (RequestHeader, String, String, String, EssentialAction) => Iteratee[Array[Byte], Result] = {
    val parser = BodyParsers.parse.tolerantFormUrlEncoded
    (request, secret, id, tokenName, next) => checkBody(parser, identity[Map[String,Seq[String]]])(request, secret, id, tokenName, next)
  }

  // Check the request body for a token
  private def checkMultipartBody: (RequestHeader, String, String, String, EssentialAction) => Iteratee[Array[Byte], Result] = {
    val parser = BodyParsers.parse.multipartFormData[Unit]({
      // Each file part is drained and replaced by an empty placeholder, so only data fields reach
      // the token lookup.
      case _ => Iteratee.ignore[Array[Byte]].map(_ => MultipartFormData.FilePart("", "", None, ()))
    }: PartialFunction[Map[String, String], Iteratee[Array[Byte], MultipartFormData.FilePart[Unit]]])
    (request, secret, id, tokenName, next) => checkBody(parser, (_: MultipartFormData[Unit]).dataParts)(request, secret, id, tokenName, next)
  }

  // Constant time string equals
  private def constantTimeEquals(a: String, b: String) = {
    // Different lengths fail at once; otherwise every character pair is XORed into one
    // accumulator, so the loop never stops at the first mismatch.
    if (a.length != b.length) {
      false
    } else {
      var equal = 0
      for (i <- 0 until a.length) {
        equal |= a(i) ^ b(i)
      }
      equal == 0
    }
  }

  private def checkBody[T](parser: BodyParser[T], extractor: T => Map[String, Seq[String]])(request: RequestHeader, secret: String, id: String, tokenName: String, next: EssentialAction) = {
    // We need to limit the content that we have to buffer
    val firstPartOfBody = Traversable.take[Array[Byte]](BUFFER_SIZE) &>> Iteratee.consume[Array[Byte]]()

    firstPartOfBody.flatMap { bytes =>
      val parsedBody: Future[Either[Result, T]] = Enumerator(bytes) |>>> parser(request)

      Iteratee.flatten(parsedBody.map { parseResult =>
        // A body that fails to parse counts as invalid. Only the first value of the token field is
        // checked, against a token regenerated from the secret, the id and the timestamp taken
        // from the submitted token.
        val validToken = parseResult.fold(_ => false, body => {
          extractor(body).get(tokenName).flatMap(_.headOption.map { token =>
            constantTimeEquals(token, CsrfService.generateCsrfToken(secret, id, CsrfService.extractTimestamp(token)))
          }).getOrElse(false)
        })
        if (validToken) {
          // The buffered bytes are replayed so the next action sees the body from its start, and
          // any later input flows on into that action.
          Iteratee.flatten(Enumerator(bytes) |>> next(request))
        } else {
          checkFailed(request, "Invalid token found in form body")
        }
      })
    }
  }
}
