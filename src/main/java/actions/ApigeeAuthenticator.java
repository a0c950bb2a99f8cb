/*
 * Decides who the caller of a secured action is, and what happens when there is none. getUsername
 * checks the modes in a fixed order: an email header when external authentication is on, then a
 * remotely validated bearer token when the unified UI is on, and otherwise Play's session username
 * after optional expiry and tracker checks. A null username leads Play to call onUnauthorized.
 * That method answers 401 in the first two modes; otherwise it clears the session cookie and
 * redirects to the session reset page or the login page, and AJAX requests get 401. Usernames
 * written to the session are AES-encrypted with the injected Crypto.
 */
package actions;

import javax.inject.Inject;

import play.Logger;
import play.api.mvc.Session;
import play.libs.Crypto;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.Security;

import controllers.NonSecure;
import services.ConfigService;
import services.SessionTrackerService;

/**
 * Enables authentication for Play Security
 * Redirects to login if not authenticated
 */
public class ApigeeAuthenticator extends Security.Authenticator {
    /**
     * Encrypts the username before it is stored in the session, in both header-based modes.
     */
    @Inject
    Crypto crypto;

    public Result onUnauthorized(Http.Context ctx) {
        if (ConfigService.enableUnifiedUI) {
            return unauthorized();
        }

        if (ConfigService.ExternallyAuthenticated.isEnabled)
        {
            return unauthorized();
        }

        // Discard the session cookie, both secure and non-secure variants
        ctx.response().discardCookie(Session.COOKIE_NAME(), "/platform", null, true);
        ctx.response().discardCookie(Session.COOKIE_NAME(), "/platform", null, false);

        // A session cookie whose value starts with an encoded quote is sent to the session reset page
        final Http.Cookie playSession = ctx.request().cookies().get("PLAY_SESSION");
        // indexOf == 0 means the value begins with %22; a cookie holding it elsewhere falls
        // through to the login path.
        if (playSession != null && playSession.value().indexOf("%22") == 0)
        {
            return redirect("/platform/sreset");
        }

        // AJAX requests get 401 Unauthorized instead of a redirect to the login page
        String[] xhr = ctx.request().headers().get("X-Requested-With");
        // Only the first X-Requested-With value is compared.
        if (xhr != null && xhr.length > 0 && "XMLHttpRequest".equals(xhr[0])) {
            return unauthorized();
        }

        // Remember the requested URL for after login
        ctx.flash().put("url", ctx.request().uri());

        // Redirect browser to login
        return redirect("/login");
    }

    @Override
    public String getUsername(Http.Context ctx) {
        if (ConfigService.ExternallyAuthenticated.isEnabled) {
            // The header value itself is returned as the username; when the header is missing, an
            // error is logged and null is returned, which Play treats as unauthenticated.
            final String username = ctx.request().getHeader(ConfigService.ExternallyAuthenticated.emailHeader);
            if (username != null) {
                final String encryptedUsername = crypto.encryptAES(username);
                // The session is written only when the encrypted value differs from the one
                // already stored.
                if (!encryptedUsername.equals(ctx.session().get("username"))) {
                    ctx.session().put("username", encryptedUsername);
                }
            } else {
                Logger.error("Email header {} not set in request", ConfigService.ExternallyAuthenticated.emailHeader);
            }
            return username;
        }
        if (ConfigService.enableUnifiedUI) {
            final String auth = ctx.request().getHeader("Authorization");
            if (auth != null) {
                try {
                    // Example: "Bearer abc123" splits into two parts with a case-insensitive
                    // bearer scheme and validates abc123; a bare "Bearer" or a value with extra
                    // spaces gives a length other than two and returns null.
                    final String authValues[] = auth.split(" ");
                    if (authValues.length != 2 || !authValues[0].equalsIgnoreCase("bearer")) {
                        return null;
                    }
                    // The sign-in server validates the token and names its user, as for the SSO callback.
                    final String username = NonSecure.emailFromValidateTokenResponse(NonSecure.validateAccessToken(authValues[1], null).get(30000));
                    ctx.session().put("username", crypto.encryptAES(username));
                    return username;
                } catch (Exception e) {
                    Logger.error("Error reading auth header", e);
                    return null;
                }
            }
            return null;
        }
        // The session must carry "exp" as epoch milliseconds not before now; e.g. exp 1000 read at
        // clock 2000 returns null, as does a missing or non-numeric value.
        if (ConfigService.PlaySession.expireInternally) {
            final String expiration = ctx.session().get("exp");
            try {
                if (expiration == null || Long.parseLong(expiration) < System.currentTimeMillis()) {
                    return null;
                }
            } catch (NumberFormatException e) {
                Logger.error("Invalid expiration value in Play session", e);
                return null;
            }
            // With tracking on, the session's "rand" value must also pass SessionTrackerService,
            // so a session whose "exp" is still in the future can still be rejected.
            if (ConfigService.PlaySession.isTrackingEnabled
                    && !SessionTrackerService.sessionIsValid(ctx.session().get("rand"))) {
                return null;
            }
        }
        // Falls back to Play's default, which reads the "username" session key.
        return super.getUsername(ctx);
    }
}
