/*
 * Each entity owns a URL builder that subclasses extend with path components, and url() renders
 * whatever that builder holds when it is called.
 */
package models;

import services.ConfigService;

import utils.EncodedUrlBuilder;

// Base class for model entities that represent state in the gateway
public class GatewayEntity
{
    public EncodedUrlBuilder builder;
    public ErrorInfo errorInfo;
    
    public GatewayEntity(EncodedUrlBuilder rootBuilder, ErrorInfo errorInfo)
    {
        // Uses the given builder as it is; the no-arg form instead starts at the management base
        // URL and leaves errorInfo null.
        this.setBuilder(rootBuilder);
        this.setErrorInfo(errorInfo);
    }
    
    public GatewayEntity()
    {
        this.setBuilder(new EncodedUrlBuilder(ConfigService.Management.baseUrl));
    }

    public EncodedUrlBuilder getBuilder()
    {
        return this.builder;
    }

    public GatewayEntity expanded()
    {
        // Adds the parameter to this entity's own builder and returns the same entity, so it can
        // be chained before url().
        this.builder.addQueryParameter("expand", "true");
        return this;
    }

    public String url()
    {
        return builder.build();
    }

    public void setBuilder(EncodedUrlBuilder builder)
    {
        this.builder = builder;
    }

    public ErrorInfo getErrorInfo()
    {
        return this.errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo)
    {
        this.errorInfo = errorInfo;
    }
}
