package controllers;

import actions.ApigeeAuthenticator;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import models.Organization2;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import play.Logger;
import play.libs.F;
import play.libs.F.Function;
import play.libs.Json;
import play.mvc.Result;
import play.mvc.Results;
import play.mvc.Security;

import services.ConfigService;
import services.Features;

import utils.EncodedUrlBuilder;
import utils.UiException;

/**
 * Returns account information to the UI.
 **/
@Security.Authenticated(ApigeeAuthenticator.class)
public class Account extends SessionController {

    /**
     * Fetch the organizations of the current user,
     * skipping those that could not be fetched.
     */
    public static F.Promise<List<Organization2>> loadOrganizations() {
        F.Promise<List<String>> orgs = Secure.loadOrganizationNames();
        return orgs.flatMap(new Function<List<String>, F.Promise<List<Organization2>>>() {

            @Override
            public F.Promise<List<Organization2>> apply(List<String> orgNames) throws Throwable {
                List<F.Promise<Organization2>> toMerge = new ArrayList<>(orgNames.size());
                for (String name : orgNames) {
                    // A failed fetch becomes null here, so one unreachable organization does not
                    // fail the whole list.
                    F.Promise<Organization2> promise = fetchOrg(name).recover(new Function<Throwable, Organization2>() {
                        @Override
                        public Organization2 apply(Throwable throwable) throws Throwable {
                            return null;
                        }
                    });
                    toMerge.add(promise);
                }
                // sequence fails as a whole if any element fails, which is why each fetch is
                // recovered to null above. The resulting list keeps the order of orgNames.
                F.Promise<List<Organization2>> merged = F.Promise.sequence(toMerge);
                return merged.map(new Function<List<Organization2>, List<Organization2>>() {
                    @Override
                    public List<Organization2> apply(List<Organization2> organization2s) throws Throwable {
                        List<Organization2> filtered = new ArrayList<Organization2>(organization2s.size());
                        for (Organization2 org : organization2s) {
                            // Filter out any organizations that could not be fetched.
                            if (org != null) {
                                filtered.add(org);
                            }
                        }
                        return filtered;
                    }
                });
            }
        });
    }

    public static F.Promise<Result> config() {
        try {
            String org = getOrganization();
            // With no organization selected, an empty JSON object is returned and nothing is
            // fetched.
            if (org == null || org.isEmpty()) {
                return F.Promise.pure(ok(Json.newObject()));
            }

            F.Promise<Organization2> promise = fetchOrg(org);
            return promise.map(new Function<Organization2, Result>() {
                @Override
                public Result apply(Organization2 organization) throws Throwable {
                    return getOrgDependantConfigPage(organization);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the fetch reach this handler. A failure inside
            // the returned promise propagates through it instead.
            e.printStackTrace();
            throw UiException.makeExceptionWithSteps(e, "Fetching organization configuration");
        }
    }

    /**
     * The map keys form the JSON the UI reads, so renaming a key changes the response contract.
     */
    private static Result getOrgDependantConfigPage(Organization2 org) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("helpURL", ConfigService.helpUrl);
        m.put("sampleProduct", ConfigService.SampleData.apiProduct);
        m.put("devPortalUrl", featureDevPortalUrl(org));
        m.put("infoTimeout", ConfigService.Notifications.infoTimeout);
        m.put("infoFadeOut", ConfigService.Notifications.infoFadeOut);
        m.put("errorFadeOut", ConfigService.Notifications.errorFadeOut);
        m.put("disableGeoMap", Features.get(Features.flags.disableGeoMap));
        m.put("useSso", Features.get(Features.flags.useSso));
        m.put("userSettingsUrl", ConfigService.Sso.userSettingsUrl);
        m.put("nodejsEnabled", featureNodejsEnabled(org));
        m.put("appsNoCredentialsEnabled", featureAppsNoCredentialsEnabled(org));
        m.put("developersNoCredentialsEnabled", featureDevelopersNoCredentialsEnabled(org));
        m.put("enableDevPortal", featureEnableDevPortal(org));
        // sessionTimeout is left out of the response entirely, not sent as null, when no max age
        // is known. When present it is milliseconds as a string.
        Long maxAge = configMaxAge(org);
        if (maxAge != null) {
            m.put("sessionTimeout", maxAge.toString());
        }
        m.put("orgIsPci", isOrganizationPci(org));
        m.put("orgType", org.type);
        m.put("enableCommerce", featureMonetizationEnabled(org));
        m.put("nestedDevelopers", topLevelDevelopersAreCompanies(org));
        m.put("myriadDevelopers", myriadDevelopers(org));
        m.put("appMaxRowsPerPage", featureAppMaxRowsPerPage(org));
        m.put("developersMaxRowsPerPage", featureDevelopersMaxRowsPerPage(org));
        m.put("developersUseBatchFetch", featureDevelopersUseBatchFetch(org));
        m.put("orgIsOperator", isOrganizationOperator(org));
        m.put("optimizeDeveloperApps", featuresOptimizeDeveloperApps(org));
        m.put("traceVersionDefault2014", Features.get(Features.flags.traceVersionDefault2014));
        m.put("enableCompanies", featureEnableCompanies(org));
        return Results.ok(Json.toJson(m));
    }

    /**
     * Get the settings for this organization
     */
    public static F.Promise<Organization2> fetchOrg(String orgName) {
        // A null name falls back to the organization of the current session.
        if (orgName == null) {
            orgName = getOrganization();
        }

        EncodedUrlBuilder orgUrl = getOrgResourceUrlBuilder(orgName);
        return getJson(orgUrl)
                .map(new Function<JsonNode, Organization2>() {
                    @Override
                    public Organization2 apply(JsonNode node) throws Throwable {
                        ObjectMapper mapper = new ObjectMapper();
                        // Unknown fields in the organization response are ignored, so added server
                        // fields do not break deserialization.
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        ObjectReader reader = mapper.reader(Organization2.class);
                        return reader.readValue(node);
                    }
                });
    }

    /**
     * Pairs a property name, with its category prefix removed, and its value.
     */
    public static class KeyValue {
        public String key;
        public String value;

        public KeyValue(String key, String value) {
            setKey(key);
            setValue(value);
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * List of property categories supported.
     */
    public enum Category {
        FEATURE("features"),
        UI_FEATURE("ui.features"),
        CONFIG("config"),
        UI_CONFIG("ui.config"),
        /**
         * Matching is case-sensitive, so only names starting with "MINT." fall in this category.
         */
        MINT_CONFIG("MINT");

        private final String prefix;

        private Category(String label) {
            this.prefix = label;
        }
    }

    /**
     * Return an ordered list of organization properties filtered by category.
     */
    private static List<KeyValue> getOrganizationFilteredPropertiesList(Organization2 org, Category category) {
        List<KeyValue> filtered = new ArrayList<>();
        // An organization without a properties block is treated as having no properties.
        List<Organization2.OrgProperty> props = (org.getProperties() != null ?
                org.getProperties().getProperty() : Collections.<Organization2.OrgProperty>emptyList());

        for (Organization2.OrgProperty prop : props) {
            // Properties lacking a name or a value are skipped.
            if (!(prop.getName() == null || prop.getValue() == null)) {
                // The dot is appended here, so "features" matches "features.nodejs" and yields key
                // "nodejs".
                String prefix = category.prefix + '.';
                // The name must start with the prefix, so under FEATURE "ui.features.liveChat" is
                // not read, and under CONFIG "ui.config.isOperator" is not either.
                int pos = prop.getName().indexOf(prefix);
                if (pos == 0) {
                    String property = prop.getName().substring(pos + prefix.length());
                    filtered.add(new KeyValue(property, prop.getValue()));
                }
            }
        }

        return filtered;
    }

    /**
     * Returns a list of all property values and their keys
     * from the organization configuration.
     */
    public static F.Promise<List<KeyValue>> getOrganizationProperties(String orgName) {
        if (orgName == null) {
            orgName = getOrganization();
        }

        EncodedUrlBuilder orgUrl = getOrgResourceUrlBuilder(orgName);
        // The list is filled inside the callback and also returned as is on the early error path.
        final List<KeyValue> toReturn = new ArrayList<>();

        try {
            F.Promise<Document> promise = getDocument(orgUrl, false);
            return promise.map(new Function<org.w3c.dom.Document, List<KeyValue>>() {
                @Override
                public List<KeyValue> apply(Document doc) throws Throwable {
                    // Entries whose name attribute or text is null are skipped. Order follows the
                    // document.
                    NodeList propNodes = getNodes("/Organization/Properties/Property", doc);
                    for (int i = 0; i < propNodes.getLength(); i++) {
                        Node prop = propNodes.item(i);
                        String value = getText("text()", prop);
                        String key = getText("@name", prop);
                        if (key != null && value != null) {
                            toReturn.add(new KeyValue(key, value));
                        }
                    }
                    return toReturn;
                }
            });
        } catch (Exception e) {
            Logger.error(e.toString());
            return F.Promise.pure(toReturn);
        }
    }

    /**
     * Is nodejs enabled for organization
     */
    public static Boolean featureNodejsEnabled(Organization2 org) {
        // The global flag enables this for every organization. The org property is read only when
        // the flag is off, so an organization can turn it on but never off.
        boolean enableNodejs = Features.get(Features.flags.enableNodejs);
        if (!enableNodejs) {
            enableNodejs = orgFeatureEnabled(org, "nodejs");
        }
        return enableNodejs;
    }

    /**
     * Is API commerce enabled for organization
     */
    public static Boolean featureMonetizationEnabled(Organization2 org) {
        boolean enableCommerce = Features.get(Features.flags.enableCommerce);
        if (!enableCommerce) {
            enableCommerce = orgFeatureEnabled(org, "isMonetizationEnabled");
        }
        return enableCommerce;
    }

    /**
     * Is API Monetization Limits enabled for organization
     */
    public static Boolean featureMonetizationLimitsEnabled(Organization2 org) {
        return orgFeatureEnabled(org, "isMonetizationLimitsEnabled");
    }

    /**
     * Is Role Management enabled?
     */
    public static Boolean featureRoleManagementIsEnabled(Organization2 org) {
        boolean enabled = Features.get(Features.flags.enableRoleManagement);
        if (!enabled) {
            enabled = orgFeatureEnabled(org, "roleManagement");
        }
        return enabled;
    }

    /**
     * Are top level developers "Companies"?
     */
    public static Boolean topLevelDevelopersAreCompanies(Organization2 org) {
        return orgFeatureEnabled(org, "topLevelDevelopersAreCompanies");
    }

    /**
     * Is the myriad developers feature enabled for this organization?
     */
    public static Boolean myriadDevelopers(Organization2 org) {
        return orgFeatureEnabled(org, "myriadDevelopers");
    }

    /**
     * Is creation of apps without credentials enabled?
     */
    public static Boolean featureAppsNoCredentialsEnabled(Organization2 org) {
        return orgFeatureEnabled(org, "appsNoCredentialsEnabled");
    }

    /**
     * Is creation of developers without credentials/apps enabled?
     */
    public static Boolean featureDevelopersNoCredentialsEnabled(Organization2 org) {
        return orgFeatureEnabled(org, "developersNoCredentialsEnabled");
    }

    /**
     * Are rules enabled for this organization?
     */
    public static Boolean featureRulesEnabled(Organization2 org) {
        return orgFeatureEnabled(org, "rulesEnabled");
    }

    /**
     * Are web sockets enabled for this organization?
     */
    public static Boolean featureWebSocketsEnabled(Organization2 org) {
        return orgFeatureEnabled(org, "webSocketsEnabled");
    }

    /**
     * Are companies enabled?
     */
    public static Boolean featureEnableCompanies(Organization2 org) {
        boolean enableCompanies = Features.get(Features.flags.enableCompanies);
        if (!enableCompanies) {
            enableCompanies = orgFeatureEnabled(org, "enableCompanies");
        }
        return enableCompanies;
    }

    /**
     * Is DevPortal enabled?
     */
    public static Boolean featureEnableDevPortal(Organization2 org) {
        // This works the opposite way from the flag-based features. The global setting must be on,
        // and the org property can only switch it off.
        boolean enabled = ConfigService.enableDevPortal;
        if (enabled) {
            enabled = !orgFeatureEnabled(org, "devportalDisabled");
        }
        return enabled;
    }

    /**
     * Get the DevPortal url
     */
    public static String featureDevPortalUrl(Organization2 org) {
        // A missing or empty org URL falls back to the default DevPortal URL.
        String url = orgFeatureValue(org, "devportalUrl");
        if (url == null || url.isEmpty()) {
            url = getDevPortalUrl();
        }
        return url;
    }

    /**
     * Is Optimize Developer Apps mode enabled?
     */
    public static boolean featuresOptimizeDeveloperApps(Organization2 org) {
        return orgFeatureEnabled(org, "optimizeDeveloperApps");
    }

    /**
     * Returns true if the UI should use Live Chat.
     */
    public static Boolean featureLiveChatEnabled(Organization2 org) {
        return orgFeatureEnabled(org, "liveChat");
    }

    /**
     * Is Advisory enabled for this organization
     */
    public static Boolean featureAdvisoryEnabled(Organization2 org) {
        // Advisory needs a non-blank base URL first. Only then can the global flag or the org
        // property enable it.
        boolean enableAdvisory = StringUtils.isNotBlank(ConfigService.Advisory.baseUrl);
        if (enableAdvisory) {
            enableAdvisory = Features.get(Features.flags.enableAdvisoryAlerts);
            if (!enableAdvisory) {
                enableAdvisory = orgFeatureEnabled(org, "isAdvisoryEnabled");
            }
        }
        return enableAdvisory;
    }

    /**
     * How frequently should we poll the Advisory server for updates?
     */
    public static int configAdvisoryPollMinutes(Organization2 org) {
        // Reads ui.config.advisoryPollMinutes. If it is missing or not an integer, the configured
        // poll minutes are used, and if those are unusable too, 60.
        return NumberUtils.toInt(orgConfigValue(org, true, "advisoryPollMinutes"),
                NumberUtils.toInt(ConfigService.Advisory.pollMinutes, 60));
    }

    /**
     * Decimal places to round to for rates returned by mint
     */
    public static int configMintDecimalPlaces(Organization2 org) {
        // Uses MINT.RATE_DECIMAL_PLACES, and 4 when it is missing or not an integer.
        return NumberUtils.toInt(orgPropertyValue(org, Category.MINT_CONFIG, "RATE_DECIMAL_PLACES"), 4);
    }

    /**
     * Session timeout in milliseconds
     */
    public static Long configMaxAge(Organization2 org) {
        // A global session max age always wins. The org "maxAge" feature is read only when none is
        // configured, and an unparseable value gives null.
        Long maxAge = ConfigService.sessionMaxAgeMillis;
        if (maxAge == null) {
            // Check custom property.
            String s = orgFeatureValue(org, "maxAge");
            if (StringUtils.isNotBlank(s)) {
                maxAge = durationInMillis(s);
            }
        }
        return maxAge;
    }

    /**
     * Parse a String as a duration. Returns Null if duration string is not
     * properly formatted.
     *
     * @return number of milliseconds
     */
    public static Long durationInMillis(String duration) {
        // HOCON duration syntax applies, e.g. "30m" or "30 minutes" gives 1800000, and a bare
        // number is read as milliseconds.
        Config parsed = ConfigFactory.parseMap(new HashMap<String, String>() {{
            put("name", duration);
        }});
        try {
            return parsed.getDuration("name", TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Any parse failure, including a malformed duration, yields null instead of an
            // exception.
            return null;
        }
    }

    /**
     * Returns true if hosted edge custom functions are enabled for the org
     */
    public static boolean isEdgeFunctionsEnabled(Organization2 org) {
        boolean enabledGlobally = Features.get(Features.flags.enableHostedEdgeFunctions);
        // The global flag wins, and the org property is only consulted when the flag is off.
        return enabledGlobally || orgFeatureEnabled(org, "isEdgeFunctionsEnabled");
    }

    /**
     * Is the specified organization running in Teams mode?
     */
    public static boolean isOrganizationTeams(Organization2 org) {
        // parseBoolean ignores case, so "TRUE" enables Teams, while the Cps and Hipaa checks below
        // need exactly "true".
        return Boolean.parseBoolean(orgFeatureValue(org, "isTeamsEnabled"));
    }

    /**
     * Is the specified organization running in Cps mode?
     */
    public static boolean isOrganizationCps(Organization2 org) {
        // The match is exact and case-sensitive, so "True" is not enough.
        return "true".equals(orgFeatureValue(org, "isCpsEnabled"));
    }

    /**
     * Is the specified organization running in Hipaa mode?
     */
    public static boolean isOrganizationHipaa(Organization2 org) {
        return "true".equals(orgFeatureValue(org, "isHipaaOrganization"));
    }

    /**
     * Is the specified organization running in PCI mode?
     */
    public static boolean isOrganizationPci(Organization2 org) {
        // True whenever config.isPci is present, whatever its value, so "false" still counts as
        // PCI.
        return orgConfigValue(org, false, "isPci") != null;
    }

    /**
     * Is the specified organization running in Operator mode?
     */
    public static boolean isOrganizationOperator(Organization2 org) {

        String isOperatorValue = orgConfigValue(org, true, "isOperator");
        // Only exactly "true" counts, and a missing value gives false.
        return isOperatorValue != null && isOperatorValue.contentEquals("true");
    }

    /**
     * How long (in ms) can an organization be inactive before session expires.
     */
    public static String configIdleInactivity(Organization2 org) {
        String idleInactivity = orgConfigValue(org, true, "idleInactivity");

        if (idleInactivity == null) {
            // 1200000 ms is 20 minutes.
            idleInactivity = "1200000";
        }

        return idleInactivity;
    }

    /**
     * Returns true is SharedFlow is set to true for this given organization
     */
    public static boolean isSharedFlowsEnabled(Organization2 org) {
        boolean enableSharedFlows = Features.get(Features.flags.enableSharedFlows);
        if (!enableSharedFlows) {
            enableSharedFlows = orgFeatureEnabled(org, "sharedFlows");
        }
        return enableSharedFlows;
    }

    /**
     * Check if async reports are enabled for this organization
     */
    public static boolean isAsyncReportsEnabled(Organization2 org) {
        boolean enableAsyncReports = Features.get(Features.flags.enableAsyncReports);
        if (!enableAsyncReports) {
            enableAsyncReports = orgFeatureEnabled(org, "isAsyncReportsEnabled");
        }
        return enableAsyncReports;
    }

    /**
     * Check if v2 error analysis is enabled for this organization
     */
    public static boolean isV2ErrorAnalysisEnabled(Organization2 org) {
        boolean isV2ErrorAnalysisEnabled = Features.get(Features.flags.enableV2ErrorAnalysis);
        if (!isV2ErrorAnalysisEnabled) {
            isV2ErrorAnalysisEnabled = orgFeatureEnabled(org, "isV2ErrorAnalysisEnabled");
        }
        return isV2ErrorAnalysisEnabled;
    }

    /**
     * How long (in ms) can an organization be inactive before user ask to confirm
     */
    public static String configIdleNoConfirm(Organization2 org) {
        String idleNoConfirm = orgConfigValue(org, true, "idleNoConfirm");
        if (idleNoConfirm == null) {
            // 100000 ms is 100 seconds.
            idleNoConfirm = "100000";
        }
        return idleNoConfirm;
    }

    /**
     * What HTML should be filled in the body of the consent banner modal dialog?
     */
    public static String configConsentBannerBody() {

        String defaultBody = "<strong>This site is provided only for authorized use.</strong><p>All access may be monitored for all lawful purposes,"
                + " including to ensure that their use is authorized, for management of the system, to facilitate protection against unauthorized access, and"
                + " to verify security procedures, survivability and operational security. <p>Monitoring includes active attacks by authorized personnel"
                + " and their entities to test or verify the security of the system. During monitoring, information may be examined, "
                + " recorded, copied and used for authorized purposes. All information including personal information, placed on or sent over this system"
                + " may be monitored. <p>Uses of this system, authorized or unauthorized, constitutes consent to monitoring of this system. "
                + " Unauthorized use may subject you to criminal prosecution. Evidence of any such unauthorized use collected during monitoring may be used"
                + " for administrative, criminal or other adverse action. Use of this system constitutes consent to monitoring for these purposes.";


        String consentBannerBody = ConfigService.consentBannerBody;

        // Only null keeps the default, so an empty configured body replaces it.
        if (consentBannerBody != null) {
            defaultBody = consentBannerBody;
        }

        return defaultBody;
    }

    /**
     * What caption should appear on the button that dismisses the consent banner dialog?
     */
    public static String configConsentBannerButtonCaption() {
        String defaultCaption = "I Agree";
        String consentBannerButtonCaption = ConfigService.consentBannerbuttonCaption;

        // Only null keeps "I Agree", so an empty configured caption replaces it.
        if (consentBannerButtonCaption != null) {
            defaultCaption = consentBannerButtonCaption;
        }
        return defaultCaption;
    }

    /**
     * Should the consent banner be displayed?
     */
    public static Boolean featureConsentBannerEnabled() {
        return Features.get(Features.flags.enableConsentBanner);
    }

    /**
     * How many apps should we show per page
     */
    public static String featureAppMaxRowsPerPage(Organization2 org) {
        String maxRowsPerPage = orgFeatureValue(org, "appMaxRowsPerPage");
        // Unset gives an empty string rather than null.
        return maxRowsPerPage == null ? "" : maxRowsPerPage;
    }

    /**
     * How many developers should we show per page
     */
    public static String featureDevelopersMaxRowsPerPage(Organization2 org) {
        // Unlike the app page size, unset gives null.
        return orgFeatureValue(org, "developersMaxRowsPerPage");
    }

    /**
     * Should we use the batch fetch or the original developer fetch code?
     */
    public static Boolean featureDevelopersUseBatchFetch(Organization2 org) {
        String value = orgFeatureValue(org, "developersUseBatchFetch");
        // Defaults to on: an unset property or exactly "true" gives true, and any other value
        // gives false.
        return value == null || value.equals("true");
    }

    /**
     * Is API proxy metadata supported for this organization?
     */
    public static Boolean featureApiProxyMetaDataSupported(Organization2 org) {
        // Beware the double not.
        if (Features.get(Features.flags.disableApiProxyMetaData)) {
            // The global switch wins and disables metadata for every organization.
            return false;
        }
        else{
            // Otherwise metadata is supported unless the org is marked isLateAdopter.
            return !orgFeatureEnabled(org, "isLateAdopter");
        }
    }

    /**
     * Should we limit the maximum date range user can request when running custom query?
     */
    public static Boolean limitCustomQueryRange(Organization2 org) {
        return orgFeatureEnabled(org, "limitCustomQueryRange");
    }

    /**
     * Should we limit the date range user can request when viewing dashboard pages?
     */
    public static Boolean limitDashboardRange(Organization2 org) {
        return orgFeatureEnabled(org, "limitDashboardRange");
    }

    /**
     * Should we disable the custom dashboards in reports?
     */
    public static Boolean disableCustomReportDashboard(Organization2 org) {
        return orgFeatureEnabled(org, "disableCustomReportDashboard");
    }

    /**
     * Helper method to pull out org properties.
     */
    public static boolean orgFeatureEnabled(Organization2 org, String key) {
        // Reads the non-UI "features." category.
        return orgFeatureEnabled(org, key, false);
    }

    public static boolean orgFeatureEnabled(Organization2 org, String key, boolean isUi) {
        String value = orgPropertyValue(org, isUi ? Category.UI_FEATURE : Category.FEATURE, key);
        // A missing value or anything other than case-insensitive "true" gives false.
        return Boolean.parseBoolean(value);
    }

    public static String orgConfigValue(Organization2 org, boolean isUi, String key) {
        return orgPropertyValue(org, isUi ? Category.UI_CONFIG : Category.CONFIG, key);
    }

    public static String orgFeatureValue(Organization2 org, String key) {
        return orgPropertyValue(org, Category.FEATURE, key);
    }

    public static String orgPropertyValue(Organization2 org, Category category, String key) {
        String toReturn = null;
        List<KeyValue> props = getOrganizationFilteredPropertiesList(org, category);
        // The loop stops at the first matching key, so the earlier of two duplicate properties
        // wins. The filtered list is rebuilt on every lookup.
        for (Iterator<KeyValue> iterator = props.iterator(); toReturn == null && iterator.hasNext(); ) {
            KeyValue prop = iterator.next();
            // Keys are compared exactly and case-sensitively.
            if (prop.getKey().contentEquals(key)) {
                toReturn = prop.getValue();
            }
        }
        return toReturn;
    }

    /**
     * Detects a mobile device from the user agent
     */
    public static boolean isMobile() {
        boolean isMobile = false;
        String userAgent = request().getHeader("user-agent");
        if (userAgent != null) {
            // The match is a case-sensitive substring, and a missing header gives false.
            isMobile = userAgent.contains("Mobile");
        }
        return isMobile;
    }
}
