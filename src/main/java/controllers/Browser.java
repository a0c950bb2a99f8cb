/*
 * Checks the session user's roles and organization membership, then forwards browser calls to the
 * management gateway and relays the replies. Role and membership checks run as promises from
 * EnterpriseUsersService and decide between an early 400, 401 or 403 and a forwarded call. The
 * forwarded call goes through prepareGatewayRequest, which copies query, team header, body,
 * selected headers and a timeout from the current Play request. doPerformRequest then sends it
 * through PublicApi.doRequest and turns a success into a Result or throws a gateway error. The
 * chunked path uses its own HTTP client and completes at the headers, handing body parts one by
 * one through a ChunkQueue to the writer of a chunked Result.
 */
package controllers;

import actions.ApigeeAuthenticator;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Lists;
import com.google.common.net.UrlEscapers;
import com.google.gson.JsonElement;
import com.ning.http.client.AsyncCompletionHandler;
import com.ning.http.client.AsyncHttpClient;
import com.ning.http.client.HttpResponseBodyPart;
import com.ning.http.client.HttpResponseHeaders;
import com.ning.http.client.HttpResponseStatus;
import com.ning.http.client.Realm;
import com.ning.http.client.Response;
import com.ning.http.client.providers.jdk.JDKResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;

import models.EnterpriseUser;
import models.Organization2;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import play.Logger;
import play.core.j.JavaResults;
import play.i18n.Messages;
import play.libs.F;
import play.libs.Json;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;
import play.libs.ws.ning.NingWSResponse;
import play.mvc.BodyParser;
import play.mvc.Result;
import play.mvc.Results;
import play.mvc.Security;

import services.ConfigService;
import services.DataFormatExporter;
import services.EnterpriseUsersService;

import utils.EncodedUrlBuilder;
import utils.UiException;
import utils.Utils;
import utils.WsHelper;

/**
 * Play runs each action only after the authenticator yields a user name for the session, so
 * getUser() is expected to name a logged-in user in every method below.
 */
@Security.Authenticated(ApigeeAuthenticator.class)
public class Browser extends SessionController {

    /**
     * Headers copied from the browser request onto the gateway request by
     * preserveBrowserApplicableHeaders, only when the gateway request does not already carry them
     * and the method is not DELETE.
     */
    public static final String[] preservedHeaderNames = new String[]{"Content-Type", "User-Agent"};

    /**
     * Builds one URL builder per path, with no query parameters and an empty suffix, and fetches
     * them together as JSON strings only if approvePaths accepts every one. If paths ["a", "b"]
     * are given and "b" is refused, nothing is fetched and the 403 message ends with the built URL
     * of "b".
     */
    static F.Promise<List<String>> fetchAll(List<String> paths) throws URISyntaxException {
        Map<String, String[]> map = Collections.emptyMap();
        final List<EncodedUrlBuilder> builders = Utils.makeBuilders(getSystemResourceUrlBuilder(), paths, map, "");
        F.Tuple<Boolean, String> res = approvePaths(builders);
        if (res._1) {
            return getStrings(builders, "application/json");
        }
        throw new UiException(403, "Not enough privileges to path: " + res._2);
    }

    /**
     * Stops at the first builder that canSetCurrentUserHeader refuses and returns (false, its
     * built URL); only when all pass is (true, "") returned, so an empty list is approved.
     */
    static F.Tuple<Boolean, String> approvePaths(List<EncodedUrlBuilder> builders) {
        for (EncodedUrlBuilder builder : builders) {
            if (!canSetCurrentUserHeader(builder)) {
                //forbidden
                return new F.Tuple(false, builder.build());
            }
        }
        return new F.Tuple(true, "");
    }

    /**
     * Creates an enterprise user and assigns roles; only a full org admin may do it, since
     * isOrgAdmin(false) does not accept the read-only admin role.
     */
    public static F.Promise<Result> createUser() {
        return isOrgAdmin(false).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(Boolean isOrgAdmin) throws Throwable {
                if (!isOrgAdmin) return F.Promise.pure(Results.unauthorized());

                final JsonNode bodyObject = request().body().asJson();
                final String emailId = bodyObject.path("emailId").asText();
                // When "userRoles" is absent, withArray adds an empty array to the body, so the
                // size check below also rejects a missing field.
                ArrayNode rolesArray = (ArrayNode) bodyObject.withArray("userRoles");

                if (StringUtils.isBlank(emailId)) {
                    return F.Promise.pure(badRequest("Missing email."));
                }

                if (rolesArray.size() == 0) {
                    return F.Promise.pure(badRequest("Missing user role."));
                }

                // now convert rolesArray back to String[] rolesList
                // because we need it later for role assignment
                final ArrayList rolesList = new ArrayList();
                for (JsonNode roleElement : rolesArray) {
                    rolesList.add(roleElement.asText());
                }

                // we need to generate this now
                // and include it in the user attribute when creating the user
                final String passwordBase = Secure.createResetPasswordBase(emailId, UUID.randomUUID().toString());

                F.Promise<Boolean> userExistsP = EnterpriseUsersService.userExists(emailId);

                // Passes on whether the user already existed: true skips creation, false creates
                // the user and passes false along once creation finishes, so AddUserToRole sees
                // the pre-existing state and not the creation result.
                return userExistsP.flatMap(new F.Function<Boolean, F.Promise<Boolean>>() {
                    @Override
                    public F.Promise<Boolean> apply(final Boolean userExists) throws Throwable {
                        if (userExists) return F.Promise.pure(userExists);
                        F.Promise<String> userP = EnterpriseUsersService.createUser(emailId, bodyObject, passwordBase);

                        return userP.map(new F.Function<String, Boolean>() {
                            @Override
                            public Boolean apply(String s) throws Throwable {
                                return userExists;
                            }
                        });
                    }
                }).flatMap(new EnterpriseUsersService.AddUserToRole(emailId, (String[]) rolesList.toArray(new String[rolesList.size()]), passwordBase));
            }
        });
    }

    private static F.Promise<Boolean> userIsInOrg(final String path) {
        return EnterpriseUsersService.fetchCurrentOrgUsers().map(new F.Function<Collection<EnterpriseUser>, Boolean>() {
            public Boolean apply(Collection<EnterpriseUser> orgUsers) {
                if (orgUsers != null) {
                    String email = path;
                    final int index = email.indexOf('/');
                    if (index != -1) {
                        email = email.substring(0, index);
                    }
                    for (EnterpriseUser user : orgUsers) {
                        if (email.equalsIgnoreCase(user.getEmail())) return true;
                    }
                }
                return false;
            }
        });
    }

    public static Boolean hasRightsToAccessUser(String email, Boolean isOrgAdmin, Boolean userIsInOrg, String loggedInUser) {
        if (userIsInOrg) {
            if (isOrgAdmin || email.equals(loggedInUser)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Returns true only when the body parses as JSON, has an "emailId" field, and its text differs
     * exactly from the path email. A null, empty or unparseable body gives false; the parse error
     * is only logged.
     */
    public static Boolean isUpdatingEmail(final String emailInPath, final String requestBody) {
        if (requestBody != null && requestBody.length() > 0) {
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                JsonNode jsonNode = objectMapper.readTree(requestBody);
                JsonNode emailIdNode = jsonNode.get("emailId");
                if (emailIdNode != null && !emailIdNode.asText().equals(emailInPath)) {
                    return Boolean.TRUE;
                }
            } catch (IOException e) {
                Logger.error("Error reading update user request body", e);
            }
        }
        return Boolean.FALSE;
    }

    /**
     * The read-only admin role counts unless the method is POST. Both checks run in parallel and
     * sequence keeps their order, so index 0 is the admin flag and index 1 is membership.
     */
    private static F.Promise<Boolean> hasRightsToAccessUser(final String email, String method) {
        final boolean isPost = "POST".equalsIgnoreCase(method);

        return F.Promise.sequence(isOrgAdmin(!isPost), userIsInOrg(email)).map(new F.Function<List<Boolean>, Boolean>() {
            @Override
            public Boolean apply(List<Boolean> booleans) throws Throwable {
                return hasRightsToAccessUser(email, booleans.get(0), booleans.get(1), getUser());
            }
        });
    }

    /**
     * The raw body parser keeps the body unparsed so getRequestBody can read it here and
     * prepareGatewayRequest can forward it unchanged.
     */
    @BodyParser.Of(value = BodyParser.Raw.class)
    public static F.Promise<Result> getOrUpdateUser(final String email) throws URISyntaxException, IOException {
        return hasRightsToAccessUser(email, request().method()).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(Boolean hasRightsToUser) throws Throwable {
                if (!hasRightsToUser) {
                    return F.Promise.pure(unauthorized());
                }

                final String method = request().method();
                final boolean stateChangingMethod = "POST".equalsIgnoreCase(method)
                        || "PUT".equalsIgnoreCase(method)
                        || "PATCH".equalsIgnoreCase(method);

                if (stateChangingMethod) {
                    //sanity checks
                    String contentType = request().getHeader("Content-Type");
                    // A missing Content-Type passes; a present one must start with
                    // "application/json", ignoring case, so "application/json; charset=UTF-8"
                    // passes and "text/plain" gets 415.
                    if (contentType != null && !contentType.toLowerCase().startsWith("application/json".toLowerCase())) {
                        return F.Promise.pure(new Results.StatusHeader(JavaResults.UnsupportedMediaType()));
                    }

                    final String requestBody = getRequestBody();
                    // A state-changing call may not change the user's email: a body whose emailId
                    // differs from the path email is answered with 401 before anything is sent.
                    if (isUpdatingEmail(email, requestBody)) {
                        return F.Promise.pure(unauthorized());
                    }
                }

                // The escaper turns a '/' in the email into %2F, so the email stays a single path
                // segment after "users/".
                return performRequest("users/" + UrlEscapers.urlPathSegmentEscaper().escape(email), false);
            }
        });
    }

    /**
     * Returns the user's role names as a JSON array. A read-only admin is accepted, but the user
     * must belong to the org.
     */
    public static F.Promise<Result> getUserRoles(final String email) throws IOException, URISyntaxException {
        return F.Promise.sequence(isOrgAdmin(true), userIsInOrg(email)).flatMap(new F.Function<List<Boolean>, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(List<Boolean> booleans) throws Throwable {
                final Boolean isOrgAdmin = booleans.get(0);
                final Boolean userIsInOrg = booleans.get(1);

                final boolean blockRequest = !isOrgAdmin
                        || !userIsInOrg;

                if (blockRequest) {
                    return F.Promise.pure(unauthorized());
                }

                return EnterpriseUsersService.getExistingRolesForUser(email).map(new F.Function<List<String>, Result>() {
                    @Override
                    public Result apply(List<String> roles) {
                        return ok(Json.toJson(roles));
                    }
                });
            }
        });
    }

    /**
     * Updates a non-SSO user's data and password; when SSO is enabled it answers 400 at once,
     * before any rights check.
     */
    public static F.Promise<Result> usersNonSSOProxy(final String email) throws IOException, URISyntaxException {
        if (ConfigService.Sso.isEnabled) {
            return F.Promise.pure(badRequest());
        }

        return hasRightsToAccessUser(email, request().method()).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(Boolean hasRightsToUser) throws Throwable {
                if (!hasRightsToUser) {
                    return F.Promise.pure(unauthorized());
                }

                final JsonNode body = request().body().asJson();
                // asJson() reads the body as JSON; the code then branches on whether
                // "currentPassword" is present.
                final JsonNode currentPasswordElement = body.get("currentPassword");
                final JsonNode passwordElement = body.get("password");

                if (currentPasswordElement != null) {
                    String currentPassword = currentPasswordElement.asText();
                    String password = passwordElement != null ? passwordElement.asText() : null;

                    // A password change for the configured management user's email is refused even
                    // before the current password is checked.
                    if (password != null && email.equalsIgnoreCase(ConfigService.Management.user)) {
                        throw new UiException(400, Messages.get("secure.sysadminPassword"));
                    }

                    // The current password is checked against the gateway first, and only an
                    // authenticated call goes on to updateUser.
                    return NonSecure.gatewayAuthenticate(email, currentPassword).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
                        @Override
                        public F.Promise<Result> apply(Boolean authenticated) throws Throwable {
                            if (!authenticated) {
                                throw new UiException(400, "Access denied.");
                            }

                            return updateUser(email, body);
                        }
                    });
                } else {
                    //org admin that needs to access a non-sso user
                    if ((passwordElement != null) && (email != null) && (!getUser().equals(email))) {
                        throw new UiException(400, "Access denied.");
                    }

                    return updateUser(email, body);
                }
            }
        });
    }

    /**
     * Sends the given JSON with the incoming method to "users" or "users/<escaped email>". On
     * success it returns 200 with the gateway's JSON; otherwise the map throws, so the returned
     * promise fails with the built gateway error.
     */
    private static F.Promise<Result> updateUser(String email, JsonNode body) throws URISyntaxException, IOException {
        final String path = "users" + ((email != null) ? ("/" + UrlEscapers.urlPathSegmentEscaper().escape(email)) : "");

        // No trailing slash change, the non-optimized base URL, and the current-user flag set;
        // setBody then puts the parsed JSON in place of any body prepareGatewayRequest copied from
        // the raw request.
        final WSRequest wsRequest = prepareGatewayRequest(path, false, false, true).setBody(body);
        return PublicApi.doRequest(wsRequest, request().method(), "Gateway").map(new F.Function<WSResponse, Result>() {
            @Override
            public Result apply(WSResponse wsResponse) throws Throwable {
                if (utils.Play2Utils.success(wsResponse)) {
                    final JsonNode jsonNode = wsResponse.asJson();
                    Logger.debug("[Proxy response]: ", jsonNode.toString());

                    return ok(jsonNode);
                } else {
                    throw WsHelper.logAndBuildExceptionForGatewayErrorResponse(request().method(), wsRequest, wsResponse);
                }
            }
        });
    }

    /**
     * Only the logged-in user may read their own settings; the email must match exactly or a 401
     * UiException is thrown.
     */
    public static F.Promise<Result> userSettingsProxy(String email) throws UiException, URISyntaxException, IOException {
        final String loggedUser = getUser();
        if (!loggedUser.equals(email)) {
            throw new UiException(401, "Access denied. Logged user can only see his/her own personal information.");
        }
        // Fetches the user record and then the caller's organizations, and answers {"userInfo":
        // <user JSON>, "userOrganizations": [...]}; the user reply's status is not consulted.
        return prepareGatewayRequest("users/" + UrlEscapers.urlPathSegmentEscaper().escape(email), false, false, true).get().flatMap(new F.Function<WSResponse, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(final WSResponse wsResponse) throws Throwable {
                return Account.loadOrganizations().map(new F.Function<List<Organization2>, Result>() {
                    @Override
                    public Result apply(List<Organization2> organization2s) throws Throwable {

                        final ObjectNode jsonNode = Json.newObject();
                        jsonNode.put("userInfo", wsResponse.asJson());
                        jsonNode.put("userOrganizations", Json.toJson(organization2s));

                        return ok(jsonNode);
                    }
                });
            }
        });
    }

    /**
     * Gives a role read access to every restricted resource in the configuration. For each
     * resource r it POSTs {"path": r, "permissions": ["get"]} to userroles/<role>/permissions;
     * only a full org admin may call it.
     */
    public static F.Promise<Result> initialPermissionsProxy(String org, final String userrole) throws URISyntaxException, IOException {
        return isOrgAdmin(false).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(Boolean orgAdmin) throws Throwable {
                if (!orgAdmin) {
                    return F.Promise.pure(unauthorized());
                }
                final EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder();
                final ObjectMapper objectMapper = new ObjectMapper();
                List<String> list = new ArrayList<String>(Arrays.asList("get"));
                ArrayNode arrayNode = objectMapper.valueToTree(list);
                final ObjectNode permissionsNode = Json.newObject();
                permissionsNode.putArray("permissions");

                List<F.Promise<String>> promises = new ArrayList<>(ConfigService.Rbac.restrictedResources.size());

                for (String restrictedResource : ConfigService.Rbac.restrictedResources) {
                    final ObjectNode jsonNode = Json.newObject();
                    jsonNode.put("path", restrictedResource);
                    jsonNode.putArray("permissions").addAll(arrayNode);

                    // copy() gives each request its own builder, built from the org base URL.
                    WSRequest request = getRequest(urlBuilder.copy().addPathComponents("userroles", userrole, "permissions"), "application/json", Boolean.FALSE);
                    promises.add(postOrPutDocument(request, jsonNode.toString(), "application/json", "application/json", "POST"));
                }

                // The POSTs run in parallel; the reply is an empty 200 once all finish, and if any
                // one fails the combined promise fails instead.
                return F.Promise.sequence(promises).map(new F.Function<List<String>, Result>() {
                    @Override
                    public Result apply(List<String> objects) throws Throwable {
                        return ok();
                    }
                });
            }
        });
    }

    /**
     * True only when the given role name appears exactly among the logged-in user's own roles.
     */
    private static F.Promise<Boolean> roleIsThisUsersRole(String userrole) {
        return EnterpriseUsersService.getExistingRolesForUser(getUser()).map(new F.Function<List<String>, Boolean>() {
            @Override
            public Boolean apply(List<String> roles) throws Throwable {
                return roles.contains(userrole);
            }
        });
    }

    /**
     * Grants get, put and delete on one path to a role, allowed only when that role is one of the
     * caller's own roles.
     */
    public static F.Promise<Result> allRightsProxy(String org, final String userrole, final String path) throws URISyntaxException, IOException {
        return roleIsThisUsersRole(userrole).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(Boolean roleIsThisUserRole) throws Throwable {
                if (!roleIsThisUserRole)
                    return F.Promise.pure(unauthorized());

                final EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder();
                final ObjectNode objectNode = Json.newObject();
                objectNode.put("path", path);
                ArrayNode arrayNode = Json.newObject().arrayNode();
                arrayNode.add("get");
                arrayNode.add("put");
                arrayNode.add("delete");
                objectNode.put("permissions", arrayNode);
                final WSRequest request = getRequest(urlBuilder.addPathComponents("userroles", userrole, "permissions"), "application/json", Boolean.FALSE);
                // The reply body of the POST is discarded; success yields an empty 200.
                return postOrPutDocument(request, objectNode.toString(), "application/json", null, "POST").map(new F.Function<String, Result>() {
                    @Override
                    public Result apply(String s) throws Throwable {
                        return ok();
                    }
                });
            }
        });
    }

    /**
     * Reads a role's permissions with the current-user flag off; updatePermissions below sends the
     * same path with the flag on, and both use the incoming method and raw body.
     */
    @BodyParser.Of(value = BodyParser.Raw.class)
    public static F.Promise<Result> getPermissionsAsSuperUser(String org, String userrole) throws URISyntaxException, IOException {
        return permissionsRequest(userrole, false);
    }

    @BodyParser.Of(value = BodyParser.Raw.class)
    public static F.Promise<Result> updatePermissions(String org, String userrole) throws URISyntaxException, IOException {
        return permissionsRequest(userrole, true);
    }

    private static F.Promise<Result> permissionsRequest(String userrole, boolean apigeeCurrentUser) throws URISyntaxException, IOException {
        // The path uses the session's organization, not the org argument, and puts the role name
        // in unescaped.
        final String path = "organizations/" + getOrganization() + "/userroles/" + userrole + "/permissions";
        return doPerformRequest(path, false, false, apigeeCurrentUser);
    }

    /**
     * Forwards to one permission operation under the role's permissions path, with the
     * current-user flag on and the incoming method.
     */
    public static F.Promise<Result> permissionsOperationProxy(String org, String userrole, String operation) throws URISyntaxException, IOException {
        final String path = "organizations/" + getOrganization() + "/userroles/" + userrole + "/permissions/" + operation;
        return doPerformRequest(path, false, false, true);
    }


    /**
     * Lists the users of a role for full or read-only admins; a non-null expand is forwarded as
     * the "expand" query parameter.
     */
    public static F.Promise<Result> usersForRoleAsSysAdmin(String org, String role, final String expand) {
        return isOrgAdmin(true).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(Boolean isOrgAdmin) throws Throwable {
                if (!isOrgAdmin) {
                    return F.Promise.pure(unauthorized());
                }

                EncodedUrlBuilder encodedUrlBuilder = getOrgResourceUrlBuilder().addPathComponents("userroles", role, "users");

                if (expand != null) {
                    encodedUrlBuilder.addQueryParameter("expand", expand);
                }

                final WSRequest request = getRequest(encodedUrlBuilder, "application/json", Boolean.FALSE);
                return getJson(request).map(new F.Function<JsonNode, Result>() {
                    @Override
                    public Result apply(JsonNode jsonNode) throws Throwable {
                        return ok(jsonNode);
                    }
                });
            }
        });
    }

    /**
     * Allow-list of gateway path prefixes: "organizations/o/apis" passes, while "users/x" or
     * "/organizations/o" (leading slash) is reported invalid.
     */
    private static boolean invalidPath(String gwPath) {
        return !(
                gwPath.startsWith("organizations/")
                        || gwPath.startsWith("o/")
                        || gwPath.startsWith("mint/")
                        || gwPath.startsWith("notification/")
                        || gwPath.startsWith("audits/")
        );
    }

    /**
     * Only "true", in any case, enables the trailing slash; null or any other text gives false.
     */
    @BodyParser.Of(value = BodyParser.Raw.class)
    public static F.Promise<Result> proxy(String gwPath, String addTrailingSlash) throws URISyntaxException, IOException {
        if (invalidPath(gwPath)) {
            return F.Promise.pure(unauthorized());
        }

        return performRequest(gwPath, Boolean.parseBoolean(addTrailingSlash));
    }

    @BodyParser.Of(value = BodyParser.Raw.class)
    public static F.Promise<Result> proxy(EncodedUrlBuilder urlBuilder, String path) throws URISyntaxException, IOException {
        final EncodedUrlBuilder builder = Utils.makeBuilder(urlBuilder, path, request().queryString(), "");
        final WSRequest httpRequest = prepareGatewayRequest(builder, true);

        return doPerformRequest(httpRequest);
    }

    /**
     * Same path check as proxy, but the reply body is streamed back in chunks instead of buffered.
     */
    @BodyParser.Of(value = BodyParser.Raw.class)
    public static F.Promise<Result> chunked(String gwPath, String addTrailingSlash) throws URISyntaxException, IOException {
        if (invalidPath(gwPath)) {
            return F.Promise.pure(unauthorized());
        }

        EncodedUrlBuilder builder = getSystemResourceUrlBuilder();
        builder = Utils.makeBuilder(builder, gwPath, request().queryString(), "");
        builder.setAddTrailingSlash(Boolean.parseBoolean(addTrailingSlash));

        final WSRequest httpRequest = prepareGatewayRequest(builder, true);

        return doPerformChunked(httpRequest);
    }

    /**
     * orgadmin is always accepted; readonlyadmin only when the flag is set. A user with no roles
     * gets false.
     */
    private static F.Promise<Boolean> isOrgAdmin(final boolean readOnlyAdminAcceptable) {
        return EnterpriseUsersService.getExistingRolesForUser(getUser()).map(new F.Function<List<String>, Boolean>() {
            @Override
            public Boolean apply(List<String> roles) throws Throwable {
                for (String role : roles) {
                    if ("orgadmin".equals(role)) return true;
                    if (readOnlyAdminAcceptable && "readonlyadmin".equals(role)) return true;
                }
                return false;
            }
        });
    }

    /**
     * Default forwarding: non-optimized base URL and the current-user flag set.
     */
    private static F.Promise<Result> performRequest(final String path, final Boolean addTrailingSlash) throws URISyntaxException, IOException {
        return doPerformRequest(path, addTrailingSlash, false, true);
    }

    private static F.Promise<Result> doPerformRequest(String path, Boolean addTrailingSlash, Boolean optimized, Boolean apigeeCurrentUser) throws URISyntaxException, IOException {
        WSRequest httpRequest = prepareGatewayRequest(path, addTrailingSlash, optimized, apigeeCurrentUser);
        return doPerformRequest(httpRequest);
    }

    /**
     * Sends with the incoming method. On success the gateway's status and body are relayed with
     * its Content-Type; without that header only the status is returned, with no body. An
     * unsuccessful reply throws inside map, so the promise fails.
     */
    private static F.Promise<Result> doPerformRequest(final WSRequest httpRequest) throws URISyntaxException, IOException {
        final F.Promise<WSResponse> promise = PublicApi.doRequest(httpRequest, request().method(), "Gateway");

        return promise.map(new F.Function<WSResponse, Result>() {
            @Override
            public Result apply(WSResponse wsResponse) throws Throwable {
                if (utils.Play2Utils.success(wsResponse)) {
                    final String contentType = wsResponse.getHeader("Content-Type");
                    if (contentType != null) {
                        return status(wsResponse.getStatus(), wsResponse.getBody()).as(contentType);
                    } else {
                        return status(wsResponse.getStatus());
                    }
                } else {
                    throw WsHelper.logAndBuildExceptionForGatewayErrorResponse(request().method(), httpRequest, wsResponse);
                }
            }
        });
    }

    /**
     * Compared by identity in the chunk loop, so only this array ends the stream; a zero-length
     * part from the gateway is a different array and is merely skipped.
     */
    private static final byte[] CHUNK_TERMINAL = new byte[0];

    /**
     * The promise from doGetChunked completes at the headers, so the status and headers are set
     * here while the body is still arriving. The chunk writer then drains the queue until the
     * terminal.
     */
    private static F.Promise<Result> doPerformChunked(final WSRequest httpRequest) {
        final ChunkQueue<byte[]> chunkQueue = new ChunkQueue<>(CHUNK_TERMINAL);
        final F.Promise<WSResponse> promise = doGetChunked(httpRequest, chunkQueue);
        return promise.map(wsResponse -> {
            if (utils.Play2Utils.success(wsResponse)) {
                final String cd = wsResponse.getHeader("Content-Disposition");
                final String contentType = wsResponse.getHeader("Content-Type");
                // whenReady runs the writer when the result is streamed; each take blocks until
                // the HTTP callback hands over the next part or stop supplies the terminal.
                final Results.Chunks<byte[]> chunks = Results.ByteChunks.whenReady(out -> {
                    byte[] chunk;
                    do {
                        chunk = chunkQueue.take();
                        // Zero-length arrays, the terminal included, are not written.
                        if (chunk.length > 0) {
                            out.write(chunk);
                        }
                    } while (chunk != CHUNK_TERMINAL);
                    out.close();
                });
                // Copied so that downloads keep the gateway's attachment name.
                if (cd != null) {
                    response().setHeader("Content-Disposition", cd);
                }
                return status(wsResponse.getStatus(), chunks).as(contentType);
            } else {
                throw WsHelper.logAndBuildExceptionForGatewayErrorResponse(request().method(), httpRequest, wsResponse);
            }
        });
    }

    /**
     * Runs a GET on a fresh client and returns a promise that each callback below completes.
     * Success completes it at the headers and error replies complete it at the end. Failures and
     * runtime errors during setup fail it.
     */
    private static F.Promise<WSResponse> doGetChunked(WSRequest httpRequest, ChunkQueue<byte[]> chunkQueue) {
        scala.concurrent.Promise<WSResponse> scalaPromise = scala.concurrent.Promise$.MODULE$.apply();
        try {
            final AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
            // Always a GET, whatever the incoming method; only the URL, query, headers and basic auth
            // of the prepared request are copied.
            final AsyncHttpClient.BoundRequestBuilder requestBuilder = asyncHttpClient.prepareGet(httpRequest.getUrl());
            httpRequest.getQueryParameters().forEach((name, values) -> values.forEach(v -> requestBuilder.addQueryParam(name, v)));
            httpRequest.getHeaders().forEach((name, values) -> values.forEach(v -> requestBuilder.addHeader(name, v)));
            if (httpRequest.getUsername() != null) {
                requestBuilder.setRealm(new Realm.RealmBuilder().setScheme(Realm.AuthScheme.BASIC).setUsePreemptiveAuth(true)
                        .setPrincipal(httpRequest.getUsername()).setPassword(httpRequest.getPassword()).build());
            }
            // The configured value is in seconds: 300 becomes 300000 ms.
            requestBuilder.setRequestTimeout(ConfigService.AsyncQuery.chunkedRequestTimeoutSeconds * 1000);
            requestBuilder.execute(new AsyncCompletionHandler<Response>() {
                // Saved so onHeadersReceived, which does not get the status, can choose between
                // streaming and buffering.
                HttpResponseStatus status;

                @Override
                public STATE onStatusReceived(HttpResponseStatus status) throws Exception {
                    this.status = status;
                    return super.onStatusReceived(status);
                }

                @Override
                public STATE onHeadersReceived(HttpResponseHeaders headers) throws Exception {
                    // An error reply is buffered whole and completes the promise in onCompleted,
                    // so that its body can be read into the gateway error.
                    if (status.getStatusCode() / 100 != 2) {
                        return super.onHeadersReceived(headers);
                    }
                    // A success completes the promise as soon as the headers arrive, before any
                    // body, so the caller can set the status and headers while body parts are
                    // still coming through the queue. The body argument is null because the body
                    // is streamed, not buffered.
                    scalaPromise.success(new NingWSResponse(new JDKResponse(status, headers, null)));
                    return STATE.CONTINUE;
                }

                @Override
                public STATE onBodyPartReceived(HttpResponseBodyPart content) throws Exception {
                    // Until the promise is completed, which happens only for error replies here,
                    // parts go to the default buffer read by onCompleted. After that, put blocks
                    // the callback until the writer takes the part, because the queue holds
                    // nothing.
                    if (!scalaPromise.isCompleted()) {
                        return super.onBodyPartReceived(content);
                    }
                    chunkQueue.put(content.getBodyPartBytes());
                    return STATE.CONTINUE;
                }

                @Override
                public Response onCompleted(Response response) {
                    // stop comes first so a waiting writer receives the terminal. trySuccess has
                    // no effect when the headers already completed the promise, and completes it
                    // with the buffered reply for an error status.
                    chunkQueue.stop();
                    scalaPromise.trySuccess(new NingWSResponse(response));
                    // The request has ended: this client's threads and connections go with it.
                    asyncHttpClient.closeAsynchronously();
                    return response;
                }

                @Override
                public void onThrowable(Throwable t) {
                    // Stopping the queue lets a writer blocked in take finish instead of waiting
                    // forever.
                    chunkQueue.stop();
                    scalaPromise.failure(t);
                    asyncHttpClient.closeAsynchronously();
                }
            });
        } catch (RuntimeException exception) {
            // Only runtime exceptions thrown while building or starting the request fail the
            // promise here.
            scalaPromise.failure(exception);
        }
        return F.Promise.wrap(scalaPromise.future());
    }

    /**
     * Hand-off between the HTTP callback thread and the chunk writer: a SynchronousQueue holds
     * nothing, so every put waits for a take. The terminal value ends the writer's loop.
     */
    private static class ChunkQueue<T> {
        private final BlockingQueue<T> queue = new SynchronousQueue<>();
        private final T terminal;
        /**
         * Written inside the lock in take and stop; once a take has started it stays true, so a
         * stop after any read puts the terminal for the next take.
         */
        private volatile boolean isReading;
        /**
         * Set by stop when no reader had started yet, so take can return the terminal without
         * waiting.
         */
        private boolean isStoppedUnread;

        public ChunkQueue(T terminal) {
            this.terminal = terminal;
        }

        public T take() throws InterruptedException {
            // Set before blocking so that stop knows a reader is waiting and will accept the
            // terminal. After a stop that found no reader, the terminal is returned at once.
            synchronized (this) {
                if (isStoppedUnread) {
                    return terminal;
                }
                isReading = true;
            }
            try {
                return queue.take();
            } catch (InterruptedException e) {
                // A reader interrupted while waiting is no longer counted, so a later stop will
                // not block putting the terminal for it.
                isReading = false;
                throw e;
            }
        }

        public void put(T e) throws InterruptedException {
            queue.put(e);
        }

        /**
         * The terminal is offered only once a reader has called take. Without that check, a put
         * with no reader would block the completion callback forever; a later take returns it.
         */
        public void stop() {
            synchronized (this) {
                // Example: with the writer blocked in take, isReading is true, so the terminal is
                // put and received. If the writer never started, the flag is set and the first
                // take returns the terminal at once.
                isStoppedUnread = !isReading;
            }
            if (!isStoppedUnread) {
                try {
                    queue.put(terminal);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored so the callback thread's caller can still see
                    // it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * optimized selects the optimized base URL; a null addTrailingSlash leaves the builder's own
     * setting unchanged.
     */
    private static WSRequest prepareGatewayRequest(String path, Boolean addTrailingSlash, Boolean optimized, Boolean apigeeCurrentUser) throws URISyntaxException {
        final EncodedUrlBuilder builder = Utils.makeBuilder(optimized ? getSystemResourceOptimizedUrlBuilder() : getSystemResourceUrlBuilder(), path, request().queryString(), "");
        if (addTrailingSlash != null) {
            builder.setAddTrailingSlash(addTrailingSlash);
        }

        return prepareGatewayRequest(builder, apigeeCurrentUser);
    }

    private static WSRequest prepareGatewayRequest(EncodedUrlBuilder builder, Boolean apigeeCurrentUser) throws URISyntaxException {

        // CORS headers are added only when the configuration disables security.
        if (ConfigService.Management.skipSecurity) {
            enableCORS();
        }

        // The team header value is forwarded as a "team" query parameter.
        final String teamHeader = request().getHeader("X-Apigee-Team");
        if (teamHeader != null) {
            builder.addQueryParameter("team", teamHeader);
        }

        WSRequest httpRequest = getRequest(builder, getRequestAccept(), apigeeCurrentUser);

        // Only POST, PUT and DELETE, matched case-sensitively, forward a body; for other methods
        // no body is set here.
        if (request().method().equals("POST") || request().method().equals("PUT") || request().method().equals("DELETE") ) {
            String contentType = request().getHeader("Content-Type");
            if (isBinaryRequest(contentType)){
                httpRequest.setBody(getRequestBodyAsStream());
            } else {
                String body = getRequestBody();
                // A body sent without a Content-Type goes on with the client's default type.
                if (body != null && contentType != null) {
                    // Exact matches only: "text/plain" is sent as "application/json", while
                    // "text/plain; charset=UTF-8" is kept as it is.
                    if (contentType.equals("text/html")  || contentType.equals("text/plain") ){
                        contentType = "application/json";
                    }

                    // HTML entities in XML bodies are unescaped, so "&lt;a&gt;" is sent as "<a>".
                    if (contentType.equals("application/xml")) {
                        body = StringEscapeUtils.unescapeHtml(body);
                    }
                    httpRequest.setContentType(contentType);
                }
                httpRequest.setBody(body);
            }
        }

        // DELETE requests carry neither the browser's Content-Type nor its User-Agent.
        if (!request().method().equals("DELETE")) {
            preserveBrowserApplicableHeaders(httpRequest);
        }

        // The configured value is in seconds: "60" gives 60000 ms; a missing, empty or non-numeric
        // value keeps 180000 ms, three minutes.
        int httpRequestTimeout = 180000;
        if (ConfigService.Analytics.apiTimeout != null && !ConfigService.Analytics.apiTimeout.isEmpty()) {
            try {
                httpRequestTimeout = 1000 * Integer.parseInt(ConfigService.Analytics.apiTimeout); //in milliseconds
            } catch (Exception e) {
                Logger.debug("Invalid value of apiTimeout, defaulting to 3 minutes.");
            }
        }

        httpRequest.setRequestTimeout(httpRequestTimeout);

        return httpRequest;
    }

    /**
     * A body is streamed rather than read as text when its type is application/octet-stream in any
     * case, or when the read-as-stream header is exactly "true".
     */
    private static boolean isBinaryRequest(String contentType) {
        if ("application/octet-stream".equalsIgnoreCase(contentType)) return true;
        String forceReadAsStream = request().getHeader("X-Apigee-ReadAsStream");
        if (forceReadAsStream != null && !forceReadAsStream.isEmpty() && forceReadAsStream.equals("true"))
            return true;
        return false;
    }

    /**
     * Copies only non-empty browser headers, and never overrides a header that getRequest already
     * set.
     */
    private static void preserveBrowserApplicableHeaders(WSRequest httpRequest) {

        for (String preserveHeaderName : preservedHeaderNames) {
            String header = request().getHeader(preserveHeaderName);
            if (header != null && !header.isEmpty() && !httpRequest.getHeaders().containsKey(preserveHeaderName)) {
                httpRequest.setHeader(preserveHeaderName, header);
            }
        }

    }

    /**
     * Lists the items under a path with the incoming query string, then fetches each
     * "<path>/<item>" through fetchAll without that query string. With path "organizations/o/apis"
     * and items ["a", "b"], it returns the JSON of ".../a" and ".../b" as a JSON array of strings.
     */
    public static F.Promise<Result> expandList(final String path) throws URISyntaxException, IOException {
        EncodedUrlBuilder builder = Utils.makeBuilder(getSystemResourceUrlBuilder(), path, request().queryString(), "");
        return getListItems(builder).flatMap(new F.Function<List<String>, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(List<String> items) throws Throwable {
                List<String> paths = Lists.newArrayList();
                for (String item : items) {
                    paths.add(path + "/" + item);
                }
                return fetchAll(paths).map(new F.Function<List<String>, Result>() {
                    @Override
                    public Result apply(List<String> strings) throws Throwable {
                        return ok(Json.toJson(strings));
                    }
                });
            }
        });
    }

    public static F.Promise<Result> exportAX(String path) throws IOException, URISyntaxException {

        // The caller needs read access to analytics reports, or gets 403 before the path is looked
        // at.
        if (!RbacPermissionsController.userHasAccess(models.RbacPermissions.ObjectType.AX_REPORT, models.RbacPermissions.AccessType.READ)) {
            return F.Promise.pure(forbidden("Not enough privileges."));
        }

        // Besides the prefix allow-list, any ".." segment is refused: "organizations/o/../x" gives
        // 401.
        if (path == null || invalidPath(path) || Arrays.asList(path.split("/")).contains("..")) {
            return F.Promise.pure(unauthorized());
        }

        Map<String, String[]> qs = request().queryString();
        final String[] fileName = qs.get("fileName");
        // Without a fileName, the name is "file.csv".
        String attachmentName = "file.csv";
        if (fileName != null && fileName.length > 0) {
            attachmentName = fileName[0];
        }
        EncodedUrlBuilder urlBuilder = SessionController.getSystemResourceUrlBuilder().addRawPathComponent(path);
        // fileName names the download and is not forwarded; other parameters go on with their
        // values joined by commas, so a=1&a=2 becomes a=1,2.
        for (String key : qs.keySet()) {
            if (key.equalsIgnoreCase("fileName")) continue;
            urlBuilder.addQueryParameter(key, StringUtils.join(qs.get(key), ","));
        }
        final String finalAttachmentName = attachmentName;
        return Analytics.getGson(urlBuilder.build()).map(new F.Function<JsonElement, Result>() {
            @Override
            public Result apply(JsonElement jsonResponse) throws Throwable {
                // The gateway JSON is converted to CSV and sent as an attachment named from
                // fileName, or "file.csv".
                response().setHeader("Content-Disposition", "attachment; filename=\"" + finalAttachmentName + "\"");
                final InputStream csv = new DataFormatExporter().JSONtoCSV(jsonResponse);
                return ok(csv).as("text/csv");
            }
        });
    }
}
