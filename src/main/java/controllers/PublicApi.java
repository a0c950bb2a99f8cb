package controllers;

import actions.ApigeeAuthenticator;

import java.io.IOException;

import play.Logger;
import play.libs.F;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;
import play.mvc.Security;

import utils.EscapeHtml;
import utils.GatewayErrorResponseException;
import utils.Play2Utils;
import utils.WsHelper;

@Security.Authenticated(ApigeeAuthenticator.class)
public class PublicApi extends SessionController {

    private static final String QUERY_PARAM_XML_CONTENT = "xmlContent";
    private static final String QUERY_PARAM_AUDIT = "expand";
    private static final String QUERY_PARAM_TIMELINE = "timeline";
    private static final String QUERY_PARAM_STARTTIME = "startTime";
    private static final String QUERY_PARAM_ENDTIME = "endTime";

    /**
     * Execute the request and capture any errors.
     * <p/>
     * Parse the error and log it appropriately.
     *
     * @param proxyRequest
     * @param method
     * @param serverName
     * @return the server response
     * @throws IOException
     */
    static F.Promise<WSResponse> doRequest(final WSRequest proxyRequest, final String method,
                                           final String serverName)
            throws IOException {
        Logger.debug("[Proxy] {} {}", method, proxyRequest.getUrl());

        return proxyRequest.execute(method).map(new F.Function<WSResponse, WSResponse>() {

            // the onResponse callback will be passed a Response instance representing the HTTP response.
            @Override
            public WSResponse apply(WSResponse apigeeResponse) throws Throwable {
                Logger.debug("[Proxy] Request: {}, Response : {}", proxyRequest.getUrl(), apigeeResponse.getStatus());

                // If the HTTP response doesn't indicate success, then process it as an error
                if (!Play2Utils.success(apigeeResponse)) {
                    // Build and log an exception for the error response.
                    GatewayErrorResponseException proxyException;
                    // The detailed exception depends on parsing the error body. If that step
                    // throws, a generic exception built only from the status is used instead.
                    try {
                        proxyException = WsHelper.logAndBuildExceptionForGatewayErrorResponse(method, proxyRequest, apigeeResponse);
                    } catch (Exception e) {
                        // if there is any error processing the above, then just throw a generic gateway exception.
                        // The URL is escaped because it may hold untrusted content.
                        proxyException =
                                new GatewayErrorResponseException(EscapeHtml.escapeHtml4(proxyRequest.getUrl()), "",
                                        apigeeResponse.getStatus(), apigeeResponse.getStatusText(),
                                        apigeeResponse.getStatusText());
                    }

                    // Throwing inside map fails the returned promise, so callers see the error as
                    // a failed promise rather than a response.
                    throw proxyException;
                }

                return apigeeResponse;
            }
        });

    }

}
