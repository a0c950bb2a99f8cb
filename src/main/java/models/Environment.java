/*
 * Describes an environment in the gateway. It extends GatewayEntity, so it starts with a builder
 * at the management base URL, and it keeps its error rate and message count as strings.
 */
package models;

public class Environment extends GatewayEntity
{
    public String name;
    public String lastModifiedAt;
    public String errorRate;
    public String messageCount;

    public Environment()
    {
        // Both counters start as zero text, so a new instance has neither set to null.
        this.setErrorRate("0.0");
        this.setMessageCount("0");
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getLastModifiedAt()
    {
        return this.lastModifiedAt;
    }

    public void setLastModifiedAt(String lastModifiedAt)
    {
        this.lastModifiedAt = lastModifiedAt;
    }

    public String getErrorRate()
    {
        return this.errorRate;
    }

    public void setErrorRate(String errorRate)
    {
        this.errorRate = errorRate;
    }

    public String getMessageCount()
    {
        return this.messageCount;
    }

    public void setMessageCount(String messageCount)
    {
        this.messageCount = messageCount;
    }
}
