/*
 * Builds exchange URLs by appending exchange/organizations/<current organization> to the builder
 * from getSystemResourceUrlBuilder, and supplies the XML namespace string used for exchange
 * payloads.
 */
package services;

import utils.EncodedUrlBuilder;

public class XorgService extends CommerceService {

    private static final String DEVELOPERS = "developers";
    private static final String COMPLIANCES = "compliances";

    public static final String contextPath = "exchange";

    protected static EncodedUrlBuilder getApixOrgUrl() {
        return getSystemResourceUrlBuilder().addPathComponents(contextPath, "organizations", getOrganization());
    }

    protected static String getApixXmlNamespace() {
        return "http://www.gsmaoneapiexchange.com/exchange";
    }

}
