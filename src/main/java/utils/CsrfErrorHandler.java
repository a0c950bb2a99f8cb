/*
 * Handles a failed CSRF check by logging the message and replying by request kind. A non-Ajax
 * request gets a 303 redirect to "/logout" with a new session, and the session cookie on the
 * "/platform" path is discarded. An Ajax request gets a bare 403. Either reply comes back as an
 * already-completed future.
 */
package utils;

import java.util.Arrays;

import play.filters.csrf.CSRF;
import play.libs.F;

import scala.collection.JavaConversions;

public class CsrfErrorHandler implements CSRF.ErrorHandler {

    public static final String PLATFORM = "/platform";

    @Override
    public scala.concurrent.Future<play.api.mvc.Result> handle(play.api.mvc.RequestHeader req, String msg) {
        play.Logger.error("CSRF error: " + msg);

        final scala.concurrent.Future<play.api.mvc.Result> result;
        if (!Utils.isAjaxRequest(req)) {
            final play.api.mvc.Result plainRedirect = new play.mvc.Results.Redirect(303,
                    "/logout").toScala().withNewSession();

            // Discarding both the secure and the non-secure variant of the cookie clears it
            // whichever way it was set.
            play.api.mvc.DiscardingCookie secureCookie = new play.api.mvc.DiscardingCookie(
                    play.api.mvc.Session.COOKIE_NAME(), PLATFORM, scala.Option.empty(), true);
            play.api.mvc.DiscardingCookie insecureCookie = new play.api.mvc.DiscardingCookie(
                    play.api.mvc.Session.COOKIE_NAME(), PLATFORM, scala.Option.empty(), false);
            result = F.Promise.pure(plainRedirect.discardingCookies(JavaConversions.asScalaBuffer(Arrays.asList(secureCookie, insecureCookie)))).wrapped();
        } else {
            result = F.Promise.pure(play.mvc.Results.forbidden().toScala()).wrapped();
        }
        return result;
    }
}
