/*
 * Base controller whose actions all run under the ForceHttps wrapper. It gives subclasses helpers
 * to end a session and to redirect to the login page while keeping some flash values.
 */
package controllers;

import actions.ForceHttps;

import play.Play;
import play.libs.Crypto;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.With;

import utils.UiException;

/*
 * Base controller whose actions are all wrapped by ForceHttps.
 */
@With(ForceHttps.class)
public class HttpsController extends Controller
{
    private static final String REMEMBERME = "rememberme";
    /**
     * Looked up once from the running application's injector when the class loads.
     */
    protected static final Crypto Crypto = Play.application().injector().instanceOf(Crypto.class);

    protected static Result clearPlaySession()
    {
        try {
            session().clear();
            final Http.Response response = Http.Context.current().response();
            response.discardCookie(REMEMBERME);
            response.setCookie("userOrganizations", "");

            return ok();
        }
        catch(Throwable ex) {
            throw UiException.makeExceptionWithSteps(ex,"Clearing session");
        }
    }

    protected static Result redirectToLogin()
    {
        String newUrl = flash("url");
        if(newUrl == null){
            newUrl = "";
        }
        // Values read from the flash are not sent on to the next request by themselves, so url and
        // ssu are put back, as empty strings when absent, to survive the redirect to login.
        flash().put("url", newUrl);

        String ssu = flash("ssu");
        if(ssu == null){
            ssu = "";
        }
        flash().put("ssu", ssu);

        flash().put("previousRequest", "authenticate");

        return redirect("/login");
    }
}
