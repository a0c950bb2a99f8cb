/*
 * Serves the apps attached to an API product as JSON, each app joined with a summary of its
 * developer. The action gets an org-scoped URL builder from the request. getAppsByProduct then
 * asks for the product's app ids and fetches the app records in batches of 100 ids. It collects
 * the distinct developer ids from those apps, fetches the developers in batches of 100, and merges
 * each developer object into its app under a "developer" key.
 */
package controllers

import play.api.mvc._
import play.api.libs.json._
import scala.concurrent.ExecutionContext.Implicits.global
import play.core.j.JavaHelpers
import play.mvc.Http
import scala.concurrent.Future

object Products extends Controller {

    /**
     * A response body that does not parse as a list of strings gives an empty list instead of a
     * failed future.
     */
    def listAppsByProduct(productName: String)(implicit urlBuilder: UrlBuilderHolder, context: Http.Context): Future[List[String]] = {
        val builder = urlBuilder.get.addPathComponent("apiproducts")
                                    .addPathComponent(productName)
                                    .addQueryParameter("query", "list")
                                    .addQueryParameter("entity", "apps")
        ApiClient.getJson(builder, context).map {
            jsonNode =>
                jsonNode.asOpt[List[String]] match {
                    case Some(l) => l
                    case None => List()
                }
        }
    }

    /**
     * Builds an object with exactly the named fields, in the given order, and writes null for any
     * field that is absent. For example, fields ["a","b"] on {"a":1} give {"a":1,"b":null}.
     */
    def extractFields(jsValue: JsValue, fieldNames: scala.collection.immutable.Seq[String]): JsObject =
        JsObject(fieldNames map {fieldName: String => {
            fieldName -> (jsValue \ fieldName).getOrElse(JsNull)
        }})

    /**
     * Narrows "attributes" to the entries whose "name" equals attributeName. If "attributes" is
     * absent or not an array, it becomes an empty array, and input that is not an object is
     * returned unchanged.
     */
    def extractAttribute(jsValue: JsValue, attributeName: String): JsValue = {
        // filter the attributes list to entries with name attributeName
        val attrs: List[JsValue] = (jsValue \ "attributes").asOpt[List[JsValue]] map {
            attrsList => attrsList.filter(attr => {
              (attr \ "name").asOpt[String].contains(attributeName)
            })
        } getOrElse List()
        jsValue.asOpt[JsObject] match {
            // Removing the key and then appending it moves "attributes" to the end of the object.
            case Some(jsObj) => (jsObj - "attributes") ++ JsObject(List("attributes" -> JsArray(attrs)))
            case None => jsValue
        }
    }

    def getDevGroup(idGroup: List[String])(implicit urlBuilder: UrlBuilderHolder, context: Http.Context): Future[Option[scala.Seq[JsObject]]] = {
        val builder = urlBuilder.get.addPathComponent("developers")
                                    .addQueryParameter("ids", idGroup.mkString(","))
        // A failed request is replaced by an empty array, which has no "developer" field, so that
        // batch yields None and contributes no developers.
        ApiClient.getJson(builder, context).fallbackTo(Future.successful(JsArray())).map {
            jsonNode =>
                val developers = (jsonNode \ "developer").asOpt[JsArray]
                developers.map(_.value.map(jsValue => extractFields(jsValue, List("developerId", "email", "firstName", "lastName"))))
        }
    }

    def getAppGroup(idGroup: List[String])(implicit urlBuilder: UrlBuilderHolder, context: Http.Context): Future[Option[scala.Seq[JsValue]]] = {
        val builder = urlBuilder.get.addPathComponent("apps")
                                    .addQueryParameter("ids", idGroup.mkString(","))
        // As with developers, a failed batch becomes None. Each app is cut to the listed fields,
        // and its attributes are narrowed to DisplayName.
        ApiClient.getJson(builder, context).fallbackTo(Future.successful(JsArray())).map {
            jsonNode =>
                (jsonNode \ "app").asOpt[JsArray].map {
                    jsArray =>
                        jsArray.value.map(fields => extractFields(fields, List("appFamily", "attributes", "status", "createdAt", "appId", "developerId", "name")))
                            .map(app => extractAttribute(app, "DisplayName"))
                }
        }
    }

    def getAppsByProduct(productName: String, builder: UrlBuilderHolder, httpContext: Http.Context) : Future[List[JsObject]] = {
        implicit val urlBuilder: UrlBuilderHolder = builder
        implicit val context: Http.Context = httpContext
        // Sets this context as current on the calling thread before any remote call is made.
        Http.Context.current.set(context)
        val appsFuture : Future[List[JsValue]] = listAppsByProduct(productName).flatMap {
            appList: List[String] =>
                val appGroups: Iterator[Future[Option[Seq[JsValue]]]] = for {
                    // Chunks hold at most 100 ids each, so 250 ids become requests of 100, 100 and
                    // 50.
                    idGroup <- appList.grouped(100)
                } yield getAppGroup(idGroup)
                Future.sequence(appGroups).map {
                    // The first flatten drops batches that yielded None, and the second merges the
                    // apps of all batches into one list.
                    listOfLists => listOfLists.flatten.flatten.toList
                }
        }

        val devIdsFuture: Future[List[String]] = appsFuture.map {
            apps => apps.map {
                // Apps without a string developerId are skipped, and distinct makes sure each
                // developer is requested only once.
                jsValue => (jsValue \ "developerId").validate[String].asOpt
            }.flatten.distinct
        }

        val devsFuture: Future[List[JsObject]] = devIdsFuture.flatMap {
            devIds =>
                val devGroups: Iterator[Future[Option[Seq[JsObject]]]] = for {
                    idGroup <- devIds.grouped(100)
                } yield getDevGroup(idGroup)
                Future.sequence(devGroups).map {
                    listOfLists => listOfLists.flatten.flatten.toList
                }
        }

        val devMapFuture = devsFuture.map {
                    devs => devs.map {
                        // A developer without a string developerId makes as throw, which fails the
                        // future. For duplicate ids, the last entry wins.
                        dev => (dev \ "developerId").as[String] -> dev
                    }.toMap
                }

        // appsFuture is shared, so the apps are fetched once and reused both for the developer ids
        // and for this merge.
        appsFuture.flatMap {
            apps => devMapFuture.map {
                devMap =>
                    apps.map {
                        jsValue => (jsValue \ "developerId").asOpt[String] match {
                            // A developer missing from the map is attached as null instead of
                            // raising an error.
                            case Some(id) => jsValue.as[JsObject] ++ Json.obj("developer" -> devMap.withDefaultValue(JsNull)(id))
                            case None => jsValue.as[JsObject]
                        }
                    }
            }
        }
    }

    def AppsByProduct(org: String, productName: String) = Action.async {
        request: Request[AnyContent] => {
            val context = JavaHelpers.createJavaContext(request)
            // Without an org URL builder the action answers Unauthorized and makes no remote
            // calls.
            ApiClient.orgUrlBuilder(request) match {
                case Some(builder) =>
                    getAppsByProduct(productName, builder, context) map {
                        apps => Ok(Json.toJson(apps)).withHeaders("X-Apigee-API" -> "Play-Extension")
                    }
                case None => Future.successful(Unauthorized)
            }
        }
    }
}
