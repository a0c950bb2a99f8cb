/*
 * Serves app credentials for a comma-separated list of app ids, or forwards the request to
 * Browser.proxy when no ids are given. The lookups run concurrently, and any app that fails to
 * load is logged and left out of the result.
 */
package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import play.Logger;
import play.libs.F;
import play.libs.Json;
import play.mvc.Controller;
import play.mvc.Result;

import utils.EncodedUrlBuilder;

public class Apps extends SessionController {

    public static F.Promise<Result> apps(final String org, String idString) throws IOException, URISyntaxException {
        if (idString == null) {
            // Strips the fixed prefix, e.g. "/ws/proxy/a/b" becomes "a/b".
            String path = request().path().substring("/ws/proxy/".length());
            return Browser.proxy(path, Boolean.FALSE.toString());
        }
        String[] ids = idString.split(",");
        ArrayList<F.Promise<JsonNode>> promises = new ArrayList<F.Promise<JsonNode>>(ids.length);
        EncodedUrlBuilder urlBuilder = SessionController.getOrgResourceUrlBuilder(org).addPathComponent("apps");
        for (String id : ids)
        {
            // Recovering to null keeps one failed id from failing the whole sequence; copy() keeps
            // each id off the shared builder.
            promises.add(SessionController.getJson(urlBuilder.copy().addPathComponent(id)).recover(new F.Function<Throwable, JsonNode>() {
                public JsonNode apply(Throwable throwable) throws Throwable {
                    Logger.error("Error fetching app", throwable);
                    return null;
                }
            }));
        }
        return F.Promise.sequence(promises).map(new F.Function<List<JsonNode>, Result>() {
            public Result apply(List<JsonNode> jsonNodes) throws Throwable {
                ObjectNode objectNode = Json.newObject();
                for (JsonNode jsonNode : jsonNodes)
                {
                    if (jsonNode != null) {
                        // Keys the credentials by the appId in the response, so a repeated appId
                        // keeps only the last one.
                        objectNode.put(jsonNode.path("appId").asText(), jsonNode.path("credentials"));
                    }
                }
                Controller.response().setHeader("X-Apigee-API","Play-Extension");
                return ok(objectNode);
            }
        });
    }
}
