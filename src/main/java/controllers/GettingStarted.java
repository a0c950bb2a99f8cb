/*
 * Builds a JSON map of five onboarding steps (APIs, products, developers, apps, reports), each
 * first marked not done, then checks them one after another against the organization's management
 * resources. Each check runs only when the step before it counted as done, so the checks are
 * chained with flatMap. Once a step does not count, the chain ends and the map is returned as it
 * stands. Each check ignores sample content: a list made only of the configured sample proxies,
 * product, developer or app does not count. The Developer and App classes exist only to read names
 * out of the developer and app lists.
 */
package controllers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.GettingStartedItem;

import play.libs.F;
import play.libs.Json;
import play.libs.ws.WSResponse;
import play.mvc.Result;

import services.ConfigService;

import utils.EncodedUrlBuilder;
import utils.UiException;

public class GettingStarted extends SessionController {

    /**
     * These keys name both the map entries and the fields of the JSON object that getStatus
     * returns.
     */
    private static final String API = "api";
    private static final String PRODUCT = "product";
    private static final String DEVELOPER = "developer";
    private static final String APP = "app";
    private static final String REPORT = "report";

    /** Reports which getting-started steps the organization has completed. */
    public static F.Promise<Result> getStatus(final String org) {
        // Compile a status for all resources and whether they've been created or not
        // This currently checks everything serially, first checking API's, then products, then developers, etc

        String operation = null;

        try {
            // Every callback below shares this map. Each step that passes replaces its entry with
            // a done item, so each response built from it holds all five keys, and the steps never
            // reached stay false.
            final Map<String, GettingStartedItem> items = new HashMap<String, GettingStartedItem>();
            items.put(API, new GettingStartedItem(API, false));
            items.put(PRODUCT, new GettingStartedItem(PRODUCT, false));
            items.put(DEVELOPER, new GettingStartedItem(DEVELOPER, false));
            items.put(APP, new GettingStartedItem(APP, false));
            items.put(REPORT, new GettingStartedItem(REPORT, false));

            // See if the org has any proxies. Ignore sample ones.

            operation = "Seeing if the organization has APIs";
            String organization = getOrganization();
            // With no organization in the session, the result is an empty JSON object instead of
            // the five-step map.
            if (organization == null || organization.isEmpty()) {
                return F.Promise.pure(ok(Json.newObject()));
            }

            EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder()
                    .addPathComponent("apis");
            // Everything after this runs only when the list promise completes. Exceptions thrown
            // inside these callbacks fail the returned promise and are not caught by the catch
            // block below.
            return getListItems(urlBuilder).flatMap(new F.Function<List<String>, F.Promise<Result>>() {
                @Override
                public F.Promise<Result> apply(List<String> apiList) throws Throwable {
                    // Are any proxies not among the sample ones?

                    final int proxiesSize = apiList.size();
                    Boolean hasProxy = proxiesSize > 0;

                    if (hasProxy) {
                        final List<String> sampleProxies = ConfigService.SampleData.apiProxies;
                        // With more proxies than sample names, the step counts as done without a
                        // check. Otherwise it is done only if some proxy is not a sample. For
                        // example, proxies [s1, x] against samples [s1, s2, s3] give true because
                        // x is not a sample, while [s1] alone gives false.
                        if (proxiesSize <= sampleProxies.size()) {
                            // Have to iterate through them, might be sample proxies that are not there (e.g., user did not keep them)
                            // and if they are all sample proxies, then they haven't done it
                            hasProxy = false;
                            for (String proxy : apiList) {
                                if (!sampleProxies.contains(proxy)) {
                                    hasProxy = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (hasProxy) {
                        items.put(API, new GettingStartedItem(API, true));
                        // Did they create a product other than the sample one?
                        return getListItems(getOrgResourceUrlBuilder().addPathComponent("apiproducts"))
                                .flatMap(new F.Function<List<String>, F.Promise<Result>>() {
                            @Override
                            public F.Promise<Result> apply(List<String> productList) throws Throwable {
                                boolean hasProduct = productList.size() > 0;
                                if (hasProduct) {
                                    // A product list counts unless it holds exactly one name equal
                                    // to the configured sample product, so two products count even
                                    // when one of them is the sample.
                                    if (productList.size() == 1) {
                                        final String sampleProduct = ConfigService.SampleData.apiProduct;
                                        if (sampleProduct.compareTo(productList.get(0)) == 0) { // only sample one.
                                            hasProduct = false;
                                        }
                                    }
                                }
                                if (hasProduct) {
                                    items.put(PRODUCT, new GettingStartedItem(PRODUCT, true));
                                    // Did they create a dev?
                                    EncodedUrlBuilder devUrlBuilder = getOrgResourceUrlBuilder()
                                            .addPathComponent("developers")
                                            .addQueryParameter("expand", "true")
                                            .addQueryParameter("count", "2"); // so we can tell if they created a sample dev
                                    // Unlike the list calls above, this reads the raw response and
                                    // takes the array from its "developer" field, where count=2 is
                                    // enough to tell a lone developer from more than one.
                                    return getRequest(devUrlBuilder, "application/json").get()
                                            .flatMap(new F.Function<WSResponse, F.Promise<Result>>() {
                                        @Override
                                        public F.Promise<Result> apply(WSResponse wsResponse) throws Throwable {
                                            JsonNode developersJson = wsResponse.asJson();
                                            ObjectMapper objMapper = new ObjectMapper();
                                            // Unknown properties are ignored both here and by the
                                            // annotation on Developer, so only the first and last
                                            // names are bound.
                                            objMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                                            Developer[] developers = objMapper.reader(Developer[].class).readValue(developersJson.get("developer"));
                                            // A JSON null list reads as a null array.
                                            boolean hasDeveloper = developers != null && developers.length > 0;
                                            if (hasDeveloper) {
                                                if (developers.length == 1) {
                                                    final String sampleDeveloper = ConfigService.SampleData.developer;
                                                    // The sample is matched on first name, a space and
                                                    // last name, so first "A" and last "B" compare as "A
                                                    // B"; a single developer with that full name does
                                                    // not count.
                                                    if (sampleDeveloper.compareTo(developers[0].getFirstName().concat(" ").concat(developers[0].getLastName())) == 0) { // only sample one.
                                                        hasDeveloper = false;
                                                    }
                                                }
                                            }
                                            if (hasDeveloper) {
                                                items.put(DEVELOPER, new GettingStartedItem(DEVELOPER, true));
                                                // Did they create an app?
                                                EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder()
                                                        .addPathComponent("apps")
                                                        .addQueryParameter("expand", "true")
                                                        .addQueryParameter("rows", "2")
                                                        .addQueryParameter("includeCred", "false");
                                                // Asks for at most two apps without credentials,
                                                // enough to tell a single sample app apart from
                                                // more.
                                                return getRequest(urlBuilder, "application/json").get().flatMap(
                                                        new F.Function<WSResponse, F.Promise<Result>>() {
                                                    @Override
                                                    public F.Promise<Result> apply(WSResponse wsResponse) throws Throwable {
                                                        JsonNode appsJson = wsResponse.asJson();
                                                        ObjectMapper objMapper = new ObjectMapper();
                                                        objMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                                                        App[] apps = objMapper.reader(App[].class).readValue(appsJson.get("app"));
                                                        boolean hasApp = apps != null && apps.length > 0;
                                                        if (hasApp) {
                                                            if (apps.length == 1) {
                                                                final String sampleApp = ConfigService.SampleData.app;
                                                                // Only a lone app whose name equals the configured
                                                                // sample app is discounted.
                                                                if (sampleApp.compareTo(apps[0].getName()) == 0) { // only sample one.
                                                                    hasApp = false;
                                                                }
                                                            }
                                                        }
                                                        if (hasApp) {
                                                            items.put(APP, new GettingStartedItem(APP, true));
                                                            // Did they run a report?
                                                            EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder()
                                                                    .addPathComponent("reports");
                                                            return getRequest(urlBuilder, "application/json").get()
                                                                    .map(new F.Function<WSResponse, Result>() {
                                                                @Override
                                                                public Result apply(WSResponse wsReportRes) throws Throwable {
                                                                    JsonNode reportsJson = wsReportRes.asJson();
                                                                    // path gives a missing node instead of null when
                                                                    // there is no qualifier field, so such a body leaves
                                                                    // REPORT false instead of throwing.
                                                                    JsonNode qualifierNode = reportsJson.path("qualifier");
                                                                    if (qualifierNode.isArray()) {
                                                                        if (qualifierNode.size() > 0) {
                                                                            items.put(REPORT, new GettingStartedItem(REPORT, true));
                                                                        }
                                                                    }
                                                                    // This last step uses map instead of flatMap because
                                                                    // it ends the chain with a plain Result.
                                                                    return ok(Json.toJson(items));
                                                                }
                                                            });
                                                        } else {
                                                            return F.Promise.pure(ok(Json.toJson(items)));
                                                        }
                                                    }
                                                });
                                            } else {
                                                return F.Promise.pure(ok(Json.toJson(items)));
                                            }
                                        }
                                    });
                                } else {
                                    return F.Promise.pure(ok(Json.toJson(items)));
                                }
                            }
                        });
                    } else {
                        return F.Promise.pure(ok(Json.toJson(items)));
                    }
                }
            });
        }
        catch(Exception e) {
            // Only errors raised while the chain is being set up reach here, and they are wrapped
            // with the operation text set above.
            throw UiException.makeExceptionWithSteps(e, operation);
        }
    }

    /**
     * Binding target for each element of the developer array; only the names are read, to spot the
     * sample developer.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Developer {
        public String firstName;
        public String lastName;

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
    }

    /**
     * Binding target for each element of the app array; only the name is read, to spot the sample
     * app.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class App {
        public String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
