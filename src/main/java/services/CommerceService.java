/*
 * Base layer for calls to the commerce gateway's organization endpoints. It provides URL builders
 * rooted at the mint organizations path, generic get/post/put/delete helpers, and shared
 * converters from gateway replies to Play results. primaryKey locates the payload field inside
 * each reply and is used by most converters. getOrganizationFamily fetches the family first and
 * then runs three further fills concurrently on one shared ObjectNode, so every write into that
 * node holds its lock. Term bodies are normalized in place through the static zoneHelper before
 * being sent.
 */
package services;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableList;

import controllers.SessionController;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import play.libs.F;
import play.libs.Json;
import play.mvc.Result;

import utils.EncodedUrlBuilder;

public class CommerceService extends SessionController {
    public static final String MINT_PATH_NAME = "mint";

    /**
     * Shared by all callers. The provider asks getOrganization on each call, so zoneHelper follows
     * whichever organization is current at that moment, not one fixed when the class loads.
     */
    protected final static ZoneHelper zoneHelper =
            new ZoneHelper(new ZoneHelper.OrganizationProvider() {
                @Override
                public String getOrganization() {
                    return CommerceService.getOrganization();
                }
            });

    protected static EncodedUrlBuilder getCommerceOrganizationsUrl() {
        return getSystemResourceUrlBuilder().addPathComponents(MINT_PATH_NAME, "organizations");
    }

    /**
     * Appends the current organization id to the organizations root. Methods that act on an
     * explicitly given id start from getCommerceOrganizationsUrl instead.
     */
    protected static EncodedUrlBuilder getCommerceOrgUrl() {
        return getCommerceOrganizationsUrl().addPathComponent(getOrganization());
    }

    protected static String getCommerceXmlNamespace() {
        return "http://www.quavifen.com/monetization-service";
    }

    /**
     * Given a JSON response from the Commerce API, returns the key of the
     * object that is the payload we're actually interested in.  The
     * "totalRecords" and "partial" fields are skipped; if no other field
     * exists, the first field is returned.
     *
     * @param obj a JSON object.
     * @return the name of the field we're interested in.
     */
    protected static String primaryKey(JsonNode obj) {
        // Example: {"totalRecords":3,"developer":[...]} yields "developer", while
        // {"totalRecords":0} falls through to the last line and yields "totalRecords". An object
        // with no fields makes that final next() throw NoSuchElementException.
        for (Iterator<String> fields = obj.fieldNames(); fields.hasNext(); ) {
            String key = fields.next();
            if ("totalRecords".equals(key) || "partial".equals(key)) continue;
            return key;
        }

        return obj.fieldNames().next();
    }

    /**
     * Wraps a plain-text reply, such as a delete response, as {"response": text}.
     */
    protected final static F.Function<String, Result> textResponseAsJson = new F.Function<String, Result>() {
        @Override
        public Result apply(String text) throws Throwable {
            ObjectNode obj = Json.newObject();
            obj.put("response", text);
            return ok(obj);
        }
    };

    protected final static F.Function<JsonNode, Result> jsonResponseAsOk = new F.Function<JsonNode, Result>() {
        @Override
        public Result apply(JsonNode jsonNode) throws Throwable {
            return ok(jsonNode);
        }
    };

    /**
     * Extract the "object" that is the payload from the response JSON.
     */
    protected final static F.Function<JsonNode, Result> primaryJsonAsOk = new F.Function<JsonNode, Result>() {
        @Override
        public Result apply(JsonNode jsonNode) throws Throwable {
            return ok(jsonNode.get(primaryKey(jsonNode)));
        }
    };

    protected final static F.Function<InputStream, Result> inputStreamAsOk = new F.Function<InputStream, Result>() {
        @Override
        public Result apply(InputStream inputStream) throws Throwable {
            return ok(inputStream);
        }
    };

    /**
     * The generic helpers differ in what reaches the client: get returns only the payload field,
     * post and put return the whole reply, and delete wraps the text reply as JSON.
     */
    protected static F.Promise<Result> get(String... path) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents(path);
        return getJson(urlBuilder).map(primaryJsonAsOk);
    }

    protected static F.Promise<Result> post(JsonNode body, String... path) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents(path);
        return postJson(urlBuilder, body).map(jsonResponseAsOk);
    }

    protected static F.Promise<Result> put(JsonNode body, String... path) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents(path);
        return putJson(urlBuilder, body).map(jsonResponseAsOk);
    }

    protected static F.Promise<Result> delete(String... path) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents(path);
        return deleteEntity(urlBuilder).map(textResponseAsJson);
    }

    public static F.Promise<Result> getOrganizationFamily() {
        final EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        return attach(Json.newObject(),
                urlBuilder, "organization-family")
                .flatMap(new F.Function<ObjectNode, F.Promise<Result>>() {
                    @Override
                    public F.Promise<Result> apply(final ObjectNode root) throws Throwable {
                        String orgKey = primaryKey(root);
                        final JsonNode listOfOrgMap = root.path(orgKey);
                        // Any address list with several primaries is cut down to one before the
                        // concurrent fills start.
                        for (JsonNode org : listOfOrgMap) {
                            fixPrimaryAddress(org.path("address"));
                        }
                        // The three fills run concurrently and each writes its own key into root.
                        // The result is the mutated root, and the sequence fails if any fill
                        // fails.
                        return F.Promise.sequence(ImmutableList.of(
                                attach(root, urlBuilder, "tncs"),
                                attachTimeZone(root, listOfOrgMap),
                                attachSupportedCurrencies(root)))
                                .map(new F.Function<List<ObjectNode>, Result>() {
                                    @Override
                                    public Result apply(List<ObjectNode> promised) throws Throwable {
                                        return ok(root);
                                    }
                                });
                    }
                });
    }

    /**
     * The map is attached to root before any request starts, and each organization's reply is put
     * under its id. Callbacks may run at the same time, so writes lock the map. The list is read
     * from the "organization" field, under the same lock as the write.
     */
    private static F.Promise<ObjectNode> attachSupportedCurrencies(final ObjectNode root) {
        final ObjectNode map = Json.newObject();
        final JsonNode orgs;
        synchronized (root) {
            root.put("supportedCurrencies", map);
            orgs = root.path("organization");
        }
        List<F.Promise<JsonNode>> promises = new ArrayList<>();
        // Every request starts before any completes. Organizations with a parent field have
        // addMintPathCurrentUserException applied to their builder before the supported-currencies
        // segment is added.
        for (JsonNode org : orgs) {
            final String id = org.path("id").asText();
            EncodedUrlBuilder urlBuilder = getCommerceOrganizationsUrl().addPathComponent(id);
            if (org.has("parent")) {
                addMintPathCurrentUserException(urlBuilder);
            }
            urlBuilder.addPathComponent("supported-currencies");
            F.Promise<JsonNode> promise = getJson(urlBuilder).map(
                    new F.Function<JsonNode, JsonNode>() {
                        @Override
                        public JsonNode apply(JsonNode jsonNode) throws Throwable {
                            String key = primaryKey(jsonNode);
                            JsonNode currencyListForOrg = jsonNode.get(key);
                            synchronized (map) {
                                map.put(id, currencyListForOrg);
                            }
                            return currencyListForOrg;
                        }
                    });
            promises.add(promise);
        }
        // The collected lists are not used because each callback has already stored its list in
        // map; waiting on the sequence only ensures that all requests have finished, or that one
        // has failed.
        return F.Promise.sequence(promises).map(
                new F.Function<List<JsonNode>, ObjectNode>() {
                    @Override
                    public ObjectNode apply(
                            List<JsonNode> supportedCurrencyListsForEachOrg)
                            throws Throwable {
                        return root;
                    }
                });
    }

    private static F.Promise<ObjectNode> attachTimeZone(final ObjectNode root, final Iterable<JsonNode> orgs) {
        // Runs as its own promise. The zone list is computed outside the lock, and only the write
        // into root is synchronized, matching the other writers.
        return F.Promise.promise(new F.Function0<ObjectNode>() {
            @Override
            public ObjectNode apply() {
                ArrayNode zones = root.arrayNode().addAll(zoneHelper.zoneInfoMaps(orgs));
                synchronized (root) {
                    root.put("timezone", zones);
                }
                return root;
            }
        });
    }

    public static F.Promise<Result> getOrg(String id) {
        EncodedUrlBuilder urlBuilder = getCommerceOrganizationsUrl().addPathComponent(id);
        return getJson(urlBuilder).map(new F.Function<JsonNode, Result>() {
            @Override
            public Result apply(JsonNode jsonNode) throws Throwable {
                // get returns null when address is absent, and fixPrimaryAddress returns early on
                // null; getOrganizationFamily passes path results instead, which iterate as empty.
                fixPrimaryAddress(jsonNode.get("address"));
                return ok(jsonNode);
            }
        });
    }

    /**
     * Keeps the first address flagged isPrimary and clears the flag on later ones. Example: flags
     * true, false, true become true, false, false. Entries without the flag count as not primary.
     */
    private static void fixPrimaryAddress(Iterable<JsonNode> addresses) {
        if (addresses == null) {
            return;
        }

        boolean hasPrimary = false;
        for (JsonNode obj : addresses) {
            if (obj.path("isPrimary").asBoolean(false)) {
                if (hasPrimary) {
                    ((ObjectNode) obj).put("isPrimary", false);
                } else {
                    hasPrimary = true;
                }
            }
        }
    }

    public static F.Promise<Result> setOrg(String id, JsonNode body) {
        EncodedUrlBuilder urlBuilder = getCommerceOrganizationsUrl();
        urlBuilder.addPathComponent(id);
        return putJson(urlBuilder, body).map(jsonResponseAsOk);
    }

    public static F.Promise<Result> addLocalOrg(JsonNode org) {
        String name = org.path("name").asText();
        ((ObjectNode) org).put("id", name);
        EncodedUrlBuilder urlBuilder = getCommerceOrganizationsUrl()
                .addPathComponent(name);
        addMintPathCurrentUserException(urlBuilder);
        urlBuilder = getCommerceOrgUrl();
        return postJson(urlBuilder, org).map(jsonResponseAsOk);
    }

    public static F.Promise<Result> removeOrg(String id) {
        EncodedUrlBuilder urlBuilder = getCommerceOrganizationsUrl();
        urlBuilder.addPathComponent(id);
        return deleteEntity(urlBuilder).map(textResponseAsJson);
    }

    public static F.Promise<Result> getDevelopers() {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent("developers");
        urlBuilder.addQueryParameter("all", String.valueOf(true));
        return getJson(urlBuilder).map(primaryJsonAsOk);
    }

    private static F.Promise<ObjectNode> attach(final ObjectNode obj,
            final EncodedUrlBuilder urlBuilder, String... elements) {
        // Works on urlBuilder.copy() rather than urlBuilder itself, because getOrganizationFamily
        // passes the same builder to two attach calls.
        EncodedUrlBuilder url = urlBuilder.copy();
        url.addPathComponents(elements);
        return getJson(url).map(new F.Function<JsonNode, ObjectNode>() {
            @Override
            public ObjectNode apply(JsonNode child) throws Throwable {
                String key = primaryKey(child);
                // Locked on obj because other fills may be writing into the same node at the same
                // time.
                synchronized (obj) {
                    obj.put(key, child.get(key));
                }
                return obj;
            }
        });
    }

    public static F.Promise<Result> getBankDetails() {
        return get("bank-details");
    }

    public static F.Promise<Result> addBank(final JsonNode bank) {
        return post(bank, "bank-details");
    }

    public static F.Promise<Result> setBank(final String id,
            final JsonNode account) {
        return put(account, "bank-details", id);
    }

    public static F.Promise<Result> removeBank(final String id) {
        return delete("bank-details", id);
    }

    /**
     * Mutates the tnc in place before it is sent; the cast requires a JSON object.
     */
    private static void fixupTnc(JsonNode tnc) {
        ObjectNode obj = (ObjectNode) tnc;
        zoneHelper.setStartDate(obj);
        // Send an empty version instead of null.
        if (obj.path("version").isNull()) {
            obj.put("version", "");
        }
    }

    public static F.Promise<Result> addTnc(JsonNode tnc) {
        fixupTnc(tnc);
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent("tncs");
        return postJson(urlBuilder, tnc).map(jsonResponseAsOk);
    }

    public static F.Promise<Result> removeTnc(final String id) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents("tncs", id);
        return deleteEntity(urlBuilder).map(textResponseAsJson);
    }

    public static F.Promise<Result> setTnc(final JsonNode tnc) {
        // The id is read before fixupTnc runs, and it also stays in the body sent with the PUT.
        String id = tnc.path("id").asText();
        fixupTnc(tnc);
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents("tncs", id);
        return putJson(urlBuilder, tnc).map(jsonResponseAsOk);
    }
}
