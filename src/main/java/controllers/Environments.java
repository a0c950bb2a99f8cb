/*
 * Lists the organization's environments as JSON. It first fetches the document of environment
 * names, then fetches each environment's document in parallel and maps each one to an Environment
 * holding its name and last-modified time. URLs come from getOrgResourceUrlBuilder.
 */
package controllers;

import java.util.ArrayList;
import java.util.List;

import models.Environment;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import play.libs.F;
import play.libs.Json;
import play.mvc.Result;
import play.mvc.Results;

import utils.EncodedUrlBuilder;

public class Environments extends SessionController {

    public static F.Promise<Result> get(final String org) {
        return getEnvironmentsDocument().flatMap(new F.Function<Document, F.Promise<Result>>() {
            public F.Promise<Result> apply(Document document) throws Throwable {
                List<F.Promise<Document>> environmentPromises = new ArrayList<>();
                for (String environmentName : getAsStringList(document)) {
                    environmentPromises.add(getEnvironmentDocument(environmentName));
                }
                // sequence keeps the results in the same order as the names, and one failed fetch
                // fails the whole response.
                return F.Promise.sequence(environmentPromises).map(new F.Function<List<Document>, Result>() {
                    public Result apply(List<Document> documents) throws Throwable {
                        List<Environment> environments = new ArrayList<>();
                        for (Document document : documents) {
                            environments.add(buildEnvironment(document));
                        }
                        return Results.ok(Json.toJson(environments));
                    }
                });
            }
        });
    }

    /**
     * Reads the name attribute of the root Environment element and the text of LastModifiedAt.
     * getNamedItem returns null when the name attribute is absent, so that case throws a
     * NullPointerException.
     */
    public static Environment buildEnvironment(Node document) throws Exception {
        Environment environment = new Environment();
        environment.setName(getNode("/Environment", document).getAttributes().getNamedItem("name").getNodeValue());
        environment.setLastModifiedAt(getText("/Environment/LastModifiedAt", document));
        return environment;
    }

    private static F.Promise<Document> getEnvironmentsDocument() {
        return getDocument(getOrgResourceUrlBuilder().addPathComponent("environments"));
    }

    private static F.Promise<Document> getEnvironmentDocument(String environmentName) {
        // The environment name is added as its own path segment after environments.
        EncodedUrlBuilder environment = getOrgResourceUrlBuilder().addPathComponents("environments", environmentName);
        return getDocument(environment);
    }
}
