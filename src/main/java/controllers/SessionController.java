package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

import models.GatewayEntity;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import play.Logger;
import play.Play;
import play.libs.F;
import play.libs.Json;
import play.libs.XPath;
import play.libs.ws.WSClient;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;
import play.twirl.api.Content;

import services.ConfigService;

import utils.EncodedUrlBuilder;
import utils.GetTextContentFunction;
import utils.Play2Utils;
import utils.SsoHelper;
import utils.UiException;
import utils.Utils;
import utils.WsHelper;

/**
 * Controller class that provides some convenience methods to get data from Apigee.
 */
public abstract class SessionController extends Secure {
    public static final String X_APIGEE_CURRENT_USER = "X-Apigee-Current-User";

    public static final String ORGANIZATIONS_PATH = "/organizations";
    public static final String O_PATH = "/o";
    public static final String X_FORWARDED_FOR = "x-forwarded-for";

    protected static EncodedUrlBuilder getSystemResourceUrlBuilder() {
        return new EncodedUrlBuilder(ConfigService.Management.baseUrl);
    }

    protected static EncodedUrlBuilder getSystemResourceOptimizedUrlBuilder() {
        // Everything from the first "/v1" on is dropped. A base url ending in "/v1" becomes the
        // same prefix followed by "/optimized/v1". Without "/v1" in it, the whole url gets
        // "/optimized/v1" appended.
        String[] parts = ConfigService.Management.baseUrl.split("/v1");
        String optimizedPath = parts[0] + "/optimized/v1";
        return new EncodedUrlBuilder(optimizedPath);
    }

    protected static EncodedUrlBuilder getOrgResourceUrlBuilder() {
        return getOrgResourceUrlBuilder(getOrganization());
    }

    protected static EncodedUrlBuilder getOrgResourceUrlBuilder( String organization ) {
        return getSystemResourceUrlBuilder().addPathComponent("organizations").addPathComponent(organization);
    }

    /**
     * Returns the decrypted username stored in the session
     *
     * @return the username as string
     */
    public static String getUser() {
        try{
            String username = session().get("username");
            // Callers get null both when nobody is logged in and when decryption fails. The latter
            // also logs the user out.
            if( username == null ) return null;
            return Crypto.decryptAES(username);
        } catch ( Exception e) {
            // A cookie in an older format can't be decrypted; log the user out
            // so that a cookie in the current format is obtained.
            Logger.info("old cookie format; login out");
            NonSecure.logout();
            return null;
        }
    }

    public static String getOrganization() {
        return session().get(ORGANIZATION);
    }

    public static String getRole() {
        return session().get("role");
    }

    /**
     * Checks if the user is either orgAdmin or readOnlyAdmin of the organization.
     *
     * @return isOrgAdminOrReadOnlyOrgAdmin  boolean
     */
    public static boolean isOrgAdminOrReadOnlyOrgAdmin(){
        return isUserOrgAdmin() || isUserReadOnlyOrgAdmin();
    }

    /**
     * Returns the uuid of the user.
     *
     * @return the uuid
     */
    public static String uuidFromCookie() {
        final String UUID_COOKIE_NAME = "uuid";
        String uuid = null;

        // Prefer a uuid cookie already set on the response.
        for(play.mvc.Http.Cookie cookie : response().cookies()) {
            if(cookie.name().equals(UUID_COOKIE_NAME)) {
                uuid = cookie.value();
            }
        }

        // Otherwise use the request cookie, the request username, or the configured default.
        if (uuid == null) {
            play.mvc.Http.Cookie cookie = request().cookie(UUID_COOKIE_NAME);
            if(cookie != null) {
                // User has a cookie assigned
                uuid = cookie.value();
            } else if (request().username() != null) {
                uuid = request().username();
            } else {
                // User has no cookie set; use the configured default UUID.
                uuid = ConfigService.defaultUUID;
            }
        }
        return uuid;
    }


    /**
     * The role string may hold several names. Word boundaries stop "orgadmin" from matching inside
     * a longer word such as "xorgadmin".
     */
    private static final Pattern ORG_ADMIN_PATTERN = Pattern.compile("\\borgadmin\\b");
    /**
     * Checks if the user is an organization administrator.
     *
     * @return isOrgAdmin  boolean
     */
    public static boolean isUserOrgAdmin() {
      String role = getRole();
      if (role != null) {
        return ORG_ADMIN_PATTERN.matcher(role).find();
      }
      return false;
    }

    private static final Pattern READONLY_ORG_ADMIN_PATTERN = Pattern.compile("\\breadonlyadmin\\b");
    /**
     * Checks if the user is a read-only organization administrator.
     *
     * @return isReadOnlyOrgAdmin  boolean
     */
    private static boolean isUserReadOnlyOrgAdmin() {
      String role = getRole();
      if (role != null) {
        return READONLY_ORG_ADMIN_PATTERN.matcher(role).find();
      }
      return false;
    }



    /**
     * Returns the DevPortal URL for this organization
     *
     * @return the URL as string
     */
    public static String getDevPortalUrl() {
        // With no organization in the session this returns an empty string, not null. Every
        // "{org}" in the template is replaced.
        String template = "";
        if (getOrganization() != null) {
            template = ConfigService.devPortalTemplate.replace("{org}", getOrganization());
        }
        return template;
    }

    /**
     * Method to call the resource and return an xml document as an object
     *
     * @param  urlBuilder holding the resource url
     * @return the XML document
     */
    protected static F.Promise<Document> getDocument(EncodedUrlBuilder urlBuilder) {
        return getDocument(urlBuilder, true);
    }

    protected static F.Promise<Document> getDocument(EncodedUrlBuilder urlBuilder, boolean useAsyncCall) {
        WSRequest requestHolder =  getRequest(urlBuilder, "application/xml");
        return getDocument(requestHolder);
    }

    protected static F.Promise<Document> getDocument(WSRequest requestHolder) {
        Logger.debug("GET {}", requestHolder.getUrl());
        // The body is parsed only after Play2Utils.handleError has seen the response.
        return requestHolder.get()
                .map(Play2Utils.handleError(requestHolder))
                .map(new F.Function<WSResponse, Document>() {
                    @Override
                    public Document apply(WSResponse wsResponse) throws Throwable {
                        return wsResponse.asXml();
                    }
                });
    }

    protected static F.Promise<Document> getDocument(GatewayEntity entity) {
        return getDocument(entity.getBuilder());
    }

    protected static F.Promise<JsonNode> getJson(EncodedUrlBuilder urlBuilder) {
        WSRequest requestHolder = getRequest(urlBuilder, "application/json");
        return getJson(requestHolder);
    }

    protected static F.Promise<JsonNode> getJson(WSRequest requestHolder) {
        Logger.debug("GET {}", requestHolder.getUrl());
        return requestHolder.get()
                .map(Play2Utils.handleError(requestHolder))
                .map(new F.Function<WSResponse, JsonNode>() {
                    @Override
                    public JsonNode apply(WSResponse wsResponse) throws Throwable {
                        return wsResponse.asJson();
                    }
                });
    }

    protected static F.Promise<String> getString(EncodedUrlBuilder urlBuilder, String responseMimeType) {
        return getResponse(urlBuilder, responseMimeType, false)
                .map(new F.Function<WSResponse, String>() {
                    @Override
                    public String apply(WSResponse wsResponse) throws Throwable {
                        return wsResponse.getBody();
                    }
                });
    }

    protected static F.Promise<WSResponse> getResponse(EncodedUrlBuilder urlBuilder,
                                                     String responseMimeType,
                                                     boolean useAsyncCall) {
        WSRequest requestHolder = getRequest(urlBuilder, responseMimeType);
        Logger.debug("GET {}", requestHolder.getUrl());
        return requestHolder.get().map(Play2Utils.handleError(requestHolder));
    }

    protected static F.Promise<InputStream> getBinary(EncodedUrlBuilder urlBuilder, String responseMimeType) {
        WSRequest requestHolder = getRequest(urlBuilder, responseMimeType);
        Logger.debug("GET {}", requestHolder.getUrl());
        return requestHolder.get()
                .map(Play2Utils.handleError(requestHolder))
                .map(new F.Function<WSResponse, InputStream>() {
                    @Override
                    public InputStream apply(WSResponse wsResponse) throws Throwable {
                        return wsResponse.getBodyAsStream();
                    }
                });
    }

    protected static F.Promise<JsonNode> putJson(EncodedUrlBuilder urlBuilder, JsonNode body) {
        return postOrPutJson(urlBuilder, body, "PUT");
    }

    protected static F.Promise<JsonNode> postJson(EncodedUrlBuilder urlBuilder, JsonNode body) {
        return postOrPutJson(urlBuilder, body, "POST");
    }

    protected static F.Promise<JsonNode> postOrPutJson(EncodedUrlBuilder urlBuilder, JsonNode body, String action) {
        WSRequest requestHolder = getRequest(urlBuilder, "application/json");
        prePostOrPutExecute(requestHolder, action, body, "application/json");
        requestHolder.setBody(body);

        return requestHolder.execute(action)
                .map(Play2Utils.handleError(requestHolder, action))
                .map(new F.Function<WSResponse, JsonNode>() {
                    @Override
                    public JsonNode apply(WSResponse wsResponse) throws Throwable {
                        // A 204 response has no body to parse, so callers get null.
                        return wsResponse.getStatus() == 204 ? null : wsResponse.asJson();
                    }
                });
    }

    protected static F.Promise<InputStream> postOrPutBinary(EncodedUrlBuilder urlBuilder, final JsonNode body, String action, final Callable<Content> onError, String ... accept) {
        WSRequest requestHolder;
        // With no accept values the response is requested as octet-stream. Several values are
        // joined, so "a/b", "c/d" becomes "a/b, c/d".
        if( accept.length == 0 ) requestHolder = getRequest(urlBuilder, "application/octet-stream");
        else requestHolder = getRequest(urlBuilder, StringUtils.join(accept, ", "));

        // The body is always sent as JSON, whatever Accept values are passed.
        prePostOrPutExecute(requestHolder, action, body, "application/json");
        requestHolder.setBody(body);

        F.Function<WSResponse, WSResponse> handler;
        if( onError != null )
            handler = new F.Function<WSResponse, WSResponse>(){
                @Override
                public WSResponse apply(WSResponse wsResponse) throws Throwable {
                    // The error details pair the request and the response JSON. If the response
                    // body is not JSON, asJson throws and the request body alone is used.
                    if (!Play2Utils.success(wsResponse)) {
                        JsonNode details;
                        try {
                            ObjectNode reqres = Json.newObject();
                            reqres.put("request", body);
                            reqres.put("response", wsResponse.asJson());
                            details = reqres;
                        } catch ( Exception e) {
                            details = body;
                        }
                        throw new WsHelper.SubstituteContentOnGatewayErrorException(onError, details);
                    }
                    return wsResponse;
                }
            };
        else
            handler = Play2Utils.handleError(requestHolder, action);

        return requestHolder.execute(action).map(handler)
                .map(new F.Function<WSResponse, InputStream>() {
                    @Override
                    public InputStream apply(WSResponse wsResponse) throws Throwable {
                        // A 204 response yields null rather than an empty stream.
                        return wsResponse.getStatus() == 204 ? null : wsResponse.getBodyAsStream();
                    }
                });
    }

    protected static F.Promise<String> postDocument(EncodedUrlBuilder urlBuilder, String body) {
        return postDocument(urlBuilder, body, "application/xml", "application/xml");
    }

    protected static F.Promise<String> postDocument(EncodedUrlBuilder urlBuilder, String body, String contentMimeType, String acceptMimeType) {
        return postOrPutDocument(urlBuilder, body, contentMimeType, acceptMimeType, "POST");
    }

    protected static F.Promise<String> postOrPutDocument(EncodedUrlBuilder urlBuilder, String body, String contentMimeType, String responseMimeType, String action) {
        WSRequest wsRequest = getRequest(urlBuilder, responseMimeType);
        return postOrPutDocument(wsRequest, body, contentMimeType, responseMimeType, action);
    }

    protected static F.Promise<String> postOrPutDocument(EncodedUrlBuilder urlBuilder, String body, String contentMimeType, String responseMimeType, String action, boolean apigeeCurrentUser) {
        WSRequest wsRequest = getRequest(urlBuilder, responseMimeType, apigeeCurrentUser);
        return postOrPutDocument(wsRequest, body, contentMimeType, responseMimeType, action);
    }

    protected static F.Promise<String> postOrPutDocument(WSRequest wsRequest, String body, String contentMimeType, String responseMimeType, String action) {
        // A null type leaves the request with no Accept header, since getRequest omitted it as
        // well.
        if (responseMimeType != null) {
            wsRequest.setHeader("Accept", responseMimeType);
        }
        return doPostOrPut(wsRequest, action, body, contentMimeType);
    }

    protected static F.Promise<String> postBinary(EncodedUrlBuilder urlBuilder, InputStream body, String contentMimeType) {
        return postBinary(urlBuilder, body, contentMimeType, "application/xml");
    }

    protected static F.Promise<String> postBinary(EncodedUrlBuilder urlBuilder, InputStream body, String contentMimeType, String responseMimeType) {
        // getRequest sets an application/xml Accept header, which the next line replaces.
        WSRequest requestHolder = getRequest(urlBuilder);
        requestHolder.setHeader("Accept", responseMimeType);
        return doPostOrPut(requestHolder, "POST", body, contentMimeType);
    }

    private static F.Promise<String> doPostOrPut(WSRequest request, String action, String body, String contentMimeType) {
        prePostOrPutExecute(request, action, body, contentMimeType);
        request.setBody(body);
        return executeAction(request, action);
    }

    private static F.Promise<String> doPostOrPut(WSRequest request, String action, InputStream body, String contentMimeType) {
        prePostOrPutExecute(request, action, body, contentMimeType);
        request.setBody(body);
        return executeAction(request, action);
    }

    /**
     * Without a body no Content-Type is set, and the request declares a zero length explicitly
     * instead.
     */
    private static void prePostOrPutExecute(WSRequest request, String action, Object body, String contentMimeType) {
        if (body != null) {
            request.setContentType(contentMimeType);
        } else {
            request.setHeader("Content-Length", "0");
        }
        Logger.debug("{} {}", action, request.getUrl());
    }

    private static F.Promise<String> executeAction(WSRequest requestHolder, String action) {
        return requestHolder.execute(action)
                .map(Play2Utils.handleError(requestHolder, action))
                .map(new F.Function<WSResponse, String>() {
                    @Override
                    public String apply(WSResponse wsResponse) throws Throwable {
                        // A 204 response yields null rather than an empty string.
                        return wsResponse.getStatus() == 204 ? null : wsResponse.getBody();
                    }
                });
    }

    protected static F.Promise<String> deleteEntity(EncodedUrlBuilder urlBuilder) {
        WSRequest requestHolder = getRequest(urlBuilder);
        return executeAction(requestHolder, "DELETE");
    }

    public static WSRequest getRequest(EncodedUrlBuilder urlBuilder) {
        return getRequest(urlBuilder, "application/xml");
    }

    public static WSRequest getRequest(EncodedUrlBuilder urlBuilder, String acceptMimeType) {
        return getRequest(urlBuilder, acceptMimeType, ConfigService.Management.user, ConfigService.Management.password);
    }

    public static WSRequest getRequest(EncodedUrlBuilder urlBuilder, String acceptMimeType, Boolean apigeeCurrentUser) {
        return getRequest(urlBuilder, acceptMimeType, ConfigService.Management.user, ConfigService.Management.password, apigeeCurrentUser);
    }

    public static WSRequest getRequest(EncodedUrlBuilder urlBuilder, String acceptMimeType, String username, String password) {
        // The current-user identity is allowed by default.
        return getRequest(urlBuilder, acceptMimeType, username, password, true);
    }

    /**
     * This is resolved once, when the class is initialized, so the Play application must already
     * be running by then.
     */
    private static final WSClient wsClient = Play.application().injector().instanceOf(WSClient.class);

    /**
     * Builds a management request with the configured authentication and tracing headers.
     *
     * @param urlBuilder the resource url
     * @param acceptMimeType the Accept header value, or null to omit it
     * @param username the basic-auth user
     * @param password the basic-auth password
     * @param apigeeCurrentUser whether the current user's identity may be sent with the request
     * @return the request
     */
    public static WSRequest getRequest(EncodedUrlBuilder urlBuilder, String acceptMimeType, String username, String password, Boolean apigeeCurrentUser) {
        // Picks one of three authentication schemes. With the unified UI, the caller's own
        // Authorization header is passed on only for current-user paths when apigeeCurrentUser is
        // true. With SSO version 2, the session access token is sent instead. Otherwise basic auth
        // is used with the given credentials. Every other case sends the UI token, the zone token
        // when SSO zones are enabled. apigeeCurrentUser is unboxed once the path check passes, so
        // it must not be null.
        WSRequest request = Utils.unencodedRequestFromUrlBuilder(wsClient, urlBuilder);
        if (acceptMimeType != null) {
            request.setHeader("Accept", acceptMimeType);
        }

        // Pass the original request's 'x-forwarded-for' value on to the backend when enabled.
        if (ConfigService.enableXForwardedFor) {
            String xForwardedFor = request().getHeader(X_FORWARDED_FOR);
            if (xForwardedFor != null) {
                request.setHeader(X_FORWARDED_FOR, xForwardedFor);
            }
        }

        // The unified UI always uses a bearer token (never basic-auth)
        if (ConfigService.enableUnifiedUI) {
            // The renewal blocks the calling thread until it finishes, before the request is
            // built.
            if (isMintOrAdvisoryCall(urlBuilder.build())) {
                // Keep the access-token refreshed before calling mint/advisory.
                NonSecure.renewAccessTokenSynchronous();
            }
            // Reuse the caller's Authorization header when allowed
            String authorization = request().getHeader("Authorization");

            // Unlike the two branches below, this one does not check skipSecurity.
            // canSetCurrentUserHeader returns true under skipSecurity, so the caller's header is
            // forwarded then. If the caller sent no Authorization header, the request goes out
            // with none.
            if (canSetCurrentUserHeader(urlBuilder) && apigeeCurrentUser ) {
                if (authorization != null) {
                    request.setHeader("Authorization", authorization);
                }
            }
            else {
                if (ConfigService.Sso.ssoZonesEnabled) {
                    request.setHeader("Authorization", "Bearer " + NonSecure.getZoneUiToken(SsoHelper.getZone()));
                } else {
                    request.setHeader("Authorization", "Bearer " + NonSecure.getUiToken());
                }
            }
        } else if ( ConfigService.Sso.sso2VersionEnabled ) {
            if (isMintOrAdvisoryCall(urlBuilder.build())) {
                // Keep the access-token refreshed before calling mint/advisory.
                NonSecure.renewAccessTokenSynchronous();
            }
            // Under skipSecurity this condition is always false, so the UI token is sent even
            // though canSetCurrentUserHeader returned true.
            if ( canSetCurrentUserHeader(urlBuilder) && !ConfigService.Management.skipSecurity && apigeeCurrentUser ) {
                request.setHeader("Authorization", "Bearer " + getAccessToken());
            } else {
                if (ConfigService.Sso.ssoZonesEnabled) {
                    request.setHeader("Authorization", "Bearer " + NonSecure.getZoneUiToken(SsoHelper.getZone()));
                } else {
                    request.setHeader("Authorization", "Bearer " + NonSecure.getUiToken());
                }
            }
        } else {
            request.setAuth(username, password);
            if ( canSetCurrentUserHeader(urlBuilder) && !ConfigService.Management.skipSecurity && apigeeCurrentUser ) {
                // canSetCurrentUserHeader has already required a "username" key in the session
                // here, because skipSecurity is excluded.
                request.setHeader(X_APIGEE_CURRENT_USER, getUser());
            }
        }
        // Add trace id and application headers
        UUID id = UUID.randomUUID();
        request.setHeader("X-Apigee-Trace-Id", id.toString());
        request.setHeader("X-Apigee-App-Id", ConfigService.enableUnifiedUI ? "shoehorn" : "classic");
        request.setHeader("X-Apigee-App-Version", utils.BuildInfo.release());

        return request;
    }
    private static boolean isMintOrAdvisoryCall(String uri) {
        // Any request under the advisory base url counts when advisory is configured
        if (StringUtils.isNotBlank(ConfigService.Advisory.baseUrl) &&
                uri.startsWith(ConfigService.Advisory.baseUrl)) {
            return true;
        }

        // Otherwise mint requests are recognized by their path prefix
        // such as mint, exchange, monetization.
        String path = uri.replace(ConfigService.Management.baseUrl, "");

        return path.startsWith("/mint") || path.startsWith("/exchange") || path.startsWith("/monetization");
    }

    /**
     * Convenience method to get the access token from the session.
     *
     * @return access token
     */
    private static String getAccessToken() {
        return session().get("access_token");
    }

    public static boolean isZoneUrl() {
        // Only the exact value "1" counts. A missing value means false.
        return "1".equals(session().get("isZone"));
    }

    private static class PathMatcher {
        // Prefixes without exceptions are kept apart so they can be matched cheaply.
        private final Set<Pattern> noExceptionPatterns = new CopyOnWriteArraySet<Pattern>();

        // Prefixes with exceptions are tested in order of addition.
        private final Map<Pattern, ConcurrentMap<String, Pattern> > exceptionPatterns = new LinkedHashMap<Pattern, ConcurrentMap<String, Pattern> >();

        /**
         * Add path prefix as a pattern. Prefix must look like '/path'; otherwise
         * {@link java.lang.IllegalArgumentException} is thrown.
         */
        public PathMatcher addPathPrefix(String regex, boolean allowExact) {
            return addPathPrefix(regex, allowExact, null);
        }

        /**
         * The prefix is used as a regex, not a literal. "/organizations" with allowExact gives
         * "^/organizations(?:/|$)", which matches "/organizations" and "/organizations/x" but not
         * "/organizationsX". Without allowExact, "/mint" gives "^/mint/", so a bare "/mint" does
         * not match.
         */
        private static Pattern prefixPattern(String regex, boolean allowExact) {
            if (regex.startsWith("/") && !regex.endsWith("/"))
                return Pattern.compile('^' + regex + (allowExact ? "(?:/|$)" : "/"));

            throw new IllegalArgumentException("Expect prefix-regex to look like '/path', not: " + regex);
        }

        /**
         * Add path prefix as a pattern for which match is tested prior to checking any exceptions;
         * these are evaluated in insertion order.
         * Prefix must look like '/path'; otherwise
         * {@link java.lang.IllegalArgumentException} is thrown.
         */
        public PathMatcher addPathPrefix(String regex, boolean allowExact, ConcurrentMap<String, Pattern> exceptions) {
            Pattern pattern = prefixPattern(regex, allowExact);
            if (null == exceptions)
                noExceptionPatterns.add(pattern);
            else
                exceptionPatterns.put(pattern, exceptions);

            return this;
        }

        /**
         * This is rebuilt on every call, so configuration changes to the base urls are picked up.
         * The advisory url is included only when it is not blank.
         */
        private static Collection<EncodedUrlBuilder> baseUrls() {
            Collection<EncodedUrlBuilder> baseUrls = new ArrayList<EncodedUrlBuilder>();
            baseUrls.add(getSystemResourceUrlBuilder());
            if ( StringUtils.isNotBlank(ConfigService.Advisory.baseUrl) ) baseUrls.add(new EncodedUrlBuilder(ConfigService.Advisory.baseUrl));
            return baseUrls;
        }


        public boolean matches(EncodedUrlBuilder urlBuilder) {
            // match the path relative to any of the base urls
            for ( EncodedUrlBuilder base : baseUrls() ) {
                if ( matches(urlBuilder, base) )
                    return true;
            }
            return false;
        }

        /**
         * A no-exception prefix wins outright, and exceptions are never consulted for it. Among
         * prefixes with exceptions, only the first one that matches decides. A path like
         * "/mint/a/b" matches "^/mint/" and is refused if any of its exception patterns also
         * matches.
         */
        private boolean matches(EncodedUrlBuilder urlBuilder, EncodedUrlBuilder base) {
            String relativePath =  urlBuilder.subtract(base);
            for (Pattern p : noExceptionPatterns)
                if (p.matcher(relativePath).find())
                    return true;

            // Iteration follows the order in which prefixes with exceptions were added.
            for (Map.Entry<Pattern, ConcurrentMap<String, Pattern> > e : exceptionPatterns.entrySet()) {
                if (e.getKey().matcher(relativePath).find()) {
                    for (Pattern p : e.getValue().values())
                        if (p.matcher(relativePath).find())
                            return false;
                    return true;
                }
            }

            return false;
        }
    }

    // Exceptions added on demand; sizing here is purely a performance optimization, not necessary.
    private static final ConcurrentMap<String, Pattern> mintExceptions = new ConcurrentHashMap<String, Pattern>(20, 0.9f, 1);
    // Path prefixes for which the Current-User may be set; /mint paths can have exceptions.
    private static final PathMatcher orgSpecificPrefixes =
            new PathMatcher ()
            .addPathPrefix(ORGANIZATIONS_PATH,  true)
            .addPathPrefix(O_PATH,              true)
            .addPathPrefix("/mint",             false, mintExceptions)
            .addPathPrefix("/exchange",         false)
            .addPathPrefix("/audits",           false);

    protected static void addMintPathCurrentUserException(EncodedUrlBuilder urlBuilder) {
        String relativePath = urlBuilder.subtract(getSystemResourceUrlBuilder());
        // putIfAbsent keeps the first pattern for a path, so repeated calls neither replace it nor
        // log again. The relative path must start with "/" and must not end with "/", or
        // prefixPattern throws IllegalArgumentException. With allowExact true, the path itself and
        // everything below it are excluded.
        Pattern existing = mintExceptions.putIfAbsent(relativePath, PathMatcher.prefixPattern(relativePath, true));
        if (null == existing)
            Logger.info("Added Current-User exception for path: {}", relativePath);
    }

    /**
     * Return true if the request is suitable for X-Apigee-Current-User.
     */
    public static boolean canSetCurrentUserHeader(EncodedUrlBuilder urlBuilder) {
        // Only the presence of the "username" key is checked, not whether it decrypts.
        if ( ConfigService.Management.skipSecurity ) return true;
        if ( session().containsKey("username") ) {
            return orgSpecificPrefixes.matches(urlBuilder);
        } else {
            return false;
        }
    }

    /**
     * Returns a list of strings to the caller
     *
     * @param urlBuilder
     * @return list of strings
     */
    public static F.Promise<List<String>> getListItems(EncodedUrlBuilder urlBuilder) {
        return getDocument(urlBuilder).map(new F.Function<Document, List<String>>() {
            @Override
            public List<String> apply(Document document) throws Throwable {
                // Each /List/Item element becomes its text content, and a document without items
                // gives an empty list.
                Iterable<String> items = Iterables.transform(Play2Utils.nodeListToList(getNodes("/List/Item", document)), new GetTextContentFunction());
                return Lists.newArrayList(items);
            }
        });
    }

    /**
     * Return document as string list
     *
     * @param document the document
     * @return list of string
     */
    public static List<String> getAsStringList(Document document) {
        List<String> lst = new ArrayList<String>();

        // A null document gives an empty list rather than null.
        if(document != null) {
            for(Node node : Play2Utils.nodeListToList(XPath.selectNodes("/List/Item", document))) {
                lst.add(node.getTextContent());
            }
        }
        return lst;
    }

    /**
     * Selects nodes for given XPath expression
     *
     * @param path
     * @param node
     * @return the nodes as NodeList object
     */
    public static NodeList getNodes(String path, Node node) {
        return XPath.selectNodes(path, node);
    }

    /**
     * Selects node value for given XPath expression
     *
     * @param path
     * @param node
     * @return the value
     */
    public static String getText(String path, Node node) {
        return XPath.selectText(path, node);
    }

    /**
     * Selects node for given XPath expression
     *
     * @param path
     * @param node
     * @return the node as <code>Node</code> object
     */
    public static Node getNode(String path, Node node) {
        return XPath.selectNode(path, node);
    }

    /**
     * Returns request accept header
     *
     * @return the mime type as string
     */
    protected static String getRequestAccept() {
        String accept = request().getHeader("Accept");
        if (accept != null) {
            return accept;
        }
        return null;
    }

    private static byte[] getRequestBodyBytes() {
        play.mvc.Http.Request req = request();
        byte[] bytes = null;
        // A non-empty "body" query parameter takes precedence over the request body. Both sources
        // are turned into bytes with the platform default charset.
        String body = req.getQueryString("body");
        if(body != null && !"".equals(body)) {
            bytes = body.getBytes();
        } else if (req.body() != null && req.body().asRaw() != null) {
            bytes = Play2Utils.getRawRequestBody(req.body());
            // An empty raw body is reported as null, the same as no body.
            if (bytes.length == 0) {
                bytes = null;
            }
        }
        return bytes;
    }
    /**
     * Returns request body
     *
     * @return the body as input stream
     */
    protected static InputStream getRequestBodyAsStream() {
        byte[] bytes = getRequestBodyBytes();
        return bytes == null ? null : new ByteArrayInputStream(bytes);
    }

    /**
     * Returns request body
     *
     * @return the body as string
     */
    protected static String getRequestBody() {
        play.mvc.Http.Request req = request();
        String body = req.getQueryString("body");
        if(body == null || "".equals(body)) {
            if ((req.body() != null) && (req.body().asRaw() != null))
                body = new String(Play2Utils.getRawRequestBody(req.body()));
        }
        // An empty body from either source becomes null, matching getRequestBodyBytes.
        if (body != null && body.isEmpty()) {
            body = null;
        }
        return body;
    }

    public static F.Promise<Boolean> objectExists(EncodedUrlBuilder urlBuilder) {
        WSRequest requestHolder =  getRequest(urlBuilder, "application/json");
        return requestHolder.get().map(new F.Function<WSResponse, Boolean>() {
            @Override
            public Boolean apply(WSResponse wsResponse) throws Throwable {
                Boolean objectAlreadyExists;
                // Play2Utils.handleError is not applied here. 404 means absent, any success status
                // means present, and every other status fails with a 400 UiException.
                if (wsResponse.getStatus() == 404) {
                    objectAlreadyExists = false;
                } else if (Play2Utils.success(wsResponse)) {
                    objectAlreadyExists = true;
                } else {
                    throw new UiException(400, "Error creating user.");
                }
                return objectAlreadyExists;
            }
        });
    }

    protected static F.Promise<List<String>> getStrings(List<EncodedUrlBuilder> urlBuilders, String responseMimeType) {
        ArrayList<F.Promise<WSResponse>> promises = new ArrayList<F.Promise<WSResponse>>(urlBuilders.size());
        for (EncodedUrlBuilder urlBuilder : urlBuilders) {
            promises.add(getResponse(urlBuilder, responseMimeType, true));
        }
        // All requests are started before any is awaited. The bodies come back in the order of
        // urlBuilders, and one failed request fails the whole result.
        return F.Promise.sequence(promises).map(new F.Function<List<WSResponse>, List<String>>() {
            @Override
            public List<String> apply(List<WSResponse> wsResponses) throws Throwable {
                ArrayList<String> list = new ArrayList<String>();
                for (WSResponse wsResponse : wsResponses) {
                    list.add(wsResponse.getBody());
                }
                return list;
            }
        });
    }

    /**
     * Set HTTP cors headers.
     *
     * @param allowOrigin The value to pass for Access-Control-Allow-Origin. Use '*' to allow any domain.
     * @param allowMethods The value to pass for Access-Control-Allow-Methods. Use null to omit this header.
     * @param allowCredentials Whether to set Access-Control-Allow-Credentials. Use true to allow cookies with AJAX requests.
     */
    private static void accessControl(String allowOrigin, String allowMethods, boolean allowCredentials) {
        response().setHeader("Access-Control-Allow-Origin", allowOrigin);

        if(allowMethods != null) {
            response().setHeader("Access-Control-Allow-Methods", allowMethods);
        }

        if(allowCredentials) {
            // allowOrigin must not be null when credentials are allowed.
            if(allowOrigin.equals("*")) {
                Logger.warn("Response.accessControl: When the allowed domain is \"*\", Allow-Credentials is likely to be ignored by the browser.");
            }
            response().setHeader("Access-Control-Allow-Credentials", "true");
        }
    }

    /**
     * Set HTTP cors headers to allow any domain to do anything with response, and allow caller to send cookies.
     * Also allows the Content-Type and X-Requested-With request headers.
     */
    protected static void enableCORS() {
        // Combining "*" with credentials means the warning above is logged on every call.
        accessControl("*", "GET,PUT,POST,DELETE,OPTIONS", true);
        response().setHeader("Access-Control-Allow-Headers","Content-Type, X-Requested-With");

        if(request().method().equals("OPTIONS")) {
        }
    }

}
