/*
 * Wraps controller actions so that, while useHttps is set, a request not seen as HTTPS gets a
 * redirect to the same host and URI over https instead of reaching the action. A request counts as
 * HTTPS when its connection is secure or its x-forwarded-proto header contains "https".
 */
package actions;

import play.libs.F;
import play.mvc.Action;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;

import services.ConfigService;

/**
 * Redirects plain HTTP requests to HTTPS when useHttps is enabled
 */
public class ForceHttps extends Action<Controller> {
    private static final String SSL_HEADER = "x-forwarded-proto";

    @Override
    public F.Promise<Result> call(final Http.Context ctx) throws Throwable {
        final Boolean useHttps = ConfigService.useHttps;
        // A null setting counts as off.
        if (useHttps != null && useHttps) {
            if (!isHttpsRequest(ctx.request())) {
                final Result result = redirect("https://" + ctx.request().host() + ctx.request().uri());
                return F.Promise.promise(new F.Function0<Result>() {
                    @Override
                    public Result apply() {
                        return result;
                    }
                });
            }
        }

        return delegate.call(ctx);
    }

    private static boolean isHttpsRequest(final Http.Request request) {
        return request.secure() ||
                (request.getHeader(SSL_HEADER) != null && request.getHeader(SSL_HEADER).contains("https"));
    }
}
