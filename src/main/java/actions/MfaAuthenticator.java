package actions;

import play.mvc.Http;
import play.mvc.Result;
import play.mvc.Security;

/**
 * Enables authentication for actions requiring MFA
 * Redirects to login if not authenticated
 */
public class MfaAuthenticator extends Security.Authenticator {

    public final static String UNAUTHENTICATED_USERNAME = "unauthenticatedUsername";

    @Override
    public String getUsername(final Http.Context ctx) {
        return ctx.session().get(UNAUTHENTICATED_USERNAME);
    }

    public Result onUnauthorized(Http.Context ctx) {
        return redirect("/login");
    }
}
