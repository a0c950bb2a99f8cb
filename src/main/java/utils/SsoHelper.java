/*
 * Builds single sign-on URLs from ConfigService settings and the host of the current Play request,
 * so calls must run inside a request context. The app's base URL comes from the unified-UI setting
 * or the request host. Sign-in and token URLs move to a zone-specific SSO host when zones are
 * enabled and the request host is a subdomain of the edge host; the zone is the first host label.
 * The sso2 flag chooses the authorization-code or the implicit-token response type and callback
 * path together.
 */
package utils;

import services.ConfigService;

public class SsoHelper {


    public static final String DEFAULT_SSO_ZONE = "uaa";
    public static final String COOKIE_IS_ZONE = "isZone";

    public static String getSignUpUrl() {
        final EncodedUrlBuilder urlBuilder = new EncodedUrlBuilder(ConfigService.Sso.signUpUrl);
        urlBuilder.addQueryParameter("callback", get4GBaseUrl());
        return urlBuilder.build();
    }

    public static boolean isZoneUrl() {
        final String host = play.mvc.Http.Context.current().request().host();
        // With edge host "example.com", "acme.example.com" matches, but the bare "example.com"
        // does not.
        return host != null && host.endsWith("." + ConfigService.Sso.defaultEdgeHost);
    }

    public static String getSignInUrl() {
        return getSignInUrl(null);
    }

    public static String getSignInUrl(final String state) {
        final EncodedUrlBuilder encodedUrlBuilder = new EncodedUrlBuilder(ConfigService.Sso.ssoZonesEnabled ? getZoneAwareSignInUrl() : ConfigService.Sso.signInUrl);
        encodedUrlBuilder.addQueryParameter("client_id", ConfigService.Sso.clientId);
        encodedUrlBuilder.addQueryParameter("response_type", getResponseType());
        encodedUrlBuilder.addQueryParameter("redirect_uri", getRedirectUri());
        // The state parameter is sent only when it is non-empty.
        if (state != null && state.length() > 0) {
            encodedUrlBuilder.addQueryParameter("state",state);
        }
        return encodedUrlBuilder.build();
    }

    private static String get4GBaseUrl() {
        // The unified-UI base URL is used only when that mode is on and the URL is non-empty.
        if (ConfigService.enableUnifiedUI && ConfigService.Sso.unifiedUIRedirectBaseUrl.length() > 0) {
            return ConfigService.Sso.unifiedUIRedirectBaseUrl;
        }

        final StringBuilder sb = new StringBuilder("http");
        // Internal installations use http and all others use https, with the host as the request
        // reports it.
        if (!ConfigService.isInternalInstallation) {
            sb.append('s');
        }
        sb.append("://");
        sb.append(play.mvc.Http.Context.current().request().host());
        return sb.toString();
    }

    public static String getRedirectUri() {
        final StringBuilder sb = new StringBuilder(get4GBaseUrl());
        // Redirect path and response type must agree: "code" goes with the auth-code callback, and
        // "token" with the implicit-grant callback.
        if (ConfigService.Sso.sso2VersionEnabled) {
            sb.append("/oAuthCallbackWithAuthcode");
        } else {
            sb.append("/oAuth2ImplicitGrantCallback");
        }
        return sb.toString();
    }

    public static String getResponseType() {
        if (ConfigService.Sso.sso2VersionEnabled) {
            return "code";
        }
        return "token";
    }

    public static EncodedUrlBuilder getSsoTokenUrlBuilder() {
        return new EncodedUrlBuilder(ConfigService.Sso.ssoZonesEnabled ? getZoneAwareSsoTokenUrl() : ConfigService.Sso.tokenEndpoint);
    }

    public static String getZoneAwareSignInUrl() {
        return isZoneUrl() ? getZoneBaseSsoUrl() + ConfigService.Sso.sso2SignInPath : ConfigService.Sso.signInUrl;
    }

    public static String getZoneAwareSsoTokenUrl() {
        return isZoneUrl() ? getZoneBaseSsoUrl() + ConfigService.Sso.sso2TokenPath : ConfigService.Sso.tokenEndpoint;
    }

    public static String getZoneBaseSsoUrl() {
        final StringBuilder sb = new StringBuilder("http");
        // https is used unless the SSO host contains "localhost".
        if (!ConfigService.Sso.sso2EndPointHost.contains("localhost")) {
            sb.append('s');
        }
        sb.append("://");
        if (isZoneUrl()) {
            final String zone = getZone();
            if (!DEFAULT_SSO_ZONE.equals(zone)) {
                sb.append(zone);
                sb.append(".");
            }
        }
        sb.append(ConfigService.Sso.sso2EndPointHost);
        return sb.toString();
    }

    public static String getZone() {
        if (isZoneUrl()) {
            final String host = play.mvc.Http.Context.current().request().host();
            if (host != null) {
                final String[] pieces = host.split("\\.");
                return pieces[0];
            }
        }
        return DEFAULT_SSO_ZONE;
    }
}
