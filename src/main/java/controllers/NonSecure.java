/*
 * Serves the public side of the web UI: form login and logout, three SSO entry points (an
 * implicit-grant handler that checks a token against the user-info service, an authorization-code
 * callback, and refresh-token renewal), and the forgot, reset and create password flows. Form
 * login runs authenticate, then gatewayAuthenticateAndGetResponse, which probes the management
 * gateway for authenticateAndGetExpiry, posts the credentials, and has readAuthenticationResponse
 * fill an AuthenticationInfo. On success an optional MFA check leads to
 * initializeAuthenticatedUser or initializeAuthenticatedUserNonSso, which fill the session,
 * resolve organizations and roles, and redirect. Static fields cache client-credentials tokens for
 * the UI, one shared and one per identity zone, until the JWT exp minus a buffer has passed.
 * Password links carry an encrypted JSON key with an email and a creation time, which is checked
 * against a configured lifetime.
 */
package controllers;

import actions.MfaAuthenticator;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Joiner;
import com.google.common.net.UrlEscapers;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.naming.AuthenticationException;

import models.AuthenticationInfo;
import models.EnterpriseUser;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.security.jwt.Jwt;
import org.springframework.security.jwt.JwtHelper;

import play.Logger;
import play.data.DynamicForm;
import play.data.Form;
import play.data.validation.Constraints;
import play.i18n.Messages;
import play.libs.F;
import play.libs.Json;
import play.libs.ws.WS;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;
import play.mvc.Result;
import play.mvc.Results;

import services.ConfigService;
import services.EncryptService;
import services.EnterpriseUsersService;
import services.Features;
import services.Mails;
import services.SessionTrackerService;

import utils.EncodedUrlBuilder;
import utils.Play2Utils;
import utils.SsoHelper;
import utils.UiException;
import utils.WsHelper;

import views.html.credentialsProblem;
import views.html.errors.internalError;
import views.html.login;
import views.html.oauthImplicitGrantCallback;
import views.html.removeOldSessionCookie;
import views.html.resetPassword;
import views.html.sendPassword;

/**
 * Controller for public (non-secure) pages and AJAX. All requests here
 * require HTTPS.
 */
public class NonSecure extends HttpsController {
    /**
     * Cookie name for the remember-me value, which authenticate builds as the signature of the
     * username, a dash, then the username, for example "<signature>-alice".
     */
    private static final String REMEMBERME = "rememberme";
    /**
     * Cookie lifetime in seconds: 30 × 24 × 3600 = 2,592,000 seconds, which is thirty days.
     */
    private static final int REMEMBERME_COOKIE_MAXAGE = 30 * 24 * 3600;

    /**
     * Message keys for gateway lockout and password expiry. resetPassword compares the rendered
     * text of PWD_EXPIRED_ERROR with the flash error to detect an expired-password arrival, so
     * both places must use the same key.
     */
    public static final String PWD_MAX_FAILURE_ERROR = "secure.pwdMaxFailure";
    public static final String PWD_EXPIRED_ERROR = "secure.pwdExpired";

    /**
     * Shared Jackson mapper. In this class createPassword is the only method that uses it, to
     * parse the decrypted link payload.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    // authentication
    private static final String PASSWORD_EXPIRATION = "passwordExpiration";
    /**
     * Path segment used twice: for the capability probe in supportsAuthenticateAndGetExpiry and
     * for the real login call. Its presence switches the gateway reply from a plain-text number to
     * a JSON object.
     */
    private static final String AUTHENTICATE_AND_GET_EXPIRY = "authenticateAndGetExpiry";

    // a very simple caching layer to avoid retrieving a token for ui for every request.
    private static volatile String uiToken = null;
    /**
     * Epoch seconds after which the cached token counts as expired; the buffer is already
     * subtracted. It starts at 0, so the first check always finds it passed and forces a fetch.
     */
    private static volatile long uiTokenExpiresAt; // At this the time the token will expire, we return a new token.

    // mappings between identity zone and UI Tokens.
    private static Map<String, String> zoneUiTokenMap = new HashMap<String, String>();
    /**
     * Plain HashMaps keyed by zone name. They are read and written only inside the synchronized
     * getZoneUiToken, directly or through isZoneUiTokenExpired, so that lock guards them. The
     * expiry value is in epoch seconds with the buffer already removed.
     */
    private static Map<String, Long> zoneUiTokenExpiryMap = new HashMap<String, Long>();

    // Fields in Jwt Token
    public static final String EXPIRATION = "exp";
    /**
     * EXPIRATION is both the JWT claim name read from tokens and the session key under which
     * addExpirationToSession stores its own millisecond expiry. RAND is the session key of the
     * random session id that SessionTrackerService uses.
     */
    public static final String RAND = "rand";

    public static final long INFINITE = -1L;

    // Buffer in seconds subtracted from the token expiry when checking if the token is expired
    private static final int EXPIRATION_BUFFER_IN_SECONDS = 10;

    /**
     * Mode handed to the resetPassword view: RESET for a normal emailed link, RESET_EXPIRED when
     * the gateway reported an expired password, and SET_NEW when createPassword sends a new user
     * to choose a first password.
     */
    public enum ResetPassword {
        RESET,
        RESET_EXPIRED,
        SET_NEW
    }

    /**
     * With SSO on, the browser goes straight to the sign-in URL and takes the page first asked for
     * with it. Otherwise the local form is shown.
     */
    public static Result login() {
        if (ConfigService.Sso.isEnabled) {
            return redirect(SsoHelper.getSignInUrl(flash().get("url")));
        }

        // Written again so that POST /login still finds the page first asked for.
        carryUrl();
        return ok(login.render());
    }

    /** Keeps the URL first asked for (the "url" flash) for the next request. */
    static void carryUrl() {
        // A flash value lasts one request. Putting it back again makes it survive into the next
        // request; null or empty values are dropped rather than carried.
        String url = flash().get("url");
        if (url != null && url.length() > 0) flash().put("url", url);
    }

    public static Result logout() {
        if (ConfigService.PlaySession.isTrackingEnabled) {
            // This must run before clearPlaySession, because it reads the random session id from
            // the session that is about to be emptied.
            SessionTrackerService.removeSession(session().get(RAND));
        }

        clearPlaySession();

        if (ConfigService.Sso.isEnabled) {
            // Zone logout is used only when zones are enabled and the current request came in on a
            // zone URL; every other SSO case uses the configured sign-out URL.
            boolean isZoneLogin = ConfigService.Sso.ssoZonesEnabled &&  SsoHelper.isZoneUrl();
            String redirectUrl = "?redirect=" + routes.NonSecure.login().absoluteURL(request()) + "&client_id=" + ConfigService.Sso.clientId;
            return redirect(isZoneLogin ? SsoHelper.getZoneBaseSsoUrl() + "/logout.do" + redirectUrl : ConfigService.Sso.signOutUrl + redirectUrl);
        } else if ( ConfigService.ExternallyAuthenticated.isEnabled && StringUtils.isNotBlank(ConfigService.ExternallyAuthenticated.logoutUrl)) {
            return redirect(ConfigService.ExternallyAuthenticated.logoutUrl);
        }

        return redirectToLogin();
    }

    /**
     * Authenticates the given user and password.  If the user authenticates
     * then the (encrypted) username is placed into the session under the key "username".
     * @return the initialized user session on success. Otherwise goes back to login page w/ error msg
     */
	public static F.Promise<Result> authenticate() {

		// parse login form...
		Map<String, String[]> map = request().body().asFormUrlEncoded();
		// A missing or empty form field becomes an empty string, so the gateway call below always
		// gets non-null values. The remember flag is true only for a value that
		// Boolean.parseBoolean accepts, such as "true" or "TRUE".
		String[] usernames = map.get("username");
		String username = (usernames != null && usernames.length > 0) ? usernames[0] : "";
		String[] passwords = map.get("password");
		String password = (passwords != null && passwords.length > 0) ? passwords[0] : "";
		String[] remembers = map.get("remember");
		boolean remember = (remembers != null && remembers.length > 0) ? Boolean.parseBoolean(remembers[0]) : false;

        String operation = null;
		try {
            // authenticate against the gateway
            operation = "Authenticating username and password";
			// The session is emptied before the gateway call, so no keys from an earlier login
			// survive this attempt, whether it succeeds or fails.
			session().clear();
            return gatewayAuthenticateAndGetResponse(username, password).flatMap(new F.Function<AuthenticationInfo, F.Promise<Result>>() {
                @Override
                public F.Promise<Result> apply(AuthenticationInfo authInfo) throws Throwable {
                    // Failure causes map to flash messages. The expired-password case differs: it
                    // renders the reset page in this same response instead of redirecting, and the
                    // flash error it sets makes resetPassword choose RESET_EXPIRED even though the
                    // login form has no "expired" field.
                    if (!authInfo.getSuccess()) {
                        // authentication failed - send an expired password to the reset page,
                        // otherwise reject the user back to the login page
                        switch (authInfo.getErrorCause()) {
                            case unauthorized:
                                flash().put("error", Messages.get("secure.error"));
                                break;
                            case pwdMaxFailure:
                                flash().put("error", Messages.get(PWD_MAX_FAILURE_ERROR));
                                break;
                            case pwdExpiredFailure:
                                flash().put("error", Messages.get(PWD_EXPIRED_ERROR));
                                // The login name is stored as the "email" of the reset key, so the
                                // reset page works on the account that just failed to log in.
                                String encryptedKey = createKeyForResetPassword(username);
                                return resetPassword(encryptedKey);
                            default:
                                flash().put("error", Messages.get("secure.error"));
                        }
                        return F.Promise.pure(redirectToLogin());
                    }

                    if (remember) {
                        // The cookie is written only on a successful login; a failed attempt
                        // leaves any existing cookie as it is.
                        String authToken = Crypto.sign(username);
                        response().setCookie(REMEMBERME, authToken + "-" + username, REMEMBERME_COOKIE_MAXAGE);
                    }

                    // write the password expiration to the response
                    if (authInfo.getExpiration() > 0) {
                        response().setCookie(PASSWORD_EXPIRATION, Long.toString(authInfo.getExpiration()));
                    } else {
                        response().discardCookie(PASSWORD_EXPIRATION);
                    }

                    // The email from the JSON reply is preferred. The legacy plain-text reply
                    // never sets one, and a JSON reply without it yields "", so in both cases the
                    // login name is used.
                    String email = authInfo.getEmail() != null && authInfo.getEmail().length() > 0 ? authInfo.getEmail() : username;

                    // With MFA required, the user is not logged in yet: only the unauthenticated
                    // name goes into the session, and /mfa must finish the sign-in.
                    if (ConfigService.enableMfaCheck) {
                        return EnterpriseUsersService.isMfaEnabled(username).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
                            @Override
                            public F.Promise<Result> apply(Boolean mfaEnabled) throws Throwable {
                                if (mfaEnabled) {
                                    session(MfaAuthenticator.UNAUTHENTICATED_USERNAME, email);
                                    // The asked URL goes on through /mfa.
                                    carryUrl();
                                    return F.Promise.pure(redirect("/mfa"));
                                } else {
                                    return initializeAuthenticatedUserNonSso(email);
                                }
                            }
                        });
                    }
                    // Reached when the MFA check is switched off in configuration.
                    return initializeAuthenticatedUserNonSso(email);
                }
            });
        } catch (Throwable ex) {
            // Only exceptions thrown while the promise chain is being built end up here. Errors
            // raised later inside the callbacks travel through the returned promise instead.
            UiException ue = UiException.makeExceptionWithSteps(ex, "Authenticating user", ex.getMessage());
            ue.printStackTrace();
            flash().put("error", Messages.get("secure.backendError"));
            return F.Promise.pure(redirectToLogin());
        }
	}

    public static Result sendPassword() {
        return ok(sendPassword.render());
    }

    public static Result credentialsProblem() {
        return ok(credentialsProblem.render());
    }

    public static Result oAuthCallback() {
        return ok(oauthImplicitGrantCallback.render());
    }

    /**
     * Handles the implicit-grant form post. The access token and optional uuid are checked against
     * the user-info service, and the email found there must match admin_email when both are
     * present. The flow then continues through MFA or straight into initializeAuthenticatedUser
     * with no token expiry, so this path sets no tokenExpiry cookie.
     */
    public static F.Promise<Result> oAuthCallbackHandler() {
        final DynamicForm dynamicForm = Form.form().bindFromRequest();
        //grab access token, uuid, state from the form
        final String access_token = dynamicForm.get("access_token");
        final String uuid = dynamicForm.get("uuid");
        final String state = dynamicForm.get("state");
        final String admin_email = dynamicForm.get("admin_email");

        //using the access token validate the token from SSO, get the email and initialize user session
        F.Promise<WSResponse> responsePromise = validateAccessToken(access_token, uuid);
        return responsePromise.flatMap(new F.Function<WSResponse, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(final WSResponse wsResponse) throws Throwable {

                if (Play2Utils.success(wsResponse)) {
                    String email = emailFromValidateTokenResponse(wsResponse);

                    if (email != null && email.length() > 0) {
                        boolean disableSsoEmailValidation = Features.get(Features.flags.disableSsoEmailValidation);
                        // The comparison ignores case. It is skipped when the feature flag turns
                        // it off or when the form sends no admin_email, so an empty admin_email
                        // never blocks a login.
                        if (!disableSsoEmailValidation && admin_email != null && admin_email.length() > 0 && !email.equalsIgnoreCase(admin_email)) {
                            Logger.error(String.format("Mismatch in SSO emails. uuid=%s,admin_email=%s,tokenValidationEmail=%s",uuid, admin_email, email));
                            return F.Promise.pure(redirect("/credentialsProblem"));
                        }

                        if(! ConfigService.enableMfaCheck) {
                            return initializeAuthenticatedUser(email, uuid, state, null);
                        }

                        return EnterpriseUsersService.isMfaEnabled(email).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
                            @Override
                            public F.Promise<Result> apply(Boolean mfaEnabled) throws Throwable {
                                if (mfaEnabled) {
                                    session(MfaAuthenticator.UNAUTHENTICATED_USERNAME, email);
                                    return F.Promise.pure(redirect("/mfa"));
                                } else {
                                    return initializeAuthenticatedUser(email, uuid, state, null);
                                }
                            }
                        });
                    } else {
                        Logger.warn("No email found in validating token");
                        return F.Promise.pure(redirectToLogin());
                    }
                } else {
                    // Any non-2xx reply from the user-info service sends the user back to login,
                    // with no flash message.
                    Logger.warn("Error validating token, response {}", wsResponse.getStatus());
                    return F.Promise.pure(redirectToLogin());
                }
            }
        });
    }

    /**
     * OAuth2 Implicit Grant Work
     */
	public final static String getUiToken(){
        //make sure we have a non-expired and valid token, return the token
        //Cache logic in place to keep the token around until it's almost expired, without needing to make this call repeatedly for every request.
        if ((uiToken == null) || isUiTokenExpired()) {
            // Double-checked locking. The first test reads the volatile fields without a lock, so
            // the common case stays cheap. The second test repeats it after taking the class lock,
            // so that when several threads see an expired token only the first one fetches.
            synchronized (NonSecure.class) {
                if ((uiToken == null) || isUiTokenExpired()) {
                    Logger.debug("Fetching new token for UI");
                    // This blocks for up to the configured SSO timeout and can store null when the
                    // SSO call fails. A null token fails the outer test, so the next call simply
                    // tries again.
                    uiToken = getAccessTokenForUi();
                    try {
                        // If decoding throws, the error is logged and uiTokenExpiresAt keeps its
                        // old value, which has already passed (or is still 0), so the next call
                        // fetches again.
                        uiTokenExpiresAt = tokenExpirationWithBuffer(uiToken);
                    } catch (Exception e) {
                        Logger.error("unable to get token for UI.", e);
                    }
                }
            }
        }

        // May be null when no token could be obtained; callers must handle that.
        return uiToken;
    }

    //Identity Zone key is Zone Name, Value is the generated token
    public final static synchronized String getZoneUiToken(String zone){
        //If the zone doesn't have an associated UI token or if the token is expired fetch a new one.
        if ((zone != null && zoneUiTokenMap.get(zone) == null) || isZoneUiTokenExpired(zone)){
            // A fetch happens when a non-null zone has no cached token or its cached token has
            // expired. A null zone never triggers a fetch, since both tests are false for null, so
            // it always ends in the null-token log below.
            Logger.debug("Fetching new token for UI for zone {}", zone);
            String uiZoneToken = getAccessTokenForUi();
            try {
                //Add the zone key to the map if it isn't present
                zoneUiTokenExpiryMap.put(zone, tokenExpirationWithBuffer(uiZoneToken));
                zoneUiTokenMap.put(zone, uiZoneToken);
            } catch (Exception e) {
                Logger.error("Unable to get token for UI for zone {}", zone, e);
            }
        }
        String theToken = zoneUiTokenMap.get(zone);
        if (theToken == null){
            Logger.error("UI Token is null for zone {}", zone);
        }
        return theToken;
    }

    private static long tokenExpirationWithBuffer(String uiToken) throws Exception {
        // Reads the exp claim in epoch seconds and subtracts the ten-second buffer, so the token
        // is replaced shortly before it really expires. For example, exp 1,000,000 gives 999,990.
        Jwt jwt = JwtHelper.decode(uiToken);
        JsonNode accessTokenClaims = Json.parse(jwt.getClaims());
        return accessTokenClaims.get(EXPIRATION).asLong(0) - EXPIRATION_BUFFER_IN_SECONDS;
    }

    private static boolean isZoneUiTokenExpired(String zone){
        // The current time is in seconds, the same unit as the stored exp. A zone with no expiry
        // entry counts as not expired here; the caller's separate missing-token test covers that
        // case.
        long currentTime = System.currentTimeMillis() / 1000;
        //Check if the our map has the token, and if it's expired.
        if (zone != null && zoneUiTokenExpiryMap.get(zone) != null && currentTime > zoneUiTokenExpiryMap.get(zone)) {
            return true;
        }
        return false;
    }

    private static boolean isUiTokenExpired() {
        // Uses a strict comparison, so the token is still used during the exact buffered second
        // and is replaced from the next second on.
        long currentTime = System.currentTimeMillis() / 1000;
        if (currentTime > uiTokenExpiresAt) {
            return true;
        }

        return false;
    }


    private static String getAccessTokenForUi(){

        // Client-credentials grant: the form body asks for a token for the client itself, and the
        // client id and secret go in the Basic auth header.
        final EncodedUrlBuilder urlBuilder = SsoHelper.getSsoTokenUrlBuilder();

        final WSRequest requestHolder = WS.url(urlBuilder.build())
                .setContentType("application/x-www-form-urlencoded")
                .setAuth(ConfigService.Sso.clientId,ConfigService.Sso.clientSecret);
        final String postData = "grant_type=client_credentials";

        final F.Promise<WSResponse> responsePromise = requestHolder.post(postData);
        // The callback never fails on a bad reply. A non-2xx status, a missing or empty
        // access_token, or a JSON error is logged and produces a null token.
        final F.Promise<String> uiTokenPromise =  responsePromise.flatMap(new F.Function<WSResponse, F.Promise<String>>() {
            @Override
            public F.Promise<String> apply(WSResponse wsResponse) throws Throwable {
                String accessToken = null;
                if (Play2Utils.success(wsResponse)) {

                    try {
                        JsonNode response = wsResponse.asJson();

                        // Parse the response json for the access token
                        if (response.hasNonNull("access_token") && !response.get("access_token").textValue().isEmpty() ) {
                            accessToken = response.get("access_token").textValue();
                        } else {
                            Logger.error("Null or empty value for access_token");
                            if (Logger.isDebugEnabled()) {
                                Logger.debug("Response token : {}", response.toString());
                            }
                        }
                    } catch(Exception e) {
                        Logger.error("Error in getting ui token", e);
                    }
                } else {
                    Logger.error("Error getting UI Token in getAccessTokenForUi; SSO returned non-2XX, response code: {}, message: {}", wsResponse.getStatus(), wsResponse.getBody());
                }
                return F.Promise.pure(accessToken);
            }
        });

        // Blocks the calling thread until the SSO reply arrives or the configured timeout, in
        // milliseconds, runs out; a timeout surfaces as an exception from get.
        return uiTokenPromise.get(ConfigService.Sso.ssoRequestTimeout);
    }

    /**
     * OAuth2 Authorization code grant
     */

    public static F.Promise<Result> oAuthCallbackWithAuthcode(String authCode, String state) {

        // Exchanges the authorization code for tokens. Both access_token and refresh_token must be
        // present and non-empty. The claims email, exp and zid are read from the access token and
        // user_id when present; the tokens and zone flag go into the session before
        // initializeAuthenticatedUser continues the login.
        F.Promise<WSResponse> responsePromise = getAccessToken(authCode, ConfigService.Sso.clientId, ConfigService.Sso.clientSecret);

        return responsePromise.flatMap(new F.Function<WSResponse, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(WSResponse wsResponse) throws Throwable {
                if (Play2Utils.success(wsResponse)) {

                    try {
                        JsonNode response = wsResponse.asJson();

                        // Parse the response json for the access and refresh tokens
                        String accessToken;
                        if (response.hasNonNull("access_token") && !response.get("access_token").textValue().isEmpty() ) {
                            accessToken = response.get("access_token").textValue();
                        } else {
                            Logger.error("Null or empty value for access_token");
                            if (Logger.isDebugEnabled()) {
                                Logger.debug("Response token : {}", response.toString());
                            }
                            // Each missing-token case ends the flow with a 500 page rather than a
                            // login redirect, and no session keys are written.
                            return F.Promise.pure(internalServerError(internalError.render(new Exception("Null or empty value for access_token"))));
                        }

                        String refreshToken;
                        if (response.hasNonNull("refresh_token") && !response.get("refresh_token").textValue().isEmpty() ) {
                            refreshToken = response.get("refresh_token").textValue();
                        } else {
                            Logger.error("Null or empty value for refresh_token");
                            if (Logger.isDebugEnabled()) {
                                Logger.debug("Response token : {}", response.toString());
                            }
                            return F.Promise.pure(internalServerError(internalError.render(new Exception("Null or empty value for refresh_token"))));
                        }

                        Jwt jwt = JwtHelper.decode(accessToken);
                        JsonNode accessTokenClaims = Json.parse(jwt.getClaims());
                        String email = accessTokenClaims.get("email").textValue();
                        String tokenExpiry = accessTokenClaims.get("exp").asText();
                        JsonNode userIdNode = accessTokenClaims.get("user_id");
                        String idZone = accessTokenClaims.get("zid").asText();
                        // user_id is optional; without it uuid stays null and
                        // initializeAuthenticatedUser sets no uuid cookie.
                        String uuid = (userIdNode == null) ? null : userIdNode.asText();

                        if (email != null && email.length() > 0) {
                            putAccessTokenInSession(accessToken);
                            putRefreshTokenInSession(refreshToken);
                            putIdentityZoneInSession(idZone);


                            setTokenExpiryCookie(tokenExpiry);
                            return initializeAuthenticatedUser(email, uuid, state, tokenExpiry);
                        } else {
                            Logger.error("No email found in validating token");
                            if (Logger.isDebugEnabled()) {
                                Logger.debug("Response token : {}", response.toString());
                            }
                            return F.Promise.pure(internalServerError(internalError.render(new Exception("No email found in validating token"))));
                        }

                    } catch(Exception ex) {
                        // Any exception while decoding the JWT or reading its claims becomes a 500
                        // page. Session keys written before the failure, if any, are left in
                        // place.
                        Logger.error("Error while decoding response token", ex);
                        if (Logger.isDebugEnabled()) {
                            Logger.debug("Response token : {}", wsResponse.getBody());
                        }
                        return F.Promise.pure(internalServerError(internalError.render(new Exception("Error while decoding refresh token"))));
                    }
                } else {
                    // A non-2xx reply from the token endpoint also gives a 500 page, whose message
                    // includes the status code.
                    Logger.error("Error getting token for auth code, response : {}", wsResponse.getStatus());
                    return F.Promise.pure(internalServerError(internalError.render(new Exception("Error validating token, response " + wsResponse.getStatus()))));
                }
            }
        });
    }

    /**
     * Trades the session's refresh token for new tokens. Success stores both tokens and the zone
     * flag, refreshes the tokenExpiry cookie and returns an empty 200. Claims without an email or
     * undecodable tokens clear the session and return 401.
     */
    public static F.Promise<Result> oAuthRenewAccessToken () {
        final String refreshToken = session().get("refresh_token");
        F.Promise<WSResponse> responsePromise = getRefreshToken(refreshToken, ConfigService.Sso.clientId, ConfigService.Sso.clientSecret);


        return responsePromise.flatMap(new F.Function<WSResponse, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(WSResponse wsResponse) throws Throwable {
                if (Play2Utils.success(wsResponse)) {

                    try {
                        JsonNode response = wsResponse.asJson();

                        // Parse the response json for the access and refresh tokens
                        String accessToken;
                        if (response.hasNonNull("access_token") && !response.get("access_token").textValue().isEmpty() ) {
                            accessToken = response.get("access_token").textValue();
                        } else {
                            Logger.error("Null or empty value for access_token");
                            if (Logger.isDebugEnabled()) {
                                Logger.debug("Response token : {}", response.toString());
                            }
                            return F.Promise.pure(internalServerError(internalError.render(new Exception("Null or empty value for access_token"))));
                        }

                        String newRefreshToken;
                        if (response.hasNonNull("refresh_token") && !response.get("refresh_token").textValue().isEmpty() ) {
                            newRefreshToken = response.get("refresh_token").textValue();
                        } else {
                            Logger.error("Null or empty value for refresh_token");
                            if (Logger.isDebugEnabled()) {
                                Logger.debug("Response token : {}", response.toString());
                            }
                            return F.Promise.pure(internalServerError(internalError.render(new Exception("Null or empty value for refresh_token"))));
                        }

                        Jwt jwt = JwtHelper.decode(accessToken);
                        JsonNode accessTokenClaims = Json.parse(jwt.getClaims());
                        String email = accessTokenClaims.get("email").textValue();
                        String tokenExpiry = accessTokenClaims.get("exp").asText();
                        String idZone = accessTokenClaims.get("zid").asText();

                        if (email != null && email.length() > 0) {
                            putAccessTokenInSession(accessToken);
                            putRefreshTokenInSession(newRefreshToken);
                            putIdentityZoneInSession(idZone);


                            setTokenExpiryCookie(tokenExpiry);
                            return F.Promise.pure(Results.ok());
                        } else {
                            Logger.error("No email found in validating token");
                            if (Logger.isDebugEnabled()) {
                                Logger.debug("Response token : {}", response.toString());
                            }
                            clearPlaySession();
                            return F.Promise.pure(Results.unauthorized("Invalid User"));
                        }

                    } catch(Exception ex) {
                        Logger.error("Error while decoding response token", ex);
                        if (Logger.isDebugEnabled()) {
                            Logger.debug("Response token : {}", wsResponse.getBody());
                        }
                        clearPlaySession();
                        return F.Promise.pure(Results.unauthorized("Session Expired"));
                    }
                } else {

                    // A 401 from SSO means the refresh token was rejected, so the browser is sent
                    // to /logout, which clears the session itself. Every other non-2xx status
                    // clears the session here and fails the promise with a UiException carrying
                    // that status.
                    if (wsResponse.getStatus() == 401) {
                        Logger.info("Invalid refresh token, probably expired");
                        return F.Promise.pure(Results.redirect("/logout"));
                    }

                    Logger.error("Error validating refresh token, response : {}", wsResponse.getStatus());

                    clearPlaySession();
                    throw new UiException(wsResponse.getStatus(),"Session Expired",new AuthenticationException("Session Expired"));
                }
            }
        });

    }

    /**
     * Returns true when nothing had to be done or the refresh worked, and false when a needed
     * refresh failed. Without SSO2 it returns true at once. Otherwise it refreshes only once the
     * tokenExpiry cookie, less the refresh offset, has been reached: cookie 1000 with offset 60
     * gives 940, so refresh starts when currentTimeMillis reaches 940,000.
     */
    public static boolean renewAccessTokenSynchronous() {
        if (!ConfigService.Sso.sso2VersionEnabled)
            return true;

        long tokenExpiry = -1;
        if (request().cookie("tokenExpiry") != null){
            // An absent cookie leaves tokenExpiry at -1, which skips the refresh below.
            tokenExpiry = NumberUtils.toLong(request().cookie("tokenExpiry").value(), -1) - ConfigService.Sso.tokenRefreshOffset;
        }


        //only refresh the token when it is about to expire
        if (tokenExpiry != -1 && System.currentTimeMillis() >= (tokenExpiry * 1000)) {
            final EncodedUrlBuilder urlBuilder = SsoHelper.getSsoTokenUrlBuilder();
            final WSRequest requestHolder = WS.url(urlBuilder.build())
                    .setContentType("application/x-www-form-urlencoded")
                    .setAuth(ConfigService.Sso.clientId,ConfigService.Sso.clientSecret);

            final F.Promise<WSResponse> responsePromise = requestHolder
                    .post("grant_type=refresh_token&refresh_token=" + session().get("refresh_token") + "&redirect_uri=" + SsoHelper.getRedirectUri());
            // Waits at most 1000 ms for the token endpoint, blocking the request thread.
            final WSResponse wsResponse = responsePromise.get(1000);
            if (Play2Utils.success(wsResponse)) {
                try {
                    final JsonNode response = wsResponse.asJson();
                    // Parse the response json for the access and refresh tokens
                    String accessToken = null;
                    String refreshToken = null;
                    // A missing access or refresh token is only logged here and the method goes
                    // on. Any exception in the decoding below is caught and turned into false.
                    if (response.hasNonNull("access_token") && !response.get("access_token").textValue().isEmpty() ) {
                        accessToken = response.get("access_token").textValue();
                    } else {
                        Logger.error("Null or empty value for access_token");
                        if (Logger.isDebugEnabled()) {
                            Logger.debug("Response token : {}", response.toString());
                        }
                    }

                    if (response.hasNonNull("refresh_token") && !response.get("refresh_token").textValue().isEmpty() ) {
                        refreshToken = response.get("refresh_token").textValue();
                    } else {
                        Logger.error("Null or empty value for refresh_token");
                        if (Logger.isDebugEnabled()) {
                            Logger.debug("Response token : {}", response.toString());
                        }
                    }

                    Jwt jwt = JwtHelper.decode(accessToken);
                    JsonNode accessTokenClaims = Json.parse(jwt.getClaims());
                    String email = accessTokenClaims.get("email").textValue();
                    String newTokenExpiry = accessTokenClaims.get("exp").asText();
                    String idZone = accessTokenClaims.get("zid").asText();

                    if (email != null && email.length() > 0) {
                        putAccessTokenInSession(accessToken);
                        putRefreshTokenInSession(refreshToken);
                        putIdentityZoneInSession(idZone);


                        // Writing the new exp makes the next request's check compare against the
                        // renewed token and not repeat the refresh.
                        setTokenExpiryCookie(newTokenExpiry);
                    } else {
                        Logger.error("No email found in validating token");
                        if (Logger.isDebugEnabled()) {
                            Logger.debug("Response token : {}", response.toString());
                        }
                        return false;
                    }
                }catch (Exception ex){
                    Logger.error("Error while decoding response token");
                    if (Logger.isDebugEnabled()) {
                        Logger.debug("Response token : {}", wsResponse.getBody());
                    }
                    return false;
                }
            } else {
                Logger.error("Error getting UI Token in renewAccessTokenSynchronous; SSO returned non-2XX, response code: {}, message: {}", wsResponse.getStatus(), wsResponse.getBody());
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the authorization-code grant: the code and the same redirect_uri go in the form body,
     * and the client credentials in the Basic auth header. The caller handles the reply.
     */
    private static F.Promise<WSResponse> getAccessToken(String code, String clientId, String clientSecret) {

        final EncodedUrlBuilder urlBuilder = SsoHelper.getSsoTokenUrlBuilder();

        final WSRequest requestHolder = WS.url(urlBuilder.build())
                .setContentType("application/x-www-form-urlencoded")
                .setAuth(clientId, clientSecret);
        final String postData = "grant_type=authorization_code&code=" + code + "&redirect_uri=" + SsoHelper.getRedirectUri();

        return requestHolder.post(postData);
    }

    /**
     * Same shape as getAccessToken but with the refresh_token grant. The caller passes the refresh
     * token taken from the session.
     */
    private static F.Promise<WSResponse> getRefreshToken(String refreshToken, String clientId, String clientSecret) {

        final EncodedUrlBuilder urlBuilder = SsoHelper.getSsoTokenUrlBuilder();

        final WSRequest requestHolder = WS.url(urlBuilder.build())
                .setContentType("application/x-www-form-urlencoded")
                .setAuth(clientId, clientSecret);
        final String postData = "grant_type=refresh_token&refresh_token=" + refreshToken + "&redirect_uri=" + SsoHelper.getRedirectUri();

        return requestHolder.post(postData);
    }

    static void putAccessTokenInSession(String accessToken) {
        session().put("access_token", accessToken);
    }

    static void putRefreshTokenInSession(String refreshToken) throws Exception {
        session().put("refresh_token", refreshToken);
    }

    static void putIdentityZoneInSession(String idZone) {
        // Stores "1" only for a non-empty zone id other than "uaa". For example zid "zone1" gives
        // "1", while "uaa", an empty string or null give "0".
        session().put("isZone", (idZone != null && !idZone.isEmpty() && !idZone.equals("uaa")) ? "1" : "0");
    }

    static void setTokenExpiryCookie(String tokenExpiry) {
        // Holds the raw exp claim, in epoch seconds as text. renewAccessTokenSynchronous parses it
        // to decide when to refresh.
        response().setCookie("tokenExpiry", tokenExpiry);
    }

    /**
     * Finishes an SSO login. It sets cookies and the encrypted username and internal expiry in the
     * session, then fetches the user's organizations. If Secure.setUsersOrganization returns a
     * result, that result ends the flow. Otherwise the user's roles are stored and the browser is
     * redirected.
     */
    public static F.Promise<Result> initializeAuthenticatedUser(final String email, String uuid, final String state,
                                                                String tokenExpiry) {

        response().setCookie("userOrganizations", ""); // We'll set it up after we discovery the orgs in Secure.fetchOrganizations
        if (StringUtils.isNotBlank(tokenExpiry)) {
            setTokenExpiryCookie(tokenExpiry);
        }

        //keep the user's uuid in a cookie
        if (uuid != null) {
            response().setCookie("uuid", uuid);
        }
        putUsernameInSession(email);
        addExpirationToSession();

        return Secure.fetchOrganizations().flatMap(new F.Function<List<String>, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(List<String> orgs) throws Throwable {
                Result result = Secure.setUsersOrganization(orgs, email);
                if (result != null) {
                    return F.Promise.pure(result);
                }

                return EnterpriseUsersService.getExistingRolesForUser(email).map(new F.Function<List<String>, Result>() {
                    @Override
                    public Result apply(List<String> roles) throws Throwable {
                        // Roles are stored comma-joined: ["admin", "viewer"] becomes
                        // "admin,viewer", and an empty list becomes "".
                        session().put("role", Joiner.on(",").join(roles));
                        // The OAuth state is followed only when it is a local path. Otherwise the
                        // page first asked for is used, and when that is missing or empty the
                        // target is "/".
                        if (state == null || state.length() == 0 || !isLocalPath(state)) {
                            String url = flash().get("url");
                            if (url == null || url.length() == 0) {
                                url = "/";
                            }
                            return redirect(url);
                        }
                        return redirect(state);
                    }
                });
            }
        });
    }

    private static boolean isLocalPath(String target) {
        return target.startsWith("/") && !target.startsWith("//") && !target.startsWith("/\\")
                && !target.matches("(?s).*\\p{Cntrl}.*");
    }

    public static final String nextRandom() {
        // A random UUID string used as the internal session id under RAND.
        return UUID.randomUUID().toString();
    }

    /**
     * The time (in millis) when the session expires
     * @return milliseconds since the epoch
     */
    public static final String cookieExpiration(){
        // The current time in milliseconds plus the configured session lifetime; a null lifetime
        // counts as 0. For example, now = 1,000,000 with a lifetime of 3,600,000 gives "4600000".
        long exp = System.currentTimeMillis() + (ConfigService.sessionMaxAgeMillis == null ? 0 : ConfigService.sessionMaxAgeMillis);
        return Long.toString(exp);
    }

    /**
     * Runs only when the session is set to expire internally. A new random id and a millisecond
     * expiry go into the session, and with tracking on the same pair is registered with
     * SessionTrackerService, which logout later removes by that id.
     */
    private static void addExpirationToSession(){
        //we generate our own random id and expiration for the session
        if (ConfigService.PlaySession.expireInternally) {
            String cookieId = nextRandom();
            session().put(RAND, cookieId);

            final String expiration = cookieExpiration();
            session().put(EXPIRATION, expiration);

            if (ConfigService.PlaySession.isTrackingEnabled) {
                SessionTrackerService.addSession(cookieId, Long.valueOf(expiration));
            }
        }
    }

    /**
     * Finishes a form login. Unlike the SSO path, it discards the organizations cookie instead of
     * setting it empty. After organizations and roles are resolved it answers either JSON or a
     * redirect to the page first asked for.
     */
    public static F.Promise<Result> initializeAuthenticatedUserNonSso(final String username) {
        putUsernameInSession(username);
        addExpirationToSession();

        response().discardCookie("userOrganizations"); // We'll set it up after we discovery the orgs in Secure.fetchOrganizations

        return Secure.fetchOrganizations().flatMap(new F.Function<List<String>, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(List<String> orgs) throws Throwable {
                final Result result = Secure.setUsersOrganization(orgs, username);

                if (result != null) {
                    return F.Promise.pure(result);
                }
                return EnterpriseUsersService.getExistingRolesForUser(username).map(new F.Function<List<String>, Result>() {
                    @Override
                    public Result apply(List<String> roles) throws Throwable {
                        session().put("role", Joiner.on(",").join(roles));

                        // Read from the current request's query string; only the exact value
                        // "true" switches to a JSON reply of the form {"username": ...}.
                        String forceAjax = request().getQueryString("forceAjax");

                        if (forceAjax != null && forceAjax.equals("true")) {
                            ObjectNode result = Json.newObject();
                            result.put("username", username);
                            return ok(result);
                        }
                        return Secure.redirectToOriginalURL();
                    }
                });
            }
        });
    }

    /**
    * Clears the play session.
    */
    public static Result clearSession() {
        // Delegates to clearPlaySession and returns the Result it builds.
        return clearPlaySession();
    }

    /*
  * Extracts the user's email from the token validation response.
  * */
    public static String emailFromValidateTokenResponse(final WSResponse wsResponse) {
        JsonNode jsonNode = wsResponse.asJson();
        JsonNode data = jsonNode.get("data");
        String email = null;
        if (data != null) {
            email = data.get("email").asText();
        }

        return email;
    }

    /**
     * Sends the access token as a query parameter to the user-info URL and, when uuid is given,
     * adds it as an extra path segment. The request asks for JSON and returns the raw response
     * promise.
     */
    public static F.Promise<WSResponse> validateAccessToken(String access_token, String uuid) {
        final EncodedUrlBuilder urlBuilder = getSsoUserInfoUrlBuilder()
                .addQueryParameter("access_token", access_token);
        if (uuid != null) {
            urlBuilder.addPathComponent(uuid);
        }
        final WSRequest requestHolder = WS.url(urlBuilder.build());
        requestHolder.setHeader("Accept", "application/json");
        return requestHolder.get();
    }

    private static EncodedUrlBuilder getSsoUserInfoUrlBuilder() {
        return new EncodedUrlBuilder(ConfigService.Sso.userInfoUrl);
    }


    static void putUsernameInSession(String username) {
        // Username is stored AES-encrypted in the session.
        session().put("username", Crypto.encryptAES(username));
    }

    /**
     * Reduces the full gateway result to its success flag; the password-creation flows use it to
     * check that a derived password still works.
     */
    static F.Promise<Boolean> gatewayAuthenticate(String username, String password) {
        return gatewayAuthenticateAndGetResponse(username, password).map(new F.Function<AuthenticationInfo, Boolean>() {
            @Override
            public Boolean apply(AuthenticationInfo info) throws Throwable {
                return info.getSuccess();
            }
        });
    }


    /**
     * This method will read authentication response ("authenticate" API or "authenticateAndGetExpiry" API)
     * The output is also stored in a model object AuthenticationInfo
     * @param wsResponse
     * @param info
     * @param username
     * @param jsonResponse, is the response in plain text or json
     */
    private static AuthenticationInfo readAuthenticationResponse(WSResponse wsResponse, AuthenticationInfo info, String username,WSRequest wsRequest, boolean jsonResponse) {
        // If Gateway authentication is turned off, report success
        if (ConfigService.Management.skipSecurity) {
            // With gateway security skipped, any credentials count as valid, and email and
            // expiration are never set, so authenticate falls back to the login name and discards
            // the expiry cookie.
            info.setSuccess(true);
            return info;
        }

        int status = wsResponse.getStatus();
        if (Play2Utils.success(wsResponse)) {
            info.setSuccess(true);

            //If we are calling "authenticateAndGetExpiry" API then the response is json object, and not plain text
            if(jsonResponse) {
                // path() never returns null. A missing "email" gives "" and a missing "expiration"
                // gives 0, so partial JSON still counts as a success, just without those values.
                JsonNode jsonNode = wsResponse.asJson();
                if (jsonNode != null) {
                    try {
                        info.setEmail(jsonNode.path("email").asText());
                        info.setExpiration(jsonNode.path("expiration").asInt());
                    } catch (Exception ignored) {
                        // ignore
                    }
                }
            }
            else {
                // Set the expiration (in seconds), if we find password aging enabled
                String responseBody = wsResponse.getBody();
                if (responseBody != null) {
                    try {
                        // The legacy reply body is a bare number such as "86400". A non-numeric
                        // body is ignored and the expiration keeps whatever AuthenticationInfo
                        // already held.
                        info.setExpiration(Integer.parseInt(responseBody));
                    } catch (Exception ignored) {
                        // ignore
                    }
                }
            }
        } else {
            // Authentication failed - look for 403 conditions

            if (status == 404 || status == 401) {
                // 401 and 404 both count as wrong credentials; the expiration is reset to 0 so no
                // expiry cookie is written.
                Logger.error("Gateway authentication failed for user " + username);
                Logger.error("Gateway: " + ConfigService.Management.baseUrl);
                info.setSuccess(false);
                info.setErrorCause(AuthenticationInfo.ErrorCause.unauthorized);
                info.setExpiration(0);
            } else {
                String responseBody = wsResponse.getBody();
                // Only a 403 is looked at, and its body is searched case-insensitively. "locked"
                // is tested before "expired", so a body with both words counts as a lockout. Any
                // other failure throws from inside the promise callback, which fails the login
                // promise.
                boolean maxFailureExceeded = status == 403 && responseBody != null && responseBody.toLowerCase().contains("locked");
                boolean passwordIsExpired = status == 403 && responseBody != null && responseBody.toLowerCase().contains("expired");
                info.setSuccess(false);
                info.setExpiration(0);

                if (maxFailureExceeded) {
                    info.setErrorCause(AuthenticationInfo.ErrorCause.pwdMaxFailure);
                } else if (passwordIsExpired) {
                    info.setErrorCause(AuthenticationInfo.ErrorCause.pwdExpiredFailure);
                } else {
                    throw WsHelper.logAndBuildExceptionForGatewayErrorResponse("POST", wsRequest, wsResponse);
                }
            }
        }
        return info;
    }


    /**
     * Returns if the Rest API supports the "authenticateAndGetExpiry" API,
     * for backward compatibility with versions that don't have it.
     * @return boolean
     */
    static F.Promise<Boolean> supportsAuthenticateAndGetExpiry() {
        // Probe: posts the configured management user's own password to authenticateAndGetExpiry.
        // Any 2xx means the gateway has the newer API; any other status, including a credentials
        // problem, selects the legacy authenticate call. The probe runs again on every login.
        final EncodedUrlBuilder urlBuilder = Secure.getSystemResourceUrlBuilder().addPathComponent("users").addRawPathComponent(ConfigService.Management.user).addPathComponent(AUTHENTICATE_AND_GET_EXPIRY);
        final WSRequest request = SessionController.getRequest(urlBuilder, "application/json");
        request.setBody("password=" + URLEncoder.encode(ConfigService.Management.password))
                .setContentType("application/x-www-form-urlencoded");
        return request.execute("POST").map(new F.Function<WSResponse, Boolean>() {
            @Override
            public Boolean apply(WSResponse wsResponse) throws Throwable {
                return Play2Utils.success(wsResponse);
            }
        });
    }

    static F.Promise<AuthenticationInfo> gatewayAuthenticateAndGetResponse(final String username, final String password) {
        return supportsAuthenticateAndGetExpiry().flatMap(new F.Function<Boolean, F.Promise<AuthenticationInfo>>() {
            @Override
            public F.Promise<AuthenticationInfo> apply(Boolean supportsGetExpiry) throws Throwable {
                final AuthenticationInfo info = new AuthenticationInfo();
                // The username is escaped as a path segment and then added raw, so the builder
                // does not escape it a second time; "a b@x" becomes "a%20b@x".
                final EncodedUrlBuilder baseUrlBuilder = Secure.getSystemResourceUrlBuilder().addPathComponent("users").addRawPathComponent(UrlEscapers.urlPathSegmentEscaper().escape(username));
                final String body = "password=" + URLEncoder.encode(password);
                // The newer endpoint is asked for JSON and parsed as JSON. The legacy endpoint
                // uses the default request and is parsed as a plain-text number.
                if (supportsGetExpiry) {
                    final EncodedUrlBuilder newAuthenticate = baseUrlBuilder.copy().addPathComponent(AUTHENTICATE_AND_GET_EXPIRY);
                    final WSRequest newAuthenticateRequest = SessionController.getRequest(newAuthenticate, "application/json", false);
                    return authenticate(newAuthenticateRequest, info, body, username, password,true);
                } else {
                    final EncodedUrlBuilder urlBuilder = baseUrlBuilder.copy().addPathComponent("authenticate");
                    final WSRequest wsRequest = SessionController.getRequest(urlBuilder);
                    return authenticate(wsRequest, info, body, username, password,false);
                }
            }
        });
    }

    private static F.Promise<AuthenticationInfo> authenticate(final WSRequest wsRequest, final AuthenticationInfo info, String body, final String username, final String password, final boolean isJson) {

        // The credentials always travel in the form body; whether they are also sent as a Basic
        // auth header depends on configuration, and otherwise any auth on the request is cleared.
        if (ConfigService.sendAuthHeaderOnAuthenticate) {
            wsRequest.setAuth(username, password);
        } else {
            wsRequest.setAuth(null, null);
        }

        wsRequest.setBody(body).setContentType("application/x-www-form-urlencoded");

        return wsRequest.execute("POST").flatMap(new F.Function<WSResponse, F.Promise<AuthenticationInfo>>() {
            @Override
            public F.Promise<AuthenticationInfo> apply(WSResponse resp) throws Throwable {
                return F.Promise.pure(readAuthenticationResponse(resp, info, username, wsRequest, isJson));
            }
        });
    }

    /**
     * Builds the encrypted reset key from JSON with a random uuid, the creation time in
     * milliseconds as text, and the email. The uuid makes two keys for the same email differ even
     * in the same millisecond.
     */
    static String createKeyForResetPassword(String email) {
        ObjectNode objectNode = Json.newObject();
        objectNode.put("uuid", java.util.UUID.randomUUID().toString());
        objectNode.put("date", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        objectNode.put("email", email);
        return EncryptService.encrypt(objectNode.toString());
    }

    /**
     * Both branches answer 200 "success", so the reply is the same whether or not the address
     * belongs to a user. A mail is sent only for existing users, and a failure while sending is
     * rethrown as a UiException naming the address.
     */
    public static F.Promise<Result> forgotPassword() {
        DynamicForm dynamicForm = Form.form().bindFromRequest();
        final String email = dynamicForm.get("email");

        return EnterpriseUsersService.userExists(email).map(new F.Function<Boolean, Result>() {
            @Override
            public Result apply(Boolean userExists) throws Throwable {
                if (!userExists) {
                    return ok("success");
                }

                try {
                    final String encryptedKey = createKeyForResetPassword(email);
                    final EnterpriseUser user = new EnterpriseUser(email);
                    Mails.sendMailPasswordReset(user, request(), encryptedKey);
                    return ok("success");
                } catch (Exception e) {
                    throw UiException.makeExceptionWithSteps(e, "Sending forgot-password email to " + ((email != null) ? email : "(ID Unknown)"));
                }
            }
        });
    }

    public static F.Promise<Result> resetPassword(final String encryptedKey) {
        DynamicForm requestData = Form.form().bindFromRequest();
        // The key must decrypt to the JSON that createKeyForResetPassword builds. The "date" text
        // is read as a number and the link lives for the configured number of seconds. For
        // example, date 1,000,000 with a lifetime of 3600 s is valid until 4,600,000 ms.
        String key = EncryptService.decrypt(encryptedKey);
        JsonNode jsonNode = Json.parse(key);
        final long timestamp = jsonNode.path("date").asLong();
        final String email = jsonNode.path("email").asText();
        final Date now = new Date();
        if (now.after(new Date(timestamp + ConfigService.ForgotPassword.linkExpirySeconds * 1000))) {
            flash().put("error", Messages.get("secure.linkExpired"));
            return F.Promise.pure(redirect("/sendPassword"));
        }

        // The expired mode comes either from the posted "expired" field or, when that is absent,
        // from the expired-password flash error that authenticate sets just before calling here.
        Boolean expired = "true".equals(requestData.get("expired"));
        // Check not just the POST data, but the flash, in case there was an earlier error
        if (!expired) {
            String error = flash().get("error");
            if (error != null && error.equals(Messages.get(PWD_EXPIRED_ERROR))) {
                expired = true;
            }
        }

        try {
            if (email != null && email.length() > 0) {
                // The session is cleared only when the key holds an email, so anyone reaching the
                // reset page is logged out first.
                session().clear();

                final ResetPassword resetMode = expired ? ResetPassword.RESET_EXPIRED : ResetPassword.RESET;

                return EnterpriseUsersService.userExists(email).map(new F.Function<Boolean, Result>() {
                    @Override
                    public Result apply(Boolean userExists) throws Throwable {
                        if(userExists){
                            return ok(resetPassword.render(encryptedKey, resetMode));
                        } else {
                            return notFound();
                        }
                    }
                });
            }
            // A key without an email gives 400 and leaves the session untouched.
            return F.Promise.pure(badRequest());
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, "Resetting password for user " + ((email != null) ? email : "(ID unknown)"));
        }
    }

    /**
     * Form backing for both set-password posts; both fields are required. setPassword decrypts
     * encryptedKey, while setPasswordNewUser reads the same field as the plain email address that
     * createPassword rendered into the page.
     */
    public static class SetPasswordData {
        @Constraints.Required
        public String encryptedKey;
        @Constraints.Required
        public String password;

        public String getEncryptedKey() {
            return encryptedKey;
        }

        public void setEncryptedKey(String encryptedKey) {
            this.encryptedKey = encryptedKey;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    public static F.Promise<Result> setPassword() {
        Form<SetPasswordData> submitForm = Form.form(SetPasswordData.class);
        final SetPasswordData postData = submitForm.bindFromRequest().get();
        // The lifetime in milliseconds; the long literal keeps the multiplication in long
        // arithmetic.
        final long expiry = ConfigService.ForgotPassword.linkExpirySeconds * 1000L;
        String operation = null;
        String email = null;

        try {
            String key = EncryptService.decrypt(postData.getEncryptedKey());
            JsonNode jsonNode = Json.parse(key);
            long timestamp = jsonNode.path("date").asLong();
            email = jsonNode.path("email").asText();
            // A key without a usable date (asLong gives 0) or without an email gives 400 before
            // any time check.
            if (timestamp == 0 || email == null || email.length() == 0) {
                return F.Promise.pure(badRequest());
            }
            // Matched case-insensitively against the management user. The UiException thrown here
            // is caught by the catch below and wrapped again with the operation text.
            if(email.equalsIgnoreCase(ConfigService.Management.user)){
                // the system administrator's password can't be reset here
                throw new UiException(400,Messages.get("secure.sysadminPassword"));
            }
            Calendar requestDate = Calendar.getInstance();
            requestDate.setTimeInMillis(timestamp);
            // Milliseconds since the key was made. For example, created at 1,000,000 and now
            // 2,800,000 gives 1,800,000, which is under a 3,600,000 lifetime, so the password is
            // changed. A diff at or above the lifetime falls through to the link-expired redirect.
            final long diff = Calendar.getInstance().getTimeInMillis() - requestDate.getTimeInMillis();
            if (diff < expiry) {
                session().clear();

                return EnterpriseUsersService.fetch(email).flatMap(new F.Function<EnterpriseUser, F.Promise<Result>>() {
                    @Override
                    public F.Promise<Result> apply(EnterpriseUser user) throws Throwable {
                        // The fetched user gets the posted password and is saved; the reply is the
                        // plain text "changed".
                        user.setPassword(postData.getPassword());
                        return EnterpriseUsersService.save(user).map(new F.Function<EnterpriseUser, Result>() {
                            @Override
                            public Result apply(EnterpriseUser enterpriseUser) throws Throwable {
                                return ok("changed");
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, operation != null ? operation : "Setting password for user " + ((email != null) ? email : "(ID Unknown)"));
        }
        // Reached only when the link is too old; the user is sent to request a new one.
        flash().put("error", Messages.get("secure.linkExpired"));
        return F.Promise.pure(redirect("/sendPassword"));
    }

	public static F.Promise<Result> createPassword(String encryptedEmail) {
        String email = null;
		String randomPassword = null;
		try {
			String decryptedValue = EncryptService.decrypt(encryptedEmail);
			// The decrypted payload must be JSON with emailId, randomPassword and expiry. expiry
			// is text holding epoch milliseconds, compared with the current time below.
			JsonNode decryptedJson = mapper.readTree(decryptedValue);
			email = String.valueOf(decryptedJson.get("emailId").textValue());
			randomPassword = String.valueOf(decryptedJson.get("randomPassword").textValue());
			long expiry = Long.valueOf(String.valueOf(decryptedJson.get("expiry").textValue()));

			Date today = new Date();
			if(today.after(new Date(expiry))){
				Logger.error("Link expired for email: " + email + " validation date: " + today
						+ " expiry date: " + expiry);
				flash().put("error", Messages.get("secure.linkExpired"));
				return F.Promise.pure(redirect("/sendPassword"));
			}

			// The temporary password the gateway knows is derived from the random base. Logging in
			// with it shows whether the account still accepts it; a failed login removes the
			// stored base and returns to the login page.
			String newResetPassword = EnterpriseUsersService.passwordFromPasswordBase(randomPassword);
            session().clear();
			// The base is kept in the session because setPasswordNewUser has to derive and check
			// the same password again when the form is posted.
			session().put("randomPassword", randomPassword);
            final String finalEmail = email;
			return gatewayAuthenticate(email, newResetPassword).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
                @Override
                public F.Promise<Result> apply(Boolean requestedReset) throws Throwable {
                    if (!requestedReset) {
                        session().remove("randomPassword");
                        return F.Promise.pure(redirectToLogin());
                    }
                    return EnterpriseUsersService.fetch(finalEmail).map(new F.Function<EnterpriseUser, Result>() {
                        @Override
                        public Result apply(EnterpriseUser enterpriseUser) throws Throwable {
                            // The plain email is passed where other flows pass an encrypted key,
                            // with SET_NEW, and comes back as the form's encryptedKey field.
                            return ok(resetPassword.render(enterpriseUser.getEmail(), ResetPassword.SET_NEW));
                        }
                    });
                }
            });

		} catch (Exception e) {
			throw UiException.makeExceptionWithSteps(e, "Creating password for user " + ((email != null) ?  email : "(ID unknown)"));
		}
	}

	/**
	 * Finishes a new user's first password. The temporary password is derived again from the base
	 * stored by createPassword and checked against the gateway. If it is accepted, the user is
	 * fetched and saved with the posted password; otherwise the reply is 404.
	 */
	public static F.Promise<Result> setPasswordNewUser() {
		Form<SetPasswordData> submitForm = Form.form(SetPasswordData.class);
		SetPasswordData postData = submitForm.bindFromRequest().get();
		final String email = postData.getEncryptedKey();
        // The base has to be read before the session is cleared on the next lines, or it would be
        // lost; removing it first means one base serves only one attempt.
        final String randomPassword = session("randomPassword");
        session().remove("randomPassword");
		String operation = null;

        try {
            session().clear();

            String resetPassword = EnterpriseUsersService.passwordFromPasswordBase(randomPassword);

            return gatewayAuthenticate(email, resetPassword).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
                @Override
                public F.Promise<Result> apply(Boolean requestedReset) throws Throwable {
                    if (requestedReset) {
						// fetch and update user
						return EnterpriseUsersService.fetch(email).flatMap(new F.Function<EnterpriseUser, F.Promise<Result>>() {
                            @Override
                            public F.Promise<Result> apply(EnterpriseUser enterpriseUser) throws Throwable {
                                enterpriseUser.setPassword(postData.getPassword());

                                return EnterpriseUsersService.save(enterpriseUser).map(new F.Function<EnterpriseUser, Result>() {
                                    @Override
                                    public Result apply(EnterpriseUser enterpriseUser) throws Throwable {
                                        return ok("changed");
                                    }
                                });
                            }
                        });
                    }
                    // Reached when the derived temporary password no longer authenticates, for
                    // example after the password has already been set once.
                    return F.Promise.pure(notFound());
                }
            });
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, operation != null ? operation : "Setting password for new user " + ((email != null) ?  email : "(ID Unknown)"));
        }


	}

    /**
     * Renders a page that instructs the user to remove an old session cookie.
     */
    public static Result removeOldSessionCookie() {
        // Renders the page with instructions for removing an old session cookie.
        return ok(removeOldSessionCookie.render());
    }
}
