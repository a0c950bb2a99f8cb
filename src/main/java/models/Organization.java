/*
 * Represents a gateway organization and builds its URLs. The named constructor appends
 * organizations and the name to the management base URL, and apiProducts hands this organization
 * to a new ApiProduct. current and makeBuilder start from the session's organization on every
 * call.
 */
package models;

import controllers.SessionController;

import utils.EncodedUrlBuilder;

public class Organization extends GatewayEntity
{
    public String name;
    public String displayName;
    public String type;
    public boolean isPci;

    public Organization(String name)
    {
        setName(name);
        // Relies on the superclass constructor having already created the builder; the no-arg
        // constructor skips this step, so its builder stays at the base URL.
        this.builder.addPathComponents("organizations", name);
    }
    
    public Organization()
    {
    }

    public ApiProduct apiProducts(String apiProductName)
    {
        return new ApiProduct(this, apiProductName);
    }
    
    public ApiProduct apiProducts()
    {
        return apiProducts("");
    }
    
    public void fillIsPci()
    {
        //placeholder
    }

    public static Organization current()
    { 
        return new Organization(SessionController.getOrganization());
    }

    public static EncodedUrlBuilder makeBuilder(ApiProduct apiProduct)
    {
        // Each call creates a new Organization and so a new builder, and no builder is shared
        // between calls.
        return current().apiProducts(apiProduct.getId()).getBuilder();
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public String getType()
    {
        return this.type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public boolean getIsPci()
    {
        return this.isPci;
    }

    public void setIsPci(boolean isPci)
    {
        this.isPci = isPci;
    }
}
