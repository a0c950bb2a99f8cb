/*
 * Replaces Play's default error responses with the app's own pages. Client errors other than 404
 * go to the framework handler, and a 404 renders the notFound template. A server error has one
 * level of cause unwrapped, then becomes a redirect to /internal-error when the unified UI is on,
 * an HTML error page otherwise, or whatever WsHelper builds for AJAX requests and gateway
 * substitution exceptions. Every branch returns an already completed promise.
 */
import javax.inject.Inject;
import javax.inject.Provider;

import play.Configuration;
import play.Environment;
import play.api.OptionalSourceMapper;
import play.api.routing.Router;
import play.http.DefaultHttpErrorHandler;
import play.libs.F;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.Results;

import services.ConfigService;

import utils.Utils;
import utils.WsHelper;

import views.html.errors.internalError;
import views.html.errors.notFound;

/**
 * Enables customization of the default 404 and 500 error pages
 */
public class ErrorHandler extends DefaultHttpErrorHandler {
    @Inject
    public ErrorHandler(final Configuration configuration, final Environment environment,
                        final OptionalSourceMapper sourceMapper, final Provider<Router> routes) {
        super(configuration, environment, sourceMapper, routes);
    }

    @Override
    public F.Promise<Result> onClientError(Http.RequestHeader request, int statusCode, String message) {
        if (statusCode != 404) {
            return super.onClientError(request, statusCode, message);
        }
        return F.Promise.pure(Results.notFound(notFound.render()));
    }

    @Override
    public F.Promise<Result> onServerError(Http.RequestHeader request, Throwable exception) {
        // Only one level of cause is unwrapped, so the page and WsHelper see the inner exception
        // rather than its wrapper.
        if (exception.getCause() != null) {
            exception = exception.getCause();
        }

        // Browser page loads get a page; AJAX calls and gateway substitution exceptions get
        // WsHelper's response instead.
        if (!Utils.isAjaxRequest(request) && !(exception instanceof WsHelper.SubstituteContentOnGatewayErrorException)) {
            if (ConfigService.enableUnifiedUI) {
                return F.Promise.pure(Results.redirect("/internal-error"));
            }
            return F.Promise.pure(Results.internalServerError(internalError.render(exception)));
        } else {
            return F.Promise.pure(WsHelper.handleException(exception));
        }
    }
}
