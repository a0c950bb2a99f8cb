package controllers

import play.api.mvc._
import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits._
import play.mvc.Http.Context
import play.api.libs.json._
import scala.concurrent.Future
import utils.GatewayErrorResponseException

object Keystores extends Controller {

  def keyStoresList(environment: String)(implicit builder: UrlBuilderHolder, context: Context) = {
    val b = builder.get.addPathComponent("environments").addPathComponent(environment).addPathComponent("keystores")
    // A body that is not a JSON string array yields an empty list, not an error.
    ApiClient.getJson(b, context).map(_.asOpt[List[String]].getOrElse(Nil))
  }

  def aliasList(environment: String, keyStore: String)(implicit builder: UrlBuilderHolder, context: Context) : Future[List[String]] = {
    val b = builder.get.addPathComponent("environments").addPathComponent(environment).addPathComponent("keystores").addPathComponent(keyStore).addPathComponent("aliases")
    for {
      jsv <- ApiClient.getJson(b, context)
    } yield jsv.asOpt[List[String]].getOrElse(Nil)
  }

  def alias(environment: String, keyStore: String, alias: String)(implicit builder: UrlBuilderHolder, context: Context) = {
    def aliasWithContext(aliasObj: JsValue, keyStore: String, alias: String): JsValue = {
      // keyName and certs are optional and are left out of the result when absent.
      val base = (aliasObj \ "keyName").asOpt[String] match {
        case Some(x) => Json.obj("keystore" -> keyStore, "alias" -> alias, "keyName" -> x)
        case None => Json.obj("keystore" -> keyStore, "alias" -> alias)
      }
      (aliasObj \ "certsInfo" \ "certInfo").asOpt[JsArray] match {
        case Some(certs) => base + ("certs" -> certs)
        case None => base
      }
    }
    val b = builder.get.addPathComponent("environments").addPathComponent(environment).addPathComponent("keystores").addPathComponent(keyStore).addPathComponent("aliases").addPathComponent(alias)
    // Recovering per alias lets one forbidden alias become JsNull without failing the
    // Future.sequence over all aliases.
    ApiClient.getJson(b, context).map(aliasWithContext(_, keyStore, alias)).recover(forbiddenRecovery)
  }

  // Possible to lack permission to GET single keystore
  def forbiddenRecovery: PartialFunction[Throwable, JsValue] = {
    case e: GatewayErrorResponseException => {
      e.getGatewayResponseStatus() match {
        case 403 => JsNull
        case _ => throw e
      }
    }
  }

  def aliasExpandedList(environment: String, keyStore: String)(implicit builder: UrlBuilderHolder, context: Context): Future[List[JsValue]] = {
    for {
      aliasNames <- aliasList(environment, keyStore)
      // Results keep the order of aliasNames; any alias failure that is not recovered fails the
      // whole list.
      aliasesExpanded <- Future.sequence(for (aliasName <- aliasNames) yield alias(environment, keyStore, aliasName))
    } yield aliasesExpanded
  }

  def keyStoresExpandedList(environment: String)(implicit builder: UrlBuilderHolder, context: Context): Future[List[JsValue]] = {
    def canGet(jsv: JsValue) = {
      jsv != JsNull
    }
    def keystoreAndAliases(aliases: List[JsValue], keyStore: String): JsValue = {
      val canGetKeystore = canGet(Json.toJson(aliases))
      // Aliases that came back as JsNull are left out of the keystore's list.
      if (canGetKeystore) Json.obj("keystore" -> keyStore, "aliases" -> aliases.filter(canGet)) else JsNull
    }
    // Returns a Future JsValue, which will be JsNull if no permissions for Keystore
    def expandKeystore(keyStore: String) : Future[JsValue]= {
      (for {
        // A 403 while listing this keystore's aliases turns the whole keystore into JsNull, which
        // is dropped further down.
        aliases <- aliasExpandedList(environment, keyStore)
      } yield keystoreAndAliases(aliases, keyStore)).recover(forbiddenRecovery)
    }
    def expandKeystores(keyStoreNames: List[String]): Future[List[JsValue]] = {
      Future.sequence(for (keyStore <- keyStoreNames) yield expandKeystore(keyStore))
    }
    for {
      keyStoreNames <- keyStoresList(environment)
      keyStoresExpanded <- expandKeystores(keyStoreNames)
    } yield keyStoresExpanded.filter(canGet(_))
  }

  def getKeystores(env: String, expand: Boolean, builder: UrlBuilderHolder, httpContext: Context): Future[JsValue] = {
    if (expand) {
      for {
        list <- keyStoresExpandedList(env)(builder,httpContext)
      } yield Json.toJson(list)
    } else {
      for {
        list <- keyStoresList(env)(builder,httpContext)
      } yield Json.toJson(list)
    }
  }

  def all(org: String,env: String,  expand: String) = Action.async { implicit request =>
      implicit val context = play.core.j.JavaHelpers.createJavaContext(request)
      ApiClient.orgUrlBuilder match {
        case Some(builder) => {
          for {
            // Only the exact string "true" turns on expansion.
            keystores <- getKeystores(env, expand == "true", builder, context)
          } yield Ok(keystores).withHeaders("X-Apigee-API" -> "Play-Extension")
        }
        // Without an org URL builder, answer 401 and make no gateway call.
        case None => Future.successful(Unauthorized)
      }

  }
}
