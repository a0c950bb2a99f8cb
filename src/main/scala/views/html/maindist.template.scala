/*
 * Renders the main HTML page of the browser application for one signed-in user and organization,
 * reading configuration, feature flags and account settings at render time. The head chooses its
 * stylesheets from those settings, and the body picks the unified or classic navigation and a
 * mobile or desktop wrapper. It then emits an inline script that sets window.ACCOUNT_CONFIG,
 * window.globalData, window.FEATURES and window.RBAC before the application scripts load. Two
 * nested scope objects hold the template class, a top-level singleton extends it, and render and f
 * both delegate to apply. The private jsText helper escapes organization and user strings before
 * they are placed inside script string literals.
 */
package views.html

import _root_.play.twirl.api.TemplateMagic._
import _root_.play.twirl.api.BaseScalaTemplate
import _root_.play.twirl.api.Format
import models.Organization2
import controllers.{Account, SessionController}
import services.{ConfigService, CsrfService, Features, UtilsService}
import scala.collection.JavaConversions._
import views.html.tags.{googleTagManager, iecheck, mobile}
import play.Play;

/**
 * maindist_Scope0 and maindist_Scope1 only hold the maindist class. Callers use the maindist
 * object declared after them.
 */
object maindist_Scope0 {
/**
 * Holds the template class so the top-level maindist object can extend it.
 */
object maindist_Scope1 {

/**
 * Page template with four parameters. It renders HTML through HtmlFormat, so any String it
 * displays is HTML-escaped unless it is wrapped in format.raw.
 */
class maindist extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template4[String,String,Organization2,java.util.List[Organization2],play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Turns a value into text that can sit inside a JavaScript string literal in the inline script.
   * One helper covers both quote styles, because the page puts values inside '...' and inside
   * "...".
   */
  private def jsText(value: Any): play.twirl.api.HtmlFormat.Appendable = {
    // A null value becomes an empty literal ('' or ""). Without this check, value.toString would
    // throw and the page would fail to render.
    val text = if (value == null) "" else value.toString
    // The capacity is only a starting guess. Each escaped character grows from one char to six, so
    // a string of all quotes ends up six times longer.
    val sb = new StringBuilder(text.length)
    text.foreach { c =>
      // These characters are escaped. Control characters below 0x20 and U+2028/U+2029 would end a
      // JavaScript string literal early. Backslash and both quote kinds would end or alter it.
      // '<', '>', '&' and '/' are escaped so that text such as "</script>" can never close the
      // surrounding script element.
      if (c < 0x20 || c == 0x2028 || c == 0x2029 || "\\'\"<>&/".indexOf(c) >= 0)
        sb.append('\\').append('u').append("%04x".format(c.toInt))
      else
        // Every other character is copied unchanged. Each half of a surrogate pair is its own Char
        // outside the escape set, so characters beyond the BMP pass through intact.
        sb.append(c)
    }
    // Returned as raw so HtmlFormat does not escape it a second time. Script content is not
    // entity-decoded, so an HTML escape such as &#x27; would reach JavaScript as those literal
    // characters.
    format.raw(sb.toString)
  }

  /**
   * Renders the main page for one signed-in user and organization. org2 must be non-null, because
   * its getName is called for the title and for the account config with no guard. orgs must be
   * non-null too, since it is iterated for userOrganizations. An empty orgs list renders
   * userOrganizations as []. uuid feeds both the tag-manager snippet and the CSRF token, so a
   * different uuid yields a different token.
   */
  def apply/*2.2*/(username: String, uuid: String, org2: Organization2, orgs: java.util.List[Organization2]):play.twirl.api.HtmlFormat.Appendable = {
    // Joins every piece of the Seq below into one Appendable. Appendable pieces go in as they are,
    // and plain String pieces are HTML-escaped.
    _display_ {


// The order of the inline script matters. window.ACCOUNT_CONFIG and window.FEATURES must be
// declared before the later statements that assign to them, such as mintRateDecimalPlaces,
// userSettingsUrl, helpUrl and the feature flags. Moving one of those assignments above its object
// literal would throw a TypeError in the browser.
Seq[Any](format.raw/*2.90*/("""

"""),format.raw/*4.1*/("""<!DOCTYPE html>
<!--[if lt IE 7]>      <html class="no-js lt-ie9 lt-ie8 lt-ie7"> <![endif]-->
<!--[if IE 7]>         <html class="no-js lt-ie9 lt-ie8"> <![endif]-->
<!--[if IE 8]>         <html class="no-js lt-ie9"> <![endif]-->
<!--[if gt IE 8]><!-->
<html class="no-js"> <!--<![endif]-->
<head>
    <meta http-equiv="X-UA-Compatible" content="IE=edge,chrome=1">
    <title>"""),_display_(/*11.13*/org2/*11.16*/.getName()),format.raw/*11.26*/(""" """),format.raw/*11.27*/("""- """),_display_(/*11.30*/ConfigService/*11.44*/.Branding.companyNameShort),format.raw/*11.70*/("""</title>

    <link rel="shortcut icon" type="image/icon" href="/favicon.ico">
    <base href="/platform/">

    """),_display_(/*16.6*/mobile()),format.raw/*16.14*/("""
    """),format.raw/*17.5*/("""<meta charset="utf-8">
    <meta name="description" content="">

    """),format.raw("""

    """),format.raw("""<link rel="stylesheet" href="styles/070eb3d3.main.css" media="screen">



    """),_display_(/*27.6*/if(ConfigService.useOptimizedCSS)/*27.39*/ {_display_(Seq[Any](format.raw/*27.41*/("""
        """),format.raw/*28.9*/("""

        """),format.raw/*30.9*/("""<link rel="stylesheet" href="styles/2d081dd5.orange-theme.css">

        <link rel="stylesheet" href="styles/41a94138.platform.css">
    """)))}/*33.7*/else {_display_(Seq[Any](format.raw/*33.14*/("""
        """),format.raw/*34.9*/("""
        """),format.raw/*35.9*/("""<link rel="stylesheet/less" media="screen" href="/public/stylesheets/orange-theme_import.less">
        <link rel="stylesheet/less" media="screen" href="styles/platform_import.less">

        """),_display_(/*38.10*/if(Account.featureMonetizationEnabled(org2))/*38.60*/ {_display_(Seq[Any](format.raw/*38.62*/("""
            """),format.raw/*39.13*/("""<link rel="stylesheet/less" media="screen" href="styles/developerCategories.less">
        """)))}),format.raw/*40.10*/("""

        """),format.raw/*42.9*/("""<script src="components/less/dist/less-1.4.2.js" type="text/javascript" charset="utf-8"></script>
    """)))}),format.raw/*43.6*/("""

    """),_display_(/*45.6*/if(Features.get(Features.flags.onprem) && Features.get(Features.flags.enableBrandingRuntime))/*45.97*/ {_display_(Seq[Any](format.raw/*45.99*/("""
        """),format.raw/*46.9*/("""<link rel="stylesheet" media="screen" href="branding/styles/branding.css">
    """)))}),format.raw/*47.6*/("""

    """),_display_(/*49.6*/if(Features.getString(Features.flags.customCssUri) != null && !Features.getString(Features.flags.customCssUri).isEmpty)/*49.122*/ {_display_(Seq[Any](format.raw/*49.124*/("""
    """),format.raw/*50.5*/("""<link rel="stylesheet" media="screen" href=""""),_display_(/*50.50*/Features/*50.58*/.getString(Features.flags.customCssUri)),format.raw/*50.97*/("""">
    """)))}),format.raw/*51.6*/("""
    """),_display_(/*52.6*/if(ConfigService.enableUnifiedUI)/*52.39*/ {_display_(Seq[Any](format.raw/*52.41*/("""
        """),format.raw/*53.9*/("""<style>
            body """),format.raw/*54.18*/("""{"""),format.raw/*54.19*/("""
                """),format.raw/*55.17*/("""background-color: #f8f9f9;
                font-family: Lato, "Helvetica Neue", Helvetica, Arial, sans-serif;
            """),format.raw/*57.13*/("""}"""),format.raw/*57.14*/("""
        """),format.raw/*58.9*/("""</style>
    """)))}),format.raw/*59.6*/("""

"""),format.raw/*61.1*/("""</head>
"""),_display_(/*62.2*/if(ConfigService.enableUnifiedUI)/*62.35*/ {_display_(Seq[Any](format.raw/*62.37*/("""
"""),format.raw/*63.1*/("""<body>
""")))}/*64.3*/else/*64.8*/{_display_(Seq[Any](format.raw/*64.9*/("""
"""),format.raw/*65.1*/("""<body on-focus="">
""")))}),format.raw/*66.2*/("""
"""),_display_(/*67.2*/googleTagManager(username, uuid, org2)),format.raw/*67.39*/("""

"""),_display_(/*69.2*/iecheck()),format.raw/*69.10*/("""
"""),format.raw/*70.1*/("""<!-- Add your site or application content here -->
"""),_display_(/*71.2*/if(ConfigService.enableUnifiedUI)/*71.35*/ {_display_(Seq[Any](format.raw/*71.37*/("""
    """),format.raw/*72.5*/("""<div id="unified-ui">
    <universal-navbar-element sizing-target-id="unified-ui"></universal-navbar-element>
    <csrf></csrf>
""")))}/*75.3*/else/*75.8*/{_display_(Seq[Any](format.raw/*75.9*/("""
    """),_display_(/*76.6*/navbar4g(username, org2)),format.raw/*76.29*/("""
""")))}),format.raw/*77.2*/("""

"""),_display_(/*79.2*/if(Account.isMobile)/*79.22*/ {_display_(Seq[Any](format.raw/*79.24*/("""
    """),format.raw/*80.5*/("""<div class="contentWrapperMobile" ng-class=""""),format.raw/*80.50*/("""{"""),format.raw/*80.51*/("""'mobileNavVisible': mobileNavVisible"""),format.raw/*80.87*/("""}"""),format.raw/*80.88*/("""">
        <div class="mainLogoMobile">
            <a ng-show="mobileNavButtonVisible" ng-click="mobileNavVisible = !mobileNavVisible" ng-class=""""),format.raw/*82.109*/("""{"""),format.raw/*82.110*/("""menuButton: true, btn: true, active: mobileNavVisible"""),format.raw/*82.164*/("""}"""),format.raw/*82.165*/(""""></a>
            <div class="dropdown pull-right">
                <a class="dropdown-toggle" data-toggle="dropdown" data-username=""""),_display_(/*84.83*/username),format.raw/*84.91*/("""" title=""""),_display_(/*84.102*/username),format.raw/*84.110*/(""""><span class="limitedWidth">"""),_display_(/*84.141*/username),format.raw/*84.149*/("""</span><b class="caret"></b></a>
                <ul class="dropdown-menu pull-right">
                    <li><a href="/logout">Logout</a></li>
                </ul>
            </div>
        </div>
""")))}/*89.3*/else/*89.8*/{_display_(Seq[Any](format.raw/*89.9*/("""
    """),format.raw/*90.5*/("""<div class="content-wrapper">
        <div class="header-push"></div>
""")))}),format.raw/*92.2*/("""

        """),format.raw/*94.9*/("""<div class="master-container">
            <section ng-view="" ng-hide="hideMainContainer"></section>
        </div>
        """),_display_(/*97.10*/if(!Account.isMobile)/*97.31*/ {_display_(Seq[Any](format.raw/*97.33*/("""
            """),format.raw/*98.13*/("""<div class="footer-push"></div>
        """)))}),format.raw/*99.10*/("""
        """),format.raw/*100.9*/("""<div spin="large" id="master-spinner" class="spinner hide"></div>
    </div>
    """),_display_(/*102.6*/if(!Account.isMobile && !ConfigService.enableUnifiedUI)/*102.61*/ {_display_(Seq[Any](format.raw/*102.63*/("""
        """),_display_(/*103.10*/footer()),format.raw/*103.18*/("""
    """)))}),format.raw/*104.6*/("""
    """),_display_(/*105.6*/if(ConfigService.enableUnifiedUI)/*105.39*/ {_display_(Seq[Any](format.raw/*105.41*/("""
        """),format.raw/*106.9*/("""</div>
    """)))}),format.raw/*107.6*/("""
    """),format.raw/*108.5*/("""
        """),format.raw/*109.9*/("""<script type="text/javascript">
            //noinspection JSLastCommaInArrayLiteral
            window.ACCOUNT_CONFIG = """),format.raw/*111.37*/("""{"""),format.raw/*111.38*/("""
                """),format.raw/*112.17*/("""organization: '"""),_display_(/*112.33*/jsText(org2.getName())),format.raw/*112.46*/("""',
                orgType: '"""),_display_(/*113.28*/jsText(org2.getType())),format.raw/*113.41*/("""',
                orgDisplayName: """"),_display_(/*114.35*/jsText(org2.getDisplayName())),format.raw/*114.54*/("""",
                orgIsPci: """),_display_(/*115.27*/Account/*115.34*/.isOrganizationPci(org2)),format.raw/*115.57*/(""",
                orgIsCps: """"),_display_(/*116.29*/Account/*116.36*/.isOrganizationCps(org2)),format.raw/*116.59*/("""",
                orgIsEdgeFunctions: """),_display_(/*117.38*/Account/*117.45*/.isEdgeFunctionsEnabled(org2)),format.raw/*117.73*/(""",
                orgIsHipaa: """),_display_(/*118.29*/Account/*118.36*/.isOrganizationHipaa(org2)),format.raw/*118.61*/(""",
                orgIsTeams: """),_display_(/*119.29*/Account/*119.36*/.isOrganizationTeams(org2)),format.raw/*119.61*/(""",
                userEmail: '"""),_display_(/*120.30*/jsText(SessionController.getUser)),format.raw/*120.56*/("""',
                role: '"""),_display_(/*121.25*/jsText(SessionController.getRole)),format.raw/*121.51*/("""',
                userOrganizations: [
                    """),_display_(/*123.22*/orgs/*123.26*/.map/*123.30*/ { org =>_display_(Seq[Any](format.raw/*123.39*/("""
                    """),format.raw/*124.21*/("""{"""),format.raw/*124.22*/("""
                        """),format.raw/*125.25*/("""name: """"),_display_(/*125.33*/jsText(org.getName)),format.raw/*125.44*/("""",
                        displayName: """"),_display_(/*126.40*/jsText(org.getDisplayName)),format.raw/*126.58*/("""",
                        type: """"),_display_(/*127.34*/jsText(org.getType)),format.raw/*127.45*/("""",
                        isPci: """),_display_(/*128.32*/org/*128.35*/.isPci()),format.raw/*128.43*/("""
                    """),format.raw/*129.21*/("""}"""),format.raw/*129.22*/(""",
                    """)))}),format.raw/*130.22*/("""
                """),format.raw/*131.17*/("""],
                infoFadeOut: '"""),_display_(/*132.32*/ConfigService/*132.46*/.Notifications.infoFadeOut),format.raw/*132.72*/("""',
                infoTimeout: '"""),_display_(/*133.32*/ConfigService/*133.46*/.Notifications.infoTimeout),format.raw/*133.72*/("""',
                pwdMinLength: """),_display_(/*134.31*/ConfigService/*134.45*/.PasswordPolicy.pwdMinLength),format.raw/*134.73*/(""",
                pwdValidationRegex: '"""),_display_(/*135.39*/jsText(ConfigService/*135.53*/.PasswordPolicy.pwdValidationRegex)),format.raw/*135.88*/("""',
                pwdHint: '"""),_display_(/*136.28*/ConfigService/*136.42*/.PasswordPolicy.hint),format.raw/*136.62*/("""',
                isZone: """"),_display_(/*137.28*/SessionController/*137.45*/.isZoneUrl),format.raw/*137.56*/("""",
                kvmEncryption: """),_display_(/*138.33*/ConfigService/*138.47*/.isKVMEncryptionEnabled),format.raw/*138.70*/(""",
                customReportTimeoutInSeconds: """),_display_(/*139.48*/ConfigService/*139.62*/.Analytics.customReportTimeoutInSeconds),format.raw/*139.101*/(""",
                csrfToken: """"),_display_(/*140.30*/CsrfService/*140.41*/.generateCsrfToken(ConfigService.csrfSecretForClassic, uuid)),format.raw/*140.101*/("""",
            """),format.raw/*141.13*/("""}"""),format.raw/*141.14*/(""";

            window.globalData = """),format.raw/*143.33*/("""{"""),format.raw/*143.34*/("""
                """),format.raw/*144.17*/("""tracesize: """),_display_(/*144.28*/ConfigService/*144.42*/.tracesize),format.raw/*144.52*/(""",
                traceTransactionLimit: """),_display_(/*145.41*/ConfigService/*145.55*/.traceTransactionLimit),format.raw/*145.77*/(""",
                """),_display_(/*146.18*/if(Account.isOrganizationCps(org2))/*146.52*/ {_display_(Seq[Any](format.raw/*146.54*/("""
                    """),format.raw/*147.21*/("""maxPaginationBatchSize: """),_display_(/*147.45*/ConfigService/*147.59*/.maxCpsBatchSize),format.raw/*147.75*/(""",
                """)))}/*148.19*/else/*148.24*/{_display_(Seq[Any](format.raw/*148.25*/("""
                    """),format.raw/*149.21*/("""maxPaginationBatchSize: """),_display_(/*149.45*/ConfigService/*149.59*/.maxBatchSize),format.raw/*149.73*/(""",
                """)))}),format.raw/*150.18*/("""
                """),format.raw/*151.17*/("""orgId: """"),_display_(/*151.27*/jsText(org2.getName())),format.raw/*151.40*/("""",
                branding: """),format.raw/*152.27*/("""{"""),format.raw/*152.28*/("""
                    """),format.raw/*154.21*/("""companyNameShort: '"""),_display_(/*154.41*/ConfigService/*154.55*/.Branding.companyNameShort),format.raw/*154.81*/("""',
                    companyNameLong: '"""),_display_(/*155.39*/ConfigService/*155.53*/.Branding.companyNameLong),format.raw/*155.78*/("""',
                    contactEmailSales: '"""),_display_(/*156.41*/ConfigService/*156.55*/.Branding.contactEmailSales),format.raw/*156.82*/("""',
                    contactEmailSupport: '"""),_display_(/*157.44*/ConfigService/*157.58*/.Branding.contactEmailSupport),format.raw/*157.87*/("""',
                    newProxySampleBackendUrl: '"""),_display_(/*158.48*/ConfigService/*158.62*/.NewProxyWizard.sampleBackendUrl),format.raw/*158.94*/("""'
                """),format.raw/*159.17*/("""}"""),format.raw/*159.18*/(""",
                helpUrlCustomApiDetail: '"""),_display_(/*160.42*/Play/*160.46*/.application.configuration.getString("application.helpUrlCustomApiDetail")),format.raw/*160.121*/("""',
                kvmEntryLimit: """),_display_(/*161.32*/ConfigService/*161.46*/.kvmEntryLimit),format.raw/*161.60*/(""",
                newUiHref: '"""),_display_(/*162.30*/UtilsService/*162.42*/.getNewEdgeUrl),format.raw/*162.56*/("""',
                nodejsLogIntervalInSeconds: """),_display_(/*163.45*/ConfigService/*163.59*/.nodejsLogIntervalInSeconds),format.raw/*163.87*/(""",
                advisoryPollMinutes: """),_display_(/*164.39*/Account/*164.46*/.configAdvisoryPollMinutes(org2)),format.raw/*164.77*/(""",
                apigeeServiceOrigins: [
                    """),_display_(/*166.22*/for(index <- 0 until ConfigService.apigeeServiceOrigins.size()) yield /*166.84*/{_display_(Seq[Any](format.raw/*166.85*/("""
                        """),format.raw/*167.25*/("""""""),_display_(/*167.28*/ConfigService/*167.42*/.apigeeServiceOrigins.get(index)),format.raw/*167.74*/(""""
                        """),_display_(/*168.26*/if(index != ConfigService.apigeeServiceOrigins.size()-1)/*168.81*/ {_display_(Seq[Any](format.raw/*168.83*/("""
                    """),format.raw/*169.21*/(""",
                    """)))}),format.raw/*170.22*/("""
                    """)))}),format.raw/*171.22*/("""
                """),format.raw/*172.17*/("""]
            """),format.raw/*173.13*/("""}"""),format.raw/*173.14*/(""";
            window.FEATURES = """),format.raw/*174.31*/("""{"""),format.raw/*174.32*/("""
                """),format.raw/*175.17*/("""buildInfo: [],
                edgePrefix: 'Edge_'
            """),format.raw/*177.13*/("""}"""),format.raw/*177.14*/(""";
            """),_display_(/*178.14*/if(Features.get(Features.flags.disableKeyValueMaps))/*178.66*/ {_display_(Seq[Any](format.raw/*178.68*/("""
                """),format.raw/*179.17*/("""window.FEATURES.disableKeyValueMaps = true;
            """)))}),format.raw/*180.14*/("""
            """),_display_(/*181.14*/if(Account.featureWebSocketsEnabled(org2))/*181.56*/ {_display_(Seq[Any](format.raw/*181.58*/("""
                """),format.raw/*182.17*/("""window.FEATURES.enableWebSockets = false; //MGMT-3114 Disabling WebSockets UI until feature is stable
            """)))}),format.raw/*183.14*/("""
            """),_display_(/*184.14*/if(Account.featureMonetizationEnabled(org2))/*184.57*/ {_display_(Seq[Any](format.raw/*184.59*/("""
                """),format.raw/*185.17*/("""window.FEATURES.enableCommerce = true;
                window.ACCOUNT_CONFIG.mintRateDecimalPlaces = """),_display_(/*186.63*/Account/*186.70*/.configMintDecimalPlaces(org2)),format.raw/*186.99*/(""";
            """)))}),format.raw/*187.14*/("""
            """),_display_(/*188.14*/if(Features.get(Features.flags.enableEnvironmentManagement))/*188.74*/ {_display_(Seq[Any](format.raw/*188.76*/("""
                """),format.raw/*189.17*/("""window.FEATURES.enableEnvironmentManagement = true;
            """)))}),format.raw/*190.14*/("""
            """),_display_(/*191.14*/if(Features.get(Features.flags.disableDevices))/*191.62*/ {_display_(Seq[Any](format.raw/*191.64*/("""
                """),format.raw/*192.17*/("""window.FEATURES.disableDevices = true;
            """)))}),format.raw/*193.14*/("""
            """),_display_(/*194.14*/if(Features.get(Features.flags.disableErrorAnalysis))/*194.68*/ {_display_(Seq[Any](format.raw/*194.70*/("""
                """),format.raw/*195.17*/("""window.FEATURES.disableErrorAnalysis = true;
            """)))}),format.raw/*196.14*/("""
            """),_display_(/*197.14*/if(Features.get(Features.flags.disablePartnerEngagement))/*197.71*/ {_display_(Seq[Any](format.raw/*197.73*/("""
                """),format.raw/*198.17*/("""window.FEATURES.disablePartnerEngagement = true;
            """)))}),format.raw/*199.14*/("""
            """),_display_(/*200.14*/if(Features.get(Features.flags.disableTimezone))/*200.62*/ {_display_(Seq[Any](format.raw/*200.64*/("""
                """),format.raw/*201.17*/("""window.FEATURES.disableTimezone = true;
            """)))}),format.raw/*202.14*/("""
            """),_display_(/*203.14*/if(Features.get(Features.flags.disableRules))/*203.60*/ {_display_(Seq[Any](format.raw/*203.62*/("""
                """),format.raw/*204.17*/("""window.FEATURES.disableRules= true;
            """)))}),format.raw/*205.14*/("""
            """),_display_(/*206.14*/if(Features.get(Features.flags.disableCustomRange))/*206.66*/ {_display_(Seq[Any](format.raw/*206.68*/("""
                """),format.raw/*207.17*/("""window.FEATURES.disableCustomRange = true ;
            """)))}),format.raw/*208.14*/("""
            """),_display_(/*209.14*/if(Features.get(Features.flags.enableForceRangeLimit))/*209.68*/ {_display_(Seq[Any](format.raw/*209.70*/("""
                """),format.raw/*210.17*/("""window.FEATURES.enableForceRangeLimit= true;
            """)))}),format.raw/*211.14*/("""
            """),_display_(/*212.14*/if(Features.get(Features.flags.disableAXDailySummaryReportSetting))/*212.81*/{_display_(Seq[Any](format.raw/*212.82*/("""
                """),format.raw/*213.17*/("""window.FEATURES.disableAXDailySummaryReportSetting = true;
            """)))}),format.raw/*214.14*/("""
            """),_display_(/*216.14*/if(Account.limitCustomQueryRange(org2))/*216.52*/ {_display_(Seq[Any](format.raw/*216.54*/("""
                """),format.raw/*217.17*/("""window.ACCOUNT_CONFIG.limitCustomQueryRange = true;
            """)))}),format.raw/*218.14*/("""
            """),_display_(/*219.14*/if(Account.limitDashboardRange(org2))/*219.50*/ {_display_(Seq[Any](format.raw/*219.52*/("""
                """),format.raw/*220.17*/("""window.ACCOUNT_CONFIG.limitDashboardRange = true;
            """)))}),format.raw/*221.14*/("""
            """),_display_(/*222.14*/if(Account.disableCustomReportDashboard(org2))/*222.60*/ {_display_(Seq[Any](format.raw/*222.62*/("""
                """),format.raw/*223.17*/("""window.ACCOUNT_CONFIG.disableCustomReportDashboard = true;
            """)))}),format.raw/*224.14*/("""
            """),_display_(/*226.14*/if(Features.get(Features.flags.onprem))/*226.53*/ {_display_(Seq[Any](format.raw/*226.55*/("""
                """),format.raw/*227.17*/("""window.FEATURES.onprem = true;
            """)))}),format.raw/*228.14*/("""
            """),_display_(/*230.14*/if(Features.get(Features.flags.enableBrandingRuntime))/*230.68*/ {_display_(Seq[Any](format.raw/*230.70*/("""
                """),format.raw/*231.16*/("""window.FEATURES.enableBrandingRuntime = true;
            """)))}),format.raw/*232.14*/("""
            """),_display_(/*234.14*/if(Features.get(Features.flags.enableBrandingAdministration))/*234.76*/ {_display_(Seq[Any](format.raw/*234.78*/("""
                """),format.raw/*235.16*/("""window.FEATURES.enableBrandingAdministration = true;
            """)))}),format.raw/*236.14*/("""
            """),_display_(/*238.14*/if(Features.get(Features.flags.useSso))/*238.53*/ {_display_(Seq[Any](format.raw/*238.55*/("""
                """),format.raw/*239.17*/("""window.FEATURES.useSso = true;
                window.ACCOUNT_CONFIG.userSettingsUrl = '"""),_display_(/*240.59*/ConfigService/*240.73*/.Sso.userSettingsUrl),format.raw/*240.93*/("""';
            """)))}),format.raw/*241.14*/("""
            """),_display_(/*242.14*/if(ConfigService.Sso.sso2VersionEnabled)/*242.54*/ {_display_(Seq[Any](format.raw/*242.56*/("""
                """),format.raw/*243.16*/("""window.FEATURES.sso2VersionEnabled = true;
            """)))}),format.raw/*244.14*/("""
            """),_display_(/*246.14*/if(Account.isMobile)/*246.34*/ {_display_(Seq[Any](format.raw/*246.36*/("""
                """),format.raw/*247.15*/("""window.FEATURES.isMobile = true;
            """)))}),format.raw/*248.14*/("""
            """),_display_(/*250.14*/if(Account.featureRoleManagementIsEnabled(org2))/*250.61*/ {_display_(Seq[Any](format.raw/*250.63*/("""
                """),format.raw/*251.17*/("""window.FEATURES.enableRoleManagement = true;
            """)))}),format.raw/*252.14*/("""
            """),_display_(/*254.14*/if(Features.get(Features.flags.traceVersionDefault2014))/*254.70*/ {_display_(Seq[Any](format.raw/*254.72*/("""
                """),format.raw/*255.17*/("""window.FEATURES.traceVersionDefault2014 = true;
            """)))}),format.raw/*256.14*/("""
            """),_display_(/*258.14*/if(Account.topLevelDevelopersAreCompanies(org2))/*258.62*/ {_display_(Seq[Any](format.raw/*258.64*/("""
                """),format.raw/*259.17*/("""window.FEATURES.nestedDevelopers = !!window.FEATURES.enableCommerce;
            """)))}),format.raw/*260.14*/("""
            """),_display_(/*261.14*/if(Account.myriadDevelopers(org2))/*261.47*/ {_display_(Seq[Any](format.raw/*261.49*/("""
                """),format.raw/*262.17*/("""window.FEATURES.myriadDevelopers = true;
            """)))}),format.raw/*263.14*/("""
            """),_display_(/*264.14*/if(!Account.topLevelDevelopersAreCompanies(org2) && Account.featureMonetizationEnabled(org2))/*264.106*/ {_display_(Seq[Any](format.raw/*264.108*/("""
                """),format.raw/*265.17*/("""window.FEATURES.enableMintCompanies = true;
            """)))}),format.raw/*266.14*/("""
            """),_display_(/*267.14*/if(!Account.topLevelDevelopersAreCompanies(org2) && (Account.featureMonetizationEnabled(org2) || Account.featureEnableCompanies(org2)))/*267.140*/ {_display_(Seq[Any](format.raw/*267.142*/("""
                """),format.raw/*268.17*/("""window.FEATURES.enableCompanies = true;
            """)))}),format.raw/*269.14*/("""
                """),format.raw/*270.17*/("""window.FEATURES.analyticsCustomDashboard = true;
            """),_display_(/*271.14*/if(Features.get(Features.flags.disableNewPolicyJavaCallout))/*271.74*/ {_display_(Seq[Any](format.raw/*271.76*/("""
                """),format.raw/*272.17*/("""window.FEATURES.disableNewPolicyJavaCallout = true;
            """)))}),format.raw/*273.14*/("""
            """),_display_(/*274.14*/if(Features.get(Features.flags.disableDeprecateClassicPEBanner))/*274.78*/ {_display_(Seq[Any](format.raw/*274.80*/("""
                """),format.raw/*275.17*/("""window.FEATURES.disableDeprecateClassicPEBanner = true;
            """)))}),format.raw/*276.14*/("""
            """),_display_(/*277.14*/if(Features.getString(Features.flags.newPEHelpLink) != null && !Features.getString(Features.flags.newPEHelpLink).isEmpty)/*277.133*/ {_display_(Seq[Any](format.raw/*277.135*/("""
                """),format.raw/*278.17*/("""window.FEATURES.newPEHelpLink = '"""),_display_(/*278.52*/Features/*278.60*/.getString(Features.flags.newPEHelpLink)),format.raw/*278.99*/("""';
            """)))}),format.raw/*279.14*/("""
            """),_display_(/*280.14*/if(Features.get(Features.flags.disableNewApiProxyNodeJs))/*280.71*/ {_display_(Seq[Any](format.raw/*280.73*/("""
                """),format.raw/*281.17*/("""window.FEATURES.disableNewApiProxyNodeJs = true;
            """)))}),format.raw/*282.14*/("""
            """),_display_(/*284.14*/if(Features.get(Features.flags.disableNewProxyWizard))/*284.69*/ {_display_(Seq[Any](format.raw/*284.71*/("""
                """),format.raw/*285.17*/("""window.FEATURES.disableNewProxyWizard = true;
            """)))}),format.raw/*286.14*/("""
            """),_display_(/*287.14*/if(Features.get(Features.flags.disableNewApiProxyUrlExample))/*287.75*/ {_display_(Seq[Any](format.raw/*287.77*/("""
                """),format.raw/*288.17*/("""window.FEATURES.disableNewApiProxyUrlExample = true ;
            """)))}),format.raw/*289.14*/("""
            """),_display_(/*290.14*/if(Features.get(Features.flags.disableProxyCompression))/*290.70*/ {_display_(Seq[Any](format.raw/*290.72*/("""
                """),format.raw/*291.17*/("""window.FEATURES.disableProxyCompression = true;
            """)))}),format.raw/*292.14*/("""
            """),_display_(/*293.14*/if(Features.get(Features.flags.enableLatencyAnalysis))/*293.68*/ {_display_(Seq[Any](format.raw/*293.70*/("""
                """),format.raw/*294.17*/("""window.FEATURES.enableLatencyAnalysis = true ;
            """)))}),format.raw/*295.14*/("""
            """),_display_(/*296.14*/if(Features.get(Features.flags.enableCustomDashboard))/*296.68*/ {_display_(Seq[Any](format.raw/*296.70*/("""
                """),format.raw/*297.17*/("""window.FEATURES.enableCustomDashboard = true ;
            """)))}),format.raw/*298.14*/("""
            """),_display_(/*299.14*/if(Features.get(Features.flags.suppressBetaLabel))/*299.65*/ {_display_(Seq[Any](format.raw/*299.67*/("""
                """),format.raw/*300.17*/("""window.FEATURES.suppressBetaLabel = true;
            """)))}),format.raw/*301.14*/("""
            """),_display_(/*302.14*/if(Features.get(Features.flags.disableCustomDashboardNotice))/*302.75*/ {_display_(Seq[Any](format.raw/*302.77*/("""
                """),format.raw/*303.17*/("""window.FEATURES.disableCustomDashboardNotice = true;
            """)))}),format.raw/*304.14*/("""
            """),format.raw/*305.13*/("""//noinspection JSLastCommaInArrayLiteral
            window.RBAC = """),format.raw/*306.27*/("""{"""),format.raw/*306.28*/("""
                """),format.raw/*307.17*/("""restrictedResources: [
                """),_display_(/*308.18*/for(restricted <- ConfigService.Rbac.restrictedResources) yield /*308.74*/ {_display_(Seq[Any](format.raw/*308.76*/("""
                    """),format.raw/*309.21*/("""'"""),_display_(/*309.24*/restricted),format.raw/*309.34*/("""',
                """)))}),format.raw/*310.18*/("""
                """),format.raw/*311.17*/("""]
            """),format.raw/*312.13*/("""}"""),format.raw/*312.14*/(""";

            """),_display_(/*314.14*/if(Features.get(Features.flags.enableErrorAlerts))/*314.64*/ {_display_(Seq[Any](format.raw/*314.66*/("""
                """),format.raw/*315.17*/("""window.FEATURES.enableErrorAlerts = true;
            """)))}),format.raw/*316.14*/("""
            """),_display_(/*317.14*/if(Features.get(Features.flags.enablePostClientResponseFlow))/*317.76*/ {_display_(Seq[Any](format.raw/*317.78*/("""
                """),format.raw/*318.17*/("""window.FEATURES.enablePostClientResponseFlow = true;
            """)))}),format.raw/*319.14*/("""

            """),_display_(/*321.14*/if(ConfigService.useOptimizedJS)/*321.46*/ {_display_(Seq[Any](format.raw/*321.48*/("""
                """),format.raw/*322.17*/("""window.FEATURES.useOptimizedJS = true;
            """)))}),format.raw/*323.14*/("""

            """),_display_(/*325.14*/if(ConfigService.helpUrl)/*325.39*/ {_display_(Seq[Any](format.raw/*325.41*/("""
                """),format.raw/*326.17*/("""window.ACCOUNT_CONFIG.helpUrl = '"""),_display_(/*326.51*/ConfigService/*326.65*/.helpUrl),format.raw/*326.73*/("""';
            """)))}),format.raw/*327.14*/("""

            """),format.raw/*329.13*/("""
            """),_display_(/*330.14*/if(!Features.get(Features.flags.disableCertificates))/*330.67*/ {_display_(Seq[Any](format.raw/*330.69*/("""
                """),format.raw/*331.17*/("""window.FEATURES.enableCertificates = true;
            """)))}),format.raw/*332.14*/("""
            """),_display_(/*333.14*/if(Features.get(Features.flags.enableEnvKeystores))/*333.65*/ {_display_(Seq[Any](format.raw/*333.67*/("""
            """),format.raw/*334.13*/("""window.FEATURES.enableEnvKeystores = true;
            """)))}),format.raw/*335.14*/("""
            """),_display_(/*336.14*/if(Features.get(Features.flags.sslKeystoresBeta))/*336.64*/ {_display_(Seq[Any](format.raw/*336.66*/("""
                """),format.raw/*337.17*/("""window.FEATURES.sslKeystoresBeta = true;
            """)))}),format.raw/*338.14*/("""
            """),_display_(/*339.14*/if(Features.get(Features.flags.enableResourceRefs))/*339.66*/ {_display_(Seq[Any](format.raw/*339.68*/("""
                """),format.raw/*340.17*/("""window.FEATURES.enableResourceRefs = true;
            """)))}),format.raw/*341.14*/("""
            """),_display_(/*342.14*/if(Features.get(Features.flags.enableTestSSL))/*342.60*/ {_display_(Seq[Any](format.raw/*342.62*/("""
            """),format.raw/*343.13*/("""window.FEATURES.enableTestSSL = true;
            """)))}),format.raw/*344.14*/("""
            """),_display_(/*345.14*/if(!Features.get(Features.flags.disableAudits))/*345.62*/ {_display_(Seq[Any](format.raw/*345.64*/("""
                """),format.raw/*346.17*/("""window.FEATURES.enableAudits = true;
            """)))}),format.raw/*347.14*/("""
            """),_display_(/*348.14*/if(Features.get(Features.flags.disableDefaultHelp))/*348.65*/ {_display_(Seq[Any](format.raw/*348.67*/("""
                """),format.raw/*349.17*/("""window.FEATURES.disableDefaultHelp = true;
            """)))}),format.raw/*350.14*/("""
            """),_display_(/*351.14*/if(Account.featureApiProxyMetaDataSupported(org2))/*351.63*/ {_display_(Seq[Any](format.raw/*351.65*/("""
                """),format.raw/*352.17*/("""window.FEATURES.useApiProxyMetaData = true;
            """)))}),format.raw/*353.14*/("""
            """),_display_(/*354.14*/if(Features.get(Features.flags.enableNodejsBaasSample))/*354.70*/ {_display_(Seq[Any](format.raw/*354.72*/("""
                """),format.raw/*355.17*/("""window.FEATURES.enableNodejsBaasSample = true;
            """)))}),format.raw/*356.14*/("""
            """),_display_(/*357.14*/if(Features.get(Features.flags.disableGettingStarted))/*357.69*/ {_display_(Seq[Any](format.raw/*357.71*/("""
                """),format.raw/*358.17*/("""window.FEATURES.disableGettingStarted = true;
            """)))}),format.raw/*359.14*/("""
            """),_display_(/*360.14*/if(Features.getString(Features.flags.devPortalSignupHref) != null && !Features.getString(Features.flags.devPortalSignupHref).isEmpty)/*360.112*/ {_display_(Seq[Any](format.raw/*360.114*/("""
                """),format.raw/*361.17*/("""window.FEATURES.devPortalSignupHref = '"""),_display_(/*361.57*/Features/*361.65*/.getString(Features.flags.devPortalSignupHref)),format.raw/*361.112*/("""';
            """)))}),format.raw/*362.14*/("""

"""),format.raw/*364.1*/("""//          customLogoUri
            """),_display_(/*365.14*/if(Features.getString(Features.flags.customLogoUri) != null && !Features.getString(Features.flags.customLogoUri).isEmpty)/*365.133*/ {_display_(Seq[Any](format.raw/*365.135*/("""
                """),format.raw/*366.17*/("""window.FEATURES.customLogoUri = '"""),_display_(/*366.51*/Features/*366.59*/.getString(Features.flags.customLogoUri)),format.raw/*366.99*/("""';
            """)))}),format.raw/*367.14*/("""

            """),_display_(/*369.14*/if(Features.get(Features.flags.enableMultipleDeploymentsVerification))/*369.84*/{_display_(Seq[Any](format.raw/*369.85*/("""
                """),format.raw/*370.17*/("""window.FEATURES.enableMultipleDeploymentsVerification = true;
            """)))}),format.raw/*371.14*/("""
            """),_display_(/*372.14*/if(Features.get(Features.flags.disableAXPatternUnavailable))/*372.75*/ {_display_(Seq[Any](format.raw/*372.77*/("""
                """),format.raw/*373.17*/("""window.FEATURES.disableAXPatternUnavailable = true;
            """)))}),format.raw/*374.14*/("""
            """),_display_(/*375.14*/if(Features.get(Features.flags.useKeystoresV2Api))/*375.64*/ {_display_(Seq[Any](format.raw/*375.66*/("""
                """),format.raw/*376.17*/("""window.FEATURES.useKeystoresV2Api = true;
            """)))}),format.raw/*377.14*/("""

            """),_display_(/*379.14*/if(ConfigService.enableUnifiedUI)/*379.47*/ {_display_(Seq[Any](format.raw/*379.49*/("""
                """),format.raw/*380.17*/("""window.FEATURES.enableUnifiedUI = true;
            """)))}),format.raw/*381.14*/("""

            """),_display_(/*383.14*/if(Features.getString(Features.flags.tokenRefreshOffset) != null && !Features.getString(Features.flags.tokenRefreshOffset).isEmpty)/*383.104*/ {_display_(Seq[Any](format.raw/*383.106*/("""
                """),format.raw/*384.17*/("""window.FEATURES.tokenRefreshOffset = """),_display_(/*384.55*/Features/*384.63*/.getString(Features.flags.tokenRefreshOffset)),format.raw/*384.109*/(""";
            """)))}),format.raw/*385.14*/("""
            """),_display_(/*386.14*/if(Account.isSharedFlowsEnabled(org2))/*386.52*/ {_display_(Seq[Any](format.raw/*386.54*/("""
                """),format.raw/*387.17*/("""window.FEATURES.enableSharedFlows = true;
            """)))}),format.raw/*388.14*/("""
            """),_display_(/*389.14*/if(Account.isAsyncReportsEnabled(org2)
                && ConfigService.enableUnifiedUI && !Features.get(Features.flags.onprem))/*390.88*/ {_display_(Seq[Any](format.raw/*390.90*/("""
                """),format.raw/*391.17*/("""window.FEATURES.enableAsyncReports = true;
            """)))}),format.raw/*392.14*/("""
            """),_display_(/*393.14*/if(Account.isV2ErrorAnalysisEnabled(org2) && !Features.get(Features.flags.onprem))/*393.94*/ {_display_(Seq[Any](format.raw/*393.96*/("""
                """),format.raw/*394.17*/("""window.FEATURES.enableV2ErrorAnalysis = true;
            """)))}),format.raw/*395.14*/("""

        """),format.raw/*397.9*/("""</script>

        <script src="scripts/f1640306.components.js"></script>

        <!--[if IE 9]>
        <script src="components/jszip-utils/dist/jszip-utils-ie.min.js"></script>
        <![endif]-->

        <script src="scripts/e1b3eab6.components-2.js"></script>

        <script src="components/ace-builds/src-min-noconflict/ace.js"></script>

        <script src="scripts/188c84e7.scripts.js"></script>

        """),_display_(/*411.10*/if(ConfigService.useOptimizedJS)/*411.42*/ {_display_(Seq[Any](format.raw/*411.44*/("""
        """),format.raw/*412.9*/("""<script src="scripts/proxy-editor/views/templates.js"></script>
        """)))}),format.raw/*413.10*/("""

        """),_display_(/*415.10*/if(Account.featureMonetizationEnabled(org2))/*415.53*/ {_display_(Seq[Any](format.raw/*415.55*/("""
        """),format.raw/*416.9*/("""<script src="components/date.format/date.format.js"></script>

        <script src="scripts/a595763e.commerce.js"></script>
        """)))}),format.raw/*419.10*/("""

        """),_display_(/*421.10*/if(!Features.get(Features.flags.disableGeoMap))/*421.57*/ {_display_(Seq[Any](format.raw/*421.59*/("""
            """),format.raw/*422.13*/("""<script type="text/javascript" src="https://www.google.com/jsapi"></script>
        """)))}),format.raw/*423.10*/("""
        """),format.raw/*424.9*/("""<script src="components/jquery.layout/dist/jquery.layout-latest.min.js" type="text/javascript"></script>

        <script src="scripts/de008c09.common.js"></script>
        """),_display_(/*427.10*/if(Account.featureAdvisoryEnabled(org2))/*427.49*/ {_display_(Seq[Any](format.raw/*427.51*/("""
        """),format.raw/*428.9*/("""<script src="../../public/javascripts/advisory.js"></script>
        """)))}),format.raw/*429.10*/("""

        """),format.raw/*431.9*/("""<script src="scripts/e52d9c51.proxy-editor.js"></script>

        <script src="scripts/9a19f1b8.proxy-editor-v2.js"></script>


    <script type="text/javascript">
            $(function () """),format.raw/*437.26*/("""{"""),format.raw/*437.27*/("""
                """),format.raw/*438.17*/("""$('.dropdown-menu, .menu-dropdown').css("""),format.raw/*438.56*/("""{"""),format.raw/*438.57*/("""maxHeight: $(document).height() * 0.8"""),format.raw/*438.94*/("""}"""),format.raw/*438.95*/(""");
            """),format.raw/*439.13*/("""}"""),format.raw/*439.14*/(""")
        </script>

        """),_display_(/*442.10*/if(Account.isOrganizationPci(org2))/*442.44*/ {_display_(Seq[Any](format.raw/*442.46*/("""
        """),format.raw/*443.9*/("""<script type="text/javascript" charset="utf-8">
            $(document).ready(function()"""),format.raw/*444.41*/("""{"""),format.raw/*444.42*/("""
                """),format.raw/*445.17*/("""$(document).idleTimeout("""),format.raw/*445.41*/("""{"""),format.raw/*445.42*/("""
                    """),format.raw/*446.21*/("""inactivity: """"),_display_(/*446.35*/Account/*446.42*/.configIdleInactivity(org2)),format.raw/*446.68*/("""",
                    noconfirm: """"),_display_(/*447.35*/Account/*447.42*/.configIdleNoConfirm(org2)),format.raw/*447.67*/("""",
                    sessionAlive: 10000,
                    logout_url: "/logout",
                    alive_url: '/public/heartbeat.txt',
                    redirect_url: "/logout",
                    dialogTitle: 'API Management Inactivity',
                    dialogText: 'You are about to be signed out due to inactivity.',
                    dialogButton: 'Stay Signed In'
                """),format.raw/*454.17*/("""}"""),format.raw/*454.18*/(""");
            """),format.raw/*455.13*/("""}"""),format.raw/*455.14*/(""");
        </script>
        """)))}),format.raw/*457.10*/("""
        """),format.raw/*458.9*/("""<script type="text/javascript">
            """),_display_(/*459.14*/if(Play.application.configuration.getString("apigee.googleAnalyticsUA"))/*459.86*/ {_display_(Seq[Any](format.raw/*459.88*/("""
                """),format.raw/*460.17*/("""window.onerror = function(msg, url, line) """),format.raw/*460.59*/("""{"""),format.raw/*460.60*/("""
                    """),format.raw/*461.21*/("""var revision = FEATURES.buildInfo[2] || '',
                    url = window.location.hash.replace('#', ''),
                    label = revision ?  url + ': ' + revision : url;
                    dataLayer.push("""),format.raw/*464.36*/("""{"""),format.raw/*464.37*/("""
                        """),format.raw/*465.25*/("""'event': 'interaction',
                        'target': FEATURES.edgePrefix + 'frontEndInternalError',
                        'action': "Internal error",
                        'target-properties': label,
                        'value': msg,
                        'interaction-type': undefined
                    """),format.raw/*470.21*/("""}"""),format.raw/*470.22*/(""");
                """),format.raw/*471.17*/("""}"""),format.raw/*471.18*/(""";
            """)))}),format.raw/*472.14*/("""

        """),format.raw/*474.9*/("""</script>

        """),format.raw/*480.9*/("""

        """),_display_(/*482.10*/if(Account.featureLiveChatEnabled(org2))/*482.49*/ {_display_(Seq[Any](format.raw/*482.51*/("""
        """),format.raw/*483.9*/("""<script type="text/javascript">
            var __lc = """),format.raw/*484.24*/("""{"""),format.raw/*484.25*/("""}"""),format.raw/*484.26*/(""";
            __lc.license = 0000000;
            (function() """),format.raw/*486.25*/("""{"""),format.raw/*486.26*/("""
                """),format.raw/*487.17*/("""var lc = document.createElement('script'); lc.type = 'text/javascript'; lc.async = true;
                lc.src = ('https:' == document.location.protocol ? 'https://' : 'http://') + 'cdn.livechatinc.com/tracking.js';
                var s = document.getElementsByTagName('script')[0]; s.parentNode.insertBefore(lc, s);
            """),format.raw/*490.13*/("""}"""),format.raw/*490.14*/(""")();
        </script>

        <style type="text/css">
            .livechat_button """),format.raw/*494.30*/("""{"""),format.raw/*494.31*/("""
                """),format.raw/*495.17*/("""margin-top: -5px;
            """),format.raw/*496.13*/("""}"""),format.raw/*496.14*/("""
        """),format.raw/*497.9*/("""</style>
        """)))}),format.raw/*498.10*/("""

"""),format.raw/*500.1*/("""</div></body>
</body></html>"""))
    }
  }

  // Same as apply. Template4 requires this form.
  def render(username:String,uuid:String,org2:Organization2,orgs:java.util.List[Organization2]): play.twirl.api.HtmlFormat.Appendable = apply(username,uuid,org2,orgs)

  // Returns apply as a four-argument function value, so the template can be passed where a
  // function is expected.
  def f:((String,String,Organization2,java.util.List[Organization2]) => play.twirl.api.HtmlFormat.Appendable) = (username,uuid,org2,orgs) => apply(username,uuid,org2,orgs)

  // Returns this same instance, typed as its own singleton type.
  def ref: this.type = this

}

}
}

/**
 * The singleton that views and controllers call, for example maindist(username, uuid, org2, orgs).
 * It holds no state, so one instance serves every request.
 */
object maindist extends maindist_Scope0.maindist_Scope1.maindist
