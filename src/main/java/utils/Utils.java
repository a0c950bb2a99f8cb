package utils;

import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import play.Logger;
import play.Play;
import play.api.mvc.RequestHeader;
import play.libs.XPath;
import play.libs.ws.WSClient;
import play.libs.ws.WSRequest;
import play.mvc.Http;

import scala.Option;

import services.ConfigService;

/**
 * Static helpers for map defaults, XPath lookups on DOM nodes, date text, XML and CSV snippets,
 * stylesheet tags, URL builders and request checks.
 */
public class Utils {
    private static final String X_REQUESTED_WITH = "X-Requested-With";
    public static final String X_APIGEE_TEAM = "X-Apigee-Team";

    /**
     * Returns the mapped value even when it is null, as long as the key is present; the default is
     * used only for an absent key.
     */
    public static <T1, T2> T2 getOrDefault(Map<T1, T2> map, T1 key, T2 defaultValue) {
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return defaultValue;
        }
    }

    /**
     * Puts the default into the map when the key is absent and returns it; an existing entry, even
     * a null one, is left alone.
     */
    public static <T1, T2> T2 setDefault(Map<T1, T2> map, T1 key, T2 defaultValue) {
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            map.put(key, defaultValue);
            return defaultValue;
        }
    }

    /**
     * Key and value are XML-escaped, in the Attributes/Attribute form that attributesToMap reads
     * back.
     */
    public static String formatAttribute(String key, String value) {
        return "<Attribute><Name>" + StringEscapeUtils.escapeXml10(key) + "</Name><Value>" + StringEscapeUtils.escapeXml10(value) + "</Value></Attribute>";
    }

    /**
     * Uses a 12-hour clock with an AM/PM marker, so 14:05 formats as 02:05 PM; a null date means
     * now.
     */
    public static String dateToString(Date date) {
        // A new formatter on each call, since SimpleDateFormat instances are not thread-safe and
        // cannot be shared as a static.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        if (date == null)
            date = Calendar.getInstance().getTime();
        return dateFormat.format(date);
    }

    public static String getText(String path, Node node) {
        return XPath.selectText(path, node);
    }

    /**
     * The default applies only when the lookup yields null.
     */
    public static String getText(String path, Node node, String defaultValue) {
        String text = getText(path, node);
        if (text == null)
            return defaultValue;
        return text;
    }

    /**
     * The node must not be null. A node without children gets an empty list without running XPath,
     * and its item returns null for every index.
     */
    public static NodeList getNodes(String path, Node node) {
        if (node.getChildNodes().getLength() == 0) {
            return new NodeList() {
                @Override
                public Node item(int index) {
                    return null;
                }

                @Override
                public int getLength() {
                    return 0;
                }
            };
        }

        return XPath.selectNodes(path, node);
    }

    /**
     * A null node is reported as a UiException with status 500 instead of reaching XPath.
     */
    public static Node getNode(String path, Node node) {
        if (node == null)
            throw new UiException(500, "The provided Node is not an instance of an object.");
        return XPath.selectNode(path, node);
    }

    /**
     * Reads Name and Value pairs under Attributes/Attribute. A repeated Name keeps the value that
     * comes last in document order.
     */
    public static Map<String, String> attributesToMap(Node node) {
        Map<String, String> map = new HashMap<String, String>();
        NodeList nodeList = getNodes("Attributes/Attribute", node);
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node attribute = nodeList.item(i);
            map.put(getText("Name", attribute), getText("Value", attribute));
        }

        return map;
    }

    /**
     * Uses the same pattern as dateToString; text that is missing or does not match yields the
     * current time rather than an error.
     */
    public static Date parseDate(String path, Node node) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        String lastModified = XPath.selectText(path, node);
        try {
            return df.parse(StringUtils.defaultString(lastModified));
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static Date parseDate(Map<String, String> attributes, String key) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        // A missing key defaults to now, formatted and parsed back, so it comes out as the current
        // minute.
        String lastModified = Utils.getOrDefault(attributes, key, df.format(new Date()));
        try {
            return df.parse(StringUtils.defaultString(lastModified));
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * A null root gives an empty list; otherwise the text content of each match, in document
     * order.
     */
    public static List<String> getAsStringList(Node root, String path) {
        List<String> lst = new ArrayList<String>();
        if (root != null) {
            NodeList nodeList = XPath.selectNodes(path, root);

            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                lst.add(node.getTextContent());
            }
        }

        return lst;
    }

    /**
     * A null array gives an empty string and empty entries are skipped, so {"a", "", "b"} with
     * "Scope" gives <Scope>a</Scope><Scope>b</Scope>.
     */
    public static String stringArrayToXml(String[] array, String attributeName) {
        if (array == null)
            return "";
        StringBuilder ret = new StringBuilder();
        for (String scope : array) {

            if (!scope.isEmpty())
                ret.append("<" + attributeName + ">").append(scope).append("</" + attributeName + ">");
        }
        return ret.toString();
    }

    public static String csvToXml(String csvLine, String attributeName) {
        if (csvLine == null)
            return "";
        // split drops trailing empty strings and inner ones are skipped later, so "read,,write,"
        // gives two elements; spaces are not trimmed.
        return stringArrayToXml(csvLine.split(","), attributeName);
    }

    /**
     * Joins the texts with commas; ["read", "write"] gives "read,write".
     */
    public static String xmlCollectionToCsv(Node node, String path) {
        List<String> scopesList = getAsStringList(node, path);
        if (scopesList.size() == 0)
            return "";
        StringBuilder ret = new StringBuilder();
        int i;
        // Stops before the last element so that no comma follows it; empty entries before the last
        // are dropped, while the last one is always appended.
        for (i = 0; i < scopesList.size() - 1; i++)
            if (!scopesList.get(i).isEmpty())
                ret.append(scopesList.get(i)).append(",");
        return ret.append(scopesList.get(i)).toString();
    }

    // in-line template for less or css
    private static String lessOrCssHelper(String fileName) {
        // The configuration chooses between the precompiled .css file and the .less source, which
        // is linked with rel stylesheet/less.
        if (ConfigService.useOptimizedCSS()) {
            return "<link rel=\"stylesheet\" media=\"screen\" href=\"/public/stylesheets/" + fileName + ".css\">";
        }
        return "<link rel=\"stylesheet/less\" media=\"screen\" href=\"/public/stylesheets/" + fileName + ".less\">";
    }

    // Given a list of less/css resources, prints out the appropriate tag. The
    // extension is chosen from the configuration, so it is not in the list.
    public static String lessOrCss(String... fileNames) {
        StringBuilder rtn = new StringBuilder();
        for (int i = 0; i < fileNames.length; i++) {
            rtn.append(lessOrCssHelper(fileNames[i]));
            rtn.append("\n");
        }
        return rtn.toString();
    }

    /**
     * Each key names a configuration entry holding a file name without extension; keys with no
     * value are skipped.
     */
    public static String lessOrCssByConfigurationKeys(String... configurationKeys) {
        StringBuilder rtn = new StringBuilder();
        for (int i = 0; i < configurationKeys.length; i++) {
            String keyValue = Play.application().configuration().getString(configurationKeys[i]);
            if (keyValue != null) {
                rtn.append(lessOrCssHelper(keyValue));
                rtn.append("\n");
            }
        }
        return rtn.toString();
    }

    /**
     * Make request builders for the given relative urls, query string, and url
     * suffix
     * 
     * @param builder
     *            base EncodedUrlBuilder
     * @param list
     *            relative paths
     * @param queryString
     *            query parameters
     * @param suffix
     *            url suffix
     * @return List<EncodedUrlBuilder> containing builders for each relativePath
     * @throws URISyntaxException
     */
    public static List<EncodedUrlBuilder> makeBuilders(EncodedUrlBuilder builder, List<String> list,
            Map<String, String[]> queryString, String suffix) throws URISyntaxException {
        // One builder per relative path, in list order; the base builder is copied, never changed.
        List<EncodedUrlBuilder> builders = Lists.newArrayList();
        for (String relativePath : list) {
            builders.add(makeBuilder(builder, relativePath, queryString, suffix));
        }
        return builders;
    }

    /**
     * Construct a new EncodedUrlBuilder with the following the path components
     * in the relative url
     * @param builder
     *            base EncodedUrlBuilder
     * @param relativePath
     *            relative path to construct new builder from
     * @param queryParams
     *            query parameters present in the request, if any
     * @param suffix
     *            url suffix, present in all buiolders for a specific request
     * @return the new EncodedUrlBuilder built from the relative path,
     *         modifications to query parameters, and the suffix
     * @throws URISyntaxException
     */
    public static EncodedUrlBuilder makeBuilder(EncodedUrlBuilder builder, String relativePath,
            Map<String, String[]> queryParams, String suffix) throws URISyntaxException {
        // "apis/orders" with suffix "revisions" gives the components apis, orders, revisions;
        // split drops trailing empty fragments.
        List<String> fragments = Lists.newArrayList(relativePath.split("/"));
        fragments.add(suffix);
        // Copying keeps the base builder reusable for the next relative path.
        EncodedUrlBuilder urlBuilder = builder.copy().addPathComponents(fragments.toArray(new String[] {}));
        updateBuilderWithQueryParams(urlBuilder, queryParams);
        return urlBuilder;
    }

    /**
     * Add query parameters to an EncodedUrlBuilder
     * @param urlBuilder
     *            EncodedUrlBuilder instance
     * @param queryParams
     *            query parameters to update the builder with
     */
    public static void updateBuilderWithQueryParams(final EncodedUrlBuilder urlBuilder,
            final Map<String, String[]> queryParams) {
        // A null map adds nothing. Every value of a multi-valued parameter is added separately.
        if (queryParams != null) {
            for (String param : queryParams.keySet()) {
                String[] values = queryParams.get(param);
                for (int i = 0; i < values.length; i++) {
                    String value = values[i];
                    urlBuilder.addQueryParameter(param, value);
                }
            }
        }
    }


    /**
     * Uses an EncodedUrlBuilder to determine the full request URL and
     * parameters
     * 
     * @param wsClient
     *            WSClient instance that has built the request
     * @param urlBuilder
     *            EncodedUrlBuilder determining the url and the param pairs
     * @return WSRequest instance corresponding to the request create by
     *         wsclient and configured with parameters in the 
     *         EncodedUrlBuilder
     */
    public static play.libs.ws.WSRequest unencodedRequestFromUrlBuilder(WSClient wsClient, EncodedUrlBuilder urlBuilder) {
        // WS request built without query string to avoid encoding
        WSRequest request = wsClient.url(urlBuilder.buildWithoutQuery());
        // Parameters are taken from the builder in their unencoded form and set on the request one
        // value at a time.
        Map<String, Collection<String>> queryParams = urlBuilder.getUnencodedQueryParams();
        for (String param : queryParams.keySet()) {
            Collection<String> values = queryParams.get(param);
            for (String value : values) {
                request.setQueryParameter(param, value);
            }
        }
        return request;
    }

    /**
     * Copies every element of the iterable into a new list, in iteration order; nothing is
     * removed.
     */
    public static <T> List<T> copyToList(Iterable<T> collection) {
        List<T> list = Lists.newArrayList();
        for (T t : collection) {
            list.add(t);
        }
        return list;
    }

    /**
     * Only the stack frames, one per line; the exception message and any cause are not included.
     */
    public static String stackTraceToString(Exception e) {
        List<String> list = new ArrayList<String>();
        for (StackTraceElement element : e.getStackTrace()) {
            list.add(element.toString());
        }
        return StringUtils.join(list, "\n");
    }

    /**
     * Read text data from a file
     * 
     * @param fileName
     *            name of the file to read
     * @return contents of the file or the empty string, if it could not be
     *         read.
     */
    public static String readTextFile(File fileName) {
        // readLine drops line terminators and lines are joined with nothing between them, so
        // "a\nb" reads as "ab". Any failure is logged and gives "", the same as an empty file.
        // FileReader uses the platform default charset.
        String contents = "";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(fileName));
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();
            while (line != null) {
                sb.append(line);
                line = br.readLine();
            }
            contents = sb.toString();
            
        } catch (Exception e) {
            Logger.error("Reading text file " + fileName, e);
        } finally {
            // Errors while closing are ignored so they cannot replace the contents already read.
            if (br != null)
                try {
                    br.close();
                } catch (Exception e) {
                }
        }
        return contents;
    }

    /**
     * Read text data from a file
     * 
     * @param fileName
     *            name of the file to read
     * @return contents of the file or the empty string, if it could not be
     *         read.
     */
    public static String readTextFile(String fileName) {
        // Same behaviour as the File overload; a relative name resolves against the working
        // directory.
        String contents = "";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(fileName));
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();
            while (line != null) {
                sb.append(line);
                line = br.readLine();
            }
            contents = sb.toString();
        } catch (Exception e) {
            Logger.error("Reading text file " + fileName, e);
        } finally {
            if (br != null)
                try {
                    br.close();
                } catch (Exception e) {
                }
        }
        return contents;
    }

    /**
     * Look up the current host URL for the request
     * 
     * @param request
     *            request whose URL to find
     * @return String describing the URL 
     */
    public static String getHostUrl(final Http.Request request) {
    	//return the configured host URL, if set
        if (StringUtils.isNotBlank(ConfigService.Mail.hostUrl))
            return ConfigService.Mail.hostUrl;
        // The configured host URL takes precedence. Otherwise https is used when the request is
        // secure or useHttps is set; || binds tighter than ?:, so both feed the condition.
        String protocol = request.secure() || ConfigService.useHttps.booleanValue() ? "https://" : "http://";
        return protocol + request.host();
    }
    
    /**
     * An absent header counts as not Ajax.
     */
    public static boolean isAjaxRequest(RequestHeader req) {
        Option<String> requestedWith = req.headers().get(X_REQUESTED_WITH);
        return requestedWith.isDefined() ? isAjaxRequest(requestedWith.get()) : false;
    }
    
    public static boolean isAjaxRequest(Http.RequestHeader req) {
        return isAjaxRequest(req.getHeader(X_REQUESTED_WITH));
    }

    
    private static boolean isAjaxRequest(String requestedWith) {
        // Exact, case-sensitive match.
        return "XMLHttpRequest".equals(requestedWith);
    }


}
