/*
 * Sends HTTP requests to a management API and reads its XML replies. Each instance fixes one
 * resource URL: the configured base URL, then an optional organizations/<org> segment, then a
 * resource path. Callers take a copy of that builder and extend it for each call. Requests come
 * from SessionController.getRequest and resolve either to a DOM Document (getDocument, get, post)
 * or to a success flag (objectExists). The XPath helpers and attributesToMap read the
 * Attribute/Name/Value lists that formatAttribute writes, and parseDate and dateToString share the
 * pattern "yyyy-MM-dd hh:mm a".
 */
package services;

import controllers.SessionController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import play.Play;
import play.libs.F;
import play.libs.XPath;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;

import utils.EncodedUrlBuilder;
import utils.Play2Utils;
import utils.UiException;
import utils.WsHelper;

public class ServiceBase {
    /**
     * Read once when the class loads, so every instance shares it, and the Play application must
     * already be running when the class is first used.
     */
    private static final String baseUrl = Play.application().configuration().getString("apigee.mgmt.baseUrl");

    /**
     * Never handed out directly; getServiceResourceUrlBuilder hands out copies, so components that
     * callers append never change this shared prefix.
     */
    private final EncodedUrlBuilder serviceResourceUrlBuilder;
    private final String organization;

    /**
     * An empty organization or resource skips that segment, so ("acme", "apis") gives
     * base/organizations/acme/apis while ("", "apis") gives base/apis.
     */
    public ServiceBase(String organization, String resource) {
        this.organization = organization;
        serviceResourceUrlBuilder = new EncodedUrlBuilder(baseUrl);
        if (!organization.isEmpty()) {
            serviceResourceUrlBuilder.addPathComponents("organizations", organization);
        }
        if (!resource.isEmpty()) {
            serviceResourceUrlBuilder.addPathComponent(resource);
        }
    }

    /**
     * Delegates with an empty resource, then appends each list element as its own path component
     * in list order.
     */
    protected ServiceBase(String organization, List<String> resourceUrlComponents) {
        this(organization, "");
        serviceResourceUrlBuilder.addPathComponents(resourceUrlComponents.toArray(new String[resourceUrlComponents.size()]));
    }

    protected String getOrganization() {
        return organization;
    }

    public EncodedUrlBuilder getServiceResourceUrlBuilder() {
        return serviceResourceUrlBuilder.copy();
    }

    /**
     * A non-success status makes the mapped promise fail with the exception that WsHelper builds
     * and logs; otherwise the body is parsed as XML.
     */
    protected F.Promise<Document> getDocument(EncodedUrlBuilder urlBuilder) {
        final WSRequest wsRequest = getRequest(urlBuilder);
        F.Promise<WSResponse> promise = wsRequest.get();
        return promise.map(new F.Function<WSResponse, Document>() {
            @Override
            public Document apply(WSResponse wsResponse) throws Throwable {
                if (!Play2Utils.success(wsResponse))
                    throw WsHelper.logAndBuildExceptionForGatewayErrorResponse("GET", wsRequest, wsResponse);
                return wsResponse.asXml();
            }
        });
    }

    /**
     * Collects the text of each /List/Item element in document order; a null document yields an
     * empty list.
     */
    public F.Promise<List<String>> getAsStringList(EncodedUrlBuilder urlBuilder) {
        return getDocument(urlBuilder).map(new F.Function<Document, List<String>>() {
            @Override
            public List<String> apply(Document document) throws Throwable {
                List<String> lst = new ArrayList<>();
                if (document != null) {
                    for (Node node : Play2Utils.nodeListToList(XPath.selectNodes("/List/Item", document))) {
                        lst.add(node.getTextContent());
                    }
                }
                return lst;
            }
        });
    }

    protected String getText(String path, Node node) {
        return XPath.selectText(path, node);
    }

    protected List<Node> getNodes(String path, Node node) {
        // A node with no children returns an empty list without running XPath at all.
        if (node.getChildNodes().getLength() == 0) return new ArrayList<>();
        return Play2Utils.nodeListToList(XPath.selectNodes(path, node));
    }

    protected Node getNode(String path, Node node) {
        return XPath.selectNode(path, node);
    }

    /**
     * If two attributes share a Name, the later Value wins because put overwrites.
     */
    protected Map<String, String> attributesToMap(Node node) {
        Map<String, String> map = new HashMap<>();
        for (Node attribute : getNodes("Attributes/Attribute", node)) {
            map.put(getText("Name", attribute), getText("Value", attribute));
        }
        return map;
    }

    /**
     * A missing or null attribute falls back to the current time formatted and parsed back, which
     * truncates it to the minute. An unparsable value returns the untruncated current time. The
     * pattern uses a 12-hour clock, so "hh" needs the "a" AM/PM marker to tell morning from
     * evening.
     */
    protected Date parseDate(Map<String, String> attributes, String key) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        String lastModified = getOrDefault(attributes, key, dateFormat.format(new Date()));
        try {
            return dateFormat.parse(lastModified);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * An empty name returns false without any request; otherwise it sends a GET to resource/name
     * and maps any success status to true and anything else to false.
     */
    public F.Promise<Boolean> objectExists(String name) {
        if (name.length() == 0)
            return F.Promise.pure(false);
        return getRequest(getServiceResourceUrlBuilder().addPathComponent(name))
                .get().map(new F.Function<WSResponse, Boolean>() {
                    @Override
                    public Boolean apply(WSResponse wsResponse) throws Throwable {
                        return Play2Utils.success(wsResponse);
                    }
                });
    }

    /**
     * Treats a key that maps to null the same as an absent key.
     */
    protected <T1, T2> T2 getOrDefault(Map<T1, T2> map, T1 key, T2 defaultValue) {
        if (!map.containsKey(key) || map.get(key) == null)
            return defaultValue;
        return map.get(key);
    }

    /**
     * A null date formats the current time instead.
     */
    public static String dateToString(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");

        if (date == null) {
            date = Calendar.getInstance().getTime();
        }

        return dateFormat.format(date);
    }

    protected WSRequest getRequest(EncodedUrlBuilder urlBuilder) {
        return getRequest(urlBuilder, null);
    }

    /**
     * Content-Type is set only when mimeType is non-null; the single-argument overload sends none.
     */
    protected WSRequest getRequest(EncodedUrlBuilder urlBuilder, String mimeType) {
        WSRequest r = SessionController.getRequest(urlBuilder);
        if (mimeType != null) {
            r.setHeader("Content-Type", mimeType);
        }
        return r;
    }

    public static String formatAttribute(String key, String value) {
        // Produces the Attribute/Name/Value shape that attributesToMap reads back, with both texts
        // XML-escaped.
        return "<Attribute><Name>"+ StringEscapeUtils.escapeXml10(key) + "</Name><Value>" + StringEscapeUtils.escapeXml10(value) + "</Value></Attribute>";
    }

    protected void delete(EncodedUrlBuilder urlBuilder) {
        request(urlBuilder, "delete");
    }

    protected F.Promise<Document> get(EncodedUrlBuilder urlBuilder) {
        return request(urlBuilder, "get").map(new F.Function<WSResponse, Document>() {
            @Override
            public Document apply(WSResponse wsResponse) throws Throwable {
                return wsResponse.asXml();
            }
        });
    }

    protected F.Promise<Document> post(EncodedUrlBuilder urlBuilder, String body) {
        return request(urlBuilder, "post", body).map(new F.Function<WSResponse, Document>() {
            @Override
            public Document apply(WSResponse wsResponse) throws Throwable {
                return wsResponse.asXml();
            }
        });
    }

    private F.Promise<WSResponse> request(EncodedUrlBuilder urlBuilder, String verb){
        return request(urlBuilder, verb, null);
    }

    private F.Promise<WSResponse> request(EncodedUrlBuilder urlBuilder, String verb, String body){
        return request(urlBuilder, verb, body, "application/xml");
    }

    /**
     * Content-Type is sent only for post and put, defaulting to application/xml through the
     * shorter overloads, and every call has a 10-second timeout. Both callbacks are attached to
     * the same promise that is returned, and get and post map its response to XML without checking
     * the status themselves.
     */
    private F.Promise<WSResponse> request(EncodedUrlBuilder urlBuilder, String verb, String body, String mimeType) {
        final WSRequest wsRequest = SessionController.getRequest(urlBuilder);
        if (verb.equals("post") || verb.equals("put")) {
            wsRequest.setHeader("Content-Type", mimeType);
        }
        wsRequest.setRequestTimeout(10000L);
        if (body != null) {
            wsRequest.setBody(body);
        }

        final F.Promise<WSResponse> promise = wsRequest.execute(verb);
        promise.onRedeem(new F.Callback<WSResponse>() {
            @Override
            public void invoke(WSResponse wsResponse) throws Throwable {
                if (!Play2Utils.success(wsResponse))
                    throw WsHelper.logAndBuildExceptionForGatewayErrorResponse(verb.toUpperCase(), wsRequest, wsResponse);
            }
        });
        promise.onFailure(new F.Callback<Throwable>() {
            @Override
            public void invoke(Throwable throwable) throws Throwable {
                throw new UiException(500);
            }
        });
        return promise;
    }

    /**
     * Prints the URL, verb, status and body to standard output.
     */
    public static void logException(final String verb, WSRequest request, WSResponse response) {
        System.out.println("requested url:");
        System.out.println(request.getUrl());
        System.out.println("request verb:");
        System.out.println(verb);
        System.out.println("Status: " + response.getStatus() + " Response: " + response.getBody());
    }

}
