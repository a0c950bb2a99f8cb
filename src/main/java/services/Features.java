/*
 * Maps each feature flag to the configuration key "apigee.feature.<flag name>" and reads it as a
 * boolean (default "false") or as a string. A nested wrapper reads per-request boolean overrides
 * of such names from query parameters or cookies prefixed with "_", and can write them back as
 * cookies.
 */
package services;

import play.mvc.Http;

public class Features extends ConfigService {

    /**
     * Each constant's name, via toString, becomes the key suffix, so renaming a constant changes
     * which configuration key it reads.
     */
    public enum flags {
        parallelEnterpriseUsers,
        fillApisList,
        useHTTPS,
        disableGeoMap,
        disableDevPortal,
        devPortalSignupHref,
        useSso,
        enableAdvisoryAlerts,
        enableErrorAlerts,
        enableCommerce,
        enableApix,
        enablePlatformApps,
        usePlatformOptimizedAssets,
        enableNodejs,
        enableHostedEdgeFunctions,
        enableEnvironmentManagement,
        enableDeploymentFailureReport,
        disableLeavePEMessage,
        enablePostClientResponseFlow,
        enableRoleManagement,
        onprem,
        enableNodejsLogging,
        enableConsentBanner,
        traceVersionDefault2014,
        enableCompanies,
        disableSsoEmailValidation,
        enableBrandingRuntime,
        enableBrandingAdministration,
        disableDevices,
        enableLatencyAnalysis,
        disableErrorAnalysis,
        disableNewPolicyJavaCallout,
        disableNewApiProxyNodeJs,
        disableNewApiProxyUrlExample,
        suppressBetaLabel,
        disableCertificates,
        disableAudits,
        disablePartnerEngagement,
        disableDefaultHelp,
        disableTimezone,
        disableRules,
        disableCustomRange,
        enableForceRangeLimit,
        disableAXDailySummaryReportSetting,
        disableApiProxyMetaData,
        disableGzipResponses,
        enableCacheControlNoStore,
        enableNodejsBaasSample,
        disableNewProxyWizard,
        disableGettingStarted,
        disableProxyCompression,
        customLogoUri,
        customCssUri,
        newPEHelpLink,
        enableCustomDashboard,
        disableCustomDashboardNotice,
        disableKeyValueMaps,
        enableSpecHubSupport,
        axTimeout,
        disableDeprecateClassicPEBanner,
        enableMultipleDeploymentsVerification,
        tokenRefreshOffset,
        enableEnvKeystores,
        enableResourceRefs,
        disableAXPatternUnavailable,
        disablePasswordReset,
        enableSharedFlows,
        enableTestSSL,
        useKeystoresV2Api,
        sslKeystoresBeta,
        enableAsyncReports,
        enableV2ErrorAnalysis,
    }

    public static boolean get(flags flagEnum) {
        return get(flagEnum, "false");
    }

    /**
     * The default is passed as text, e.g. get(flags.useSso, "true") looks up
     * "apigee.feature.useSso" with "true" as the fallback.
     */
    public static boolean get(flags flagEnum, String def) {
        String feature = flagEnum.toString();
        return getBoolean("apigee.feature." + feature, def);
    }

    public static String getString(flags flagEnum) {
        return getString("apigee.feature." + flagEnum.toString());
    }

    /**
     * Checks parameters for _<parameter name>=true/false and returns true or false accordingly.
     */
    static class CurrentContextWrapper {

        /**
         * Captured once, at construction, from the current thread's request context; it is null
         * off a request thread.
         */
        Http.Context context = Http.Context.current.get();

        /**
         * Callers must check this first: every other method dereferences the context and throws
         * when it is null.
         */
        public boolean isAvailable() {
            return context != null;
        }

        public Boolean getBooleanParameter(String parameter) {
            String q = context.request().getQueryString("_" + parameter);
            if (q == null)
                return null;
            else
                return q.equals("true");
        }

        public Boolean getCookie(String parameter) {
            Http.Cookie q = context.request().cookies().get("_" + parameter);
            if (q == null)
                return null;
            else
                return q.value().equals("true");
        }

        /**
         * The value must not be null, since its toString supplies the cookie text.
         */
        public void setCookie(String parameter, Boolean value) {
            context.response().setCookie("_" + parameter, value.toString());
        }

    }
}
