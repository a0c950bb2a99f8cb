/*
 * Builds a URL from a base path, path segments and query parameters. Path segments are appended
 * raw, with one "/" separator between them. Query parameters are percent-encoded into a query
 * buffer as they are added, and a map also keeps their unencoded values for callers. build joins
 * the path, an optional trailing slash and "?query"; spaces in the path become "%20" only at that
 * point.
 */
package utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class EncodedUrlBuilder {
    private final StringBuilder path;
    private final StringBuilder query;
    private boolean addTrailingSlash = false;
    private final Map<String, Collection<String>> unencodedQueryParams = new HashMap<>();

    public EncodedUrlBuilder(final String initialPath) {
        this.path = new StringBuilder(initialPath);
        this.query = new StringBuilder();
    }

    /**
     * The copy takes the path and the encoded query only, so it starts with an empty
     * unencoded-parameter map and no trailing slash.
     */
    public EncodedUrlBuilder copy() {
        final EncodedUrlBuilder other = new EncodedUrlBuilder(this.path.toString());
        other.query.append(this.query);
        return other;
    }

    /**
     * Null or empty components are skipped here, while addPathComponent appends whatever it is
     * given.
     */
    public EncodedUrlBuilder addPathComponents(final String ... pathComponents) {
        for(final String pathComponent : pathComponents) {
            if(pathComponent != null && !pathComponent.isEmpty()) {
                addRawPathComponent(pathComponent);
            }
        }
        return this;
    }

    public EncodedUrlBuilder addPathComponent(final String pathComponent) {
        return addRawPathComponent(pathComponent);
    }

    public EncodedUrlBuilder addRawPathComponent(final String pathComponent) {
        // Adds "/" only if the path is empty or does not already end with one. So "api" or "api/"
        // plus "v1" both give "api/v1", but "api" plus "/v1" gives "api//v1".
        if(this.path.length() == 0 || !"/".equals(this.path.substring(this.path.length() - 1))) {
            this.path.append("/");
        }
        this.path.append(pathComponent);
        return this;
    }

    public EncodedUrlBuilder addQueryParameter(final String param, final String value) {
        // Values are kept per name in the order added, and duplicates are kept too.
        Collection<String> values = this.unencodedQueryParams.get(param);
        if(values == null) {
            values = new ArrayList<>();
            this.unencodedQueryParams.put(param, values);
        }
        values.add(value);

        if(this.query.length() > 0) {
            this.query.append("&");
        }
        // Encode like a browser, so for example "a b+c" becomes "a%20b%2Bc";
        // a null value adds only the parameter name, without "="
        try {
            // Replacing "+" after encoding cannot touch a literal plus, because URLEncoder has
            // already turned that into "%2B".
            this.query.append(URLEncoder.encode(param, "UTF-8").replace("+", "%20"));
            if(value != null) {
                this.query.append("=").append(URLEncoder.encode(value, "UTF-8").replace("+", "%20"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new UiException(500, "URLEncoder.encode() claims \"UTF-8\" is an unsupported encoding", e);
        }
        return this;
    }

    public EncodedUrlBuilder setAddTrailingSlash(final boolean addTrailingSlash) {
        this.addTrailingSlash = addTrailingSlash;
        return this;
    }

    public String build() {
        // The "?" appears only once at least one parameter has been added.
        return buildWithoutQuery() + (this.query.length() > 0 ? ("?" + this.query.toString()) : "");
    }

    public String buildWithoutQuery() {
        // Spaces are the only characters escaped in the path. The trailing slash is added even if
        // the path already ends with "/".
        return this.path.toString().replaceAll(" " , "%20") + (this.addTrailingSlash ? "/" : "");
    }

    public Map<String, Collection<String>> getUnencodedQueryParams() {
        return this.unencodedQueryParams;
    }

    /**
     * Compares paths only and ignores queries. For example, "/a/b/c" minus "/a" gives "/b/c", and
     * a path that does not start with the other path comes back whole.
     */
    public String subtract(final EncodedUrlBuilder other) {
        final String pathStr = this.path.toString();
        final String otherStr = other.path.toString();
        if(pathStr.startsWith(otherStr)) {
            return pathStr.substring(otherStr.length());
        } else {
            return pathStr;
        }
    }

    public static boolean characterIsIllegalInUrlPath(final char ch) {
        return ch > 128 ||
                       ch < 0 ||
                       " %$&+,/:;=?@<>#%.".indexOf(ch) >= 0;
    }
}
