/*
 * Sends each incoming HTTP request to a controller action by trying verb-and-path patterns in a
 * fixed order and binding path segments, query values or fixed constants to the action's
 * arguments. Each route is a pair of lazy values. The first is an extractor built from the mount
 * prefix, a separator and static and dynamic parts. The second is an invoker that wraps the
 * controller call with HandlerDef metadata. The routes partial function tests the extractors top
 * to bottom, so the first match wins and the broad multi-segment patterns must stay below the
 * narrower routes they overlap. When a required value is missing or fails to parse, call answers
 * with a bad request through errorHandler instead of running the action. The prefix is mutable
 * state read by every pattern, by documentation and by every HandlerDef path.
 */
package router

import play.core.routing._
import play.core.routing.HandlerInvokerFactory._

import play.api.mvc._

// Singleton instance of the routes class
object Routes extends Routes

/**
 * The forward router of the application, in the form of Play 2.4's static routes generator: every
 * target is a Java static method or a Scala object method, called directly. Routes are tried in the
 * order they are listed, so each specific route comes before the catch-all it overlaps.
 *
 * Play creates this class through the injector with its no-argument constructor and then calls
 * withPrefix with the application context, which also sets the prefix of the reverse routers.
 */
class Routes extends GeneratedRouter {

  // Bad request errors from parameter binding go to the application's error handler
  override val errorHandler: play.api.http.HttpErrorHandler = play.api.http.LazyHttpErrorHandler

  /**
   * Mount point that every pattern begins with as literal text. It is "/" until withPrefix
   * replaces it, so without that call paths are matched from the root, and GET / reaches the index
   * route.
   */
  private var _prefix = "/"

  /**
   * The route patterns below are lazy and read the prefix when first used, so the prefix must be
   * set before the first request is routed, as Play's router provider does.
   */
  def withPrefix(prefix: String): Routes = {
    // Stored first so that any pattern, invoker or defaultPrefix not yet forced sees the new
    // value. A lazy value forced before this call keeps the prefix it read at that moment.
    _prefix = prefix
    // Gives router.RoutesPrefix the same text, so the prefix kept here and the one held in that
    // object stay equal after each call.
    router.RoutesPrefix.setPrefix(prefix)
    // Returns this same instance, now changed, rather than a new router, so the caller's result
    // and any earlier reference share one prefix.
    this
  }

  /**
   * Read by each route pattern, by each documentation entry and by each HandlerDef path, so all
   * three describe the same mount point.
   */
  def prefix: String = _prefix

  // Separator between the prefix and the route path, unless the prefix already ends with "/"
  lazy val defaultPrefix: String = {
    // Chosen so that prefix plus separator never doubles or drops a slash. With "/" this yields
    // "", and "/" + "" + "audits" matches /audits. With "/app" it yields "/", and "/app" + "/" +
    // "audits" matches /app/audits. Being lazy, it is computed once, from the prefix at first
    // read.
    if (this.prefix.endsWith("/")) "" else "/"
  }

  /**
   * Gives one (verb, path pattern, controller call) triple per route, in the same order as the
   * cases in routes. Play shows this list on its development not-found page. Because this is a
   * def, the separator is worked out inline from the current prefix on every call instead of
   * reading the cached defaultPrefix. The index entry is the prefix alone.
   */
  def documentation: Seq[(String, String, String)] = List(
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/$org<[^/]+>/gettingStarted/status""", """controllers.GettingStarted.getStatus(org:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """audits""", """controllers.Audits.audits(startTime:Long ?= 0L, endTime:Long ?= 0L)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/allrights""", """controllers.Browser.allRightsProxy(org:String, userrole:String, path:String ?= "")"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/users""", """controllers.Browser.createUser"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/usersNonSSO/$email<[^/]+>""", """controllers.Browser.usersNonSSOProxy(email:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/users""", """controllers.Browser.usersForRoleAsSysAdmin(org:String, userrole:String, expand:String ?= null)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/userSettings/$email<[^/]+>""", """controllers.Browser.userSettingsProxy(email:String)"""),
    ("""DELETE""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/permissions/$operation<[^/]+>""", """controllers.Browser.permissionsOperationProxy(org:String, userrole:String, operation:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/initialpermissions""", """controllers.Browser.initialPermissionsProxy(org:String, userrole:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/users/$email<[^/]+>""", """controllers.Browser.getOrUpdateUser(email:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/users/$email<[^/]+>""", """controllers.Browser.getOrUpdateUser(email:String)"""),
    ("""PUT""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/users/$email<[^/]+>""", """controllers.Browser.getOrUpdateUser(email:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/permissions""", """controllers.Browser.getPermissionsAsSuperUser(org:String, userrole:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/permissions""", """controllers.Browser.updatePermissions(org:String, userrole:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/users/$email<[^/]+>/userroles""", """controllers.Browser.getUserRoles(email:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/apis/$api<[^/]+>/deployments/status""", """controllers.Deployments.status(org:String, api:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/environments""", """controllers.Environments2.Environments(org:String, includePortalEnvs:Boolean ?= false)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/environments/$env<[^/]+>/keystores""", """controllers.Keystores.all(org:String, env:String, expand:String ?= "false")"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/apps""", """controllers.Apps.apps(org:String, ids:String ?= null)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/organizations/$org<[^/]+>/apiproducts/$product<[^/]+>/apps""", """controllers.Products.AppsByProduct(org:String, product:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """under-maintenance""", """controllers.Platform.cpsMigration"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """platform""", """controllers.Platform.index"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """mfa""", """controllers.Mfa.index"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """mfa""", """controllers.Mfa.authenticate"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """buildInfo""", """controllers.BuildInfo.buildInfo"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """organizations""", """controllers.Secure.selectOrganizations"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """us/l""", """controllers.Secure.userLoggedOut"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """organizations""", """controllers.Secure.setOrganization"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """noorganizations""", """controllers.Secure.noOrganizations"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/$org<[^/]+>/Environments/""", """controllers.Environments.get(org:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/$account<[^/]+>/apis/$api<[^/]+>/deployments/$environment<[^/]+>""", """controllers.Apis.buildDeployment(account:String, api:String, environment:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """cspr/string/$id<[^/]+>""", """controllers.ClientSidePayloadReflector.getString(id:String, filename:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """cspr/string/$id<[^/]+>""", """controllers.ClientSidePayloadReflector.postString(id:String)"""),
    ("""GET""", this.prefix, """controllers.Application.index"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """mint/billing/$id<[^/]+>.html""", """controllers.Apix.getFinalHtml(id:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/received-billing-months""", """controllers.Apix.getReceivedBillingMonths"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/package-catalog""", """controllers.Apix.getPackageCatalog"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/report/$kind<[^/]+>.csv""", """controllers.Apix.generateReportCsv(kind:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """mint/billing/draft.html""", """controllers.Apix.draftPreview"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/org""", """controllers.Apix.getOrg"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/tnc""", """controllers.Apix.postTnc"""),
    ("""DELETE""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/reports/$id<[^/]+>""", """controllers.Apix.deleteReportDefinition(id:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/banks""", """controllers.Apix.getBanks"""),
    ("""PUT""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/banks/$id<[^/]+>""", """controllers.Apix.putBank(id:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """mint/billing/batch""", """controllers.Apix.submitBatch"""),
    ("""DELETE""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/banks/$id<[^/]+>""", """controllers.Apix.deleteBank(id:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """mint/billing/org-status""", """controllers.Apix.orgStatus"""),
    ("""DELETE""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/organizations/$orgId<[^/]+>/monetization-packages/$pkgId<[^/]+>/rate-plans/$id<[^/]+>""", """controllers.Apix.deleteRatePlan(orgId:String, pkgId:String, id:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/billingAdjustments""", """controllers.Apix.postBillingAdjustment"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/reports""", """controllers.Apix.getReports"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/billingAdjustments""", """controllers.Apix.getBillingAdjustments"""),
    ("""DELETE""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/tnc/$id<[^/]+>""", """controllers.Apix.deleteTnc(id:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/unpublished""", """controllers.Apix.getUnpublished"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/billingMonths""", """controllers.Apix.getBillingMonths"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/products""", """controllers.Apix.getProducts(orgId:String = null)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/products/""", """controllers.Apix.getProducts(orgId:String = null)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/organizations/$orgId<[^/]+>/products""", """controllers.Apix.getProducts(orgId:String)"""),
    ("""PUT""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/tnc/$id<[^/]+>""", """controllers.Apix.putTnc(id:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/withtransactions""", """controllers.Apix.getWithTransactions"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/banks""", """controllers.Apix.postBank"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/devs""", """controllers.Apix.getDevs"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/family""", """controllers.Apix.getFamily"""),
    ("""DELETE""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/profile/$id<[^/]+>""", """controllers.Apix.deleteProfile(id:String)"""),
    ("""DELETE""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/billingAdjustments/$id<[^/]+>""", """controllers.Apix.deleteBillingAdjustment(id:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/profile""", """controllers.Apix.postProfile"""),
    ("""PUT""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/organizations/$orgId<[^/]+>/monetization-packages/$pkgId<[^/]+>/rate-plans/$id<[^/]+>""", """controllers.Apix.putRatePlan(orgId:String, pkgId:String, id:String)"""),
    ("""PUT""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/org""", """controllers.Apix.putProfile(id:String = null)"""),
    ("""PUT""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/profile/$id<[^/]+>""", """controllers.Apix.putProfile(id:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/organizations/$orgId<[^/]+>/monetization-packages/$pkgId<[^/]+>/rate-plans""", """controllers.Apix.postRatePlan(orgId:String, pkgId:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """mint/billing/documents/search""", """controllers.Apix.searchDocuments"""),
    ("""PUT""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/billingAdjustments/$id<[^/]+>""", """controllers.Apix.putBillingAdjustment(id:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """exchange/reports""", """controllers.Apix.postReportDefinition"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """mint/billing/batch-status""", """controllers.Apix.batchStatus"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """oAuth2ImplicitGrantCallback""", """controllers.NonSecure.oAuthCallback"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """clearsession""", """controllers.NonSecure.clearSession"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """oAuthRefreshToken""", """controllers.NonSecure.oAuthRenewAccessToken"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """resetpassword/$encryptedKey<[^/]+>""", """controllers.NonSecure.resetPassword(encryptedKey:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """oAuthCallbackWithAuthcode""", """controllers.NonSecure.oAuthCallbackWithAuthcode(code:String ?= null, state:String ?= null)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """forgotpassword""", """controllers.NonSecure.forgotPassword"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """logout""", """controllers.NonSecure.logout"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """oAuth2ImplicitGrantCallbackHandler""", """controllers.NonSecure.oAuthCallbackHandler"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """platform/sreset""", """controllers.NonSecure.removeOldSessionCookie"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """createpassword/$encryptedEmail<[^/]+>""", """controllers.NonSecure.createPassword(encryptedEmail:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """setpassword""", """controllers.NonSecure.setPassword"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """login""", """controllers.NonSecure.authenticate"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """setPasswordNewUser""", """controllers.NonSecure.setPasswordNewUser"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """credentialsProblem""", """controllers.NonSecure.credentialsProblem"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """login""", """controllers.NonSecure.login"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """sendPassword""", """controllers.NonSecure.sendPassword"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """favicon.ico""", """controllers.ConfigurableAssets.favicon"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """developerCounts""", """controllers.Developers.developerCounts"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """mint/billing/draft/preview""", """controllers.Commerce.draftFrame"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """monetization""", """controllers.Commerce.index"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """aa/dictionary""", """controllers.Advisory.dictionary"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/download/sharedflow/$org<[^/]+>/$sharedflowName<[^/]+>/$revision<[^/]+>/""", """controllers.StepBuilderProxy.downloadSharedFlowBundle(org:String, sharedflowName:String, revision:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/uploadbase64/$org<[^/]+>/$apiName<[^/]+>/""", """controllers.StepBuilderProxy.uploadBase64AppBundle(org:String, apiName:String, newProxy:String ?= "false", team:String ?= null)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/$org<[^/]+>/wsdl""", """controllers.StepBuilderProxy.newApiProxyWsdl(org:String, uri:String ?= "")"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/debug/get/$account<[^/]+>/$environment<[^/]+>/$apiname<[^/]+>/$revision<[^/]+>/$sessionId<[^/]+>""", """controllers.StepBuilderProxy.getDebugData(account:String, environment:String, apiname:String, revision:String, sessionId:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/swagger""", """controllers.StepBuilderProxy.downloadSwagger(uri:String ?= "")"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/debug/sendRequest/$org<[^/]+>""", """controllers.StepBuilderProxy.traceSendRequest(org:String, uri:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/sharedflow/uploadbase64/$org<[^/]+>/$sharedflowName<[^/]+>/$revision<[^/]+>""", """controllers.StepBuilderProxy.updateBase64SharedFlowBundle(org:String, sharedflowName:String, revision:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/debug/create/$account<[^/]+>/$environment<[^/]+>/$apiname<[^/]+>/$revision<[^/]+>/$timeoutInSeconds<[^/]+>""", """controllers.StepBuilderProxy.startDebugSession(account:String, environment:String, apiname:String, revision:String, timeoutInSeconds:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/uploadbase64/$org<[^/]+>/$apiName<[^/]+>/$revision<[^/]+>""", """controllers.StepBuilderProxy.updateBase64AppBundle(org:String, apiName:String, revision:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/sharedflow/uploadbase64/$org<[^/]+>/$sharedflowName<[^/]+>""", """controllers.StepBuilderProxy.uploadBase64SharedFlowBundle(org:String, sharedflowName:String, newSharedFlow:String ?= "false")"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/$org<[^/]+>/wsdl2proxy""", """controllers.StepBuilderProxy.generateProxyFromWsdlUrlAndImportRevision(org:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/sharedflow/upload/$account<[^/]+>/$sharedflowName<[^/]+>""", """controllers.StepBuilderProxy.uploadSharedFlowBundle(account:String, sharedflowName:String, newSharedFlow:String ?= "false")"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/$org<[^/]+>/wsdl""", """controllers.StepBuilderProxy.newApiProxyWsdlFiles(org:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/download/$org<[^/]+>/$apiName<[^/]+>/$revision<[^/]+>/""", """controllers.StepBuilderProxy.downloadAppBundle(org:String, apiName:String, revision:String)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """gw/upload/$account<[^/]+>/$apiname<[^/]+>""", """controllers.StepBuilderProxy.uploadAppBundle(account:String, apiname:String, newProxy:String ?= "false", team:String ?= null)"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/$org<[^/]+>/wsdlfiles2proxy""", """controllers.StepBuilderProxy.generateProxyFromWsdlFilesAndImportRevision(org:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """account/config""", """controllers.Account.config"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/branding""", """controllers.Branding.postBrandingConfiguration"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/brandingImage1""", """controllers.Branding.postBrandingImageOne"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/brandingImage2""", """controllers.Branding.postBrandingImageTwo"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/branding/custom""", """controllers.Branding.saveCurrentBrandingAsCustom"""),
    ("""DELETE""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/branding""", """controllers.Branding.removeBranding"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """public/images/jquery-ui/$file<.+>""", """controllers.Assets.at(path:String = "/public/../platform/app/components/jquery-ui/themes/flick/images", file:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """public/$file<.+>""", """controllers.Assets.at(path:String = "/public", file:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/chunked/$gwPath<.+>""", """controllers.Browser.chunked(gwPath:String, addTrailingSlash:String ?= "false")"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/exportAx/$path<.+>""", """controllers.Browser.exportAX(path:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxyExpandList/$path<.+>""", """controllers.Browser.expandList(path:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """aa/proxy/$aaPath<.+>""", """controllers.Advisory.proxy(aaPath:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """platform/scripts/$path<.+>""", """controllers.ConfigurableAssets.script(path:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """platform/styles/$path<.+>""", """controllers.ConfigurableAssets.style(path:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """platform/components/$path<.+>""", """controllers.ConfigurableAssets.component(path:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """platform/branding/$path<.+>""", """controllers.ConfigurableAssets.branding(path:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """platform/$file<.*\.[A-Za-z0-9]+>""", """controllers.ConfigurableAssets.at(file:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """platform/$path<.+>""", """controllers.Platform.indexWithPath(path:String)"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/$gwPath<.+>""", """controllers.Browser.proxy(gwPath:String, addTrailingSlash:String ?= "false")"""),
    ("""POST""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/$gwPath<.+>""", """controllers.Browser.proxy(gwPath:String, addTrailingSlash:String ?= "false")"""),
    ("""PUT""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/$gwPath<.+>""", """controllers.Browser.proxy(gwPath:String, addTrailingSlash:String ?= "false")"""),
    ("""DELETE""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """ws/proxy/$gwPath<.+>""", """controllers.Browser.proxy(gwPath:String, addTrailingSlash:String ?= "false")"""),
    ("""GET""", this.prefix + (if(this.prefix.endsWith("/")) "" else "/") + """$path<.+>/""", """controllers.Application.redirectUntrailed(path:String)""")
  ).foldLeft(List.empty[(String,String,String)]) { (s,e) => e.asInstanceOf[Any] match {
    // A triple is appended as one entry, so the output keeps the order written above and each
    // route appears once per verb.
    case r @ (_,_,_) => s :+ r.asInstanceOf[(String,String,String)]
    // Any other element is cast to a list of triples and spliced in whole. A non-list value here
    // would fail the cast with a ClassCastException when documentation is called.
    case l => s ++ l.asInstanceOf[List[(String,String,String)]]
  }}

  // GET /ws/:org/gettingStarted/status
  private[this] lazy val controllers_GettingStarted_getStatus0_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/"), DynamicPart("org", """[^/]+""", true), StaticPart("/gettingStarted/status")))
  )
  /**
   * Matches GET /ws/acme/gettingStarted/status with org "acme". Because org is any single segment,
   * /ws/proxy/gettingStarted/status also lands here, with org "proxy", well before the proxy
   * catch-all. The expression given to createInvoker only fixes the handler type that selects the
   * HandlerInvokerFactory; the values used at request time are bound later, in routes.
   */
  private[this] lazy val controllers_GettingStarted_getStatus0_invoker = createInvoker(
    controllers.GettingStarted.getStatus(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.GettingStarted",
      "getStatus",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/$org<[^/]+>/gettingStarted/status"""
    )
  )

  // GET /audits
  private[this] lazy val controllers_Audits_audits1_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("audits")))
  )
  /**
   * Only the exact path audits after the prefix matches, with any query string. Both arguments
   * come from the query, so the HandlerDef lists two java.lang.Long types while the pattern
   * captures nothing.
   */
  private[this] lazy val controllers_Audits_audits1_invoker = createInvoker(
    controllers.Audits.audits(fakeValue[Long], fakeValue[Long]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Audits",
      "audits",
      Seq(classOf[java.lang.Long], classOf[java.lang.Long]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """audits"""
    )
  )

  // POST /ws/proxy/organizations/:org/userroles/:userrole/allrights
  private[this] lazy val controllers_Browser_allRightsProxy2_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/userroles/"), DynamicPart("userrole", """[^/]+""", true), StaticPart("/allrights")))
  )
  private[this] lazy val controllers_Browser_allRightsProxy2_invoker = createInvoker(
    controllers.Browser.allRightsProxy(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "allRightsProxy",
      Seq(classOf[String], classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/allrights"""
    )
  )

  // POST /ws/proxy/users
  private[this] lazy val controllers_Browser_createUser3_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/users")))
  )
  /**
   * Exact POST /ws/proxy/users. A further segment, as in /ws/proxy/users/x, is handled by the POST
   * getOrUpdateUser route below. Nil in the HandlerDef records an action with no parameters.
   */
  private[this] lazy val controllers_Browser_createUser3_invoker = createInvoker(
    controllers.Browser.createUser,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "createUser",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/users"""
    )
  )

  // POST /ws/proxy/usersNonSSO/:email
  private[this] lazy val controllers_Browser_usersNonSSOProxy4_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/usersNonSSO/"), DynamicPart("email", """[^/]+""", true)))
  )
  private[this] lazy val controllers_Browser_usersNonSSOProxy4_invoker = createInvoker(
    controllers.Browser.usersNonSSOProxy(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "usersNonSSOProxy",
      Seq(classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/usersNonSSO/$email<[^/]+>"""
    )
  )

  // GET /ws/proxy/organizations/:org/userroles/:userrole/users
  private[this] lazy val controllers_Browser_usersForRoleAsSysAdmin5_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/userroles/"), DynamicPart("userrole", """[^/]+""", true), StaticPart("/users")))
  )
  /**
   * Registered for GET only. A POST or PUT to the same URL is matched by the matching proxy
   * catch-all further down, with the whole tail as gwPath.
   */
  private[this] lazy val controllers_Browser_usersForRoleAsSysAdmin5_invoker = createInvoker(
    controllers.Browser.usersForRoleAsSysAdmin(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "usersForRoleAsSysAdmin",
      Seq(classOf[String], classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/users"""
    )
  )

  // GET /ws/proxy/userSettings/:email
  private[this] lazy val controllers_Browser_userSettingsProxy6_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/userSettings/"), DynamicPart("email", """[^/]+""", true)))
  )
  /**
   * GET with exactly one segment after userSettings/. /ws/proxy/userSettings/a/b does not match,
   * because [^/]+ excludes the slash, and is served by the GET proxy catch-all instead.
   */
  private[this] lazy val controllers_Browser_userSettingsProxy6_invoker = createInvoker(
    controllers.Browser.userSettingsProxy(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "userSettingsProxy",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/userSettings/$email<[^/]+>"""
    )
  )

  // DELETE /ws/proxy/organizations/:org/userroles/:userrole/permissions/:operation
  private[this] lazy val controllers_Browser_permissionsOperationProxy7_route: Route.ParamsExtractor = Route("DELETE",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/userroles/"), DynamicPart("userrole", """[^/]+""", true), StaticPart("/permissions/"), DynamicPart("operation", """[^/]+""", true)))
  )
  /**
   * DELETE only. The same URL sent with GET matches no specific route, since the GET permissions
   * route ends at /permissions, and goes to the GET proxy catch-all with gwPath
   * "organizations/o/userroles/r/permissions/op".
   */
  private[this] lazy val controllers_Browser_permissionsOperationProxy7_invoker = createInvoker(
    controllers.Browser.permissionsOperationProxy(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "permissionsOperationProxy",
      Seq(classOf[String], classOf[String], classOf[String]),
      "DELETE",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/permissions/$operation<[^/]+>"""
    )
  )

  // POST /ws/proxy/organizations/:org/userroles/:userrole/initialpermissions
  private[this] lazy val controllers_Browser_initialPermissionsProxy8_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/userroles/"), DynamicPart("userrole", """[^/]+""", true), StaticPart("/initialpermissions")))
  )
  /**
   * POST ending in /initialpermissions. The literal tail is compared exactly, so
   * /initialPermissions with a capital P does not match and reaches the POST proxy catch-all.
   */
  private[this] lazy val controllers_Browser_initialPermissionsProxy8_invoker = createInvoker(
    controllers.Browser.initialPermissionsProxy(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "initialPermissionsProxy",
      Seq(classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/initialpermissions"""
    )
  )

  // GET /ws/proxy/users/:email
  private[this] lazy val controllers_Browser_getOrUpdateUser9_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/users/"), DynamicPart("email", """[^/]+""", true)))
  )
  private[this] lazy val controllers_Browser_getOrUpdateUser9_invoker = createInvoker(
    controllers.Browser.getOrUpdateUser(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "getOrUpdateUser",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/users/$email<[^/]+>"""
    )
  )

  // getOrUpdateUser also updates the user: its body handles POST and PUT
  // POST /ws/proxy/users/:email
  private[this] lazy val controllers_Browser_getOrUpdateUser10_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/users/"), DynamicPart("email", """[^/]+""", true)))
  )
  /**
   * Same path and controller method as the GET route above, declared again because each Route
   * carries exactly one verb. The HandlerDefs differ only in their verb string.
   */
  private[this] lazy val controllers_Browser_getOrUpdateUser10_invoker = createInvoker(
    controllers.Browser.getOrUpdateUser(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "getOrUpdateUser",
      Seq(classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/users/$email<[^/]+>"""
    )
  )

  // PUT /ws/proxy/users/:email
  private[this] lazy val controllers_Browser_getOrUpdateUser11_route: Route.ParamsExtractor = Route("PUT",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/users/"), DynamicPart("email", """[^/]+""", true)))
  )
  /**
   * PUT form of the same URL. Together with the two routes above, all three verbs on
   * /ws/proxy/users/:email reach one method instead of the proxy catch-all; DELETE on this URL
   * still goes to the DELETE catch-all.
   */
  private[this] lazy val controllers_Browser_getOrUpdateUser11_invoker = createInvoker(
    controllers.Browser.getOrUpdateUser(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "getOrUpdateUser",
      Seq(classOf[String]),
      "PUT",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/users/$email<[^/]+>"""
    )
  )

  // GET /ws/proxy/organizations/:org/userroles/:userrole/permissions
  private[this] lazy val controllers_Browser_getPermissionsAsSuperUser12_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/userroles/"), DynamicPart("userrole", """[^/]+""", true), StaticPart("/permissions")))
  )
  /**
   * GET and POST of the same URL go to different actions. The verb check inside each Route picks
   * between this route and updatePermissions, and their relative order does not matter.
   */
  private[this] lazy val controllers_Browser_getPermissionsAsSuperUser12_invoker = createInvoker(
    controllers.Browser.getPermissionsAsSuperUser(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "getPermissionsAsSuperUser",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/permissions"""
    )
  )

  // POST /ws/proxy/organizations/:org/userroles/:userrole/permissions
  private[this] lazy val controllers_Browser_updatePermissions13_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/userroles/"), DynamicPart("userrole", """[^/]+""", true), StaticPart("/permissions")))
  )
  /**
   * POST on .../permissions. It is distinct from POST .../initialpermissions above because static
   * text must match exactly and /permissions is followed by the end of the path.
   */
  private[this] lazy val controllers_Browser_updatePermissions13_invoker = createInvoker(
    controllers.Browser.updatePermissions(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "updatePermissions",
      Seq(classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/userroles/$userrole<[^/]+>/permissions"""
    )
  )

  // GET /ws/proxy/users/:email/userroles
  private[this] lazy val controllers_Browser_getUserRoles14_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/users/"), DynamicPart("email", """[^/]+""", true), StaticPart("/userroles")))
  )
  /**
   * Can be written after getOrUpdateUser without being shadowed, since the single-segment email
   * there cannot swallow /userroles. It still has to stay above the GET proxy catch-all.
   */
  private[this] lazy val controllers_Browser_getUserRoles14_invoker = createInvoker(
    controllers.Browser.getUserRoles(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "getUserRoles",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/users/$email<[^/]+>/userroles"""
    )
  )

  // GET /ws/proxy/organizations/:org/apis/:api/deployments/status
  private[this] lazy val controllers_Deployments_status15_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/apis/"), DynamicPart("api", """[^/]+""", true), StaticPart("/deployments/status")))
  )
  /**
   * Matches, for example, /ws/proxy/organizations/acme/apis/weather/deployments/status. The
   * literal tail deployments/status means other deployment paths under this prefix go to the proxy
   * catch-all.
   */
  private[this] lazy val controllers_Deployments_status15_invoker = createInvoker(
    controllers.Deployments.status(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Deployments",
      "status",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/apis/$api<[^/]+>/deployments/status"""
    )
  )

  // GET /ws/proxy/organizations/:org/environments
  private[this] lazy val controllers_Environments2_Environments16_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/environments")))
  )
  /**
   * Ends exactly at /environments. A path with /environments/prod/keystores is the next route,
   * while /environments/prod alone is left to the GET proxy catch-all.
   */
  private[this] lazy val controllers_Environments2_Environments16_invoker = createInvoker(
    controllers.Environments2.Environments(fakeValue[String], fakeValue[Boolean]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Environments2",
      "Environments",
      Seq(classOf[String], classOf[Boolean]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/environments"""
    )
  )

  // GET /ws/proxy/organizations/:org/environments/:env/keystores
  private[this] lazy val controllers_Keystores_all17_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/environments/"), DynamicPart("env", """[^/]+""", true), StaticPart("/keystores")))
  )
  /**
   * Matches /ws/proxy/organizations/acme/environments/prod/keystores with org "acme" and env
   * "prod".
   */
  private[this] lazy val controllers_Keystores_all17_invoker = createInvoker(
    controllers.Keystores.all(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Keystores",
      "all",
      Seq(classOf[String], classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/environments/$env<[^/]+>/keystores"""
    )
  )

  // GET /ws/proxy/organizations/:org/apps
  private[this] lazy val controllers_Apps_apps18_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/apps")))
  )
  /**
   * GET .../organizations/:org/apps. The apps listing under an API product is a separate route,
   * because there the segment after org is apiproducts.
   */
  private[this] lazy val controllers_Apps_apps18_invoker = createInvoker(
    controllers.Apps.apps(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apps",
      "apps",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/apps"""
    )
  )

  // GET /ws/proxy/organizations/:org/apiproducts/:product/apps
  private[this] lazy val controllers_Products_AppsByProduct19_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/organizations/"), DynamicPart("org", """[^/]+""", true), StaticPart("/apiproducts/"), DynamicPart("product", """[^/]+""", true), StaticPart("/apps")))
  )
  /**
   * Matches /ws/proxy/organizations/acme/apiproducts/gold/apps with product "gold". Both values
   * are single segments.
   */
  private[this] lazy val controllers_Products_AppsByProduct19_invoker = createInvoker(
    controllers.Products.AppsByProduct(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Products",
      "AppsByProduct",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/organizations/$org<[^/]+>/apiproducts/$product<[^/]+>/apps"""
    )
  )

  // GET /under-maintenance
  private[this] lazy val controllers_Platform_cpsMigration20_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("under-maintenance")))
  )
  /**
   * Exact under-maintenance after the prefix. The hyphen is literal text inside a StaticPart and
   * is matched as written.
   */
  private[this] lazy val controllers_Platform_cpsMigration20_invoker = createInvoker(
    controllers.Platform.cpsMigration,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Platform",
      "cpsMigration",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """under-maintenance"""
    )
  )

  // GET /platform
  private[this] lazy val controllers_Platform_index21_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("platform")))
  )
  private[this] lazy val controllers_Platform_index21_invoker = createInvoker(
    controllers.Platform.index,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Platform",
      "index",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """platform"""
    )
  )

  // GET /mfa
  private[this] lazy val controllers_Mfa_index22_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("mfa")))
  )
  /**
   * GET /mfa. POST /mfa is the next route, and the verb alone decides between them.
   */
  private[this] lazy val controllers_Mfa_index22_invoker = createInvoker(
    controllers.Mfa.index,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Mfa",
      "index",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """mfa"""
    )
  )

  // POST /mfa
  private[this] lazy val controllers_Mfa_authenticate23_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("mfa")))
  )
  /**
   * POST /mfa, same path as the route above. Any other verb on /mfa has no route.
   */
  private[this] lazy val controllers_Mfa_authenticate23_invoker = createInvoker(
    controllers.Mfa.authenticate,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Mfa",
      "authenticate",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """mfa"""
    )
  )

  // GET /buildInfo
  private[this] lazy val controllers_BuildInfo_buildInfo24_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("buildInfo")))
  )
  /**
   * Exact buildInfo, compared case-sensitively, so /buildinfo has no route.
   */
  private[this] lazy val controllers_BuildInfo_buildInfo24_invoker = createInvoker(
    controllers.BuildInfo.buildInfo,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.BuildInfo",
      "buildInfo",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """buildInfo"""
    )
  )

  // GET /organizations
  private[this] lazy val controllers_Secure_selectOrganizations25_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("organizations")))
  )
  /**
   * GET /organizations. POST to the same path is setOrganization below, so the verb splits viewing
   * from setting.
   */
  private[this] lazy val controllers_Secure_selectOrganizations25_invoker = createInvoker(
    controllers.Secure.selectOrganizations,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Secure",
      "selectOrganizations",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """organizations"""
    )
  )

  // POST /us/l
  private[this] lazy val controllers_Secure_userLoggedOut26_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("us/l")))
  )
  /**
   * Both segments, us/l, sit in one StaticPart, so exactly /us/l matches and /us/l/ does not.
   */
  private[this] lazy val controllers_Secure_userLoggedOut26_invoker = createInvoker(
    controllers.Secure.userLoggedOut,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Secure",
      "userLoggedOut",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """us/l"""
    )
  )

  // POST /organizations
  private[this] lazy val controllers_Secure_setOrganization27_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("organizations")))
  )
  /**
   * POST /organizations. It differs from the GET route above only by verb and controller method.
   */
  private[this] lazy val controllers_Secure_setOrganization27_invoker = createInvoker(
    controllers.Secure.setOrganization,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Secure",
      "setOrganization",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """organizations"""
    )
  )

  // GET /noorganizations
  private[this] lazy val controllers_Secure_noOrganizations28_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("noorganizations")))
  )
  /**
   * Exact noorganizations. Full-path matching keeps it apart from /organizations; neither route
   * matches the other's path.
   */
  private[this] lazy val controllers_Secure_noOrganizations28_invoker = createInvoker(
    controllers.Secure.noOrganizations,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Secure",
      "noOrganizations",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """noorganizations"""
    )
  )

  // GET /ws/:org/Environments/
  private[this] lazy val controllers_Environments_get29_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/"), DynamicPart("org", """[^/]+""", true), StaticPart("/Environments/")))
  )
  /**
   * The trailing slash and the capital E are part of the pattern, and matching is case-sensitive.
   * /ws/acme/Environments without the slash finds no route, and the lowercase proxy environments
   * route is a separate path.
   */
  private[this] lazy val controllers_Environments_get29_invoker = createInvoker(
    controllers.Environments.get(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Environments",
      "get",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/$org<[^/]+>/Environments/"""
    )
  )

  // GET /ws/:account/apis/:api/deployments/:environment
  private[this] lazy val controllers_Apis_buildDeployment30_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/"), DynamicPart("account", """[^/]+""", true), StaticPart("/apis/"), DynamicPart("api", """[^/]+""", true), StaticPart("/deployments/"), DynamicPart("environment", """[^/]+""", true)))
  )
  /**
   * Any first segment counts as account, so /ws/proxy/apis/a/deployments/b is taken here with
   * account "proxy" before the GET proxy catch-all is reached.
   */
  private[this] lazy val controllers_Apis_buildDeployment30_invoker = createInvoker(
    controllers.Apis.buildDeployment(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apis",
      "buildDeployment",
      Seq(classOf[String], classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/$account<[^/]+>/apis/$api<[^/]+>/deployments/$environment<[^/]+>"""
    )
  )

  // GET /cspr/string/:id
  private[this] lazy val controllers_ClientSidePayloadReflector_getString31_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("cspr/string/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * GET with one id segment. POST on the same path is postString below.
   */
  private[this] lazy val controllers_ClientSidePayloadReflector_getString31_invoker = createInvoker(
    controllers.ClientSidePayloadReflector.getString(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.ClientSidePayloadReflector",
      "getString",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """cspr/string/$id<[^/]+>"""
    )
  )

  // POST /cspr/string/:id
  private[this] lazy val controllers_ClientSidePayloadReflector_postString32_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("cspr/string/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * POST form of /cspr/string/:id. Unlike the GET form it binds no query value.
   */
  private[this] lazy val controllers_ClientSidePayloadReflector_postString32_invoker = createInvoker(
    controllers.ClientSidePayloadReflector.postString(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.ClientSidePayloadReflector",
      "postString",
      Seq(classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """cspr/string/$id<[^/]+>"""
    )
  )

  // GET /
  private[this] lazy val controllers_Application_index33_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix)))
  )
  /**
   * The pattern is the prefix alone, without the separator. With "/" only GET / matches. With
   * "/app" only /app matches, and /app/ is not taken by the redirect route either, because its .+
   * part needs at least one character.
   */
  private[this] lazy val controllers_Application_index33_invoker = createInvoker(
    controllers.Application.index,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Application",
      "index",
      Nil,
      "GET",
      """""",
      this.prefix + """"""
    )
  )

  // GET /mint/billing/:id.html
  private[this] lazy val controllers_Apix_getFinalHtml34_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("mint/billing/"), DynamicPart("id", """[^/]+""", true), StaticPart(".html")))
  )
  /**
   * id matches [^/]+ followed by the literal .html. /mint/billing/42.html gives "42", and
   * /mint/billing/a.b.html gives "a.b", because the regex backtracks only as far as the final
   * .html. A GET on draft.html arrives here with id "draft".
   */
  private[this] lazy val controllers_Apix_getFinalHtml34_invoker = createInvoker(
    controllers.Apix.getFinalHtml(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getFinalHtml",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """mint/billing/$id<[^/]+>.html"""
    )
  )

  // GET /exchange/received-billing-months
  private[this] lazy val controllers_Apix_getReceivedBillingMonths35_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/received-billing-months")))
  )
  /**
   * Exact received-billing-months under exchange/. It is a GET with no parameters.
   */
  private[this] lazy val controllers_Apix_getReceivedBillingMonths35_invoker = createInvoker(
    controllers.Apix.getReceivedBillingMonths,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getReceivedBillingMonths",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/received-billing-months"""
    )
  )

  // GET /exchange/package-catalog
  private[this] lazy val controllers_Apix_getPackageCatalog36_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/package-catalog")))
  )
  /**
   * Exact exchange/package-catalog. The hyphen is literal.
   */
  private[this] lazy val controllers_Apix_getPackageCatalog36_invoker = createInvoker(
    controllers.Apix.getPackageCatalog,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getPackageCatalog",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/package-catalog"""
    )
  )

  // POST /exchange/report/:kind.csv
  private[this] lazy val controllers_Apix_generateReportCsv37_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/report/"), DynamicPart("kind", """[^/]+""", true), StaticPart(".csv")))
  )
  /**
   * POST /exchange/report/sales.csv gives kind "sales", and a.b.csv gives "a.b". A path not ending
   * in .csv has no route.
   */
  private[this] lazy val controllers_Apix_generateReportCsv37_invoker = createInvoker(
    controllers.Apix.generateReportCsv(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "generateReportCsv",
      Seq(classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """exchange/report/$kind<[^/]+>.csv"""
    )
  )

  // POST /mint/billing/draft.html
  private[this] lazy val controllers_Apix_draftPreview38_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("mint/billing/draft.html")))
  )
  /**
   * POST on the literal draft.html. A GET on the same path is not this route; it matches the
   * getFinalHtml route above with id "draft".
   */
  private[this] lazy val controllers_Apix_draftPreview38_invoker = createInvoker(
    controllers.Apix.draftPreview,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "draftPreview",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """mint/billing/draft.html"""
    )
  )

  // GET /exchange/org
  private[this] lazy val controllers_Apix_getOrg39_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/org")))
  )
  /**
   * GET /exchange/org. PUT on the same path goes to putProfile with a null id further down.
   */
  private[this] lazy val controllers_Apix_getOrg39_invoker = createInvoker(
    controllers.Apix.getOrg,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getOrg",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/org"""
    )
  )

  // POST /exchange/tnc
  private[this] lazy val controllers_Apix_postTnc40_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/tnc")))
  )
  /**
   * POST /exchange/tnc creates without an id, while PUT and DELETE below need one in the path.
   */
  private[this] lazy val controllers_Apix_postTnc40_invoker = createInvoker(
    controllers.Apix.postTnc,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "postTnc",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """exchange/tnc"""
    )
  )

  // DELETE /exchange/reports/:id
  private[this] lazy val controllers_Apix_deleteReportDefinition41_route: Route.ParamsExtractor = Route("DELETE",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/reports/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * DELETE with one id segment after exchange/reports/. GET and POST use the bare exchange/reports
   * path instead.
   */
  private[this] lazy val controllers_Apix_deleteReportDefinition41_invoker = createInvoker(
    controllers.Apix.deleteReportDefinition(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "deleteReportDefinition",
      Seq(classOf[String]),
      "DELETE",
      """""",
      this.prefix + this.defaultPrefix + """exchange/reports/$id<[^/]+>"""
    )
  )

  // GET /exchange/banks
  private[this] lazy val controllers_Apix_getBanks42_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/banks")))
  )
  /**
   * GET /exchange/banks. POST on the same path is postBank, and PUT and DELETE need an id segment.
   */
  private[this] lazy val controllers_Apix_getBanks42_invoker = createInvoker(
    controllers.Apix.getBanks,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getBanks",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/banks"""
    )
  )

  // PUT /exchange/banks/:id
  private[this] lazy val controllers_Apix_putBank43_route: Route.ParamsExtractor = Route("PUT",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/banks/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * PUT /exchange/banks/7 gives id "7". A PUT on /exchange/banks without an id has no route.
   */
  private[this] lazy val controllers_Apix_putBank43_invoker = createInvoker(
    controllers.Apix.putBank(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "putBank",
      Seq(classOf[String]),
      "PUT",
      """""",
      this.prefix + this.defaultPrefix + """exchange/banks/$id<[^/]+>"""
    )
  )

  // POST /mint/billing/batch
  private[this] lazy val controllers_Apix_submitBatch44_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("mint/billing/batch")))
  )
  /**
   * Exact POST mint/billing/batch. GET mint/billing/batch-status is a separate literal path.
   */
  private[this] lazy val controllers_Apix_submitBatch44_invoker = createInvoker(
    controllers.Apix.submitBatch,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "submitBatch",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """mint/billing/batch"""
    )
  )

  // DELETE /exchange/banks/:id
  private[this] lazy val controllers_Apix_deleteBank45_route: Route.ParamsExtractor = Route("DELETE",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/banks/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * DELETE form of /exchange/banks/:id, split from the PUT above by verb.
   */
  private[this] lazy val controllers_Apix_deleteBank45_invoker = createInvoker(
    controllers.Apix.deleteBank(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "deleteBank",
      Seq(classOf[String]),
      "DELETE",
      """""",
      this.prefix + this.defaultPrefix + """exchange/banks/$id<[^/]+>"""
    )
  )

  // GET /mint/billing/org-status
  private[this] lazy val controllers_Apix_orgStatus46_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("mint/billing/org-status")))
  )
  /**
   * Exact GET mint/billing/org-status. It does not end in .html, so the getFinalHtml pattern above
   * cannot take it.
   */
  private[this] lazy val controllers_Apix_orgStatus46_invoker = createInvoker(
    controllers.Apix.orgStatus,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "orgStatus",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """mint/billing/org-status"""
    )
  )

  // DELETE /exchange/organizations/:orgId/monetization-packages/:pkgId/rate-plans/:id
  private[this] lazy val controllers_Apix_deleteRatePlan47_route: Route.ParamsExtractor = Route("DELETE",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/organizations/"), DynamicPart("orgId", """[^/]+""", true), StaticPart("/monetization-packages/"), DynamicPart("pkgId", """[^/]+""", true), StaticPart("/rate-plans/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * Three values: /exchange/organizations/o1/monetization-packages/p1/rate-plans/r1 gives orgId
   * "o1", pkgId "p1", id "r1". Each value is one segment.
   */
  private[this] lazy val controllers_Apix_deleteRatePlan47_invoker = createInvoker(
    controllers.Apix.deleteRatePlan(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "deleteRatePlan",
      Seq(classOf[String], classOf[String], classOf[String]),
      "DELETE",
      """""",
      this.prefix + this.defaultPrefix + """exchange/organizations/$orgId<[^/]+>/monetization-packages/$pkgId<[^/]+>/rate-plans/$id<[^/]+>"""
    )
  )

  // POST /exchange/billingAdjustments
  private[this] lazy val controllers_Apix_postBillingAdjustment48_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/billingAdjustments")))
  )
  /**
   * POST /exchange/billingAdjustments. The capital A is matched exactly.
   */
  private[this] lazy val controllers_Apix_postBillingAdjustment48_invoker = createInvoker(
    controllers.Apix.postBillingAdjustment,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "postBillingAdjustment",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """exchange/billingAdjustments"""
    )
  )

  // GET /exchange/reports
  private[this] lazy val controllers_Apix_getReports49_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/reports")))
  )
  /**
   * GET /exchange/reports. POST on it is postReportDefinition and DELETE needs an id, so the verb
   * and the presence of an id choose the action.
   */
  private[this] lazy val controllers_Apix_getReports49_invoker = createInvoker(
    controllers.Apix.getReports,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getReports",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/reports"""
    )
  )

  // GET /exchange/billingAdjustments
  private[this] lazy val controllers_Apix_getBillingAdjustments50_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/billingAdjustments")))
  )
  /**
   * GET form of /exchange/billingAdjustments, paired by verb with the POST above.
   */
  private[this] lazy val controllers_Apix_getBillingAdjustments50_invoker = createInvoker(
    controllers.Apix.getBillingAdjustments,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getBillingAdjustments",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/billingAdjustments"""
    )
  )

  // DELETE /exchange/tnc/:id
  private[this] lazy val controllers_Apix_deleteTnc51_route: Route.ParamsExtractor = Route("DELETE",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/tnc/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * DELETE with the id segment after exchange/tnc/. PUT on the same path is putTnc.
   */
  private[this] lazy val controllers_Apix_deleteTnc51_invoker = createInvoker(
    controllers.Apix.deleteTnc(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "deleteTnc",
      Seq(classOf[String]),
      "DELETE",
      """""",
      this.prefix + this.defaultPrefix + """exchange/tnc/$id<[^/]+>"""
    )
  )

  // POST /exchange/unpublished
  private[this] lazy val controllers_Apix_getUnpublished52_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/unpublished")))
  )
  /**
   * Registered for POST only. A GET on /exchange/unpublished matches no route at all: no later
   * pattern covers /exchange without a trailing slash.
   */
  private[this] lazy val controllers_Apix_getUnpublished52_invoker = createInvoker(
    controllers.Apix.getUnpublished,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getUnpublished",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """exchange/unpublished"""
    )
  )

  // GET /exchange/billingMonths
  private[this] lazy val controllers_Apix_getBillingMonths53_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/billingMonths")))
  )
  /**
   * Exact exchange/billingMonths. It is distinct from received-billing-months above, which uses
   * different literal text.
   */
  private[this] lazy val controllers_Apix_getBillingMonths53_invoker = createInvoker(
    controllers.Apix.getBillingMonths,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getBillingMonths",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/billingMonths"""
    )
  )

  // GET /exchange/products
  private[this] lazy val controllers_Apix_getProducts54_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/products")))
  )
  /**
   * Exact /exchange/products with no orgId in the path. The two routes that follow reach the same
   * method.
   */
  private[this] lazy val controllers_Apix_getProducts54_invoker = createInvoker(
    controllers.Apix.getProducts(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getProducts",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/products"""
    )
  )

  // The JavaScript router also knows this form with a trailing slash
  // GET /exchange/products/
  private[this] lazy val controllers_Apix_getProducts55_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/products/")))
  )
  /**
   * The trailing-slash form is matched exactly by this route, so /exchange/products/ is served
   * directly and never reaches the final redirect route that strips slashes.
   */
  private[this] lazy val controllers_Apix_getProducts55_invoker = createInvoker(
    controllers.Apix.getProducts(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getProducts",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/products/"""
    )
  )

  // GET /exchange/organizations/:orgId/products
  private[this] lazy val controllers_Apix_getProducts56_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/organizations/"), DynamicPart("orgId", """[^/]+""", true), StaticPart("/products")))
  )
  /**
   * The path form: /exchange/organizations/acme/products gives orgId "acme" to the same method
   * that the two routes above call with null.
   */
  private[this] lazy val controllers_Apix_getProducts56_invoker = createInvoker(
    controllers.Apix.getProducts(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getProducts",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/organizations/$orgId<[^/]+>/products"""
    )
  )

  // PUT /exchange/tnc/:id
  private[this] lazy val controllers_Apix_putTnc57_route: Route.ParamsExtractor = Route("PUT",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/tnc/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * PUT /exchange/tnc/:id, the update counterpart of the DELETE route above on the same path.
   */
  private[this] lazy val controllers_Apix_putTnc57_invoker = createInvoker(
    controllers.Apix.putTnc(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "putTnc",
      Seq(classOf[String]),
      "PUT",
      """""",
      this.prefix + this.defaultPrefix + """exchange/tnc/$id<[^/]+>"""
    )
  )

  // GET /exchange/withtransactions
  private[this] lazy val controllers_Apix_getWithTransactions58_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/withtransactions")))
  )
  /**
   * Exact exchange/withtransactions, all lowercase, compared case-sensitively.
   */
  private[this] lazy val controllers_Apix_getWithTransactions58_invoker = createInvoker(
    controllers.Apix.getWithTransactions,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getWithTransactions",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/withtransactions"""
    )
  )

  // POST /exchange/banks
  private[this] lazy val controllers_Apix_postBank59_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/banks")))
  )
  /**
   * POST /exchange/banks, paired by verb with the GET route on the same path.
   */
  private[this] lazy val controllers_Apix_postBank59_invoker = createInvoker(
    controllers.Apix.postBank,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "postBank",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """exchange/banks"""
    )
  )

  // GET /exchange/devs
  private[this] lazy val controllers_Apix_getDevs60_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/devs")))
  )
  /**
   * Exact exchange/devs.
   */
  private[this] lazy val controllers_Apix_getDevs60_invoker = createInvoker(
    controllers.Apix.getDevs,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getDevs",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/devs"""
    )
  )

  // GET /exchange/family
  private[this] lazy val controllers_Apix_getFamily61_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/family")))
  )
  /**
   * Exact exchange/family.
   */
  private[this] lazy val controllers_Apix_getFamily61_invoker = createInvoker(
    controllers.Apix.getFamily,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "getFamily",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """exchange/family"""
    )
  )

  // DELETE /exchange/profile/:id
  private[this] lazy val controllers_Apix_deleteProfile62_route: Route.ParamsExtractor = Route("DELETE",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/profile/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * DELETE with an id segment. POST uses the bare exchange/profile path and PUT shares this one.
   */
  private[this] lazy val controllers_Apix_deleteProfile62_invoker = createInvoker(
    controllers.Apix.deleteProfile(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "deleteProfile",
      Seq(classOf[String]),
      "DELETE",
      """""",
      this.prefix + this.defaultPrefix + """exchange/profile/$id<[^/]+>"""
    )
  )

  // DELETE /exchange/billingAdjustments/:id
  private[this] lazy val controllers_Apix_deleteBillingAdjustment63_route: Route.ParamsExtractor = Route("DELETE",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/billingAdjustments/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * DELETE /exchange/billingAdjustments/:id, alongside the PUT route with the same path further
   * down.
   */
  private[this] lazy val controllers_Apix_deleteBillingAdjustment63_invoker = createInvoker(
    controllers.Apix.deleteBillingAdjustment(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "deleteBillingAdjustment",
      Seq(classOf[String]),
      "DELETE",
      """""",
      this.prefix + this.defaultPrefix + """exchange/billingAdjustments/$id<[^/]+>"""
    )
  )

  // POST /exchange/profile
  private[this] lazy val controllers_Apix_postProfile64_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/profile")))
  )
  /**
   * POST on the bare exchange/profile path, with no id.
   */
  private[this] lazy val controllers_Apix_postProfile64_invoker = createInvoker(
    controllers.Apix.postProfile,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "postProfile",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """exchange/profile"""
    )
  )

  // PUT /exchange/organizations/:orgId/monetization-packages/:pkgId/rate-plans/:id
  private[this] lazy val controllers_Apix_putRatePlan65_route: Route.ParamsExtractor = Route("PUT",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/organizations/"), DynamicPart("orgId", """[^/]+""", true), StaticPart("/monetization-packages/"), DynamicPart("pkgId", """[^/]+""", true), StaticPart("/rate-plans/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * PUT with the same three-segment shape as the DELETE rate-plan route. The verb picks the
   * action.
   */
  private[this] lazy val controllers_Apix_putRatePlan65_invoker = createInvoker(
    controllers.Apix.putRatePlan(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "putRatePlan",
      Seq(classOf[String], classOf[String], classOf[String]),
      "PUT",
      """""",
      this.prefix + this.defaultPrefix + """exchange/organizations/$orgId<[^/]+>/monetization-packages/$pkgId<[^/]+>/rate-plans/$id<[^/]+>"""
    )
  )

  // PUT /exchange/org
  private[this] lazy val controllers_Apix_putProfile66_route: Route.ParamsExtractor = Route("PUT",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/org")))
  )
  /**
   * PUT /exchange/org reaches putProfile, the same method as PUT /exchange/profile/:id below, but
   * without any id in the path.
   */
  private[this] lazy val controllers_Apix_putProfile66_invoker = createInvoker(
    controllers.Apix.putProfile(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "putProfile",
      Seq(classOf[String]),
      "PUT",
      """""",
      this.prefix + this.defaultPrefix + """exchange/org"""
    )
  )

  // PUT /exchange/profile/:id
  private[this] lazy val controllers_Apix_putProfile67_route: Route.ParamsExtractor = Route("PUT",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/profile/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * PUT /exchange/profile/p1 gives id "p1" to the same method that the exchange/org route calls
   * with null.
   */
  private[this] lazy val controllers_Apix_putProfile67_invoker = createInvoker(
    controllers.Apix.putProfile(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "putProfile",
      Seq(classOf[String]),
      "PUT",
      """""",
      this.prefix + this.defaultPrefix + """exchange/profile/$id<[^/]+>"""
    )
  )

  // POST /exchange/organizations/:orgId/monetization-packages/:pkgId/rate-plans
  private[this] lazy val controllers_Apix_postRatePlan68_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/organizations/"), DynamicPart("orgId", """[^/]+""", true), StaticPart("/monetization-packages/"), DynamicPart("pkgId", """[^/]+""", true), StaticPart("/rate-plans")))
  )
  /**
   * POST on .../rate-plans with no final id segment creates under a package. The same path with an
   * id is PUT or DELETE above.
   */
  private[this] lazy val controllers_Apix_postRatePlan68_invoker = createInvoker(
    controllers.Apix.postRatePlan(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "postRatePlan",
      Seq(classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """exchange/organizations/$orgId<[^/]+>/monetization-packages/$pkgId<[^/]+>/rate-plans"""
    )
  )

  // POST /mint/billing/documents/search
  private[this] lazy val controllers_Apix_searchDocuments69_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("mint/billing/documents/search")))
  )
  /**
   * Exact POST mint/billing/documents/search.
   */
  private[this] lazy val controllers_Apix_searchDocuments69_invoker = createInvoker(
    controllers.Apix.searchDocuments,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "searchDocuments",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """mint/billing/documents/search"""
    )
  )

  // PUT /exchange/billingAdjustments/:id
  private[this] lazy val controllers_Apix_putBillingAdjustment70_route: Route.ParamsExtractor = Route("PUT",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/billingAdjustments/"), DynamicPart("id", """[^/]+""", true)))
  )
  /**
   * PUT /exchange/billingAdjustments/:id, paired by verb with the DELETE route on the same path.
   */
  private[this] lazy val controllers_Apix_putBillingAdjustment70_invoker = createInvoker(
    controllers.Apix.putBillingAdjustment(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "putBillingAdjustment",
      Seq(classOf[String]),
      "PUT",
      """""",
      this.prefix + this.defaultPrefix + """exchange/billingAdjustments/$id<[^/]+>"""
    )
  )

  // POST /exchange/reports
  private[this] lazy val controllers_Apix_postReportDefinition71_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("exchange/reports")))
  )
  /**
   * POST /exchange/reports, paired by verb with the GET route on the same path.
   */
  private[this] lazy val controllers_Apix_postReportDefinition71_invoker = createInvoker(
    controllers.Apix.postReportDefinition,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "postReportDefinition",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """exchange/reports"""
    )
  )

  // GET /mint/billing/batch-status
  private[this] lazy val controllers_Apix_batchStatus72_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("mint/billing/batch-status")))
  )
  /**
   * Exact GET mint/billing/batch-status.
   */
  private[this] lazy val controllers_Apix_batchStatus72_invoker = createInvoker(
    controllers.Apix.batchStatus,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Apix",
      "batchStatus",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """mint/billing/batch-status"""
    )
  )

  // GET /oAuth2ImplicitGrantCallback
  private[this] lazy val controllers_NonSecure_oAuthCallback73_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("oAuth2ImplicitGrantCallback")))
  )
  /**
   * GET oAuth2ImplicitGrantCallback. The POST handler for a longer path,
   * oAuth2ImplicitGrantCallbackHandler, is a separate route, because full matching keeps the two
   * apart.
   */
  private[this] lazy val controllers_NonSecure_oAuthCallback73_invoker = createInvoker(
    controllers.NonSecure.oAuthCallback,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "oAuthCallback",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """oAuth2ImplicitGrantCallback"""
    )
  )

  // GET /clearsession
  private[this] lazy val controllers_NonSecure_clearSession74_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("clearsession")))
  )
  /**
   * Exact GET clearsession.
   */
  private[this] lazy val controllers_NonSecure_clearSession74_invoker = createInvoker(
    controllers.NonSecure.clearSession,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "clearSession",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """clearsession"""
    )
  )

  // GET /oAuthRefreshToken
  private[this] lazy val controllers_NonSecure_oAuthRenewAccessToken75_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("oAuthRefreshToken")))
  )
  /**
   * The path oAuthRefreshToken and the method oAuthRenewAccessToken differ in name. The HandlerDef
   * records the method name, and documentation records the path.
   */
  private[this] lazy val controllers_NonSecure_oAuthRenewAccessToken75_invoker = createInvoker(
    controllers.NonSecure.oAuthRenewAccessToken,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "oAuthRenewAccessToken",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """oAuthRefreshToken"""
    )
  )

  // GET /resetpassword/:encryptedKey
  private[this] lazy val controllers_NonSecure_resetPassword76_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("resetpassword/"), DynamicPart("encryptedKey", """[^/]+""", true)))
  )
  /**
   * encryptedKey is one segment, percent-decoded after the match. A key containing an encoded
   * slash (%2F) is decoded into a real slash only after the pattern has matched.
   */
  private[this] lazy val controllers_NonSecure_resetPassword76_invoker = createInvoker(
    controllers.NonSecure.resetPassword(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "resetPassword",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """resetpassword/$encryptedKey<[^/]+>"""
    )
  )

  // GET /oAuthCallbackWithAuthcode
  private[this] lazy val controllers_NonSecure_oAuthCallbackWithAuthcode77_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("oAuthCallbackWithAuthcode")))
  )
  /**
   * Exact GET oAuthCallbackWithAuthcode. Both of its arguments come from the query string.
   */
  private[this] lazy val controllers_NonSecure_oAuthCallbackWithAuthcode77_invoker = createInvoker(
    controllers.NonSecure.oAuthCallbackWithAuthcode(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "oAuthCallbackWithAuthcode",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """oAuthCallbackWithAuthcode"""
    )
  )

  // POST /forgotpassword
  private[this] lazy val controllers_NonSecure_forgotPassword78_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("forgotpassword")))
  )
  /**
   * Exact POST forgotpassword, all lowercase.
   */
  private[this] lazy val controllers_NonSecure_forgotPassword78_invoker = createInvoker(
    controllers.NonSecure.forgotPassword,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "forgotPassword",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """forgotpassword"""
    )
  )

  // GET /logout
  private[this] lazy val controllers_NonSecure_logout79_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("logout")))
  )
  /**
   * GET /logout only. A POST to /logout has no route.
   */
  private[this] lazy val controllers_NonSecure_logout79_invoker = createInvoker(
    controllers.NonSecure.logout,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "logout",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """logout"""
    )
  )

  // POST /oAuth2ImplicitGrantCallbackHandler
  private[this] lazy val controllers_NonSecure_oAuthCallbackHandler80_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("oAuth2ImplicitGrantCallbackHandler")))
  )
  /**
   * Exact POST oAuth2ImplicitGrantCallbackHandler.
   */
  private[this] lazy val controllers_NonSecure_oAuthCallbackHandler80_invoker = createInvoker(
    controllers.NonSecure.oAuthCallbackHandler,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "oAuthCallbackHandler",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """oAuth2ImplicitGrantCallbackHandler"""
    )
  )

  // GET /platform/sreset
  private[this] lazy val controllers_NonSecure_removeOldSessionCookie81_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("platform/sreset")))
  )
  private[this] lazy val controllers_NonSecure_removeOldSessionCookie81_invoker = createInvoker(
    controllers.NonSecure.removeOldSessionCookie,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "removeOldSessionCookie",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """platform/sreset"""
    )
  )

  // GET /createpassword/:encryptedEmail
  private[this] lazy val controllers_NonSecure_createPassword82_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("createpassword/"), DynamicPart("encryptedEmail", """[^/]+""", true)))
  )
  /**
   * encryptedEmail is a single decoded segment after createpassword/.
   */
  private[this] lazy val controllers_NonSecure_createPassword82_invoker = createInvoker(
    controllers.NonSecure.createPassword(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "createPassword",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """createpassword/$encryptedEmail<[^/]+>"""
    )
  )

  // POST /setpassword
  private[this] lazy val controllers_NonSecure_setPassword83_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("setpassword")))
  )
  /**
   * Exact POST setpassword, lowercase. It is distinct from setPasswordNewUser below.
   */
  private[this] lazy val controllers_NonSecure_setPassword83_invoker = createInvoker(
    controllers.NonSecure.setPassword,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "setPassword",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """setpassword"""
    )
  )

  // POST /login
  private[this] lazy val controllers_NonSecure_authenticate84_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("login")))
  )
  /**
   * POST /login reaches authenticate, while GET /login further down shows the login action. The
   * verb decides.
   */
  private[this] lazy val controllers_NonSecure_authenticate84_invoker = createInvoker(
    controllers.NonSecure.authenticate,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "authenticate",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """login"""
    )
  )

  // POST /setPasswordNewUser
  private[this] lazy val controllers_NonSecure_setPasswordNewUser85_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("setPasswordNewUser")))
  )
  /**
   * Exact POST setPasswordNewUser, matched case-sensitively.
   */
  private[this] lazy val controllers_NonSecure_setPasswordNewUser85_invoker = createInvoker(
    controllers.NonSecure.setPasswordNewUser,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "setPasswordNewUser",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """setPasswordNewUser"""
    )
  )

  // GET /credentialsProblem
  private[this] lazy val controllers_NonSecure_credentialsProblem86_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("credentialsProblem")))
  )
  /**
   * Exact GET credentialsProblem.
   */
  private[this] lazy val controllers_NonSecure_credentialsProblem86_invoker = createInvoker(
    controllers.NonSecure.credentialsProblem,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "credentialsProblem",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """credentialsProblem"""
    )
  )

  // GET /login
  private[this] lazy val controllers_NonSecure_login87_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("login")))
  )
  /**
   * GET form of /login, paired with the POST authenticate route above.
   */
  private[this] lazy val controllers_NonSecure_login87_invoker = createInvoker(
    controllers.NonSecure.login,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "login",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """login"""
    )
  )

  // GET /sendPassword
  private[this] lazy val controllers_NonSecure_sendPassword88_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("sendPassword")))
  )
  /**
   * Exact GET sendPassword, compared case-sensitively, so /sendpassword has no route.
   */
  private[this] lazy val controllers_NonSecure_sendPassword88_invoker = createInvoker(
    controllers.NonSecure.sendPassword,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.NonSecure",
      "sendPassword",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """sendPassword"""
    )
  )

  // GET /favicon.ico
  private[this] lazy val controllers_ConfigurableAssets_favicon89_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("favicon.ico")))
  )
  /**
   * favicon.ico is literal text inside a StaticPart, so its dot is matched as a dot and not as a
   * regex wildcard.
   */
  private[this] lazy val controllers_ConfigurableAssets_favicon89_invoker = createInvoker(
    controllers.ConfigurableAssets.favicon,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.ConfigurableAssets",
      "favicon",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """favicon.ico"""
    )
  )

  // GET /developerCounts
  private[this] lazy val controllers_Developers_developerCounts90_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("developerCounts")))
  )
  /**
   * Exact GET developerCounts.
   */
  private[this] lazy val controllers_Developers_developerCounts90_invoker = createInvoker(
    controllers.Developers.developerCounts,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Developers",
      "developerCounts",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """developerCounts"""
    )
  )

  // POST /mint/billing/draft/preview
  private[this] lazy val controllers_Commerce_draftFrame91_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("mint/billing/draft/preview")))
  )
  /**
   * POST mint/billing/draft/preview. It does not overlap POST mint/billing/draft.html because the
   * literal text differs after draft.
   */
  private[this] lazy val controllers_Commerce_draftFrame91_invoker = createInvoker(
    controllers.Commerce.draftFrame,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Commerce",
      "draftFrame",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """mint/billing/draft/preview"""
    )
  )

  // GET /monetization
  private[this] lazy val controllers_Commerce_index92_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("monetization")))
  )
  /**
   * Exact GET monetization.
   */
  private[this] lazy val controllers_Commerce_index92_invoker = createInvoker(
    controllers.Commerce.index,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Commerce",
      "index",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """monetization"""
    )
  )

  // GET /aa/dictionary
  private[this] lazy val controllers_Advisory_dictionary93_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("aa/dictionary")))
  )
  private[this] lazy val controllers_Advisory_dictionary93_invoker = createInvoker(
    controllers.Advisory.dictionary,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Advisory",
      "dictionary",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """aa/dictionary"""
    )
  )

  // GET /gw/download/sharedflow/:org/:sharedflowName/:revision/
  private[this] lazy val controllers_StepBuilderProxy_downloadSharedFlowBundle94_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/download/sharedflow/"), DynamicPart("org", """[^/]+""", true), StaticPart("/"), DynamicPart("sharedflowName", """[^/]+""", true), StaticPart("/"), DynamicPart("revision", """[^/]+""", true), StaticPart("/")))
  )
  /**
   * The trailing slash is required. /gw/download/sharedflow/o/n/3/ gives three values, while the
   * path without the final slash matches no route. Its four-segment shape also keeps it apart from
   * the three-segment gw/download route below.
   */
  private[this] lazy val controllers_StepBuilderProxy_downloadSharedFlowBundle94_invoker = createInvoker(
    controllers.StepBuilderProxy.downloadSharedFlowBundle(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "downloadSharedFlowBundle",
      Seq(classOf[String], classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """gw/download/sharedflow/$org<[^/]+>/$sharedflowName<[^/]+>/$revision<[^/]+>/"""
    )
  )

  // POST /gw/uploadbase64/:org/:apiName/
  private[this] lazy val controllers_StepBuilderProxy_uploadBase64AppBundle95_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/uploadbase64/"), DynamicPart("org", """[^/]+""", true), StaticPart("/"), DynamicPart("apiName", """[^/]+""", true), StaticPart("/")))
  )
  /**
   * The trailing slash after apiName separates this route from the updateBase64AppBundle route
   * below. /gw/uploadbase64/o/a/ matches here, and /gw/uploadbase64/o/a/3 matches there.
   */
  private[this] lazy val controllers_StepBuilderProxy_uploadBase64AppBundle95_invoker = createInvoker(
    controllers.StepBuilderProxy.uploadBase64AppBundle(fakeValue[String], fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "uploadBase64AppBundle",
      Seq(classOf[String], classOf[String], classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """gw/uploadbase64/$org<[^/]+>/$apiName<[^/]+>/"""
    )
  )

  // GET /ws/:org/wsdl
  private[this] lazy val controllers_StepBuilderProxy_newApiProxyWsdl96_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/"), DynamicPart("org", """[^/]+""", true), StaticPart("/wsdl")))
  )
  /**
   * GET /ws/acme/wsdl. Because org is any segment, /ws/proxy/wsdl also lands here with org
   * "proxy". POST on this path is newApiProxyWsdlFiles.
   */
  private[this] lazy val controllers_StepBuilderProxy_newApiProxyWsdl96_invoker = createInvoker(
    controllers.StepBuilderProxy.newApiProxyWsdl(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "newApiProxyWsdl",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/$org<[^/]+>/wsdl"""
    )
  )

  // GET /gw/debug/get/:account/:environment/:apiname/:revision/:sessionId
  private[this] lazy val controllers_StepBuilderProxy_getDebugData97_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/debug/get/"), DynamicPart("account", """[^/]+""", true), StaticPart("/"), DynamicPart("environment", """[^/]+""", true), StaticPart("/"), DynamicPart("apiname", """[^/]+""", true), StaticPart("/"), DynamicPart("revision", """[^/]+""", true), StaticPart("/"), DynamicPart("sessionId", """[^/]+""", true)))
  )
  /**
   * Five single segments after gw/debug/get/, in the order account, environment, apiname,
   * revision, sessionId. Fewer or more segments find no route.
   */
  private[this] lazy val controllers_StepBuilderProxy_getDebugData97_invoker = createInvoker(
    controllers.StepBuilderProxy.getDebugData(fakeValue[String], fakeValue[String], fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "getDebugData",
      Seq(classOf[String], classOf[String], classOf[String], classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """gw/debug/get/$account<[^/]+>/$environment<[^/]+>/$apiname<[^/]+>/$revision<[^/]+>/$sessionId<[^/]+>"""
    )
  )

  // GET /ws/swagger
  private[this] lazy val controllers_StepBuilderProxy_downloadSwagger98_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/swagger")))
  )
  /**
   * Exact /ws/swagger. None of the earlier /ws/:org/... patterns has this two-segment shape, so
   * none takes it.
   */
  private[this] lazy val controllers_StepBuilderProxy_downloadSwagger98_invoker = createInvoker(
    controllers.StepBuilderProxy.downloadSwagger(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "downloadSwagger",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/swagger"""
    )
  )

  // GET /gw/debug/sendRequest/:org
  private[this] lazy val controllers_StepBuilderProxy_traceSendRequest99_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/debug/sendRequest/"), DynamicPart("org", """[^/]+""", true)))
  )
  /**
   * GET with the org segment after gw/debug/sendRequest/.
   */
  private[this] lazy val controllers_StepBuilderProxy_traceSendRequest99_invoker = createInvoker(
    controllers.StepBuilderProxy.traceSendRequest(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "traceSendRequest",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """gw/debug/sendRequest/$org<[^/]+>"""
    )
  )

  // POST /gw/sharedflow/uploadbase64/:org/:sharedflowName/:revision
  private[this] lazy val controllers_StepBuilderProxy_updateBase64SharedFlowBundle100_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/sharedflow/uploadbase64/"), DynamicPart("org", """[^/]+""", true), StaticPart("/"), DynamicPart("sharedflowName", """[^/]+""", true), StaticPart("/"), DynamicPart("revision", """[^/]+""", true)))
  )
  /**
   * Three segments after gw/sharedflow/uploadbase64/. The two-segment form below is a different
   * route, and the segment count picks between them.
   */
  private[this] lazy val controllers_StepBuilderProxy_updateBase64SharedFlowBundle100_invoker = createInvoker(
    controllers.StepBuilderProxy.updateBase64SharedFlowBundle(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "updateBase64SharedFlowBundle",
      Seq(classOf[String], classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """gw/sharedflow/uploadbase64/$org<[^/]+>/$sharedflowName<[^/]+>/$revision<[^/]+>"""
    )
  )

  // POST /gw/debug/create/:account/:environment/:apiname/:revision/:timeoutInSeconds
  private[this] lazy val controllers_StepBuilderProxy_startDebugSession101_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/debug/create/"), DynamicPart("account", """[^/]+""", true), StaticPart("/"), DynamicPart("environment", """[^/]+""", true), StaticPart("/"), DynamicPart("apiname", """[^/]+""", true), StaticPart("/"), DynamicPart("revision", """[^/]+""", true), StaticPart("/"), DynamicPart("timeoutInSeconds", """[^/]+""", true)))
  )
  /**
   * Five segments after gw/debug/create/. The last one is bound as timeoutInSeconds.
   */
  private[this] lazy val controllers_StepBuilderProxy_startDebugSession101_invoker = createInvoker(
    controllers.StepBuilderProxy.startDebugSession(fakeValue[String], fakeValue[String], fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "startDebugSession",
      Seq(classOf[String], classOf[String], classOf[String], classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """gw/debug/create/$account<[^/]+>/$environment<[^/]+>/$apiname<[^/]+>/$revision<[^/]+>/$timeoutInSeconds<[^/]+>"""
    )
  )

  // POST /gw/uploadbase64/:org/:apiName/:revision
  private[this] lazy val controllers_StepBuilderProxy_updateBase64AppBundle102_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/uploadbase64/"), DynamicPart("org", """[^/]+""", true), StaticPart("/"), DynamicPart("apiName", """[^/]+""", true), StaticPart("/"), DynamicPart("revision", """[^/]+""", true)))
  )
  /**
   * Three segments with no trailing slash, for example /gw/uploadbase64/o/a/3.
   */
  private[this] lazy val controllers_StepBuilderProxy_updateBase64AppBundle102_invoker = createInvoker(
    controllers.StepBuilderProxy.updateBase64AppBundle(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "updateBase64AppBundle",
      Seq(classOf[String], classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """gw/uploadbase64/$org<[^/]+>/$apiName<[^/]+>/$revision<[^/]+>"""
    )
  )

  // POST /gw/sharedflow/uploadbase64/:org/:sharedflowName
  private[this] lazy val controllers_StepBuilderProxy_uploadBase64SharedFlowBundle103_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/sharedflow/uploadbase64/"), DynamicPart("org", """[^/]+""", true), StaticPart("/"), DynamicPart("sharedflowName", """[^/]+""", true)))
  )
  /**
   * Two segments after gw/sharedflow/uploadbase64/. Adding a revision segment selects the update
   * route above instead.
   */
  private[this] lazy val controllers_StepBuilderProxy_uploadBase64SharedFlowBundle103_invoker = createInvoker(
    controllers.StepBuilderProxy.uploadBase64SharedFlowBundle(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "uploadBase64SharedFlowBundle",
      Seq(classOf[String], classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """gw/sharedflow/uploadbase64/$org<[^/]+>/$sharedflowName<[^/]+>"""
    )
  )

  // POST /ws/:org/wsdl2proxy
  private[this] lazy val controllers_StepBuilderProxy_generateProxyFromWsdlUrlAndImportRevision104_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/"), DynamicPart("org", """[^/]+""", true), StaticPart("/wsdl2proxy")))
  )
  /**
   * POST /ws/acme/wsdl2proxy. The literal tail distinguishes it from /ws/:org/wsdl and
   * /ws/:org/wsdlfiles2proxy.
   */
  private[this] lazy val controllers_StepBuilderProxy_generateProxyFromWsdlUrlAndImportRevision104_invoker = createInvoker(
    controllers.StepBuilderProxy.generateProxyFromWsdlUrlAndImportRevision(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "generateProxyFromWsdlUrlAndImportRevision",
      Seq(classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/$org<[^/]+>/wsdl2proxy"""
    )
  )

  // POST /gw/sharedflow/upload/:account/:sharedflowName
  private[this] lazy val controllers_StepBuilderProxy_uploadSharedFlowBundle105_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/sharedflow/upload/"), DynamicPart("account", """[^/]+""", true), StaticPart("/"), DynamicPart("sharedflowName", """[^/]+""", true)))
  )
  /**
   * Two segments after gw/sharedflow/upload/. This uploads without the base64 part in the path, so
   * it does not overlap the uploadbase64 routes.
   */
  private[this] lazy val controllers_StepBuilderProxy_uploadSharedFlowBundle105_invoker = createInvoker(
    controllers.StepBuilderProxy.uploadSharedFlowBundle(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "uploadSharedFlowBundle",
      Seq(classOf[String], classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """gw/sharedflow/upload/$account<[^/]+>/$sharedflowName<[^/]+>"""
    )
  )

  // POST /ws/:org/wsdl
  private[this] lazy val controllers_StepBuilderProxy_newApiProxyWsdlFiles106_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/"), DynamicPart("org", """[^/]+""", true), StaticPart("/wsdl")))
  )
  /**
   * POST /ws/:org/wsdl, split by verb from the GET newApiProxyWsdl route with the same path.
   */
  private[this] lazy val controllers_StepBuilderProxy_newApiProxyWsdlFiles106_invoker = createInvoker(
    controllers.StepBuilderProxy.newApiProxyWsdlFiles(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "newApiProxyWsdlFiles",
      Seq(classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/$org<[^/]+>/wsdl"""
    )
  )

  // GET /gw/download/:org/:apiName/:revision/
  private[this] lazy val controllers_StepBuilderProxy_downloadAppBundle107_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/download/"), DynamicPart("org", """[^/]+""", true), StaticPart("/"), DynamicPart("apiName", """[^/]+""", true), StaticPart("/"), DynamicPart("revision", """[^/]+""", true), StaticPart("/")))
  )
  /**
   * The trailing slash is required. Exactly three segments follow gw/download/, so the
   * four-segment sharedflow download path is never taken here.
   */
  private[this] lazy val controllers_StepBuilderProxy_downloadAppBundle107_invoker = createInvoker(
    controllers.StepBuilderProxy.downloadAppBundle(fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "downloadAppBundle",
      Seq(classOf[String], classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """gw/download/$org<[^/]+>/$apiName<[^/]+>/$revision<[^/]+>/"""
    )
  )

  // POST /gw/upload/:account/:apiname
  private[this] lazy val controllers_StepBuilderProxy_uploadAppBundle108_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("gw/upload/"), DynamicPart("account", """[^/]+""", true), StaticPart("/"), DynamicPart("apiname", """[^/]+""", true)))
  )
  /**
   * POST /gw/upload/:account/:apiname with no trailing slash.
   */
  private[this] lazy val controllers_StepBuilderProxy_uploadAppBundle108_invoker = createInvoker(
    controllers.StepBuilderProxy.uploadAppBundle(fakeValue[String], fakeValue[String], fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "uploadAppBundle",
      Seq(classOf[String], classOf[String], classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """gw/upload/$account<[^/]+>/$apiname<[^/]+>"""
    )
  )

  // POST /ws/:org/wsdlfiles2proxy
  private[this] lazy val controllers_StepBuilderProxy_generateProxyFromWsdlFilesAndImportRevision109_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/"), DynamicPart("org", """[^/]+""", true), StaticPart("/wsdlfiles2proxy")))
  )
  /**
   * POST /ws/:org/wsdlfiles2proxy. Its literal tail differs from wsdl2proxy above.
   */
  private[this] lazy val controllers_StepBuilderProxy_generateProxyFromWsdlFilesAndImportRevision109_invoker = createInvoker(
    controllers.StepBuilderProxy.generateProxyFromWsdlFilesAndImportRevision(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.StepBuilderProxy",
      "generateProxyFromWsdlFilesAndImportRevision",
      Seq(classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/$org<[^/]+>/wsdlfiles2proxy"""
    )
  )

  // GET /account/config
  private[this] lazy val controllers_Account_config110_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("account/config")))
  )
  /**
   * Exact GET account/config.
   */
  private[this] lazy val controllers_Account_config110_invoker = createInvoker(
    controllers.Account.config,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Account",
      "config",
      Nil,
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """account/config"""
    )
  )

  // POST /ws/branding
  private[this] lazy val controllers_Branding_postBrandingConfiguration111_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/branding")))
  )
  /**
   * POST /ws/branding. DELETE on the same path is removeBranding below.
   */
  private[this] lazy val controllers_Branding_postBrandingConfiguration111_invoker = createInvoker(
    controllers.Branding.postBrandingConfiguration,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Branding",
      "postBrandingConfiguration",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/branding"""
    )
  )

  // POST /ws/brandingImage1
  private[this] lazy val controllers_Branding_postBrandingImageOne112_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/brandingImage1")))
  )
  /**
   * Exact ws/brandingImage1. The digit is part of the literal text.
   */
  private[this] lazy val controllers_Branding_postBrandingImageOne112_invoker = createInvoker(
    controllers.Branding.postBrandingImageOne,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Branding",
      "postBrandingImageOne",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/brandingImage1"""
    )
  )

  // POST /ws/brandingImage2
  private[this] lazy val controllers_Branding_postBrandingImageTwo113_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/brandingImage2")))
  )
  /**
   * Exact ws/brandingImage2. It is distinct from image 1 only by its final character.
   */
  private[this] lazy val controllers_Branding_postBrandingImageTwo113_invoker = createInvoker(
    controllers.Branding.postBrandingImageTwo,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Branding",
      "postBrandingImageTwo",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/brandingImage2"""
    )
  )

  // POST /ws/branding/custom
  private[this] lazy val controllers_Branding_saveCurrentBrandingAsCustom114_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/branding/custom")))
  )
  /**
   * POST ws/branding/custom. It is not matched by the /ws/branding routes, because full-path
   * matching requires the path to end where their pattern ends.
   */
  private[this] lazy val controllers_Branding_saveCurrentBrandingAsCustom114_invoker = createInvoker(
    controllers.Branding.saveCurrentBrandingAsCustom,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Branding",
      "saveCurrentBrandingAsCustom",
      Nil,
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/branding/custom"""
    )
  )

  // DELETE /ws/branding
  private[this] lazy val controllers_Branding_removeBranding115_route: Route.ParamsExtractor = Route("DELETE",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/branding")))
  )
  /**
   * DELETE /ws/branding, paired by verb with the POST route on the same path.
   */
  private[this] lazy val controllers_Branding_removeBranding115_invoker = createInvoker(
    controllers.Branding.removeBranding,
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Branding",
      "removeBranding",
      Nil,
      "DELETE",
      """""",
      this.prefix + this.defaultPrefix + """ws/branding"""
    )
  )

  // Multi-segment catch-alls from here on, each after the specific routes it overlaps
  // GET /public/images/jquery-ui/*file
  private[this] lazy val controllers_Assets_at116_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("public/images/jquery-ui/"), DynamicPart("file", """.+""", false)))
  )
  private[this] lazy val controllers_Assets_at116_invoker = createInvoker(
    controllers.Assets.at(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Assets",
      "at",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """public/images/jquery-ui/$file<.+>"""
    )
  )

  // GET /public/*file
  private[this] lazy val controllers_Assets_at117_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("public/"), DynamicPart("file", """.+""", false)))
  )
  /**
   * /public/js/app.js gives file "js/app.js". Any GET under /public/ that the jquery-ui route
   * above did not take ends here.
   */
  private[this] lazy val controllers_Assets_at117_invoker = createInvoker(
    controllers.Assets.at(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Assets",
      "at",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """public/$file<.+>"""
    )
  )

  // GET /ws/chunked/*gwPath
  private[this] lazy val controllers_Browser_chunked118_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/chunked/"), DynamicPart("gwPath", """.+""", false)))
  )
  /**
   * GET /ws/chunked/a/b gives gwPath "a/b", raw and spanning slashes. Its static part ws/chunked/
   * does not overlap ws/proxy/.
   */
  private[this] lazy val controllers_Browser_chunked118_invoker = createInvoker(
    controllers.Browser.chunked(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "chunked",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/chunked/$gwPath<.+>"""
    )
  )

  // GET /ws/exportAx/*path
  private[this] lazy val controllers_Browser_exportAX119_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/exportAx/"), DynamicPart("path", """.+""", false)))
  )
  /**
   * Everything after ws/exportAx/ becomes path, slashes included.
   */
  private[this] lazy val controllers_Browser_exportAX119_invoker = createInvoker(
    controllers.Browser.exportAX(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "exportAX",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/exportAx/$path<.+>"""
    )
  )

  // GET /ws/proxyExpandList/*path
  private[this] lazy val controllers_Browser_expandList120_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxyExpandList/"), DynamicPart("path", """.+""", false)))
  )
  /**
   * ws/proxyExpandList/ is a distinct literal. The proxy catch-all needs proxy/ with a slash right
   * after proxy, so /ws/proxyExpandList/x never reaches it.
   */
  private[this] lazy val controllers_Browser_expandList120_invoker = createInvoker(
    controllers.Browser.expandList(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "expandList",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxyExpandList/$path<.+>"""
    )
  )

  // GET /aa/proxy/*aaPath
  private[this] lazy val controllers_Advisory_proxy121_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("aa/proxy/"), DynamicPart("aaPath", """.+""", false)))
  )
  /**
   * Everything after aa/proxy/ is taken raw as aaPath. Only GET is routed.
   */
  private[this] lazy val controllers_Advisory_proxy121_invoker = createInvoker(
    controllers.Advisory.proxy(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Advisory",
      "proxy",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """aa/proxy/$aaPath<.+>"""
    )
  )

  // GET /platform/scripts/*path
  private[this] lazy val controllers_ConfigurableAssets_script122_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("platform/scripts/"), DynamicPart("path", """.+""", false)))
  )
  private[this] lazy val controllers_ConfigurableAssets_script122_invoker = createInvoker(
    controllers.ConfigurableAssets.script(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.ConfigurableAssets",
      "script",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """platform/scripts/$path<.+>"""
    )
  )

  // GET /platform/styles/*path
  private[this] lazy val controllers_ConfigurableAssets_style123_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("platform/styles/"), DynamicPart("path", """.+""", false)))
  )
  /**
   * Same ordering rule as scripts: styles are claimed before the generic /platform patterns can
   * take them.
   */
  private[this] lazy val controllers_ConfigurableAssets_style123_invoker = createInvoker(
    controllers.ConfigurableAssets.style(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.ConfigurableAssets",
      "style",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """platform/styles/$path<.+>"""
    )
  )

  // GET /platform/components/*path
  private[this] lazy val controllers_ConfigurableAssets_component124_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("platform/components/"), DynamicPart("path", """.+""", false)))
  )
  /**
   * /platform/components/x/y.js gives path "x/y.js". It stays above the generic /platform routes
   * for the same reason.
   */
  private[this] lazy val controllers_ConfigurableAssets_component124_invoker = createInvoker(
    controllers.ConfigurableAssets.component(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.ConfigurableAssets",
      "component",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """platform/components/$path<.+>"""
    )
  )

  // GET /platform/branding/*path
  private[this] lazy val controllers_ConfigurableAssets_branding125_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("platform/branding/"), DynamicPart("path", """.+""", false)))
  )
  /**
   * Last of the named /platform subfolders claimed before the extension-based route.
   */
  private[this] lazy val controllers_ConfigurableAssets_branding125_invoker = createInvoker(
    controllers.ConfigurableAssets.branding(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.ConfigurableAssets",
      "branding",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """platform/branding/$path<.+>"""
    )
  )

  // /platform/*file and /platform/*path have the same shape: a path whose last segment has a
  // file extension is an asset, anything else is a page of the single-page application
  // GET /platform/$file<.*\.[A-Za-z0-9]+>
  private[this] lazy val controllers_ConfigurableAssets_at126_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("platform/"), DynamicPart("file", """.*\.[A-Za-z0-9]+""", false)))
  )
  /**
   * The regex requires the path to end in a dot followed only by letters or digits.
   * /platform/css/main.css gives file "css/main.css". /platform/orgs/acme has no such ending and
   * passes to the next route, as does /platform/a.b/c, because a slash follows its last dot.
   */
  private[this] lazy val controllers_ConfigurableAssets_at126_invoker = createInvoker(
    controllers.ConfigurableAssets.at(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.ConfigurableAssets",
      "at",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """platform/$file<.*\.[A-Za-z0-9]+>"""
    )
  )

  // GET /platform/*path
  private[this] lazy val controllers_Platform_indexWithPath127_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("platform/"), DynamicPart("path", """.+""", false)))
  )
  /**
   * Takes whatever the extension route left: /platform/orgs/acme gives path "orgs/acme". A
   * trailing slash is kept too, since .+ matches it, so /platform/... paths never reach the final
   * redirect route.
   */
  private[this] lazy val controllers_Platform_indexWithPath127_invoker = createInvoker(
    controllers.Platform.indexWithPath(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Platform",
      "indexWithPath",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """platform/$path<.+>"""
    )
  )

  // The gateway proxy: after every specific /ws/proxy route
  // GET /ws/proxy/*gwPath
  private[this] lazy val controllers_Browser_proxy128_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/"), DynamicPart("gwPath", """.+""", false)))
  )
  /**
   * GET /ws/proxy/organizations/acme/apis gives gwPath "organizations/acme/apis". A trailing slash
   * stays in gwPath, so these paths never reach the redirect route, and the value is not
   * percent-decoded.
   */
  private[this] lazy val controllers_Browser_proxy128_invoker = createInvoker(
    controllers.Browser.proxy(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "proxy",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/$gwPath<.+>"""
    )
  )

  // POST /ws/proxy/*gwPath
  private[this] lazy val controllers_Browser_proxy129_route: Route.ParamsExtractor = Route("POST",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/"), DynamicPart("gwPath", """.+""", false)))
  )
  /**
   * POST form of the catch-all. Every specific POST /ws/proxy route above must keep its place
   * before this one.
   */
  private[this] lazy val controllers_Browser_proxy129_invoker = createInvoker(
    controllers.Browser.proxy(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "proxy",
      Seq(classOf[String], classOf[String]),
      "POST",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/$gwPath<.+>"""
    )
  )

  // PUT /ws/proxy/*gwPath
  private[this] lazy val controllers_Browser_proxy130_route: Route.ParamsExtractor = Route("PUT",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/"), DynamicPart("gwPath", """.+""", false)))
  )
  /**
   * PUT catch-all. It takes over from the PUT getOrUpdateUser route for any path with more than
   * one segment after users/.
   */
  private[this] lazy val controllers_Browser_proxy130_invoker = createInvoker(
    controllers.Browser.proxy(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "proxy",
      Seq(classOf[String], classOf[String]),
      "PUT",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/$gwPath<.+>"""
    )
  )

  // DELETE /ws/proxy/*gwPath
  private[this] lazy val controllers_Browser_proxy131_route: Route.ParamsExtractor = Route("DELETE",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), StaticPart("ws/proxy/"), DynamicPart("gwPath", """.+""", false)))
  )
  /**
   * DELETE catch-all. The DELETE permissions route is the only specific DELETE under /ws/proxy
   * ahead of it.
   */
  private[this] lazy val controllers_Browser_proxy131_invoker = createInvoker(
    controllers.Browser.proxy(fakeValue[String], fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Browser",
      "proxy",
      Seq(classOf[String], classOf[String]),
      "DELETE",
      """""",
      this.prefix + this.defaultPrefix + """ws/proxy/$gwPath<.+>"""
    )
  )

  // Any other GET ending in a slash is redirected to the same path without it: last of all
  // GET /*path/
  private[this] lazy val controllers_Application_redirectUntrailed132_route: Route.ParamsExtractor = Route("GET",
    PathPattern(List(StaticPart(this.prefix), StaticPart(this.defaultPrefix), DynamicPart("path", """.+""", false), StaticPart("/")))
  )
  /**
   * Any GET ending in a slash that nothing above took. /exchange/ gives path "exchange" and /a/b/
   * gives "a/b". The .+ needs at least one character, so the bare prefix with a slash is not taken
   * here.
   */
  private[this] lazy val controllers_Application_redirectUntrailed132_invoker = createInvoker(
    controllers.Application.redirectUntrailed(fakeValue[String]),
    HandlerDef(this.getClass.getClassLoader,
      "router",
      "controllers.Application",
      "redirectUntrailed",
      Seq(classOf[String]),
      "GET",
      """""",
      this.prefix + this.defaultPrefix + """$path<.+>/"""
    )
  )


  /**
   * Play first asks whether this partial function is defined at the request, which runs each
   * case's extractor in turn. Each extractor checks the verb and the whole path and forces its
   * lazy pattern on first use. The first match wins, so moving a catch-all above a specific route
   * silently takes over that route's URLs. A request no case matches leaves the function
   * undefined, and Play then answers with its not-found handling.
   */
  def routes: PartialFunction[RequestHeader, Handler] = {

    // GET /ws/:org/gettingStarted/status
    case controllers_GettingStarted_getStatus0_route(params) =>
      // A true flag on the DynamicPart has the matched segment percent-decoded before binding, so
      // /ws/a%20b/... gives org "a b". fromPath with None means no default, but the extractor has
      // already required a non-empty segment.
      call(params.fromPath[String]("org", None)) { (org) =>
        // The controller expression is passed to the invoker by name. The invoker returns the
        // Handler that Play runs, carrying this route's HandlerDef so the request can be traced
        // back to the route that served it.
        controllers_GettingStarted_getStatus0_invoker.call(controllers.GettingStarted.getStatus(org))
      }

    // GET /audits
    case controllers_Audits_audits1_route(params) =>
      // Each value binds as a Long and defaults to 0 when absent: ?startTime=1500 gives (1500, 0).
      // A value that does not parse, such as ?endTime=x, makes call return a bad request through
      // errorHandler, and the action never runs.
      call(params.fromQuery[Long]("startTime", Some(0L)), params.fromQuery[Long]("endTime", Some(0L))) { (startTime, endTime) =>
        controllers_Audits_audits1_invoker.call(controllers.Audits.audits(startTime, endTime))
      }

    // POST /ws/proxy/organizations/:org/userroles/:userrole/allrights
    case controllers_Browser_allRightsProxy2_route(params) =>
      // org and userrole come from the path. The query value named path defaults to "", so a
      // request without ?path gives the action an empty string, not null.
      call(params.fromPath[String]("org", None), params.fromPath[String]("userrole", None), params.fromQuery[String]("path", Some(""))) { (org, userrole, path) =>
        controllers_Browser_allRightsProxy2_invoker.call(controllers.Browser.allRightsProxy(org, userrole, path))
      }

    // POST /ws/proxy/users
    case controllers_Browser_createUser3_route(params) =>
      // The parameterless form of call binds nothing, so it cannot fail and every matched request
      // reaches the action.
      call {
        controllers_Browser_createUser3_invoker.call(controllers.Browser.createUser)
      }

    // POST /ws/proxy/usersNonSSO/:email
    case controllers_Browser_usersNonSSOProxy4_route(params) =>
      // The single path value is the only argument. Since the segment regex needs at least one
      // character, an empty email cannot reach this closure.
      call(params.fromPath[String]("email", None)) { (email) =>
        controllers_Browser_usersNonSSOProxy4_invoker.call(controllers.Browser.usersNonSSOProxy(email))
      }

    // GET /ws/proxy/organizations/:org/userroles/:userrole/users
    case controllers_Browser_usersForRoleAsSysAdmin5_route(params) =>
      // expand defaults to null rather than "", so the action receives null when the query string
      // has no expand key at all.
      call(params.fromPath[String]("org", None), params.fromPath[String]("userrole", None), params.fromQuery[String]("expand", Some(null))) { (org, userrole, expand) =>
        controllers_Browser_usersForRoleAsSysAdmin5_invoker.call(controllers.Browser.usersForRoleAsSysAdmin(org, userrole, expand))
      }

    // GET /ws/proxy/userSettings/:email
    case controllers_Browser_userSettingsProxy6_route(params) =>
      // email is decoded from the path and bound as a String, so nothing can make binding fail
      // here once the extractor matched.
      call(params.fromPath[String]("email", None)) { (email) =>
        controllers_Browser_userSettingsProxy6_invoker.call(controllers.Browser.userSettingsProxy(email))
      }

    // DELETE /ws/proxy/organizations/:org/userroles/:userrole/permissions/:operation
    case controllers_Browser_permissionsOperationProxy7_route(params) =>
      // Three path values in pattern order. The closure receives them in the order of the Param
      // arguments, and the same order is passed to the action.
      call(params.fromPath[String]("org", None), params.fromPath[String]("userrole", None), params.fromPath[String]("operation", None)) { (org, userrole, operation) =>
        controllers_Browser_permissionsOperationProxy7_invoker.call(controllers.Browser.permissionsOperationProxy(org, userrole, operation))
      }

    // POST /ws/proxy/organizations/:org/userroles/:userrole/initialpermissions
    case controllers_Browser_initialPermissionsProxy8_route(params) =>
      // Two path values and no query parameters. Query strings sent with this POST are not read by
      // the router.
      call(params.fromPath[String]("org", None), params.fromPath[String]("userrole", None)) { (org, userrole) =>
        controllers_Browser_initialPermissionsProxy8_invoker.call(controllers.Browser.initialPermissionsProxy(org, userrole))
      }

    // GET /ws/proxy/users/:email
    case controllers_Browser_getOrUpdateUser9_route(params) =>
      // The same binding is used by the POST and PUT routes that follow, so the action sees one
      // email argument whatever the verb.
      call(params.fromPath[String]("email", None)) { (email) =>
        controllers_Browser_getOrUpdateUser9_invoker.call(controllers.Browser.getOrUpdateUser(email))
      }

    // POST /ws/proxy/users/:email
    case controllers_Browser_getOrUpdateUser10_route(params) =>
      // Binds email exactly as the GET form does; the request body is not touched by the router.
      call(params.fromPath[String]("email", None)) { (email) =>
        controllers_Browser_getOrUpdateUser10_invoker.call(controllers.Browser.getOrUpdateUser(email))
      }

    // PUT /ws/proxy/users/:email
    case controllers_Browser_getOrUpdateUser11_route(params) =>
      // Single decoded path value; nothing here distinguishes PUT from the other two verbs, so the
      // action must read the verb from the request if it needs it.
      call(params.fromPath[String]("email", None)) { (email) =>
        controllers_Browser_getOrUpdateUser11_invoker.call(controllers.Browser.getOrUpdateUser(email))
      }

    // GET /ws/proxy/organizations/:org/userroles/:userrole/permissions
    case controllers_Browser_getPermissionsAsSuperUser12_route(params) =>
      // org and userrole are taken from the path and decoded. No query parameters are bound.
      call(params.fromPath[String]("org", None), params.fromPath[String]("userrole", None)) { (org, userrole) =>
        controllers_Browser_getPermissionsAsSuperUser12_invoker.call(controllers.Browser.getPermissionsAsSuperUser(org, userrole))
      }

    // POST /ws/proxy/organizations/:org/userroles/:userrole/permissions
    case controllers_Browser_updatePermissions13_route(params) =>
      // Same two path values as the GET form. The body is left for the action.
      call(params.fromPath[String]("org", None), params.fromPath[String]("userrole", None)) { (org, userrole) =>
        controllers_Browser_updatePermissions13_invoker.call(controllers.Browser.updatePermissions(org, userrole))
      }

    // GET /ws/proxy/users/:email/userroles
    case controllers_Browser_getUserRoles14_route(params) =>
      // Binds the decoded email segment that sits between users/ and /userroles.
      call(params.fromPath[String]("email", None)) { (email) =>
        controllers_Browser_getUserRoles14_invoker.call(controllers.Browser.getUserRoles(email))
      }

    // GET /ws/proxy/organizations/:org/apis/:api/deployments/status
    case controllers_Deployments_status15_route(params) =>
      // org and api come from the path in that order.
      call(params.fromPath[String]("org", None), params.fromPath[String]("api", None)) { (org, api) =>
        controllers_Deployments_status15_invoker.call(controllers.Deployments.status(org, api))
      }

    // GET /ws/proxy/organizations/:org/environments
    case controllers_Environments2_Environments16_route(params) =>
      // includePortalEnvs binds as a Boolean with false as the default. ?includePortalEnvs=true
      // gives true, and a value the Boolean binder rejects returns a bad request. The HandlerDef
      // records classOf[Boolean] for it.
      call(params.fromPath[String]("org", None), params.fromQuery[Boolean]("includePortalEnvs", Some(false))) { (org, includePortalEnvs) =>
        controllers_Environments2_Environments16_invoker.call(controllers.Environments2.Environments(org, includePortalEnvs))
      }

    // GET /ws/proxy/organizations/:org/environments/:env/keystores
    case controllers_Keystores_all17_route(params) =>
      // expand is bound as text with the default "false", so the action receives the string and
      // not a Boolean. Any text is accepted here.
      call(params.fromPath[String]("org", None), params.fromPath[String]("env", None), params.fromQuery[String]("expand", Some("false"))) { (org, env, expand) =>
        controllers_Keystores_all17_invoker.call(controllers.Keystores.all(org, env, expand))
      }

    // GET /ws/proxy/organizations/:org/apps
    case controllers_Apps_apps18_route(params) =>
      // ids defaults to null when absent, so the action has to tell a missing list from an empty
      // ?ids= value.
      call(params.fromPath[String]("org", None), params.fromQuery[String]("ids", Some(null))) { (org, ids) =>
        controllers_Apps_apps18_invoker.call(controllers.Apps.apps(org, ids))
      }

    // GET /ws/proxy/organizations/:org/apiproducts/:product/apps
    case controllers_Products_AppsByProduct19_route(params) =>
      // Two path values, org then product.
      call(params.fromPath[String]("org", None), params.fromPath[String]("product", None)) { (org, product) =>
        controllers_Products_AppsByProduct19_invoker.call(controllers.Products.AppsByProduct(org, product))
      }

    // GET /under-maintenance
    case controllers_Platform_cpsMigration20_route(params) =>
      // No arguments, so the action runs on every GET to this path.
      call {
        controllers_Platform_cpsMigration20_invoker.call(controllers.Platform.cpsMigration)
      }

    // GET /platform
    case controllers_Platform_index21_route(params) =>
      // Runs the parameterless index action for the exact path.
      call {
        controllers_Platform_index21_invoker.call(controllers.Platform.index)
      }

    // GET /mfa
    case controllers_Mfa_index22_route(params) =>
      // No values are bound for the GET form.
      call {
        controllers_Mfa_index22_invoker.call(controllers.Mfa.index)
      }

    // POST /mfa
    case controllers_Mfa_authenticate23_route(params) =>
      // The body of the POST is not read by the router; the action handles it.
      call {
        controllers_Mfa_authenticate23_invoker.call(controllers.Mfa.authenticate)
      }

    // GET /buildInfo
    case controllers_BuildInfo_buildInfo24_route(params) =>
      // Runs without arguments.
      call {
        controllers_BuildInfo_buildInfo24_invoker.call(controllers.BuildInfo.buildInfo)
      }

    // GET /organizations
    case controllers_Secure_selectOrganizations25_route(params) =>
      // No parameters to bind.
      call {
        controllers_Secure_selectOrganizations25_invoker.call(controllers.Secure.selectOrganizations)
      }

    // POST /us/l
    case controllers_Secure_userLoggedOut26_route(params) =>
      // Parameterless POST handler.
      call {
        controllers_Secure_userLoggedOut26_invoker.call(controllers.Secure.userLoggedOut)
      }

    // POST /organizations
    case controllers_Secure_setOrganization27_route(params) =>
      // The form data stays in the request for the action to read.
      call {
        controllers_Secure_setOrganization27_invoker.call(controllers.Secure.setOrganization)
      }

    // GET /noorganizations
    case controllers_Secure_noOrganizations28_route(params) =>
      // Runs the parameterless action.
      call {
        controllers_Secure_noOrganizations28_invoker.call(controllers.Secure.noOrganizations)
      }

    // GET /ws/:org/Environments/
    case controllers_Environments_get29_route(params) =>
      // org is the single decoded segment between ws/ and /Environments/.
      call(params.fromPath[String]("org", None)) { (org) =>
        controllers_Environments_get29_invoker.call(controllers.Environments.get(org))
      }

    // GET /ws/:account/apis/:api/deployments/:environment
    case controllers_Apis_buildDeployment30_route(params) =>
      // Three decoded path values: account, api and environment.
      call(params.fromPath[String]("account", None), params.fromPath[String]("api", None), params.fromPath[String]("environment", None)) { (account, api, environment) =>
        controllers_Apis_buildDeployment30_invoker.call(controllers.Apis.buildDeployment(account, api, environment))
      }

    // GET /cspr/string/:id
    case controllers_ClientSidePayloadReflector_getString31_route(params) =>
      // filename comes from the query and has no default (None). A GET without ?filename therefore
      // gets a bad request from errorHandler and the action does not run.
      call(params.fromPath[String]("id", None), params.fromQuery[String]("filename", None)) { (id, filename) =>
        controllers_ClientSidePayloadReflector_getString31_invoker.call(controllers.ClientSidePayloadReflector.getString(id, filename))
      }

    // POST /cspr/string/:id
    case controllers_ClientSidePayloadReflector_postString32_route(params) =>
      // Only the path id is bound, so a filename query sent with the POST is ignored by the
      // router.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_ClientSidePayloadReflector_postString32_invoker.call(controllers.ClientSidePayloadReflector.postString(id))
      }

    // GET /
    case controllers_Application_index33_route(params) =>
      // Runs the root page action with no arguments.
      call {
        controllers_Application_index33_invoker.call(controllers.Application.index)
      }

    // GET /mint/billing/:id.html
    case controllers_Apix_getFinalHtml34_route(params) =>
      // id excludes the .html suffix and is percent-decoded.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_Apix_getFinalHtml34_invoker.call(controllers.Apix.getFinalHtml(id))
      }

    // GET /exchange/received-billing-months
    case controllers_Apix_getReceivedBillingMonths35_route(params) =>
      // Parameterless call.
      call {
        controllers_Apix_getReceivedBillingMonths35_invoker.call(controllers.Apix.getReceivedBillingMonths)
      }

    // GET /exchange/package-catalog
    case controllers_Apix_getPackageCatalog36_route(params) =>
      // Runs with no bound values.
      call {
        controllers_Apix_getPackageCatalog36_invoker.call(controllers.Apix.getPackageCatalog)
      }

    // POST /exchange/report/:kind.csv
    case controllers_Apix_generateReportCsv37_route(params) =>
      // kind is the decoded text before the .csv suffix.
      call(params.fromPath[String]("kind", None)) { (kind) =>
        controllers_Apix_generateReportCsv37_invoker.call(controllers.Apix.generateReportCsv(kind))
      }

    // POST /mint/billing/draft.html
    case controllers_Apix_draftPreview38_route(params) =>
      // Parameterless POST handler.
      call {
        controllers_Apix_draftPreview38_invoker.call(controllers.Apix.draftPreview)
      }

    // GET /exchange/org
    case controllers_Apix_getOrg39_route(params) =>
      // No parameters.
      call {
        controllers_Apix_getOrg39_invoker.call(controllers.Apix.getOrg)
      }

    // POST /exchange/tnc
    case controllers_Apix_postTnc40_route(params) =>
      // Runs the parameterless action.
      call {
        controllers_Apix_postTnc40_invoker.call(controllers.Apix.postTnc)
      }

    // DELETE /exchange/reports/:id
    case controllers_Apix_deleteReportDefinition41_route(params) =>
      // id is the decoded single segment.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_Apix_deleteReportDefinition41_invoker.call(controllers.Apix.deleteReportDefinition(id))
      }

    // GET /exchange/banks
    case controllers_Apix_getBanks42_route(params) =>
      // No arguments.
      call {
        controllers_Apix_getBanks42_invoker.call(controllers.Apix.getBanks)
      }

    // PUT /exchange/banks/:id
    case controllers_Apix_putBank43_route(params) =>
      // id is a String; it is not parsed as a number here, so any segment text reaches the action.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_Apix_putBank43_invoker.call(controllers.Apix.putBank(id))
      }

    // POST /mint/billing/batch
    case controllers_Apix_submitBatch44_route(params) =>
      // Parameterless call.
      call {
        controllers_Apix_submitBatch44_invoker.call(controllers.Apix.submitBatch)
      }

    // DELETE /exchange/banks/:id
    case controllers_Apix_deleteBank45_route(params) =>
      // Same single-segment id binding as the PUT route.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_Apix_deleteBank45_invoker.call(controllers.Apix.deleteBank(id))
      }

    // GET /mint/billing/org-status
    case controllers_Apix_orgStatus46_route(params) =>
      // Runs without arguments.
      call {
        controllers_Apix_orgStatus46_invoker.call(controllers.Apix.orgStatus)
      }

    // DELETE /exchange/organizations/:orgId/monetization-packages/:pkgId/rate-plans/:id
    case controllers_Apix_deleteRatePlan47_route(params) =>
      // The values are passed as orgId, pkgId and id, the same order as they appear in the path.
      call(params.fromPath[String]("orgId", None), params.fromPath[String]("pkgId", None), params.fromPath[String]("id", None)) { (orgId, pkgId, id) =>
        controllers_Apix_deleteRatePlan47_invoker.call(controllers.Apix.deleteRatePlan(orgId, pkgId, id))
      }

    // POST /exchange/billingAdjustments
    case controllers_Apix_postBillingAdjustment48_route(params) =>
      // Parameterless POST.
      call {
        controllers_Apix_postBillingAdjustment48_invoker.call(controllers.Apix.postBillingAdjustment)
      }

    // GET /exchange/reports
    case controllers_Apix_getReports49_route(params) =>
      // No parameters.
      call {
        controllers_Apix_getReports49_invoker.call(controllers.Apix.getReports)
      }

    // GET /exchange/billingAdjustments
    case controllers_Apix_getBillingAdjustments50_route(params) =>
      // Runs with no arguments.
      call {
        controllers_Apix_getBillingAdjustments50_invoker.call(controllers.Apix.getBillingAdjustments)
      }

    // DELETE /exchange/tnc/:id
    case controllers_Apix_deleteTnc51_route(params) =>
      // id is decoded from the single segment.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_Apix_deleteTnc51_invoker.call(controllers.Apix.deleteTnc(id))
      }

    // POST /exchange/unpublished
    case controllers_Apix_getUnpublished52_route(params) =>
      // Parameterless call, despite the POST verb.
      call {
        controllers_Apix_getUnpublished52_invoker.call(controllers.Apix.getUnpublished)
      }

    // GET /exchange/billingMonths
    case controllers_Apix_getBillingMonths53_route(params) =>
      // No parameters.
      call {
        controllers_Apix_getBillingMonths53_invoker.call(controllers.Apix.getBillingMonths)
      }

    // GET /exchange/products
    case controllers_Apix_getProducts54_route(params) =>
      // orgId is a fixed Param, Right(null), not read from the request. The action always receives
      // null here, and a ?orgId= query is ignored by the router.
      call(Param[String]("orgId", Right(null))) { (orgId) =>
        controllers_Apix_getProducts54_invoker.call(controllers.Apix.getProducts(orgId))
      }

    // GET /exchange/products/
    case controllers_Apix_getProducts55_route(params) =>
      // Same fixed null orgId as the form without the slash.
      call(Param[String]("orgId", Right(null))) { (orgId) =>
        controllers_Apix_getProducts55_invoker.call(controllers.Apix.getProducts(orgId))
      }

    // GET /exchange/organizations/:orgId/products
    case controllers_Apix_getProducts56_route(params) =>
      // Here orgId comes from the decoded path segment instead of a constant.
      call(params.fromPath[String]("orgId", None)) { (orgId) =>
        controllers_Apix_getProducts56_invoker.call(controllers.Apix.getProducts(orgId))
      }

    // PUT /exchange/tnc/:id
    case controllers_Apix_putTnc57_route(params) =>
      // Single decoded id.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_Apix_putTnc57_invoker.call(controllers.Apix.putTnc(id))
      }

    // GET /exchange/withtransactions
    case controllers_Apix_getWithTransactions58_route(params) =>
      // Runs without arguments.
      call {
        controllers_Apix_getWithTransactions58_invoker.call(controllers.Apix.getWithTransactions)
      }

    // POST /exchange/banks
    case controllers_Apix_postBank59_route(params) =>
      // Parameterless POST.
      call {
        controllers_Apix_postBank59_invoker.call(controllers.Apix.postBank)
      }

    // GET /exchange/devs
    case controllers_Apix_getDevs60_route(params) =>
      // No parameters.
      call {
        controllers_Apix_getDevs60_invoker.call(controllers.Apix.getDevs)
      }

    // GET /exchange/family
    case controllers_Apix_getFamily61_route(params) =>
      // Runs with no arguments.
      call {
        controllers_Apix_getFamily61_invoker.call(controllers.Apix.getFamily)
      }

    // DELETE /exchange/profile/:id
    case controllers_Apix_deleteProfile62_route(params) =>
      // Single decoded id.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_Apix_deleteProfile62_invoker.call(controllers.Apix.deleteProfile(id))
      }

    // DELETE /exchange/billingAdjustments/:id
    case controllers_Apix_deleteBillingAdjustment63_route(params) =>
      // id is the decoded segment.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_Apix_deleteBillingAdjustment63_invoker.call(controllers.Apix.deleteBillingAdjustment(id))
      }

    // POST /exchange/profile
    case controllers_Apix_postProfile64_route(params) =>
      // Parameterless POST.
      call {
        controllers_Apix_postProfile64_invoker.call(controllers.Apix.postProfile)
      }

    // PUT /exchange/organizations/:orgId/monetization-packages/:pkgId/rate-plans/:id
    case controllers_Apix_putRatePlan65_route(params) =>
      // orgId, pkgId and id from the path, in that order.
      call(params.fromPath[String]("orgId", None), params.fromPath[String]("pkgId", None), params.fromPath[String]("id", None)) { (orgId, pkgId, id) =>
        controllers_Apix_putRatePlan65_invoker.call(controllers.Apix.putRatePlan(orgId, pkgId, id))
      }

    // PUT /exchange/org
    case controllers_Apix_putProfile66_route(params) =>
      // id is fixed to null with Right(null), so this route always calls putProfile(null). The
      // path-based form supplies a real id.
      call(Param[String]("id", Right(null))) { (id) =>
        controllers_Apix_putProfile66_invoker.call(controllers.Apix.putProfile(id))
      }

    // PUT /exchange/profile/:id
    case controllers_Apix_putProfile67_route(params) =>
      // id is read from the decoded path segment.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_Apix_putProfile67_invoker.call(controllers.Apix.putProfile(id))
      }

    // POST /exchange/organizations/:orgId/monetization-packages/:pkgId/rate-plans
    case controllers_Apix_postRatePlan68_route(params) =>
      // Two path values: orgId and pkgId.
      call(params.fromPath[String]("orgId", None), params.fromPath[String]("pkgId", None)) { (orgId, pkgId) =>
        controllers_Apix_postRatePlan68_invoker.call(controllers.Apix.postRatePlan(orgId, pkgId))
      }

    // POST /mint/billing/documents/search
    case controllers_Apix_searchDocuments69_route(params) =>
      // Parameterless; search criteria, if any, stay in the body for the action.
      call {
        controllers_Apix_searchDocuments69_invoker.call(controllers.Apix.searchDocuments)
      }

    // PUT /exchange/billingAdjustments/:id
    case controllers_Apix_putBillingAdjustment70_route(params) =>
      // Single decoded id.
      call(params.fromPath[String]("id", None)) { (id) =>
        controllers_Apix_putBillingAdjustment70_invoker.call(controllers.Apix.putBillingAdjustment(id))
      }

    // POST /exchange/reports
    case controllers_Apix_postReportDefinition71_route(params) =>
      // No parameters.
      call {
        controllers_Apix_postReportDefinition71_invoker.call(controllers.Apix.postReportDefinition)
      }

    // GET /mint/billing/batch-status
    case controllers_Apix_batchStatus72_route(params) =>
      // Runs without arguments.
      call {
        controllers_Apix_batchStatus72_invoker.call(controllers.Apix.batchStatus)
      }

    // GET /oAuth2ImplicitGrantCallback
    case controllers_NonSecure_oAuthCallback73_route(params) =>
      // Parameterless; any query or fragment data is left in the request for the action.
      call {
        controllers_NonSecure_oAuthCallback73_invoker.call(controllers.NonSecure.oAuthCallback)
      }

    // GET /clearsession
    case controllers_NonSecure_clearSession74_route(params) =>
      // No values are bound.
      call {
        controllers_NonSecure_clearSession74_invoker.call(controllers.NonSecure.clearSession)
      }

    // GET /oAuthRefreshToken
    case controllers_NonSecure_oAuthRenewAccessToken75_route(params) =>
      // Parameterless call.
      call {
        controllers_NonSecure_oAuthRenewAccessToken75_invoker.call(controllers.NonSecure.oAuthRenewAccessToken)
      }

    // GET /resetpassword/:encryptedKey
    case controllers_NonSecure_resetPassword76_route(params) =>
      // The decoded key is handed over as a String.
      call(params.fromPath[String]("encryptedKey", None)) { (encryptedKey) =>
        controllers_NonSecure_resetPassword76_invoker.call(controllers.NonSecure.resetPassword(encryptedKey))
      }

    // GET /oAuthCallbackWithAuthcode
    case controllers_NonSecure_oAuthCallbackWithAuthcode77_route(params) =>
      // code and state each default to null, so a callback without them still reaches the action,
      // with null values rather than a bad request.
      call(params.fromQuery[String]("code", Some(null)), params.fromQuery[String]("state", Some(null))) { (code, state) =>
        controllers_NonSecure_oAuthCallbackWithAuthcode77_invoker.call(controllers.NonSecure.oAuthCallbackWithAuthcode(code, state))
      }

    // POST /forgotpassword
    case controllers_NonSecure_forgotPassword78_route(params) =>
      // Parameterless POST.
      call {
        controllers_NonSecure_forgotPassword78_invoker.call(controllers.NonSecure.forgotPassword)
      }

    // GET /logout
    case controllers_NonSecure_logout79_route(params) =>
      // Runs with no arguments.
      call {
        controllers_NonSecure_logout79_invoker.call(controllers.NonSecure.logout)
      }

    // POST /oAuth2ImplicitGrantCallbackHandler
    case controllers_NonSecure_oAuthCallbackHandler80_route(params) =>
      // No parameters bound.
      call {
        controllers_NonSecure_oAuthCallbackHandler80_invoker.call(controllers.NonSecure.oAuthCallbackHandler)
      }

    // GET /platform/sreset
    case controllers_NonSecure_removeOldSessionCookie81_route(params) =>
      // Parameterless call.
      call {
        controllers_NonSecure_removeOldSessionCookie81_invoker.call(controllers.NonSecure.removeOldSessionCookie)
      }

    // GET /createpassword/:encryptedEmail
    case controllers_NonSecure_createPassword82_route(params) =>
      // Passes the decoded segment as a String.
      call(params.fromPath[String]("encryptedEmail", None)) { (encryptedEmail) =>
        controllers_NonSecure_createPassword82_invoker.call(controllers.NonSecure.createPassword(encryptedEmail))
      }

    // POST /setpassword
    case controllers_NonSecure_setPassword83_route(params) =>
      // Parameterless POST.
      call {
        controllers_NonSecure_setPassword83_invoker.call(controllers.NonSecure.setPassword)
      }

    // POST /login
    case controllers_NonSecure_authenticate84_route(params) =>
      // No parameters.
      call {
        controllers_NonSecure_authenticate84_invoker.call(controllers.NonSecure.authenticate)
      }

    // POST /setPasswordNewUser
    case controllers_NonSecure_setPasswordNewUser85_route(params) =>
      // Parameterless.
      call {
        controllers_NonSecure_setPasswordNewUser85_invoker.call(controllers.NonSecure.setPasswordNewUser)
      }

    // GET /credentialsProblem
    case controllers_NonSecure_credentialsProblem86_route(params) =>
      // No values bound.
      call {
        controllers_NonSecure_credentialsProblem86_invoker.call(controllers.NonSecure.credentialsProblem)
      }

    // GET /login
    case controllers_NonSecure_login87_route(params) =>
      // Parameterless call.
      call {
        controllers_NonSecure_login87_invoker.call(controllers.NonSecure.login)
      }

    // GET /sendPassword
    case controllers_NonSecure_sendPassword88_route(params) =>
      // No parameters.
      call {
        controllers_NonSecure_sendPassword88_invoker.call(controllers.NonSecure.sendPassword)
      }

    // GET /favicon.ico
    case controllers_ConfigurableAssets_favicon89_route(params) =>
      // Parameterless asset action.
      call {
        controllers_ConfigurableAssets_favicon89_invoker.call(controllers.ConfigurableAssets.favicon)
      }

    // GET /developerCounts
    case controllers_Developers_developerCounts90_route(params) =>
      // No arguments.
      call {
        controllers_Developers_developerCounts90_invoker.call(controllers.Developers.developerCounts)
      }

    // POST /mint/billing/draft/preview
    case controllers_Commerce_draftFrame91_route(params) =>
      // Parameterless POST.
      call {
        controllers_Commerce_draftFrame91_invoker.call(controllers.Commerce.draftFrame)
      }

    // GET /monetization
    case controllers_Commerce_index92_route(params) =>
      // No parameters.
      call {
        controllers_Commerce_index92_invoker.call(controllers.Commerce.index)
      }

    // GET /aa/dictionary
    case controllers_Advisory_dictionary93_route(params) =>
      // Parameterless call.
      call {
        controllers_Advisory_dictionary93_invoker.call(controllers.Advisory.dictionary)
      }

    // GET /gw/download/sharedflow/:org/:sharedflowName/:revision/
    case controllers_StepBuilderProxy_downloadSharedFlowBundle94_route(params) =>
      // org, sharedflowName and revision from the path. revision is text, not parsed as a number.
      call(params.fromPath[String]("org", None), params.fromPath[String]("sharedflowName", None), params.fromPath[String]("revision", None)) { (org, sharedflowName, revision) =>
        controllers_StepBuilderProxy_downloadSharedFlowBundle94_invoker.call(controllers.StepBuilderProxy.downloadSharedFlowBundle(org, sharedflowName, revision))
      }

    // POST /gw/uploadbase64/:org/:apiName/
    case controllers_StepBuilderProxy_uploadBase64AppBundle95_route(params) =>
      // Two path values and two query values. newProxy defaults to the text "false" and team
      // defaults to null when their keys are missing.
      call(params.fromPath[String]("org", None), params.fromPath[String]("apiName", None), params.fromQuery[String]("newProxy", Some("false")), params.fromQuery[String]("team", Some(null))) { (org, apiName, newProxy, team) =>
        controllers_StepBuilderProxy_uploadBase64AppBundle95_invoker.call(controllers.StepBuilderProxy.uploadBase64AppBundle(org, apiName, newProxy, team))
      }

    // GET /ws/:org/wsdl
    case controllers_StepBuilderProxy_newApiProxyWsdl96_route(params) =>
      // uri comes from the query with "" as the default, so a request without ?uri gives the
      // action an empty string.
      call(params.fromPath[String]("org", None), params.fromQuery[String]("uri", Some(""))) { (org, uri) =>
        controllers_StepBuilderProxy_newApiProxyWsdl96_invoker.call(controllers.StepBuilderProxy.newApiProxyWsdl(org, uri))
      }

    // GET /gw/debug/get/:account/:environment/:apiname/:revision/:sessionId
    case controllers_StepBuilderProxy_getDebugData97_route(params) =>
      // All five values come from the path and are passed in the same order as the pattern.
      call(params.fromPath[String]("account", None), params.fromPath[String]("environment", None), params.fromPath[String]("apiname", None), params.fromPath[String]("revision", None), params.fromPath[String]("sessionId", None)) { (account, environment, apiname, revision, sessionId) =>
        controllers_StepBuilderProxy_getDebugData97_invoker.call(controllers.StepBuilderProxy.getDebugData(account, environment, apiname, revision, sessionId))
      }

    // GET /ws/swagger
    case controllers_StepBuilderProxy_downloadSwagger98_route(params) =>
      // uri defaults to "" when absent.
      call(params.fromQuery[String]("uri", Some(""))) { (uri) =>
        controllers_StepBuilderProxy_downloadSwagger98_invoker.call(controllers.StepBuilderProxy.downloadSwagger(uri))
      }

    // GET /gw/debug/sendRequest/:org
    case controllers_StepBuilderProxy_traceSendRequest99_route(params) =>
      // Unlike the wsdl and swagger routes, uri here has no default (None). A request without ?uri
      // gets a bad request from errorHandler.
      call(params.fromPath[String]("org", None), params.fromQuery[String]("uri", None)) { (org, uri) =>
        controllers_StepBuilderProxy_traceSendRequest99_invoker.call(controllers.StepBuilderProxy.traceSendRequest(org, uri))
      }

    // POST /gw/sharedflow/uploadbase64/:org/:sharedflowName/:revision
    case controllers_StepBuilderProxy_updateBase64SharedFlowBundle100_route(params) =>
      // org, sharedflowName and revision from the path.
      call(params.fromPath[String]("org", None), params.fromPath[String]("sharedflowName", None), params.fromPath[String]("revision", None)) { (org, sharedflowName, revision) =>
        controllers_StepBuilderProxy_updateBase64SharedFlowBundle100_invoker.call(controllers.StepBuilderProxy.updateBase64SharedFlowBundle(org, sharedflowName, revision))
      }

    // POST /gw/debug/create/:account/:environment/:apiname/:revision/:timeoutInSeconds
    case controllers_StepBuilderProxy_startDebugSession101_route(params) =>
      // timeoutInSeconds is kept as a String. "30" arrives as text, and non-numeric text is not
      // rejected by the router.
      call(params.fromPath[String]("account", None), params.fromPath[String]("environment", None), params.fromPath[String]("apiname", None), params.fromPath[String]("revision", None), params.fromPath[String]("timeoutInSeconds", None)) { (account, environment, apiname, revision, timeoutInSeconds) =>
        controllers_StepBuilderProxy_startDebugSession101_invoker.call(controllers.StepBuilderProxy.startDebugSession(account, environment, apiname, revision, timeoutInSeconds))
      }

    // POST /gw/uploadbase64/:org/:apiName/:revision
    case controllers_StepBuilderProxy_updateBase64AppBundle102_route(params) =>
      // org, apiName and revision, all decoded single segments.
      call(params.fromPath[String]("org", None), params.fromPath[String]("apiName", None), params.fromPath[String]("revision", None)) { (org, apiName, revision) =>
        controllers_StepBuilderProxy_updateBase64AppBundle102_invoker.call(controllers.StepBuilderProxy.updateBase64AppBundle(org, apiName, revision))
      }

    // POST /gw/sharedflow/uploadbase64/:org/:sharedflowName
    case controllers_StepBuilderProxy_uploadBase64SharedFlowBundle103_route(params) =>
      // newSharedFlow defaults to the text "false" when the query lacks it.
      call(params.fromPath[String]("org", None), params.fromPath[String]("sharedflowName", None), params.fromQuery[String]("newSharedFlow", Some("false"))) { (org, sharedflowName, newSharedFlow) =>
        controllers_StepBuilderProxy_uploadBase64SharedFlowBundle103_invoker.call(controllers.StepBuilderProxy.uploadBase64SharedFlowBundle(org, sharedflowName, newSharedFlow))
      }

    // POST /ws/:org/wsdl2proxy
    case controllers_StepBuilderProxy_generateProxyFromWsdlUrlAndImportRevision104_route(params) =>
      // Single decoded org segment.
      call(params.fromPath[String]("org", None)) { (org) =>
        controllers_StepBuilderProxy_generateProxyFromWsdlUrlAndImportRevision104_invoker.call(controllers.StepBuilderProxy.generateProxyFromWsdlUrlAndImportRevision(org))
      }

    // POST /gw/sharedflow/upload/:account/:sharedflowName
    case controllers_StepBuilderProxy_uploadSharedFlowBundle105_route(params) =>
      // account and sharedflowName from the path, and newSharedFlow from the query with the
      // default "false".
      call(params.fromPath[String]("account", None), params.fromPath[String]("sharedflowName", None), params.fromQuery[String]("newSharedFlow", Some("false"))) { (account, sharedflowName, newSharedFlow) =>
        controllers_StepBuilderProxy_uploadSharedFlowBundle105_invoker.call(controllers.StepBuilderProxy.uploadSharedFlowBundle(account, sharedflowName, newSharedFlow))
      }

    // POST /ws/:org/wsdl
    case controllers_StepBuilderProxy_newApiProxyWsdlFiles106_route(params) =>
      // Only org is bound; any uploaded files stay in the request body.
      call(params.fromPath[String]("org", None)) { (org) =>
        controllers_StepBuilderProxy_newApiProxyWsdlFiles106_invoker.call(controllers.StepBuilderProxy.newApiProxyWsdlFiles(org))
      }

    // GET /gw/download/:org/:apiName/:revision/
    case controllers_StepBuilderProxy_downloadAppBundle107_route(params) =>
      // org, apiName and revision from the path.
      call(params.fromPath[String]("org", None), params.fromPath[String]("apiName", None), params.fromPath[String]("revision", None)) { (org, apiName, revision) =>
        controllers_StepBuilderProxy_downloadAppBundle107_invoker.call(controllers.StepBuilderProxy.downloadAppBundle(org, apiName, revision))
      }

    // POST /gw/upload/:account/:apiname
    case controllers_StepBuilderProxy_uploadAppBundle108_route(params) =>
      // newProxy defaults to "false" and team to null, the same defaults as the base64 upload
      // route.
      call(params.fromPath[String]("account", None), params.fromPath[String]("apiname", None), params.fromQuery[String]("newProxy", Some("false")), params.fromQuery[String]("team", Some(null))) { (account, apiname, newProxy, team) =>
        controllers_StepBuilderProxy_uploadAppBundle108_invoker.call(controllers.StepBuilderProxy.uploadAppBundle(account, apiname, newProxy, team))
      }

    // POST /ws/:org/wsdlfiles2proxy
    case controllers_StepBuilderProxy_generateProxyFromWsdlFilesAndImportRevision109_route(params) =>
      // Single decoded org segment.
      call(params.fromPath[String]("org", None)) { (org) =>
        controllers_StepBuilderProxy_generateProxyFromWsdlFilesAndImportRevision109_invoker.call(controllers.StepBuilderProxy.generateProxyFromWsdlFilesAndImportRevision(org))
      }

    // GET /account/config
    case controllers_Account_config110_route(params) =>
      // Parameterless call.
      call {
        controllers_Account_config110_invoker.call(controllers.Account.config)
      }

    // POST /ws/branding
    case controllers_Branding_postBrandingConfiguration111_route(params) =>
      // No parameters; the configuration stays in the body.
      call {
        controllers_Branding_postBrandingConfiguration111_invoker.call(controllers.Branding.postBrandingConfiguration)
      }

    // POST /ws/brandingImage1
    case controllers_Branding_postBrandingImageOne112_route(params) =>
      // Parameterless POST.
      call {
        controllers_Branding_postBrandingImageOne112_invoker.call(controllers.Branding.postBrandingImageOne)
      }

    // POST /ws/brandingImage2
    case controllers_Branding_postBrandingImageTwo113_route(params) =>
      // No values bound.
      call {
        controllers_Branding_postBrandingImageTwo113_invoker.call(controllers.Branding.postBrandingImageTwo)
      }

    // POST /ws/branding/custom
    case controllers_Branding_saveCurrentBrandingAsCustom114_route(params) =>
      // Parameterless POST.
      call {
        controllers_Branding_saveCurrentBrandingAsCustom114_invoker.call(controllers.Branding.saveCurrentBrandingAsCustom)
      }

    // DELETE /ws/branding
    case controllers_Branding_removeBranding115_route(params) =>
      // Runs without arguments.
      call {
        controllers_Branding_removeBranding115_invoker.call(controllers.Branding.removeBranding)
      }

    // GET /public/images/jquery-ui/*file
    case controllers_Assets_at116_route(params) =>
      // path is a constant (Right) naming the directory, and only file comes from the URL.
      // /public/images/jquery-ui/ui-icons.png gives file "ui-icons.png" under that fixed
      // directory.
      call(Param[String]("path", Right("/public/../platform/app/components/jquery-ui/themes/flick/images")), params.fromPath[String]("file", None)) { (path, file) =>
        controllers_Assets_at116_invoker.call(controllers.Assets.at(path, file))
      }

    // GET /public/*file
    case controllers_Assets_at117_route(params) =>
      // path is fixed to "/public". file is the raw remainder of the URL.
      call(Param[String]("path", Right("/public")), params.fromPath[String]("file", None)) { (path, file) =>
        controllers_Assets_at117_invoker.call(controllers.Assets.at(path, file))
      }

    // GET /ws/chunked/*gwPath
    case controllers_Browser_chunked118_route(params) =>
      // addTrailingSlash is bound as the text "false" unless the query sets it; it is not parsed
      // as a Boolean.
      call(params.fromPath[String]("gwPath", None), params.fromQuery[String]("addTrailingSlash", Some("false"))) { (gwPath, addTrailingSlash) =>
        controllers_Browser_chunked118_invoker.call(controllers.Browser.chunked(gwPath, addTrailingSlash))
      }

    // GET /ws/exportAx/*path
    case controllers_Browser_exportAX119_route(params) =>
      // Single raw path value.
      call(params.fromPath[String]("path", None)) { (path) =>
        controllers_Browser_exportAX119_invoker.call(controllers.Browser.exportAX(path))
      }

    // GET /ws/proxyExpandList/*path
    case controllers_Browser_expandList120_route(params) =>
      // The raw remainder, slashes included, is passed as path.
      call(params.fromPath[String]("path", None)) { (path) =>
        controllers_Browser_expandList120_invoker.call(controllers.Browser.expandList(path))
      }

    // GET /aa/proxy/*aaPath
    case controllers_Advisory_proxy121_route(params) =>
      // Single raw aaPath value.
      call(params.fromPath[String]("aaPath", None)) { (aaPath) =>
        controllers_Advisory_proxy121_invoker.call(controllers.Advisory.proxy(aaPath))
      }

    // GET /platform/scripts/*path
    case controllers_ConfigurableAssets_script122_route(params) =>
      // path is the raw text after platform/scripts/.
      call(params.fromPath[String]("path", None)) { (path) =>
        controllers_ConfigurableAssets_script122_invoker.call(controllers.ConfigurableAssets.script(path))
      }

    // GET /platform/styles/*path
    case controllers_ConfigurableAssets_style123_route(params) =>
      // path is the raw text after platform/styles/.
      call(params.fromPath[String]("path", None)) { (path) =>
        controllers_ConfigurableAssets_style123_invoker.call(controllers.ConfigurableAssets.style(path))
      }

    // GET /platform/components/*path
    case controllers_ConfigurableAssets_component124_route(params) =>
      // Raw path after platform/components/.
      call(params.fromPath[String]("path", None)) { (path) =>
        controllers_ConfigurableAssets_component124_invoker.call(controllers.ConfigurableAssets.component(path))
      }

    // GET /platform/branding/*path
    case controllers_ConfigurableAssets_branding125_route(params) =>
      // Raw path after platform/branding/.
      call(params.fromPath[String]("path", None)) { (path) =>
        controllers_ConfigurableAssets_branding125_invoker.call(controllers.ConfigurableAssets.branding(path))
      }

    // GET /platform/$file<.*\.[A-Za-z0-9]+>
    case controllers_ConfigurableAssets_at126_route(params) =>
      // file is the raw match, including any directories before the extension.
      call(params.fromPath[String]("file", None)) { (file) =>
        controllers_ConfigurableAssets_at126_invoker.call(controllers.ConfigurableAssets.at(file))
      }

    // GET /platform/*path
    case controllers_Platform_indexWithPath127_route(params) =>
      // path is the raw remainder and is passed unchanged to the page action.
      call(params.fromPath[String]("path", None)) { (path) =>
        controllers_Platform_indexWithPath127_invoker.call(controllers.Platform.indexWithPath(path))
      }

    // GET /ws/proxy/*gwPath
    case controllers_Browser_proxy128_route(params) =>
      // addTrailingSlash defaults to the text "false". The same binding is used for all four proxy
      // verbs.
      call(params.fromPath[String]("gwPath", None), params.fromQuery[String]("addTrailingSlash", Some("false"))) { (gwPath, addTrailingSlash) =>
        controllers_Browser_proxy128_invoker.call(controllers.Browser.proxy(gwPath, addTrailingSlash))
      }

    // POST /ws/proxy/*gwPath
    case controllers_Browser_proxy129_route(params) =>
      // Same two bindings as the GET form.
      call(params.fromPath[String]("gwPath", None), params.fromQuery[String]("addTrailingSlash", Some("false"))) { (gwPath, addTrailingSlash) =>
        controllers_Browser_proxy129_invoker.call(controllers.Browser.proxy(gwPath, addTrailingSlash))
      }

    // PUT /ws/proxy/*gwPath
    case controllers_Browser_proxy130_route(params) =>
      // gwPath raw from the path, addTrailingSlash from the query.
      call(params.fromPath[String]("gwPath", None), params.fromQuery[String]("addTrailingSlash", Some("false"))) { (gwPath, addTrailingSlash) =>
        controllers_Browser_proxy130_invoker.call(controllers.Browser.proxy(gwPath, addTrailingSlash))
      }

    // DELETE /ws/proxy/*gwPath
    case controllers_Browser_proxy131_route(params) =>
      // Same bindings as the other three proxy verbs.
      call(params.fromPath[String]("gwPath", None), params.fromQuery[String]("addTrailingSlash", Some("false"))) { (gwPath, addTrailingSlash) =>
        controllers_Browser_proxy131_invoker.call(controllers.Browser.proxy(gwPath, addTrailingSlash))
      }

    // GET /*path/
    case controllers_Application_redirectUntrailed132_route(params) =>
      // path is the raw text without the final slash. It is passed to the action, which builds the
      // untrailed URL from it.
      call(params.fromPath[String]("path", None)) { (path) =>
        controllers_Application_redirectUntrailed132_invoker.call(controllers.Application.redirectUntrailed(path))
      }
  }
}
