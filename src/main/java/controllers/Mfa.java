/*
 * Second login step. The form is shown to a user held in the session under the
 * unauthenticated-username key, and the posted code is checked with the enterprise users service.
 * On success that key is removed and login finishes through NonSecure, by the SSO or the non-SSO
 * path as configured. A wrong or empty code shows the form again with a 401.
 */
package controllers;

import actions.MfaAuthenticator;

import java.util.Map;

import play.libs.F;
import play.mvc.Result;
import play.mvc.Security;

import services.ConfigService;
import services.EnterpriseUsersService;

import views.html.mfa;

@Security.Authenticated(MfaAuthenticator.class)
public class Mfa extends HttpsController{

    public static Result index() {
        NonSecure.carryUrl();
        // The null is the error message, which is left out on first display; invalidCode passes
        // one instead.
        return ok(mfa.render(null, session(MfaAuthenticator.UNAUTHENTICATED_USERNAME)));
    }

    public static F.Promise<Result> authenticate() {
        final Map<String, String[]> postVals = request().body().asFormUrlEncoded();
        final String[] codeArr = postVals != null ? postVals.get("code") : null;
        // A missing body, field or value becomes "", which is rejected below without calling the
        // verification service.
        final String code = codeArr != null && codeArr.length > 0 ? codeArr[0] : "";
        final String username = session(MfaAuthenticator.UNAUTHENTICATED_USERNAME);
        if (code.length() > 0)  {
            return EnterpriseUsersService.verifyMfa(username, code)
                .flatMap(new F.Function<Boolean, F.Promise<Result>>() {
                    public F.Promise<Result> apply(Boolean isValid) throws Throwable {
                        if (isValid) {
                            // The pending name is removed from the session first, while the local
                            // username variable keeps it for the login call.
                            session().remove(MfaAuthenticator.UNAUTHENTICATED_USERNAME);
                            // With SSO enabled, the user is initialized with only the username and
                            // three nulls; otherwise the non-SSO initializer is used.
                            if (ConfigService.Sso.isEnabled) {
                                return NonSecure.initializeAuthenticatedUser(username, null, null, null);
                            } else {
                                return NonSecure.initializeAuthenticatedUserNonSso(username);
                            }
                        } else {
                            return invalidCode(username);
                        }
                    }
                });
        } else {
            return invalidCode(username);
        }
    }

    private static F.Promise<Result> invalidCode(String username) {
        // As in index, carryUrl runs before the form is shown again.
        NonSecure.carryUrl();
        return F.Promise.pure(unauthorized(
            mfa.render("Invalid authentication code", username)
        ));
    }
}
