/*
 * Relays API proxy and shared flow bundles, trace sessions and WSDL or Swagger documents between
 * the browser and a remote management API. Most actions build a target URL with EncodedUrlBuilder,
 * starting from the inherited getOrgResourceUrlBuilder. They pass it to the inherited getBinary,
 * postBinary, getString, postDocument or getListItems calls and map the resulting promise into a
 * Result. WSDL work happens in a temp directory that each request creates and removes in a finally
 * block; uploaded files are moved into it and the primary WSDL is picked from them. Actions that
 * fetch a user-supplied URI first check its scheme and, unless configuration allows it, reject
 * local addresses; those fetches do not follow redirects.
 */
package controllers;

import com.quavifen.proxywriter.GenerateProxy;
import com.quavifen.proxywriter.GenerateProxyOptions;
import com.quavifen.proxywriter.exception.ErrorParsingWsdlException;
import com.quavifen.utils.WsdlDefinitions;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import models.ApiMessageDebugData;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

import play.Logger;
import play.Play;
import play.data.DynamicForm;
import play.data.Form;
import play.libs.F;
import play.libs.Json;
import play.libs.ws.WSClient;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;
import play.mvc.Http.MultipartFormData;
import play.mvc.Result;
import play.mvc.Results;

import services.ConfigService;
import services.UtilsService;

import utils.EncodedUrlBuilder;
import utils.Play2Utils;
import utils.UiException;
import utils.Utils;

/**
 * All actions are static and return a promise, so there is no per-instance state; the only shared
 * state is the static WS client, the Jackson mapper, the comparator and the compiled patterns.
 */
public class StepBuilderProxy extends SessionController {

    //properties for generating proxy from WSDL
    public static final String DESCRIPTION = "description";
    public static final String PROXY_NAME = "proxyName";
    public static final String BASEPATH = "basepath";
    public static final String PORT = "port";
    public static final String VIRTUALHOSTS = "virtualhosts";
    public static final String CORS = "cors";
    public static final String API_KEY = "apiKey";
    public static final String OAUTH = "oauth";
    public static final String PASSTHROUGH = "passthrough";
    public static final String WSDL_URI = "wsdlUri";
    public static final String QUOTA = "quota";
    public static final String OPERATIONS = "operations";
    /**
     * Form field that names which uploaded file is the primary WSDL; the other keys above are read
     * both from a JSON body and from multipart form fields.
     */
    public final static String WSDL_NAME_PRIMARY = "wsdlNamePrimary";

    /**
     * The constant names are used as URL path segments through name(), so they must stay lowercase
     * and spelled exactly as the remote collections.
     */
    enum BundleType {sharedflows, apis};

    /**
     * The same segments as plain strings, for builders that add path components one at a time.
     */
    private static final String APIS = "apis";
    private static final String SHAREDFLOWS = "sharedflows";

    /**
     * Sent to the client in place of the real exception text when the message might expose local
     * I/O details (see safeMessageForWsdlException).
     */
    public static final String THERE_WAS_AN_ERROR_PROCESSING_THE_WSDL =
            "There was an error processing the WSDL";


    /**
     * Route action for downloading an API proxy revision; the organisation in the URL comes from
     * getOrgResourceUrlBuilder, not from the org argument.
     */
    public static F.Promise<Result> downloadAppBundle(String org,
                                                      final String apiname,
                                                      final String revision) {
        return downloadBundle(BundleType.apis, apiname, revision);
    }

    public static F.Promise<Result> downloadSharedFlowBundle(String org,
                                                             final String sharedFlowName,
                                                             final String revision) {
        return downloadBundle(BundleType.sharedflows, sharedFlowName, revision);
    }

    /**
     * Builds <org>/<apis|sharedflows>/<name>/revisions/<revision>?format=bundle and streams the
     * zip back as an attachment.
     */
    private static F.Promise<Result> downloadBundle(final BundleType bundleType,
                                                    final String name,
                                                    final String revision) {
        try {
            EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder()
                    .addPathComponents(bundleType.name(), name, "revisions", revision)
                    .addQueryParameter("format", "bundle");

            // The token is renewed synchronously before the asynchronous fetch is issued.
            NonSecure.renewAccessTokenSynchronous();
            return getBinary(urlBuilder, "application/zip").map(new F.Function<InputStream, Result>() {
                public Result apply(InputStream is) throws Throwable {
                    response().setContentType("application/octet-stream");
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd");
                    // For name "orders" and revision "3" the filename is
                    // orders_rev3_<yyyy_MM_dd>.zip, using the server's current date.
                    String filename = name + "_rev" + revision + "_" + formatter.format(new Date()) + ".zip";
                    response().setHeader("Content-Disposition", "attachment; filename=\"" + filename + "\"");
                    //TODO if the zipfile is big need to start returning a response before
                    //it's fully read into memory
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    int nRead;
                    byte[] data = new byte[8000];
                    // read returns -1 only at end of stream; each pass writes just nRead bytes
                    // because the last chunk is usually shorter than the buffer.
                    while ((nRead = is.read(data, 0, data.length)) != -1) {
                        buffer.write(data, 0, nRead);
                    }
                    return ok(buffer.toByteArray());
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building and issuing the request land here; a failure
            // inside the promise fails the returned promise instead.
            throw UiException.makeExceptionWithSteps(e, "Downloading file for API " + name + ", revision " + revision);
        }
    }

    private static EncodedUrlBuilder uploadApiBundleUrl(String org,
                                                        BundleType bundleType,
                                                        String name,
                                                        Boolean newProxy,
                                                        String team) {
        // Overload for callers that know the organisation explicitly; generateAndImportTheBundle
        // uses it with the account name.
        return uploadApiBundleUrl(getOrgResourceUrlBuilder(org), bundleType, name, newProxy, team);
    }


    private static EncodedUrlBuilder uploadApiBundleUrl(BundleType bundleType,
                                                        String name,
                                                        Boolean newProxy,
                                                        String team) {
        return uploadApiBundleUrl(getOrgResourceUrlBuilder(), bundleType, name, newProxy, team);
    }

    /**
     * Mutates and returns the given builder. With newProxy true the name goes in a query parameter
     * on the collection, e.g. .../apis?action=import&name=orders; with false it becomes a path
     * segment, .../apis/orders?action=import. All callers pass a parsed boolean or true, so
     * unboxing never sees null.
     */
    private static EncodedUrlBuilder uploadApiBundleUrl(EncodedUrlBuilder orgUrlBuilder,
                                                        BundleType bundleType,
                                                        String name,
                                                        Boolean newProxy,
                                                        String team) {
        orgUrlBuilder.addPathComponents(bundleType.name())
                .addQueryParameter("action", "import");
        if (newProxy) {
            orgUrlBuilder.addQueryParameter("name", name);
        } else {
            orgUrlBuilder.addPathComponent(name);
        }
        // A blank or null team adds nothing, so the team parameter appears only when it has text.
        if (StringUtils.isNotBlank(team)) {
            orgUrlBuilder.addQueryParameter("team", team);
        }
        return orgUrlBuilder;
    }

    /**
     * Targets one existing revision rather than the import endpoint, with validate=true added.
     */
    private static EncodedUrlBuilder updateApiBundleUrl(String apiname, String revision) {
        return getOrgResourceUrlBuilder().addPathComponent(APIS).addPathComponent(apiname)
                .addPathComponent("revisions").addPathComponent(revision)
                .addQueryParameter("validate", "true");
    }

    private static EncodedUrlBuilder updateSharedFlowBundleUrl(String sharedFlowName, String revision) {
        return getOrgResourceUrlBuilder().addPathComponent(SHAREDFLOWS).addPathComponent(sharedFlowName)
                .addPathComponent("revisions").addPathComponent(revision)
                .addQueryParameter("validate", "true");
    }


    /**
     * Shared flows have no team, so null is passed and no team parameter is added.
     */
    public static F.Promise<Result> uploadSharedFlowBundle(String account,
                                                           String sharedflowName,
                                                           String newSharedFlow) {
        try {
            return uploadBundle(sharedflowName, newSharedFlow, BundleType.sharedflows, null);
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, "Uploading file for shared flow " + sharedflowName);
        }
    }

    /**
     * newProxy is a string flag; only "true" (in any case) means a new proxy, anything else
     * imports into the existing name.
     */
    public static F.Promise<Result> uploadAppBundle(String account,
                                                    String apiname,
                                                    String newProxy,
                                                    String team) {
        try {
            return uploadBundle(apiname, newProxy, BundleType.apis, team);
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, "Uploading file for API " + apiname);
        }
    }

    /**
     * Reads the multipart field "appBundle" and posts its temp file as the bundle; when the field
     * is missing the client gets 400 without any remote call. Opening the file can throw
     * FileNotFoundException, which the public callers wrap.
     */
    private static F.Promise<Result> uploadBundle(final String name,
                                                  final String newEntity,
                                                  final BundleType bundleType,
                                                  String team) throws FileNotFoundException {
        EncodedUrlBuilder urlBuilder = uploadApiBundleUrl(bundleType,
                name, Boolean.parseBoolean(newEntity), team);
        MultipartFormData body = request().body().asMultipartFormData();
        MultipartFormData.FilePart appBundlePart = body.getFile("appBundle");
        if (appBundlePart != null) {
            File appBundle = appBundlePart.getFile();
            return postBinary(urlBuilder, new FileInputStream(appBundle), "application/octet-stream")
                    .map(new F.Function<String, Result>() {
                        public Result apply(String s) throws Throwable {
                            return handleUploadedBundle(s);
                        }
                    });
        } else {
            // Missing upload part: answer 400 immediately.
            return F.Promise.pure(badRequest());
        }
    }

    /**
     * The whole request body is base64 text; the raw bytes go through a StringWriter to get a
     * String, then commons-codec decodes it, which skips characters outside the base64 alphabet
     * such as line breaks.
     */
    private static ByteArrayInputStream decodeBase64BodyToByteInputStream() throws IOException {
        StringWriter stringWriter = new StringWriter();
        IOUtils.copy(new ByteArrayInputStream(Play2Utils.getRawRequestBody(request().body())), stringWriter);

        byte[] b = Base64.decodeBase64(stringWriter.toString());
        return new ByteArrayInputStream(b);
    }

    /**
     * Same import as uploadAppBundle, but the bundle arrives as base64 text in the body instead of
     * a multipart file.
     */
    public static F.Promise<Result> uploadBase64AppBundle(String account,
                                                          String apiname,
                                                          String newProxy,
                                                          String team) {
        try {

            EncodedUrlBuilder urlBuilder = uploadApiBundleUrl(BundleType.apis, apiname,
                    Boolean.parseBoolean(newProxy), team);

            return uploadOrUpdateAppBundle(urlBuilder);
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e,
                    "Uploading file for API " + apiname);
        }
    }

    public static F.Promise<Result> uploadBase64SharedFlowBundle(String account, String sharedFlowName, String newSharedFlow) {
        try {
            EncodedUrlBuilder urlBuilder = uploadApiBundleUrl(BundleType.sharedflows, sharedFlowName,
                    Boolean.parseBoolean(newSharedFlow), null);
            return uploadOrUpdateAppBundle(urlBuilder);
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, "Uploading file for shared flow " + sharedFlowName);
        }
    }

    /**
     * Shared by the four base64 actions: decodes the body, posts it to the given URL and answers
     * 200 with JSON such as {"statusCode":"200","revision":"4"}. statusCode is a string here,
     * while handleUploadedBundle sends the number 201.
     */
    private static F.Promise<Result> uploadOrUpdateAppBundle(EncodedUrlBuilder urlBuilder) throws IOException {
        ByteArrayInputStream byteArrayInputStream = decodeBase64BodyToByteInputStream();
        return postBinary(urlBuilder, byteArrayInputStream, "application/octet-stream")
                .map(new F.Function<String, Result>() {
                    public Result apply(String s) throws Throwable {
                        Map<String, String> attributes = new HashMap<String, String>();
                        attributes.put("statusCode", String.valueOf(200));
                        // The revision is taken from the remote response text; if none is found
                        // the key is left out.
                        String revision = extractRevisionNumber(s);
                        if (revision != null) {
                            attributes.put("revision", revision);
                        }
                        return ok(Json.toJson(attributes));
                    }
                });
    }

    /**
     * Replaces the content of an existing revision instead of importing a new one, via
     * updateApiBundleUrl.
     */
    public static F.Promise<Result> updateBase64AppBundle(String account,
                                                          String apiname,
                                                          String revision) {
        try {
            EncodedUrlBuilder urlBuilder = updateApiBundleUrl(apiname, revision);
            return uploadOrUpdateAppBundle(urlBuilder);
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e,
                    "Uploading file for API " + apiname);
        }
    }

    public static F.Promise<Result> updateBase64SharedFlowBundle(String account, String sharedFlowName, String revision) {
        try {
            EncodedUrlBuilder urlBuilder = updateSharedFlowBundleUrl(sharedFlowName, revision);
            return uploadOrUpdateAppBundle(urlBuilder);
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e,
                    "Uploading file for shared flow " + sharedFlowName);
        }

    }

    /**
     * Form keys such as headerParams[X-Id] yield X-Id in group 1. find() allows text before the
     * prefix, and the greedy group makes headerParams[a][b] yield a][b.
     */
    private final static Pattern HEADER_PATTERN = Pattern.compile("headerParams\\[(.*)\\]");
    private final static Pattern QUERY_PATTERN = Pattern.compile("queryParams\\[(.*)\\]");

    /**
     * Collects header and query overrides from the posted form, starts a remote debug session with
     * a client-chosen id and returns that id for later getDebugData calls.
     */
    public static F.Promise<Result> startDebugSession(String org,
                                                      String env,
                                                      final String apiname,
                                                      final String revision,
                                                      String timeoutInSeconds) {
        try {
            DynamicForm requestData = Form.form().bindFromRequest();
            Map<String, String> allData = requestData.data();
            Map<String, String> headerParams = new HashMap<String, String>();
            Map<String, String> queryParams = new HashMap<String, String>();
            for (String key : allData.keySet()) {
                String value = allData.get(key);
                // Empty values are skipped, so blank form rows never reach the remote request.
                if (value != null && value.length() > 0) {
                    Matcher m = HEADER_PATTERN.matcher(key);
                    // The header pattern is tried first, so a key can only land in one map.
                    if (m.find()) {
                        headerParams.put(m.group(1), value);
                    } else {
                        m = QUERY_PATTERN.matcher(key);
                        if (m.find()) {
                            queryParams.put(m.group(1), value);
                        }
                    }
                }
            }
            // The session id is the current time in milliseconds, as a decimal string.
            final String sessionId = String.valueOf(Calendar.getInstance().getTimeInMillis());
            EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder()
                    .addPathComponents("environments", env, APIS, apiname, "revisions", revision,
                            "debugsessions");
            addQueryParamsForStartDebugSessionRequest(urlBuilder, sessionId,
                    timeoutInSeconds, headerParams, queryParams);

            // The POST has no body; every session setting travels as a query parameter.
            return postDocument(urlBuilder, null).map(new F.Function<String, Result>() {
                public Result apply(String s) throws Throwable {
                    // The JSON is written by hand; the id is all digits, so no escaping is needed.
                    return ok("{\"sessionId\":\"" + sessionId + "\"}").as("application/json");
                }
            });
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e,
                    "Creating trace session for API " + apiname + ", revision " + revision + ", environment " + env);
        }
    }


    /**
     * Sends a GET to a user-supplied URI and reports only the response status. An empty org or uri
     * gives 400.
     */
    public static F.Promise<Result> traceSendRequest(String org, String uri) {
        if (!org.isEmpty() && !uri.isEmpty()) {
            try {
                // make sure we are configured to trace it before sending the request
                if (!ConfigService.traceForInternalAddresses && UtilsService.isLocal(uri)) {
                    return F.Promise.pure(badRequest());
                }

                // Exceptions thrown here, such as a URISyntaxException from isLocal, become a 400
                // UiException carrying the exception message.
                final WSRequest wsRequest = getTraceSendRequest(uri);

                return wsRequest.get().map(
                        new F.Function<WSResponse, Result>() {
                            public Result apply(final WSResponse response) throws Throwable {
                                // Only the numeric status is returned, e.g. a 404 from the target
                                // becomes the JSON body 404; the response body is discarded.
                                return ok(Json.toJson(response.getStatus()));
                            }
                        }
                );

            } catch (Exception e) {
                throw new UiException(400, e.getMessage());
            }
        }
        return F.Promise.pure(badRequest());
    }

    // WS Client used for requests to user specified URIs.
    protected static final WSClient wsClient = Play.application().injector().instanceOf(WSClient.class);

    public static WSRequest getTraceSendRequest(String uri) {
        int qParamsIdx = uri.indexOf('?');
        String qParams = null;
        if (qParamsIdx != -1 && qParamsIdx < uri.length() - 1) {
            qParams = uri.substring(qParamsIdx + 1);
            uri = uri.substring(0, qParamsIdx);
        }
        EncodedUrlBuilder urlBuilder = new EncodedUrlBuilder(uri);
        Utils.updateBuilderWithQueryParams(urlBuilder, qParamsStringToMap(qParams));

        final WSRequest wsRequest = Utils.unencodedRequestFromUrlBuilder(wsClient, urlBuilder);
        wsRequest.setFollowRedirects(false);
        return wsRequest;
    }

    /**
     * Parses a raw query string into a multimap without URL-decoding. Only the first '=' splits,
     * so "x=a=b" gives x=["a=b"]. A key without '=' gets the value null. Repeats append, so
     * "a=1&a=2" gives a=[1,2]. A later valueless repeat is ignored, but "b&b=2" gives b=[null,2].
     * An empty segment, as in "a=1&&c", yields the key "". Null input returns null.
     */
    public static Map<String, String[]> qParamsStringToMap(String qParams) {
        if (qParams != null) {
            Map<String, String[]> qParamsMap = new HashMap<String, String[]>();
            String[] qParamArray = qParams.split("&");

            for (String qParamKV : qParamArray){
                String qParamKey = null;
                String qParamVal = null;
                int eqIdx = qParamKV.indexOf('=');
                if (eqIdx != -1){
                    qParamKey = qParamKV.substring(0, eqIdx);
                    qParamVal = qParamKV.substring(eqIdx + 1);
                } else {
                    qParamKey = qParamKV;
                }

                // Looking up the existing values first is what lets repeated keys accumulate.
                String[] qParamVals = qParamsMap.get(qParamKey);

                if (qParamVals == null){
                    qParamsMap.put(qParamKey, new String[] {qParamVal});
                } else if (qParamVal != null) {
                    List<String> qParamList = new ArrayList<String>(Arrays.asList(qParamVals));
                    qParamList.add(qParamVal);
                    qParamsMap.put(qParamKey, qParamList.toArray(new String[qParamList.size()]));
                }
            }

            return qParamsMap;
        }

        return null;
    }


    /**
     * Orders debug messages by the timestamp of their first point, oldest first.
     */
    private static final Comparator<ApiMessageDebugData> DEBUG_MESSAGE_COMPARATOR =
            new Comparator<ApiMessageDebugData>() {
                // A message with no points sorts before every timestamped one.
                private long getTimestamp(ApiMessageDebugData d) {
                    if (d.getNumPoints() > 0) {
                        ApiMessageDebugData.PointData p = d.getPoint(0);
                        return p.getTimestamp();
                    }
                    return Long.MIN_VALUE;
                }

                // Compares explicitly instead of returning ta - tb, because the subtraction
                // overflows when one side is Long.MIN_VALUE.
                public int compare(ApiMessageDebugData a, ApiMessageDebugData b) {
                    //compare based on the timestamp of the first point
                    long ta = getTimestamp(a);
                    long tb = getTimestamp(b);
                    if (ta > tb) {
                        return 1;
                    }
                    if (ta < tb) {
                        return -1;
                    }
                    return 0;
                }
            };

    /**
     * Lists the session's message ids, fetches their XML data in parallel, parses it and returns
     * the messages as a JSON array sorted by time. No ids means 204.
     */
    public static F.Promise<Result> getDebugData(String org, final String env, final String apiname, final String revision,
                                                 final String sessionId) {
        try {
            return getMessageIdsForDebugSession(env, apiname, revision, sessionId).flatMap(
                    new F.Function<List<String>, F.Promise<Result>>() {
                        public F.Promise<Result> apply(List<String> debugMessageIds) throws Throwable {
                            if (debugMessageIds.size() == 0) {
                                return F.Promise.pure(Results.noContent());
                            } else {
                                // The fetch callbacks below add from several threads at once.
                                final List<ApiMessageDebugData> messages = Collections.synchronizedList(Lists.newArrayList());

                                // process only 10 data messages at a time
                                int limit = 10;

                                List<F.Promise<Boolean>> stringsPList = new ArrayList<F.Promise<Boolean>>();
                                // Only the first ten ids are fetched in this call; ids beyond that
                                // are not requested.
                                for (int i = 0; (i < debugMessageIds.size()) && (i < limit); i++) {
                                    String msgId = debugMessageIds.get(i);
                                    EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder()
                                            .addPathComponents("environments", env, APIS, apiname, "revisions",
                                                    revision, "debugsessions", sessionId, "data", msgId);
                                    F.Promise<Boolean> p = getString(urlBuilder, "application/xml")
                                            .map(new F.Function<String, Boolean>() {
                                                public Boolean apply(String responseContent) throws Throwable {
                                                    // Invalid XML characters are removed before parsing
                                                    // so one bad byte in the trace does not break
                                                    // ApiMessageDebugData.fromXml.
                                                    return messages.add(ApiMessageDebugData.fromXml(stripNonValidXMLCharacters(responseContent)));
                                                }
                                            });
                                    stringsPList.add(p);
                                }

                                // sequence completes once every fetch completes; a single failed
                                // fetch fails the combined promise, so no partial list is
                                // returned.
                                return F.Promise.sequence(stringsPList).map(new F.Function<List<Boolean>, Result>() {
                                    public Result apply(List<Boolean> booleans) throws Throwable {
                                        Collections.sort(messages, DEBUG_MESSAGE_COMPARATOR);
                                        return ok(Json.toJson(messages));
                                    }
                                });
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // Only exceptions thrown while setting up the chain are turned into 204; later
            // failures surface through the promise.
            return F.Promise.pure(noContent());
        }
    }

    private static String stripNonValidXMLCharacters(String in) {
        StringBuffer out = new StringBuffer(); // Used to hold the output.
        int current; // Used to reference the current code point.

        if (in == null || ("".equals(in))) return ""; // vacancy test.
        // Steps by code point, so a surrogate pair is read and kept as one supplementary
        // character; an unpaired surrogate comes back as its own value, falls outside every range
        // and is dropped.
        for (int i = 0; i < in.length(); i += Character.charCount(current)) {
            current = in.codePointAt(i); // NOTE: No IndexOutOfBoundsException caught here; it should not happen.
            if ((current == 0x9) ||
                    (current == 0xA) ||
                    (current == 0xD) ||
                    ((current >= 0x20) && (current <= 0xD7FF)) ||
                    ((current >= 0xE000) && (current <= 0xFFFD)) ||
                    ((current >= 0x10000) && (current <= 0x10FFFF)))
                out.appendCodePoint(current);
        }
        return out.toString();
    }


    /**
     * Encodes the session settings as query parameters: session, timeout, tracesize when the
     * configured value is positive, then header_<name> and qparam_<name> per override. For a
     * header override X-Id=7 the parameter is header_X-Id=7.
     */
    private static void addQueryParamsForStartDebugSessionRequest(EncodedUrlBuilder urlBuilder,
                                                                  String sessionId,
                                                                  String timeoutInSeconds,
                                                                  Map<String, String> headerParams,
                                                                  Map<String, String> queryParams) {
        urlBuilder.addQueryParameter("session", sessionId);
        urlBuilder.addQueryParameter("timeout", timeoutInSeconds);
        final Integer tracesize = ConfigService.tracesize;
        if (tracesize > 0) urlBuilder.addQueryParameter("tracesize", tracesize.toString());

        if (headerParams != null) {
            for (Map.Entry<String, String> headerParamEntry : headerParams.entrySet()) {
                urlBuilder.addQueryParameter("header_" + headerParamEntry.getKey(), headerParamEntry.getValue());
            }
        }

        if (queryParams != null) {
            for (Map.Entry<String, String> queryParamEntry : queryParams.entrySet()) {
                urlBuilder.addQueryParameter("qparam_" + queryParamEntry.getKey(),
                        ("".equals(queryParamEntry.getValue()) ? null : queryParamEntry.getValue()));
            }
        }
    }

    /**
     * Fetches the id list from .../debugsessions/<sessionId>/data through getListItems.
     */
    private static F.Promise<List<String>> getMessageIdsForDebugSession(String env, String apiname, String revision,
                                                                        String sessionId) {
        EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder()
                .addPathComponents("environments", env, APIS, apiname, "revisions", revision,
                        "debugsessions", sessionId, "data");
        return getListItems(urlBuilder);
    }

    /**
     * One mapper for all WSDL responses. Every auto-detect level is NON_PRIVATE, so WsdlResult is
     * written through its public getters, giving
     * {"error":..,"errorMessage":..,"wsdlDefinitions":..}, while WsdlError is written through its
     * public field.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    static {
        OBJECT_MAPPER.setVisibilityChecker(new VisibilityChecker.Std(JsonAutoDetect.Visibility.NON_PRIVATE));
    }

    /**
     * Validates the URI, then, in a separate promise, downloads the WSDL to a temp file, parses it
     * and returns the WsdlResult as JSON. Parse failures still answer 200, with error set and a
     * filtered message; I/O failures give 500 and a malformed URL gives 400.
     */
    public static F.Promise<Result> newApiProxyWsdl(String account, final String uri) {
        try {
            if (!isHttpOrHttpsUri(uri) || (! ConfigService.wsdlForInternallAddresses && UtilsService.isLocal(uri)))
                return F.Promise.pure(badRequest());

            return F.Promise.promise(new F.Function0<Result>() {
                public Result apply() {
                    Result result;
                    //fetch wsdl to temp file
                    File tempDir = createTempDir();
                    if (tempDir == null) {
                        return internalServerError();
                    }

                    try{
                        URL wsdlUrl = new URL(uri);
                        File tempFile = File.createTempFile("wsdl", "output", tempDir);
                        // Rechecks the scheme on the parsed URL; "https" also starts with "http",
                        // so both pass.
                        if (!wsdlUrl.getProtocol().startsWith("http")) {
                            return badRequest("Protocol " + wsdlUrl.getProtocol() + " not supported");
                        }

                        HttpURLConnection urlConnection = (HttpURLConnection) wsdlUrl.openConnection();
                        // Redirects are turned into a 400 naming the Location, so the caller
                        // resubmits and the new URI goes through the same address checks.
                        urlConnection.setInstanceFollowRedirects(false);

                        urlConnection.connect();

                        try {
                            switch (urlConnection.getResponseCode()) {
                                case 200:
                                    break;
                                case 301:
                                case 302:
                                case 303:
                                case 307:
                                    String location = urlConnection.getHeaderField("Location");
                                    return badRequest("Redirect not followed; please retry with uri=" + location);
                                default:
                                    return badRequest("Response status code " + urlConnection.getResponseCode() + " from uri: " + uri);
                            }

                            // try-with-resources closes both streams even when the copy fails,
                            // before the parser reads the file.
                            try (InputStream in = urlConnection.getInputStream();
                                 FileOutputStream out = new FileOutputStream(tempFile)) {
                                byte[] buf = new byte[BUFFER_SIZE];
                                int read;

                                while ((read = in.read(buf)) != -1){
                                    out.write(buf, 0, read);
                                }
                            }

                            // Parsing works from the saved file path; the temp dir is removed only
                            // afterwards, in the outer finally.
                            WsdlDefinitions wsdlDefinitions = GenerateProxy.parseWsdl(tempFile.getAbsolutePath());
                            result = ok((JsonNode) OBJECT_MAPPER.valueToTree(new WsdlResult(wsdlDefinitions)));
                        } finally {
                            urlConnection.disconnect();
                        }
                    } catch (MalformedURLException e){
                        Logger.error("Error creating url: " + e.getMessage(), e);
                        return badRequest("Bad url: " + uri);

                    } catch (IOException e){
                        Logger.error("Error reading url:" + e.getMessage(), e);
                        return internalServerError();

                    } catch (ErrorParsingWsdlException e){
                        Logger.error("Error fetching Wsdl: " + e.getMessage(), e);
                        result = ok((JsonNode) OBJECT_MAPPER.valueToTree(new WsdlResult(true, safeMessageForWsdlException(e, false))));
                    } finally {
                        // Runs on every path, including the early returns inside the try, so no
                        // download is left behind.
                        deleteTempDir(tempDir);
                    }

                    return result;
                }
            });

        } catch (URISyntaxException e) {
            // isLocal can throw URISyntaxException for an unparsable URI; this becomes 400.
            throw new UiException(400, e.getMessage());
        }
    }

    public static boolean isHttpOrHttpsUri(String uri) {
        String trimmedUri = uri.trim();
        //TODO this should be strict and only accept "http://" and "https://"
        return trimmedUri.startsWith("http:") || trimmedUri.startsWith("https:");
    }

    /**
     * Parses uploaded WSDL files (a main WSDL plus any imported files) and returns the WsdlResult
     * JSON. The form is read on the request thread because request() is only available there; the
     * blocking parse runs in the promise.
     */
    public static F.Promise<Result> newApiProxyWsdlFiles(String account) {
        MultipartFormData formData = request().body().asMultipartFormData();
        final MultipartFormData.FilePart[] fileParts =
                formData.getFiles().toArray(new MultipartFormData.FilePart[0]);
        final Map<String, String[]> formUrlEncoded = formData.asFormUrlEncoded();

        String wsdlNamePrimary = null;
        String[] wsdlNamePrimaries =  formUrlEncoded.get(WSDL_NAME_PRIMARY);

        // Only the first value of a repeated field is used.
        if(wsdlNamePrimaries != null && wsdlNamePrimaries.length > 0){
            wsdlNamePrimary = wsdlNamePrimaries[0];
        }

        final String fWsdlNamePrimary = wsdlNamePrimary;

        return F.Promise.promise(new F.Function0<Result>() {
            public Result apply() throws Throwable {
                File tempDir = createTempDir();
                if (tempDir != null) {
                    try {
                        // Files are moved under their uploaded names so relative imports between
                        // them resolve inside the same directory.
                        File[] wsdlFiles = renameUploadedFiles(tempDir, fileParts);

                        String wsdlPath = getPrimaryWsdl(wsdlFiles, fWsdlNamePrimary);
                        WsdlDefinitions wsdlDefinitions = GenerateProxy.parseWsdl(wsdlPath);
                        return ok((JsonNode) OBJECT_MAPPER.valueToTree(new WsdlResult(wsdlDefinitions)));
                    } catch (ErrorParsingWsdlException e) {
                        Logger.error("Error fetching Wsdl: " + e.getMessage(), e);
                        // true forces the generic message for every uploaded-file parse error.
                        return ok((JsonNode) OBJECT_MAPPER.valueToTree(new WsdlResult(true, safeMessageForWsdlException(e, true))));
                    } finally {
                        deleteTempDir(tempDir);
                    }
                } else {
                    return internalServerError();
                }
            }
        });
    }

    // if java.io class is a cause we don't want to pass message to client
    // if there is a java.io instanceof this class or nested this class, don't pass the message
    private static boolean classOrSuperClassIsJavaIo(Class clazz) {
        if (clazz.getName().startsWith("java.io")) {
            return true;
        } else {
            if (clazz.getSuperclass() != null) {
                return classOrSuperClassIsJavaIo(clazz.getSuperclass());
            } else {
                return false;
            }
        }
    }

    /**
     * Walks the cause chain, testing each throwable's class hierarchy. A WSDL error caused by
     * java.net.UnknownHostException matches, because that class extends java.io.IOException.
     */
    private static boolean isJavaIoException(Throwable ex) {
        if (classOrSuperClassIsJavaIo(ex.getClass())) {
            return true;
        } else {
            if (ex.getCause() != null) {
                return isJavaIoException(ex.getCause());
            } else {
                return false;
            }
        }
    }

    // if java.io class is a cause we don't want to pass message to client
    // if there is a java.io instanceof this class or nested this class, don't pass the message
    public static String safeMessageForWsdlException(ErrorParsingWsdlException ex, boolean processingFiles) {
        if (processingFiles || isJavaIoException(ex)) {
            return THERE_WAS_AN_ERROR_PROCESSING_THE_WSDL;
        } else {
            return ex.getMessage();
        }
    }


    /**
     * Error body for failed proxy generation, serialised as {"errorMessage":"..."}.
     */
    private static class WsdlError {
        public final String errorMessage;

        public WsdlError(String message) {
            errorMessage = message;
        }
    }

    /**
     * Builds the generation options from string flags, generates a bundle stream and imports it as
     * a new proxy named newProxyName in the given account. Each flag goes through parseBoolean, so
     * null or anything but "true" counts as false. Generation failures give 400 with the exception
     * message; a successful import gives 201.
     */
    private static F.Promise<Result> generateAndImportTheBundle(String account, final String wsdlUri,
                                                                final String basepath,
                                                                final String description,
                                                                final String virtualHosts,
                                                                final String passthrough,
                                                                final String port,
                                                                final String newProxyName,
                                                                final String cors,
                                                                final String apiKey,
                                                                final String oauth,
                                                                final String quota,
                                                                final String operationsStr)
            throws Exception {
        GenerateProxyOptions generateProxyOptions = new GenerateProxyOptions(
                wsdlUri, port, Boolean.parseBoolean(passthrough), description, basepath, virtualHosts,
                Boolean.parseBoolean(cors), Boolean.parseBoolean(apiKey), Boolean.parseBoolean(oauth),
                Boolean.parseBoolean(quota), operationsStr);
        InputStream appBundle;
        try {
            // Generation is synchronous, so any WSDL path passed in is read before this method
            // returns its promise.
            appBundle = GenerateProxy.generateProxy(generateProxyOptions);
        } catch (Exception e) {
            WsdlError error = new WsdlError(e.getMessage());
            return F.Promise.pure(badRequest((JsonNode) OBJECT_MAPPER.valueToTree(error)));
        }

        // The import always creates a new proxy, with no team, under the account passed in.
        EncodedUrlBuilder urlBuilder = uploadApiBundleUrl(account, BundleType.apis, newProxyName, true, null);
        return postBinary(urlBuilder, appBundle, "application/octet-stream")
                .map(new F.Function<String, Result>() {
                    @Override
                    public Result apply(String s) throws Throwable {
                        return handleUploadedBundle(s);
                    }
                });
    }

    /**
     * Success body for multipart and generated imports: 201 with a numeric statusCode and, when
     * the response names one, the revision string.
     */
    private static Result handleUploadedBundle(String s) {
        ObjectNode attributes = Json.newObject();
        attributes.put("statusCode", 201);
        String revision = extractRevisionNumber(s);
        if (revision != null) {
            attributes.put("revision", revision);
        }
        return created(attributes);
    }

    /**
     * Returns the first value of a form field, or null when the field is absent or has no values.
     */
    private static String firstValueOrNull(Map<String, String[]> formUrlEncoded, String param) {
        String result = null;

        String[] valueArr = formUrlEncoded.get(param);

        if (valueArr != null && valueArr.length > 0) {
            result = valueArr[0];
        }

        return result;
    }

    /**
     * Only an explicit JSON null gives null. An absent field yields a missing node whose isNull()
     * is false and whose text is "", and scalars give their text, so {"cors":true} gives "true"
     * and {"port":80} gives "80".
     */
    private static String nullOrText(JsonNode jsonNode, String name) {
        JsonNode childNode = jsonNode.path(name);
        return childNode.isNull() ? null : childNode.asText();
    }

    public static F.Promise<Result> generateProxyFromWsdlUrlAndImportRevision(String account) {
        // Every generation option is read from one JSON object; missing options pass through as ""
        // and end up false or empty after parsing.
        final JsonNode jsonBody = request().body().asJson();
        final String wsdlUri = nullOrText(jsonBody, WSDL_URI);
        final String apiKey = nullOrText(jsonBody, API_KEY);
        final String basepath = nullOrText(jsonBody, BASEPATH);
        final String cors = nullOrText(jsonBody, CORS);
        final String description = nullOrText(jsonBody, DESCRIPTION);
        final String oauth = nullOrText(jsonBody, OAUTH);
        final String operations = nullOrText(jsonBody, OPERATIONS);
        final String virtualHosts = nullOrText(jsonBody, VIRTUALHOSTS);
        final String passthrough = nullOrText(jsonBody, PASSTHROUGH);
        final String port = nullOrText(jsonBody, PORT);
        final String newProxy = nullOrText(jsonBody, PROXY_NAME);
        final String quota = nullOrText(jsonBody, QUOTA);

        try {
            // Same scheme and local-address checks as newApiProxyWsdl, before any generation work
            // starts.
            if (!isHttpOrHttpsUri(wsdlUri) || (!ConfigService.wsdlForInternallAddresses && UtilsService.isLocal(wsdlUri))) {
                return F.Promise.pure(badRequest());
            }
        } catch (URISyntaxException e) {
            throw new UiException(400, e.getMessage());
        }

        try {
            return generateAndImportTheBundle(account,
                    wsdlUri,
                    basepath, description, virtualHosts, passthrough, port,
                    newProxy, cors, apiKey, oauth, quota,
                    operations);
        } catch (Throwable e) {
            Logger.error("Error generating proxy from WSDL", e);
            return F.Promise.pure(badRequest());
        }
    }

    /**
     * Same flow as the URL variant, but the WSDL comes from uploaded files moved into a temp dir
     * and the options come from form fields.
     */
    public static F.Promise<Result> generateProxyFromWsdlFilesAndImportRevision(String account) {
        MultipartFormData formData = request().body().asMultipartFormData();
        final MultipartFormData.FilePart[] fileParts =
                formData.getFiles().toArray(new MultipartFormData.FilePart[0]);
        Map<String, String[]> formUrlEncoded = formData.asFormUrlEncoded();

        String wsdlNamePrimary = firstValueOrNull(formUrlEncoded, WSDL_NAME_PRIMARY);
        String port = firstValueOrNull(formUrlEncoded, PORT);
        String passthrough = firstValueOrNull(formUrlEncoded, PASSTHROUGH);
        String basepath = firstValueOrNull(formUrlEncoded, BASEPATH);
        String virtualHosts = firstValueOrNull(formUrlEncoded, VIRTUALHOSTS);
        String cors = firstValueOrNull(formUrlEncoded, CORS);
        String apiKey = firstValueOrNull(formUrlEncoded, API_KEY);
        String quota = firstValueOrNull(formUrlEncoded, QUOTA);
        String oauth = firstValueOrNull(formUrlEncoded, OAUTH);
        String proxyName = firstValueOrNull(formUrlEncoded, PROXY_NAME);
        String description = firstValueOrNull(formUrlEncoded, DESCRIPTION);
        String operations = firstValueOrNull(formUrlEncoded, OPERATIONS);

        // Created on the request thread, since generation here is started synchronously rather
        // than inside a promise.
        File tempDir = createTempDir();

        try {
            if (tempDir != null) {
                File[] wsdlFiles = renameUploadedFiles(tempDir, fileParts);

                // May be null when no uploaded name matches; the result is passed on as the WSDL
                // location.
                String wsdlPath = getPrimaryWsdl(wsdlFiles, wsdlNamePrimary);

                return generateAndImportTheBundle(
                        account, wsdlPath, basepath, description, virtualHosts, passthrough, port, proxyName,
                        cors, apiKey, oauth, quota, operations);

            } else {
                return F.Promise.pure(internalServerError());
            }
        } catch (Throwable e) {
            Logger.error("Error generating proxy from WSDL", e);
            return F.Promise.pure(badRequest());
        } finally {
            // Runs once generateAndImportTheBundle returns, after its synchronous generateProxy
            // call has received the WSDL path.
            if (tempDir != null) {
                deleteTempDir(tempDir);
            }
        }
    }

    /**
     * Response for WSDL parsing: either the parsed definitions with error false and no message, or
     * error true with a message and no definitions.
     */
    private static class WsdlResult {
        private final boolean error;
        private final String errorMessage;
        private final WsdlDefinitions wsdlDefinitions;

        /**
         * Success form: definitions only, error false, message null.
         */
        private WsdlResult(WsdlDefinitions wsdlDefinitions) {
            this(wsdlDefinitions, false, null);
        }

        private WsdlResult(WsdlDefinitions wsdlDefinitions, boolean error, String errorMessage) {
            this.error = error;
            this.errorMessage = errorMessage;
            this.wsdlDefinitions = wsdlDefinitions;
        }

        /**
         * Error form: no definitions.
         */
        private WsdlResult(boolean error, String errorMessage) {
            this(null, error, errorMessage);
        }

        public boolean isError() {
            return error;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public WsdlDefinitions getWsdlDefinitions() {
            return wsdlDefinitions;
        }
    }

    /**
     * Returns the absolute path of the primary WSDL, or null when nothing matches. Without a name
     * it takes the first file whose path ends in "wsdl", case-sensitive, so "a.WSDL" is skipped.
     * With a name it takes the first file whose path ends with it, so "b.wsdl" also matches
     * "ab.wsdl". Files are checked in upload order.
     */
    public static String getPrimaryWsdl(File[] wsdlFiles, String wsdlNamePrimary) {
        int i = 0;
        String wsdlPath = null;
        if(wsdlNamePrimary == null){
            while(i < wsdlFiles.length && wsdlPath == null){
                if(wsdlFiles[i].getPath().endsWith("wsdl")){
                    wsdlPath = wsdlFiles[i].getAbsolutePath();
                }
                i++;
            }
        } else {
            while(i < wsdlFiles.length && wsdlPath == null){
                if(wsdlFiles[i].getAbsolutePath().endsWith(wsdlNamePrimary)){
                    wsdlPath = wsdlFiles[i].getAbsolutePath();
                }
                i++;
            }
        }
        return wsdlPath;
    }

    /**
     * Fetches a Swagger/OpenAPI document from a user URI, forwarding most incoming headers and
     * relaying the status and body. Bad scheme, blocked local address or unparsable URI give 400.
     */
    public static F.Promise<Result> downloadSwagger(String uri) {
        if (!isHttpOrHttpsUri(uri)) {
            return F.Promise.pure(badRequest());
        }

        try {
            if (!ConfigService.openApiForInternalAddresses && UtilsService.isLocal(uri))
                return F.Promise.pure(badRequest());

            final WSRequest request = getTraceSendRequest(uri);
            copyHeadersForSwaggerRequest(request);
            // Redirects stay disabled, so a 3xx from the target is relayed as a non-success
            // status.
            request.setFollowRedirects(Boolean.FALSE);
            return request.get().map(new F.Function<WSResponse, Result>() {
                @Override
                public Result apply(WSResponse response) throws Throwable {
                    if (Play2Utils.success(response)) {
                        String contentType = response.getHeader(CONTENT_TYPE);
                        // Exact string match, so "application/json; charset=utf-8" goes to the
                        // raw-bytes branch.
                        if ("application/json".equals(contentType)) {
                            return status(response.getStatus(), response.asJson());
                        } else {
                            //don't try to parse other content types (yaml)
                            //leave it to the client to decide
                            return status(response.getStatus(), response.asByteArray());
                        }
                    } else {
                        // Failures are logged with the request URL, headers and status, and the
                        // client receives the same status with an empty body.
                        Logger.error("Error fetching Swagger; url: {}, headers: {}, status: {}",
                                request.getUrl(),
                                request.getHeaders(),
                                response.getStatus());
                        return status(response.getStatus());
                    }
                }
            });
        } catch (URISyntaxException e) {
            return F.Promise.pure(badRequest());
        }
    }

    //copies the incoming request headers except cookie, host and authorization
    private static void copyHeadersForSwaggerRequest(WSRequest request) {
        Map<String, String[]> headers = request().headers();
        for (String key : headers.keySet()) {
            if (shouldCopyHeaderForSwaggerRequest(key)) {
                String[] values = headers.get(key);
                request.setHeader(key, values != null && values.length > 0 ? values[0] : null);
            }
        }
    }

    private static boolean shouldCopyHeaderForSwaggerRequest(String key) {
        return !"Cookie".equalsIgnoreCase(key) &&
                !"Host".equalsIgnoreCase(key) &&
                !AUTHORIZATION.equalsIgnoreCase(key);
    }

    /**
     * Moves each uploaded temp file into tempDir under its client-supplied name and returns the
     * new locations in upload order. A name that normalises to a path outside tempDir, such as
     * "../x.wsdl", or to tempDir itself, such as ".", is skipped and not returned.
     */
    private static File[] renameUploadedFiles(File tempDir, MultipartFormData.FilePart[] fileParts) {
        List<File> files = new ArrayList<File>(fileParts.length);
        for (MultipartFormData.FilePart fp : fileParts) {
            File newLocation = new File(tempDir, fp.getFilename());
            if (!isInsideDir(tempDir, newLocation)) {
                continue;
            }
            fp.getFile().renameTo(newLocation);
            files.add(newLocation);
        }

        return files.toArray(new File[files.size()]);
    }

    /**
     * Both paths are made absolute and normalised, which removes "." and ".." segments.
     * Path.startsWith compares whole name elements, so /tmp/wsdl1 is not treated as containing
     * /tmp/wsdl10. The directory itself does not count as inside.
     */
    private static boolean isInsideDir(File dir, File file) {
        Path base = dir.toPath().toAbsolutePath().normalize();
        Path target = file.toPath().toAbsolutePath().normalize();
        return target.startsWith(base) && !target.equals(base);
    }

    /**
     * createTempFile reserves a unique name, the file is deleted and a directory is made at that
     * path. On a failed mkdirs or an IOException it tries again, giving up after 50 attempts and
     * returning null, which callers turn into 500.
     */
    private static File createTempDir() {
        File tempDir = null;
        int sanity = 50;//instead of unlimited loop
        int count = 0;
        while (tempDir == null && count++ < sanity) {
            try {
                File possibleTempDir = File.createTempFile("wsdl", "upload");
                possibleTempDir.delete();
                if (possibleTempDir.mkdirs()) {
                    tempDir = possibleTempDir;
                }
            } catch (IOException e) {
            }
        }
        return tempDir;
    }

    /**
     * Deletes depth-first, because File.delete removes only empty directories; the directory
     * itself goes last.
     */
    private static void deleteTempDir(File dir) {
        File[] files = dir.listFiles();
        for (File f : files) {
            if (f.isDirectory()) {
                deleteTempDir(f);
            } else {
                f.delete();
            }
        }
        dir.delete();
    }

    /**
     * Returns the value of the first revision="..." attribute in the response, e.g. "4" from <...
     * revision="4">, or null when there is none; a JSON form such as "revision": "4" does not
     * match.
     */
    private static String extractRevisionNumber(String revisionXml) {
        Pattern revisionPattern = Pattern.compile("revision=\"([^\"]+)\"");
        Matcher matcher = revisionPattern.matcher(revisionXml);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Copy buffer for the WSDL download. It is a compile-time constant, so declaring it after its
     * use has no effect on its value.
     */
    private static final int BUFFER_SIZE = 4096;
}
