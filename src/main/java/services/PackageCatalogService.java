/*
 * Forwards monetization package, rate plan and product requests to the Commerce organization
 * endpoints and returns each response as a promise of a Play Result. Product reads are enriched by
 * fetching the matching API product from the system resource API by product name and attaching it
 * under "apiProduct"; product writes put the body's "apiProduct" there instead. Rate plan bodies
 * are normalized in place before being posted or put, and product sub-elements are posted, put or
 * deleted under the product's URL.
 */
package services;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import play.libs.F;
import play.mvc.Result;
import play.mvc.Results;

import utils.EncodedUrlBuilder;

public class PackageCatalogService extends CommerceService {

    public static F.Promise<Result> getPackageCatalog() {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent("monetization-packages");
        // "all=true" asks for the whole package list rather than a filtered one.
        urlBuilder.addQueryParameter("all", String.valueOf(true));
        return getJson(urlBuilder).map(primaryJsonAsOk);
    }

    public static F.Promise<Result> addPackage(JsonNode pkg) {
        return post(pkg, "monetization-packages");
    }

    public static F.Promise<Result> getRatePlans(String packageId) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents("monetization-packages", packageId, "rate-plans");
        urlBuilder.addQueryParameter("current", String.valueOf(false));
        urlBuilder.addQueryParameter("standard", String.valueOf(false));
        return getJson(urlBuilder).map(primaryJsonAsOk);
    }

    /**
     * asDouble(0.0) yields 0.0 for a missing, zero or unparsable field, so
     * {"recurringFee":0,"frequencyDuration":1} loses both fields along with the duration type; the
     * same applies to the contract fields. The plan is mutated in place.
     */
    private static void fixupRatePlan(ObjectNode plan) {
        if (plan.path("recurringFee").asDouble(0.0) == 0.0) {
            plan.remove("recurringFee");
            plan.remove("frequencyDuration");
            plan.remove("frequencyDurationType");
        }
        if (plan.path("contractDuration").asDouble(0.0) == 0.0) {
            plan.remove("contractDuration");
            plan.remove("contractDurationType");
        }
        zoneHelper.setStartDate(plan);
    }

    public static F.Promise<Result> addRatePlan(String packageId, JsonNode plan) {
        // The body must be a JSON object; an array or scalar fails the cast with
        // ClassCastException, and the caller's node is modified.
        fixupRatePlan((ObjectNode) plan);
        return post(plan, "monetization-packages", packageId, "rate-plans");
    }

    public static F.Promise<Result> setRatePlan(String pkgId, String id, JsonNode plan) {
        fixupRatePlan((ObjectNode) plan);
        return put(plan, "monetization-packages", pkgId, "rate-plans", id);
    }

    public static F.Promise<Result> removeRatePlan(String pkgId, String id) {
        return delete("monetization-packages", pkgId, "rate-plans", id);
    }

    public static F.Promise<Result> getProducts() {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent("products");
        urlBuilder.addQueryParameter("monetized", String.valueOf(false));
        urlBuilder.addQueryParameter("all", String.valueOf(true));
        // Attaches the API product to every Commerce product concurrently, then waits for all
        // before answering with the same array, mutated in place.
        return getJson(urlBuilder).flatMap(new F.Function<JsonNode, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(JsonNode products) throws Throwable {
                List<F.Promise<ObjectNode>> promises = new ArrayList<>();
                final JsonNode productArray = products.get(CommerceService.primaryKey(products));
                // Recover callbacks may complete on different threads, hence a concurrent set.
                final Set<String> deletedFromEdge = Collections.newSetFromMap(new ConcurrentHashMap<>()); 
                for (JsonNode product : productArray) {
                    final ObjectNode obj = (ObjectNode) product;
                    promises.add(PackageCatalogService.attachApiProduct(obj, null)
                            .recover(new F.Function<Throwable,ObjectNode>() {
                        @Override
                        public ObjectNode apply(Throwable t) throws Throwable {
                            // The product may have been deleted from Edge but not Commerce.
                            deletedFromEdge.add(obj.path("id").asText());
                            // Returning null keeps the sequence from failing on one missing API
                            // product; the entry is dropped below instead.
                            return null;
                        }
                    }));
                }
                return F.Promise.sequence(promises).map(new F.Function<List<ObjectNode>, Result>() {
                    @Override
                    public Result apply(List<ObjectNode> promises) throws Throwable {
                        // Removal is by id, so every array entry sharing an id with a failed
                        // lookup is removed.
                        if (!deletedFromEdge.isEmpty()) {
                            for (Iterator<JsonNode> i = productArray.iterator(); i.hasNext();)
                                if (deletedFromEdge.contains(i.next().path("id").asText()))
                                    i.remove();
                        }
                        return Results.ok(productArray);
                    }
                });
            }
        });
    }

    public static F.Promise<Result> getProduct(String id) {
        return getProduct(id, null);
    }

    /**
     * With a null putBody this is a plain read; otherwise the body's "apiProduct" is put to the
     * API product endpoint and the fetched Commerce product is returned with the response
     * attached, without writing the Commerce product itself.
     */
    private static F.Promise<Result> getProduct(String id, final JsonNode putBody) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents("products", id);
        urlBuilder.addQueryParameter("monetized", String.valueOf(false));
        urlBuilder.addQueryParameter("all", String.valueOf(false));
        return getJson(urlBuilder).flatMap(new F.Function<JsonNode, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(JsonNode jsonNode) throws Throwable {
                final ObjectNode product = (ObjectNode) jsonNode;
                // A one-element sequence only waits for the attach step; unlike getProducts there
                // is no recover, so a failed lookup or put fails the whole result.
                return F.Promise.sequence(ImmutableList.of(PackageCatalogService.attachApiProduct(product, putBody)))
                        .map(new F.Function<List<ObjectNode>, Result>() {
                            @Override
                            public Result apply(List<ObjectNode> promises) throws Throwable {
                                return Results.ok(product);
                            }
                        });
            }
        });
    }

    public static F.Promise<Result> setProduct(String id, JsonNode body) {
        return getProduct(id, body);
    }

    /**
     * Fetches the API product (or, when {@code wholeProduct} is given, puts its "apiProduct") and assigns
     * the result to the product's "apiProduct" property.
     * @param obj the Commerce API product JSON object
     * @param wholeProduct the product body to put, or null to only fetch
     * @return the same {@code obj} with {@code apiProduct} assigned.
     */
    private static F.Promise<ObjectNode> attachApiProduct(final ObjectNode obj, JsonNode wholeProduct) {
        // The API product is addressed by the Commerce product's "name"; a missing name gives ""
        // as the path component.
        String productName = obj.path("name").asText();
        EncodedUrlBuilder urlBuilder = getSystemResourceUrlBuilder()
                .addPathComponents("organizations", getOrganization(), "apiproducts", productName);
        F.Promise<JsonNode> promise;
        if (wholeProduct != null) {
            promise = putJson(urlBuilder, wholeProduct.path("apiProduct"));
        } else {
            promise = getJson(urlBuilder);
        }
        return promise.map(new F.Function<JsonNode, ObjectNode>() {
            @Override
            public ObjectNode apply(JsonNode jsonNode) throws Throwable {
                // Callbacks can run on other threads, so the node is locked while its "apiProduct"
                // field is replaced.
                synchronized(obj) {
                    obj.put("apiProduct", jsonNode);
                }
                return obj;
            }
        });
    }

    /**
     * A developer segment is added only when "developer" is an object or array, e.g.
     * {"developer":{"id":"d1"}} with element "x" posts to products/p/developers/d1/x; the start
     * date is set on obj before the post.
     */
    private static F.Promise<Result> addProductElement(ObjectNode obj, String prodId, String element)  {
        JsonNode dev = obj.path("developer");
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents("products", prodId);
        if (dev.isContainerNode()) {
            urlBuilder.addPathComponents("developers", dev.path("id").asText());
        }
        urlBuilder.addPathComponent(element);
        zoneHelper.setStartDate(obj);
        return postJson(urlBuilder, obj).map (jsonResponseAsOk);
    }

    /**
     * Builds products/{prodId}/{element}/{id}, shared by the put and delete helpers.
     */
    private static EncodedUrlBuilder productElementUrl(String prodId, String element, String id) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents("products", prodId, element, id);
        return urlBuilder;
    }

    private static F.Promise<Result> setProductElement(JsonNode obj, String prodId, String element, String id) {
        EncodedUrlBuilder urlBuilder = productElementUrl(prodId, element, id);
        return putJson(urlBuilder, obj).map (jsonResponseAsOk);

    }

    private static F.Promise<Result> removeProductElement(String prodId, String element, String id) {
        EncodedUrlBuilder urlBuilder = productElementUrl(prodId, element, id);
        // The delete response is read as text before conversion, while the post and put helpers
        // map a JSON response.
        return deleteEntity(urlBuilder).map(textResponseAsJson);
    }

}
