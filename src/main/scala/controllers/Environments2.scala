/*
 * Serves an organization's environment names as a JSON array. It fetches the name list from the
 * API and, unless portal environments are requested, fetches each environment's details to drop
 * those flagged as developer-portal environments. The action resolves an org URL builder from the
 * request and answers Unauthorized when none is found. getEnvironments sets the Java HTTP context
 * as current before any API call runs.
 */
package controllers

import play.api.libs.functional.syntax._
import play.api.libs.json._
import play.api.mvc._

import scala.concurrent.Future
import scala.concurrent.ExecutionContext.Implicits.global

object Environments2 extends Controller {

  case class Property(name: String, value: String)

  implicit val propertyReader: Reads[Property] = (
    (JsPath \ "name").read[String] and
      (JsPath \ "value").read[String]
    )(Property)

  def environmentList(implicit urlBuilder: UrlBuilderHolder, context: play.mvc.Http.Context): Future[List[String]] = {
    val builder = urlBuilder.get.addPathComponent("environments")
    ApiClient.getJson( builder, context ) map { jsonNode =>
      // A response that is not a JSON array of strings yields an empty list rather than a failed
      // future.
      jsonNode.asOpt[List[String]].getOrElse(List[String]())
    }
  }

  def environmentDetails(env: String)(implicit urlBuilder: UrlBuilderHolder, context: play.mvc.Http.Context): Future[JsValue] = {
    val builder = urlBuilder.get.addPathComponents("environments", env)
    // When the details lookup fails, the fallback object holds only the name, so that environment
    // counts as non-portal and is still listed.
    ApiClient.getJson( builder, context ) fallbackTo {
      Future.successful(Json.obj("name" -> env))
    }
  }

  // True when the environment carries the property features.isDevPortalEnvironment = "true"
  def isPortalEnvironment(env: JsValue):Boolean = {
    ((env \ "properties").validate[JsValue] flatMap { properties =>
      (properties \ "property").validate[JsArray].map { property =>
        property.as[List[Property]].exists { prop =>
          prop.name == "features.isDevPortalEnvironment" && prop.value == "true"
        }
      }
    }).getOrElse(false)
  }

  def nonPortalEnvs(envs: List[JsValue]) : List[String] = {
    // as[String] needs a string name, which both fetched details and fallback objects are expected
    // to supply.
    envs.filter(!isPortalEnvironment(_))
      .map(env => (env \ "name").as[String])
  }

  def getEnvironments(builder: UrlBuilderHolder, httpContext: play.mvc.Http.Context, includePortalEnvs: Boolean) = {
    implicit val urlBuilder = builder
    implicit val context    = httpContext
    play.mvc.Http.Context.current.set(context)

    val allEnvs = environmentList

    if (includePortalEnvs)
      allEnvs
    else
      // The detail lookups are started together, and Future.sequence keeps their results in the
      // original list order.
      allEnvs.flatMap(envs => Future.sequence(envs.map{ env =>
        environmentDetails(env)
      })).map{envs => nonPortalEnvs(envs)}
  }

  def Environments(org: String, includePortalEnvs: Boolean) = Action.async { request =>
    import play.core.j.JavaHelpers

    val context = JavaHelpers.createJavaContext(request)

    ApiClient.orgUrlBuilder(request) match {
      case Some(builder) =>
        getEnvironments(builder, context, includePortalEnvs).map{envs =>
          Ok(Json.toJson(envs))
        }
      case None => Future.successful(Unauthorized)
    }
  }
}
