/*
 * Static URL helpers: isLocal resolves a URI's host and reports whether it is a loopback,
 * site-local, link-local or wildcard address. hrefWithZone inserts a zone as the leading host
 * label. getNewEdgeUrl returns the unified UI link, zone-qualified only when SSO zones are
 * enabled.
 */
package services;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;

import play.Logger;

import utils.SsoHelper;

public class UtilsService {

    /**
     * Bad URI syntax throws from the constructor, which sits outside the try block. Any later
     * failure, such as a missing host or an unresolved name that leaves getAddress null, returns
     * false. A missing port defaults to 443 for https and 80 otherwise.
     */
    public static boolean isLocal(String uri) throws URISyntaxException {
        URI u = new URI(uri);
        try {
            String host = u.getHost();
            int port = u.getPort();

            if (port == -1) {
                if ("https".equals(u.getScheme())) {
                    port = 443;
                } else {
                    port = 80;
                }
            }

            InetSocketAddress address = new InetSocketAddress(host, port);
            return address.getAddress().isSiteLocalAddress() ||
                    address.getAddress().isLoopbackAddress() ||
                    address.getAddress().isAnyLocalAddress() ||
                    address.getAddress().isLinkLocalAddress();
        } catch (Exception e) {
            return false;
        }
    }

    public static String hrefWithZone(String zonelessHref, String zone) {
        if (zone.equals(SsoHelper.DEFAULT_SSO_ZONE)) {
            return zonelessHref;
        }
        String protocolSeparator = "://";
        int index = zonelessHref.indexOf(protocolSeparator);
        if (index == -1) {
            Logger.error("ConfigService.UnifiedUI.unifiedUIHref is not an href: {0}", zonelessHref);
            return zonelessHref;
        } else {
            int endIndex = index + protocolSeparator.length();
            StringBuilder sb = new StringBuilder(zonelessHref.substring(0,endIndex));
            sb.append(zone);
            sb.append('.');
            sb.append(zonelessHref.substring(endIndex));
            return sb.toString();
        }
    }

    public static String getNewEdgeUrl() {
        if (ConfigService.Sso.ssoZonesEnabled) {
            return UtilsService.hrefWithZone(ConfigService.UnifiedUI.unifiedUIHref, SsoHelper.getZone());
        } else {
            return ConfigService.UnifiedUI.unifiedUIHref;
        }
    }

}
