/*
 * Fetches JSON over HTTP through the session controller's request helper and parses it with Gson,
 * handing callers a JsonElement tree instead of a Jackson node.
 */
package controllers;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import play.libs.F;
import play.libs.F.Function;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;

import utils.EncodedUrlBuilder;
import utils.Play2Utils;

public class Analytics extends SessionController {

    /**
     * Fetches a JSON document from the given URL and parses it with Gson.
     */
    public static F.Promise<JsonElement> getGson(String url) {
        EncodedUrlBuilder builder = new EncodedUrlBuilder(url);
        WSRequest request = getRequest(builder, "application/json");
        // The response first passes through the error handler built for this request, and only
        // then is its body parsed.
        return request.get().map(Play2Utils.handleError(request)).map(new Function<WSResponse, JsonElement>() {
            public JsonElement apply(WSResponse resp) {
                // A body that is not valid JSON makes the parse throw, which fails the returned
                // promise.
                JsonParser parser = new JsonParser();
                return parser.parse(resp.getBody());
            }
        });
    }
}
