/*
 * Helpers for Play WS calls and request handling: content-type constants, a 2xx success test, an
 * error-checking function, NodeList conversion and raw body extraction. HandleError lets
 * successful responses through unchanged. It turns any other status into an exception built by
 * WsHelper, tagged with the action label and the request.
 */
package utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import play.libs.F;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;
import play.mvc.Http;

public class Play2Utils {
    public static final String APPLICATION_XML = "application/xml";
    public static final String APPLICATION_JSON = "application/json";
    public static final String APPLICATION_FORM_URLENCODED = "application/x-www-form-urlencoded";
    public static final String APPLICATION_OCTET_STREAM = "application/octet-stream";
    public static final String TEXT_HTML = "text/html";
    public static final String TEXT_PLAIN = "text/plain";

    public static boolean success(final WSResponse wsResponse) {
        // Integer division picks out the status class: 204/100 is 2, so it succeeds, while 304/100
        // is 3, so redirects count as failures.
        return wsResponse.getStatus() / 100 == 2;
    }

    public static class HandleError implements F.Function<WSResponse, WSResponse> {
        private WSRequest requestHolder;
        private String action;

        public HandleError(final WSRequest requestHolder, final String action) {
            this.requestHolder = requestHolder;
            this.action = action;
        }

        @Override
        public WSResponse apply(final WSResponse wsResponse) {
            if (!Play2Utils.success(wsResponse)) {
                // The exception is thrown out of apply, so whatever applies this function fails
                // instead of receiving the response.
                throw WsHelper.logAndBuildExceptionForGatewayErrorResponse(this.action, requestHolder, wsResponse);
            }
            return wsResponse;
        }
    }

    public static HandleError handleError(final WSRequest requestHolder) {
        // Callers that give no action get the label "GET".
        return new HandleError(requestHolder, "GET");
    }

    public static HandleError handleError(final WSRequest requestHolder, final String action) {
        return new HandleError(requestHolder, action);
    }

    /**
     * Copies the items by index into an ArrayList of the same size, so they can be used with the
     * collections API.
     */
    public static List<Node> nodeListToList(final NodeList nodeList) {
        final int len = nodeList.getLength();
        final List<Node> nodes = new ArrayList<>(len);
        for(int i = 0; i < len; ++i) {
            nodes.add( nodeList.item(i) );
        }
        return nodes;
    }

    public static byte[] getRawRequestBody(Http.RequestBody body) {
        Http.RawBuffer rawBuffer = body.asRaw();
        long rawBufferSize = rawBuffer.size();
        // asBytes takes an int length, so a larger body is refused. makeExceptionWithSteps wraps
        // the refusal as a 500 UiException.
        if (rawBufferSize > Integer.MAX_VALUE) {
            throw UiException.makeExceptionWithSteps(new IOException("Request body exceeds size limit"));
        }

        return rawBuffer.asBytes((int)rawBufferSize);
    }
}
