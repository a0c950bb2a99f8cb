package controllers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.URISyntaxException;

import play.libs.F;
import play.libs.Json;
import play.mvc.Result;

import services.ConfigService;

import utils.EncodedUrlBuilder;

/**
 * An Advisory endpoint.
 */
public class Advisory extends SessionController {

    /**
     * Returns the Advisory dictionary, currently an empty JSON object.
     */
    public static F.Promise<Result> dictionary() throws IOException, URISyntaxException {
        // There are no entries, so the UI always receives an empty JSON object.
        ObjectNode dict = Json.newObject();
        return F.Promise.pure(ok(dict));
    }

    /**
     * Http proxy passthrough to the external Advisory server.
     */
    public static F.Promise<Result> proxy(String aaPath) throws IOException, URISyntaxException {
        // Requests are forwarded to the configured Advisory base URL, and aaPath is handed to
        // Browser.proxy unchanged.
        final EncodedUrlBuilder getUri = new EncodedUrlBuilder(ConfigService.Advisory.baseUrl);
        return Browser.proxy(getUri, aaPath);
    }
}
