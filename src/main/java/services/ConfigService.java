/*
 * Loads application settings from Play's configuration into public static final constants, grouped
 * into nested static classes by feature area. Each constant is read once, when its enclosing class
 * is first initialized, through the package-private getters that wrap
 * play.Play.application().configuration(). The Play application must therefore be running before
 * ConfigService, or a nested class that reads configuration, is first touched, and later
 * configuration changes are not seen. Nested classes initialize independently of each other,
 * except that reading Management.mailFrom also initializes Branding.
 */
package services;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import play.mvc.Http;

import utils.SetupHelper;

public class ConfigService {

    /**
     * The two-argument getBoolean turns the string default into a boolean with
     * Boolean.parseBoolean, so "true" yields true and any other default text would yield false; a
     * value present in configuration takes precedence.
     */
    public static final Boolean usePlatformOptimizedAssets =
            getBoolean("apigee.feature.usePlatformOptimizedAssets", "true");

    /**
     * With no default, the single-argument getBoolean unboxes whatever Boolean the configuration
     * returns into a primitive, and this field boxes it again.
     */
    public static final Boolean useOptimizedCSS =
            getBoolean("apigee.feature.useOptimizedCSS");

    public static final Boolean useOptimizedJS =
            getBoolean("apigee.feature.useOptimizedJS");

    public static final Boolean isInternalInstallation =
            getBoolean("apigee.isInternalInstallation");

    public static final String helpUrl =
            getString("application.helpUrl");

    /**
     * The same key is kept twice: as its raw text here and, in the next field, parsed by the
     * configuration's duration handling into milliseconds.
     */
    public static final String sessionMaxAge =
            getString("session.maxAge");

    public static final Long sessionMaxAgeMillis =
            getMilliseconds("session.maxAge");

    public static final String consentBannerBody =
            getString("apigee.consentBanner.body");

    public static final String consentBannerbuttonCaption =
            getString("apigee.consentBanner.buttonCaption");
    
    /**
     * Parsed during class initialization, so a value that is not a decimal int throws
     * NumberFormatException; ConfigService then fails to initialize, and later accesses get
     * NoClassDefFoundError.
     */
    public static final Integer tracesize =
               Integer.parseInt(getString("apigee.trace.tracesize", "0"));

    /**
     * Defaults to 20 when the key is absent, and follows the same parse-at-load rule as tracesize.
     */
    public static final Integer traceTransactionLimit =
               Integer.parseInt(getString("apigee.trace.transactionLimit","20"));

    public static final Boolean useHttps =
            getBoolean("apigee.feature.useHTTPS");

    public static final Boolean responseContainsUUIDHeader =
            getBoolean("apigee.feature.responseContainsUUIDHeader", "true");

    public static final Boolean enableXframeOptionsHeader =
            getBoolean("apigee.feature.enableXframeOptionsHeader", "true");

    public static final String xframeOptionsHeaderValue =
            getString("apigee.feature.xframeOptionsHeaderValue", "DENY");

    /**
     * The {org} placeholder stays in the text as read; nothing in this class substitutes it.
     */
    public static final String devPortalTemplate =
            getString("apigee.feature.devPortalTemplate", "http://live-{org}.devportal.vendor.example/");

    /**
     * The key states the opposite setting, so the flag is negated: disableDevPortal=true gives
     * enableDevPortal=false.
     */
    public static final Boolean enableDevPortal =
            !getBoolean("apigee.feature.disableDevPortal");

    public static final Boolean enableMfaCheck =
            getBoolean("apigee.feature.enableMfaCheck");

    /**
     * Two separate limits, 1000 by default for general pagination and 100 for the cps pagination
     * key, each parsed to an int at load.
     */
    public static final Integer maxBatchSize =
            Integer.parseInt(getString("apigee.pagination.maxBatchSize", "1000"));
     
    public static final Integer maxCpsBatchSize =
            Integer.parseInt(getString("apigee.cps.pagination.maxBatchSize", "100"));

    public static final Boolean openApiForInternalAddresses =
            getBoolean("apigee.feature.enableOpenApiForInternalAddresses");

    public static final Boolean traceForInternalAddresses =
            getBoolean("apigee.feature.enableTraceForInternalAddresses");

    public static final Boolean wsdlForInternallAddresses =
            getBoolean("apigee.feature.enableWsdlForInternalAddresses");

    public static final Integer kvmEntryLimit =
            Integer.parseInt(getString("apigee.feature.kvmEntryLimit", "150"));

    public static final Integer nodejsLogIntervalInSeconds =
            Integer.parseInt(getString("apigee.nodejsLogIntervalInSeconds", "5"));

    /**
     * Read as a configuration list; when the key is absent the shared immutable empty list from
     * Collections.emptyList() is used.
     */
    public static final List<String> apigeeServiceOrigins =
            getStrings("apigee.feature.apigeeServiceOrigins", Collections.emptyList());

    public static final Boolean enableActivityExtendsSession =
            getBoolean("apigee.feature.enableActivityExtendsSession", "false");

    public static final Boolean enableXForwardedFor =
            getBoolean("apigee.feature.enableXForwardedFor", "false");

    public static final Boolean enableUnifiedUI =
            getBoolean("apigee.feature.enableUnifiedUI", "false");

    public static final Boolean sendAuthHeaderOnAuthenticate =
            getBoolean("apigee.feature.sendAuthHeaderOnAuthenticate", "false");

    public static final Boolean isKVMEncryptionEnabled =
            getBoolean("apigee.feature.kvmEncryption", "false");

    // Without a setting of its own, the secret is derived from the application secret.
    public static final String csrfSecretForClassic =
            getString("apigee.feature.csrfSecretForClassic",
                    play.Play.application().injector().instanceOf(play.libs.Crypto.class).sign("apigee.feature.csrfSecretForClassic"));

    /**
     * When unset, the field holds the literal text defaultUUID.
     */
    public static final String defaultUUID =
            getString("apigee.feature.defaultUUID", "defaultUUID");

    /**
     * Returns the flag captured when the class loaded, so the result is the same for every request
     * passed in.
     */
    public static boolean useOptimizedJS(Http.Request request) {
        return useOptimizedJS;
    }

    public static boolean useOptimizedCSS() {
        return useOptimizedCSS;
    }

    /**
     * Has no default, so the key must be present and hold a decimal int, or Integer.parseInt
     * throws NumberFormatException.
     */
    static int getInteger(String feature) {
        return Integer.parseInt(play.Play.application().configuration().getString(feature));
    }

    static String getString(String feature) {
        return play.Play.application().configuration().getString(feature);
    }

    /**
     * The default is used when the key is absent from configuration.
     */
    static String getString(String feature, String def) {
        return play.Play.application().configuration().getString(feature, def);
    }

    static long getLong(String property, long defaultValue) {
        return play.Play.application().configuration().getLong(property, defaultValue);
    }

    /**
     * Delegates to the configuration's duration reader, which converts values such as 30m into
     * milliseconds (1800000).
     */
    static Long getMilliseconds(String property) {
        return play.Play.application().configuration().getMilliseconds(property);
    }

    static boolean getBoolean(String feature) {
        return play.Play.application().configuration().getBoolean(feature);
    }

    /**
     * The default is passed as text and converted with Boolean.parseBoolean, which is
     * case-insensitive and yields false for anything other than "true".
     */
    static boolean getBoolean(String feature, String def) {
        return play.Play.application().configuration().getBoolean(feature, Boolean.parseBoolean(def));
    }

    /**
     * Returns the configured list, or the supplied default when the key is absent.
     */
    static List<String> getStrings(String feature, List<String> def) {
        return play.Play.application().configuration().getStringList(feature, def);
    }

    /**
     * Uses getInteger, so initializing this class requires the key to be set to a decimal int.
     */
    public static class AsyncQuery {

        public static final int chunkedRequestTimeoutSeconds =
                ConfigService.getInteger("apigee.asyncQuery.chunkedRequestTimeoutSeconds");
    }

    /**
     * The timeouts are kept as strings such as "180" and "60" and are not parsed here.
     */
    public static class Analytics {

        public static final String apiTimeout =
                ConfigService.getString("apigee.feature.apiTimeout", "180");

        public static final String customReportTimeoutInSeconds =
                ConfigService.getString("apigee.feature.customReportTimeoutInSeconds", "60");
    }

    /**
     * Values stay unparsed strings: the info timeout text "5000" and the fade-out flags "true" and
     * "false".
     */
    public static class Notifications {

        public static final String infoTimeout =
                ConfigService.getString("notifications.info.timeout", "5000");

        public static final String infoFadeOut =
                ConfigService.getString("notifications.info.fadeout", "true");

        public static final String errorFadeOut =
                ConfigService.getString("notifications.error.fadeout", "false");
    }

    /**
     * Read without a default, so the field takes whatever the configuration returns for a missing
     * key.
     */
    public static class NewProxyWizard {

        public static final String sampleBackendUrl =
                ConfigService.getString("apigee.newProxy.sampleBackendUrl");
    }

    /**
     * Each link falls back to a built-in URL when its key is absent.
     */
    public static class GlobalNavigation {

        public static final String homeUrl =
                ConfigService.getString("apigee.globalnav.homeUrl", "http://vendor.example");

        public static final String edgeUrl =
                ConfigService.getString("apigee.globalnav.edgeUrl", "https://enterprise.vendor.example");

        public static final String baasUrl =
                ConfigService.getString("apigee.globalnav.baasUrl", "https://vendor.example/appservices/");

        public static final String appPerformanceUrl =
                ConfigService.getString("apigee.globalnav.performanceUrl", "https://vendor.example/appservices/#!/performance/app-usage");

        public static final String consolesUrl =
                ConfigService.getString("apigee.globalnav.consoleUrl", "http://vendor.example/providers");
    }

    /**
     * enableLinkToUnifiedUI is false unless configured; the href has its own default.
     */
    public static class UnifiedUI {

        public static final Boolean enableLinkToUnifiedUI =
            ConfigService.getBoolean("apigee.unifiedui.enabledLinkToUnifiedUI", "false");


        public static final String unifiedUIHref =
            ConfigService.getString("apigee.unifiedui.href", "https://beta.vendor.example");
    }

    /**
     * The proxy names come from a configuration list that defaults to empty; the product,
     * developer and app names have no defaults.
     */
    public static class SampleData {

        public static final List<String> apiProxies =
                ConfigService.getStrings("apigee.sampleData.apiProxies", Collections.emptyList());

        public static final String apiProduct =
                ConfigService.getString("apigee.sampleData.apiProduct");

        public static final String developer =
                ConfigService.getString("apigee.sampleData.developer");

        public static final String app =
                ConfigService.getString("apigee.sampleData.app");
    }

    /**
     * Most SSO URLs and secrets default to the empty string, so an unset key gives "" rather than
     * a missing value; isEnabled and sso2VersionEnabled are false unless configured.
     */
    public static class Sso {

        public static final String ssoBaseUrl =
                ConfigService.getString("apigee.feature.ssoBaseUrl", "");

        public static final Boolean sso2VersionEnabled =
                ConfigService.getBoolean("apigee.feature.useSso2Version", "false");

        public static final String signInUrl =
                ConfigService.getString("apigee.feature.ssoSignInUrl", "");

        public static final String signOutUrl =
                ConfigService.getString("apigee.feature.ssoSignOutUrl", "");

        public static final String signUpUrl =
                ConfigService.getString("apigee.feature.ssoSignUpUrl", "");

        public static final String userSettingsUrl =
                ConfigService.getString("apigee.feature.ssoUserSettingsUrl", "");

        public static final String userInfoUrl =
                ConfigService.getString("apigee.feature.ssoUserInfoUrl", "");

        public static final String unifiedUIRedirectBaseUrl =
                ConfigService.getString("apigee.feature.redirectBaseUrl", "");

        public static final String clientId =
                ConfigService.getString("apigee.feature.ssoClientId", "apiplatform");

        public static final Boolean isEnabled =
                ConfigService.getBoolean("apigee.feature.useSso", "false");

        public static final String clientSecret =
                ConfigService.getString("apigee.feature.ssoClientSecret", "");

        public static final String tokenEndpoint =
                ConfigService.getString("apigee.feature.sso2TokenEndpoint", "");

        /**
         * Both timing values are read as longs with numeric defaults, 1000 and 60; the units are
         * not stated here.
         */
        public static final long ssoRequestTimeout =
                ConfigService.getLong("apigee.feature.ssoRequestTimeout", 1000);

        public static final long tokenRefreshOffset =
                ConfigService.getLong("apigee.feature.tokenRefreshOffset", 60);

        public static final String defaultEdgeHost =
                ConfigService.getString("apigee.feature.defaultZoneEdgeHost", "enterprise.vendor.example");

        public static final String sso2SignInPath =
                ConfigService.getString("apigee.feature.sso2SignInPath", "/oauth/authorize");

        public static final String sso2TokenPath =
                ConfigService.getString("apigee.feature.sso2TokenPath", "/oauth/token");

        public static final String sso2EndPointHost =
                ConfigService.getString("apigee.feature.sso2EndPointHost", "login.vendor.example");

        public static final Boolean ssoZonesEnabled =
                ConfigService.getBoolean("apigee.feature.ssoZonesEnabled", "false");
    }

    public static class ExternallyAuthenticated {

        public static final Boolean isEnabled =
                ConfigService.getBoolean("apigee.feature.external.authentication.enabled", "false");

        public static final String emailHeader =
                ConfigService.getString("apigee.feature.external.authentication.emailHeader", "X-User-Email");

        public static final String logoutUrl =
                ConfigService.getString("apigee.feature.external.authentication.logoutUrl", "");
    }

    /**
     * The base URL has no default and is read when this class first initializes.
     */
    public static class Management {

        public static final String baseUrl =
                ConfigService.getString("apigee.mgmt.baseUrl");

        /**
         * The same credential key is read for both user and password, each paired with its own
         * fallback key; how the two values combine is decided in SetupHelper.
         */
        public static final String user =
               SetupHelper.user(ConfigService.getString("apigee.mgmt.credential"),
                                ConfigService.getString("apigee.mgmt.user"));
        public static final String password =
                SetupHelper.password(ConfigService.getString("apigee.mgmt.credential"),
                                     ConfigService.getString("apigee.mgmt.password"));

        public static final Boolean skipSecurity =
                ConfigService.getBoolean("apigee.mgmt.skipSecurity", "false");

        /**
         * The default is built from Branding in the form short name followed by the sales address
         * in angle brackets, so accessing this field initializes Branding first.
         */
        public static final String mailFrom =
                ConfigService.getString(
                    "apigee.mgmt.mailFrom",
                    Branding.companyNameShort + " <" + Branding.contactEmailSales + ">");
    }

    /**
     * pollMinutes stays the string "60" by default and is not parsed here.
     */
    public static class Advisory {

        public static final String baseUrl =
                ConfigService.getString("apigee.advisory.baseUrl");

        public static final String pollMinutes =
                ConfigService.getString("apigee.advisory.pollMinutes", "60");
    }

    /**
     * All three values are strings: the minimum length "8" by default, and an empty regex and hint
     * unless configured.
     */
    public static class PasswordPolicy {

        public static final String pwdMinLength =
                ConfigService.getString("apigee.passwordPolicy.pwdMinLength", "8");

        public static final String pwdValidationRegex =
                ConfigService.getString("apigee.passwordPolicy.pwdValidationRegex", "");

        public static final String hint =
                ConfigService.getString("apigee.passwordPolicy.pwdHint", "");
    }

    /**
     * Each branding value falls back to a built-in default when its key is absent.
     */
    public static class Branding {

        public static final String companyNameShort =
                ConfigService.getString("apigee.branding.companyNameShort", "Vendor");

        public static final String companyNameLong =
                ConfigService.getString("apigee.branding.companyNameLong", "Vendor Corp.");

        public static final String contactEmailSales =
                ConfigService.getString("apigee.branding.contactEmailSales", "sales@vendor.example");

        public static final String contactEmailSupport =
                ConfigService.getString("apigee.branding.contactEmailSupport", "support@vendor.example");

        public static final String contactSupportHref =
                ConfigService.getString("apigee.branding.contactSupportHref", "");
    }

    public static class Mail {

        /**
         * Defaults to the empty string when the key is absent.
         */
        public static final String hostUrl =
                ConfigService.getString("apigee.emails.hostUrl", "");

        /**
         * The subjects keep placeholders such as {organization} and {companyNameShort} as read; no
         * substitution happens here.
         */
        public static class Subjects {

            public static final String userAddingExisting =
                    ConfigService.getString("apigee.emails.userAddedExisting.subject", "You Have Been Added to an Organization {organization}");

            public static final String userAddedNew =
                    ConfigService.getString("apigee.emails.userAddedNew.subject", "An Account Has been Created for You at {companyNameShort}");

            public static final String userAddedNewSignup =
                    ConfigService.getString("apigee.emails.userAddedNewSignup.subject", "You've been invited to join {companyNameShort}");

            public static final String passwordReset =
                    ConfigService.getString("apigee.emails.passwordReset.subject", "Password Reset Request");
        }

        /**
         * None of the SMTP settings has a default except tls, which is false unless configured.
         */
        public static class SMTP {

            public static final String host =
                    ConfigService.getString("mail.smtp.host");

            /**
             * Read through getInteger, so the port key must hold a decimal int or initializing
             * SMTP fails.
             */
            public static final int port =
                    ConfigService.getInteger("mail.smtp.port");

            public static final String channel =
                    ConfigService.getString("mail.smtp.channel");

            public static final String credential =
                    ConfigService.getString("mail.smtp.credential");

            public static final String user =
                    ConfigService.getString("mail.smtp.user");

            public static final String pass =
                    ConfigService.getString("mail.smtp.pass");

            public static final Boolean tls =
                    ConfigService.getBoolean("mail.smtp.tls", "false");
        }
    }

    /**
     * Splitting does not trim, so "a, b" keeps a leading space on the second entry, and an empty
     * configured string yields a one-element list holding "". The list from Arrays.asList is
     * fixed-size: elements can be replaced but not added or removed. The default gives four
     * entries.
     */
    public static class Rbac {

        // Comma-separated list of resource paths
        public static final List<String> restrictedResources = Arrays.asList(
            ConfigService.getString( "apigee.rbac.restrictedResources",
                                     "/environments,/environments/*,/environments/*/virtualhosts,/environments/*/virtualhosts/*").
              split(",") );
    }

    /**
     * All four minimum counts go through getInteger, so each key must be present with a decimal
     * int before this class can initialize.
     */
    public static class ForgotPassword {

        public static final String encryptionPassword =
                ConfigService.getString("apigee.forgotPassword.EncryptionPassword");

        /**
         * Parsed as a long; the default 600 seconds is ten minutes.
         */
        public static final long linkExpirySeconds =
                Long.parseLong(ConfigService.getString("apigee.forgotPassword.EmailLinkExpirySeconds", "600"));

        public static final int underscoreMinimum =
                ConfigService.getInteger("apigee.forgotPassword.underscore.minimum");

        public static final int specialCharacterMinimum =
                ConfigService.getInteger("apigee.forgotPassword.specialchars.minimum");

        public static final int lowercaseMinimum =
                ConfigService.getInteger("apigee.forgotPassword.lowecase.minimum");

        public static final int uppercaseMinimum =
                ConfigService.getInteger("apigee.forgotPassword.uppercase.minimum");
    }

    /**
     * Both session flags are false unless configured.
     */
    public static class PlaySession {

        public static final Boolean expireInternally =
                ConfigService.getBoolean("apigee.feature.expireSessionCookiesInternally", "false");

        public static final Boolean isTrackingEnabled = 
                ConfigService.getBoolean("apigee.feature.trackSessionCookies", "false");
    }

    public static class Play {

        public static class Id {

            /**
             * Mode flags are captured once, when this class initializes, from Play's mode checks
             * rather than from configuration.
             */
            public static final boolean test =
                    play.Play.isTest();

            public static final boolean prod =
                    play.Play.isProd();
        }
    }
}
