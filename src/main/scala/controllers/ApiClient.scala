/*
 * Fetches JSON through SessionController for Scala callers: javaJson sets the current Http.Context
 * first, getJson reparses the Java JsonNode text as a Play JsValue, and orgUrlBuilder wraps a
 * builder for the session's organization, if any.
 */
package controllers

import com.fasterxml.jackson.databind.JsonNode
import play.api.libs.json.{JsValue, Json}
import play.api.mvc.{AnyContent, Request}
import play.mvc.Http
import utils.EncodedUrlBuilder

import scala.concurrent.Future

object ApiClient {

  import scala.concurrent.ExecutionContext.Implicits.global

  def javaJson(implicit builder: EncodedUrlBuilder, context: Http.Context): Future[JsonNode] = {
    // Must run before getJson below, so that call sees this context as current.
    Http.Context.current.set(context)
    SessionController.getJson(builder).wrapped
  }

  def getJson(implicit builder: EncodedUrlBuilder, context: Http.Context): Future[JsValue] = {
    javaJson(builder, context).map(json => Json.parse(json.toString))
  }

  def currentOrganization(implicit request: Request[AnyContent]): Option[String] = {
    request.session.get("organization")
  }

  def orgUrlBuilder(implicit request: Request[AnyContent]): Option[UrlBuilderHolder] = {
    currentOrganization.map {
      org => UrlBuilderHolder(SessionController.getOrgResourceUrlBuilder(org))
    }
  }

}
