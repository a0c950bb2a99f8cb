/*
 * Exposes deployment status and virtual-host listings for an API as async Play actions, building
 * management-API URLs from a per-request UrlBuilderHolder and fetching JSON through ApiClient.
 * getDeploymentStatus fetches the API's deployments once, then loads proxy connections per
 * deployed revision and expanded virtual hosts per environment in parallel. It joins the three
 * results so each revision lists its proxies, whose connection names its matching virtual-host
 * objects. Every helper threads the same builder and Java HTTP context implicitly.
 */
package controllers

import play.api.libs.json._
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.Future
import play.api.mvc._

object Deployments extends Controller {

  /**
   * Fetches apis/{api}/deployments and reshapes each "environment" element, renaming "name" to
   * "environment" and "revision" to "revisions". Elements without a string name pass through
   * unchanged, and a response without an environment array yields an empty Seq.
   */
  def deployments(api: String)(implicit builder: UrlBuilderHolder, context: play.mvc.Http.Context): Future[Seq[JsValue]] = {
    val b = builder.get.addPathComponent("apis").addPathComponent(api).addPathComponent("deployments")
    val optionsFuture = ApiClient.getJson(b, context) map { jsonNode =>
      jsonNode.\("environment").asOpt[JsArray] map { environments: JsArray =>
        environments.value.map((environment: JsValue) => {
          environment.\("name").asOpt[String] match {
            case Some(env) => {
              val revisions = environment.\("revision").asOpt[JsArray].getOrElse(JsArray())
              // For example {"name":"prod","revision":[r]} becomes
              // {"environment":"prod","revisions":[r]}, with "revisions" an empty array when
              // "revision" was absent.
              environment.as[JsObject] - "name" - "revision" ++ Json.obj("environment" -> env) ++ Json.obj("revisions" -> revisions)
            }
            case None => environment
          }
        })
      }
    }
    optionsFuture map { _ getOrElse Seq() }
  }

  def proxyList(api: String, revision: String)(implicit builder: UrlBuilderHolder, context: play.mvc.Http.Context): Future[List[String]] = {
    // Makes the passed context the current Java HTTP context on the calling thread before the
    // request is issued.
    play.mvc.Http.Context.current.set(context)
    val b = builder.get.addPathComponent("apis").addPathComponent(api).addPathComponent("revisions").addPathComponent(revision).addPathComponent("proxies")

    // A body that does not parse as a list of strings gives an empty list, but a failed request
    // still fails the future.
    ApiClient.getJson(b, context) map {_.asOpt[List[String]] getOrElse List()}
  }
  def virtualHostList(environment: String)(implicit builder: UrlBuilderHolder, context: play.mvc.Http.Context): Future[List[String]] = {
    val b = builder.get.addPathComponent("environments").addPathComponent(environment).addPathComponent("virtualhosts")

    ApiClient.getJson(b, context) map {_.asOpt[List[String]] getOrElse List()}
  }

  def virtualHostsExpandedList(env: String)(implicit builder: UrlBuilderHolder, context: play.mvc.Http.Context): Future[List[JsValue]] = {
    // Fetches every listed host concurrently; results keep the list's order, and any single
    // failure fails the whole future.
    virtualHostList(env) flatMap { list => Future.sequence(list.map { vh => virtualHost(env, vh)})}
  }

  def proxyEndpoint(api: String, revision: String, proxy: String)(implicit builder: UrlBuilderHolder, context: play.mvc.Http.Context): Future[JsValue] = {
    val b = builder.get.addPathComponent("apis").addPathComponent(api)
      .addPathComponent("revisions").addPathComponent(revision)
      .addPathComponent("proxies").addPathComponent(proxy)

    ApiClient.getJson(b, context)
  }
  def virtualHost(environment: String, virtualhost: String)(implicit builder: UrlBuilderHolder, context: play.mvc.Http.Context): Future[JsValue] = {
    val b = builder.get.addPathComponent("environments").addPathComponent(environment)
      .addPathComponent("virtualhosts").addPathComponent(virtualhost)

    ApiClient.getJson(b, context)
  }

  def proxies(api: String, revision: String)(implicit builder: UrlBuilderHolder, context: play.mvc.Http.Context): Future[List[JsValue]] = {
    proxyList(api, revision) flatMap { list => Future.sequence(list.map { proxy => proxyEndpoint(api, revision, proxy)})}
  }

  def proxyConnections(api: String, revision: String)(implicit builder: UrlBuilderHolder, context: play.mvc.Http.Context): Future[List[JsObject]] = {
    proxies(api, revision) map { _.map {proxy =>
      // The .get calls throw when a proxy lacks "name" or "connection", failing the returned
      // future.
      Json.obj("proxy" -> proxy.\("name").get) ++ Json.obj("connection" -> proxy.\("connection").get)
    }}
  }

  def extractRevisions(deployments: Seq[JsValue]): Seq[String] = {
    deployments.flatMap{ (jsVal:JsValue) =>
      jsVal.\("revisions").asOpt[JsArray].map{ array =>
        array.value.flatMap{ revision =>
          revision.\("name").asOpt[String]
        }
      }
    }.flatten.distinct
  }

  def extractEnvironments(deployments: Seq[JsValue]): Seq[String] = {
    deployments.flatMap {_.\("environment").asOpt[String] }
  }

  /**
   * Replaces the connection's "virtualHost" name list with the full host objects of that
   * environment whose names are in the list. Returns None when the name list, the environment name
   * or the environment's entry in virtualHosts is missing. For example, names ["default"] with
   * hosts [{"name":"default"},{"name":"secure"}] keeps only the first object.
   */
  def extendVirtualHosts(envNameOpt: Option[String], proxyConn: JsValue, virtualHosts: Map[String, List[JsValue]]): Option[JsObject] = {
    proxyConn.\("connection").\("virtualHost").asOpt[Seq[String]].flatMap { hostNames =>
      envNameOpt.flatMap { envName =>
        virtualHosts.get(envName).flatMap { hosts =>
          val filteredHosts = hosts.filter { hostObj =>
            val hostName = hostObj.\("name").asOpt[String].getOrElse("")
            hostNames.contains(hostName)
          }
          val newConnection = proxyConn.\("connection").as[JsObject] - "virtualHost" ++ Json.obj("virtualHosts" -> JsArray(filteredHosts))
          Some(proxyConn.as[JsObject] ++ Json.obj("connection" -> newConnection))
        }
      }
    }
  }

  def getDeploymentStatus(api: String, builder: UrlBuilderHolder, httpContext: play.mvc.Http.Context): Future[Seq[JsObject]] = {
    implicit val urlBuilder: UrlBuilderHolder = builder
    implicit val context: play.mvc.Http.Context = httpContext
    // A single future is shared by all three chains below, so the deployments request runs once.
    val deployments = Deployments.deployments(api)

    // Future map from revision name to that revision's proxy connections.
    val proxies = deployments.flatMap { ds =>
      Future.sequence(extractRevisions(ds).map { revision =>
        Deployments
          .proxyConnections(api, revision).map { list =>
          (revision, list)
        }
      }
      ).map(_.toMap)
    }
     // Future map from environment name to its expanded virtual hosts. Duplicate environments are
     // fetched again, but toMap keeps one entry.
     val environments = deployments.flatMap { ds =>
      Future.sequence(extractEnvironments(ds).map { env =>
        Deployments.virtualHostsExpandedList(env).map { vhostList =>
          (env, vhostList)
        }
      }).map(_.toMap)
    }

    // Both lookups are already running; this only waits for them and joins the results.
    deployments.flatMap{ deployments =>
      proxies.flatMap{ proxiesByRevision =>
        environments.map{ envs =>
          deployments.map { dep =>
            val envNameOpt = dep.\("environment").asOpt[String]
            val revs = dep.\("revisions").asOpt[JsArray].map(_.value).getOrElse(List[JsValue]())
            val newRevs = revs.map{ rev =>
              val revId = rev.\("name").asOpt[String]
              val proxies = JsArray(
                revId.flatMap(proxiesByRevision.get(_)).map(_.flatMap{ proxyConn =>
                    extendVirtualHosts(envNameOpt, proxyConn, envs)
                }).getOrElse(List[JsObject]()))
              rev.as[JsObject] ++ Json.obj("proxyConnections" -> proxies)
            }
            dep.as[JsObject] - "revisions" ++ Json.obj("revisions" -> newRevs)
          }
        }
      }
    }
  }

  def getVirtualHosts(env: String, expand:Boolean, builder: UrlBuilderHolder, httpContext: play.mvc.Http.Context): Future[JsValue] = {
    implicit val urlBuilder: UrlBuilderHolder = builder
    implicit val context: play.mvc.Http.Context = httpContext
    // With expand, one request is made per host and full objects are returned; otherwise only the
    // name list is returned.
    if (expand)
      Deployments.virtualHostsExpandedList(env).map(Json.toJson(_))
    else
      Deployments.virtualHostList(env).map(Json.toJson(_))
  }

  def status(org: String, api:String) = Action.async { request =>
    val context = play.core.j.JavaHelpers.createJavaContext(request)
    // Without a builder for the request the action answers 401 and makes no upstream calls.
    ApiClient.orgUrlBuilder(request) match {
      case Some(builder) => {
        getDeploymentStatus(api, builder, context).map { deployments =>
          Ok(Json.toJson(deployments)).withHeaders("X-Apigee-API" -> "Play-Extension")
        }
      }
      case None => Future.successful(Unauthorized)
    }
  }

  def virtualHosts(org: String, env:String, expand:String) = Action.async { request =>
    val context = play.core.j.JavaHelpers.createJavaContext(request)
    ApiClient.orgUrlBuilder(request) match {
      case Some(builder) => {
        // Only the exact string "true" turns expansion on; any other value lists names only.
        getVirtualHosts(env, expand.equals("true"), builder, context).map {virtualHosts =>
          Ok(virtualHosts).withHeaders("X-Apigee-API" -> "Play-Extension")
        }
      }
      case None => Future.successful(Unauthorized)
    }
  }
}
