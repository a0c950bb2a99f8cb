package models;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import play.libs.XPath;

import utils.Utils;

/**
 * An API product.
 *
 */
public class ApiProduct extends GatewayEntity {

  // attribute names that are mapped to explicit fields of the product. Other attributes
  // are kept in the attributes map as is
  private static final String DISABLED_API_RESOURCES_INFO = "disabledApiResourcesInfo";
  private static final String API_RESOURCES_INFO = "apiResourcesInfo";
  private static final String SERVICE_PLAN = "servicePlan";
  private static final String APIS_DEPLOYED_IN = "apisDeployedIn";
  private static final String ACCESS = "access";
  private static final String DEVELOPER_QUOTA_TIMEUNIT = "developer.quota.timeunit";
  private static final String DEVELOPER_QUOTA_LIMIT = "developer.quota.limit";
  private static final String DEVELOPER_QUOTA_INTERVAL = "developer.quota.interval";
  private static final String DESCRIPTION = "description";
  /**
   * Names in this set are copied into their own fields by the Node constructor and then removed
   * from the attributes map, so toXML writes each of them once from its field and not again among
   * the additional attributes. developer.quota.interval has no field: a parsed interval is
   * dropped, and toXML always writes 1.
   */
  private static final Set<String> EXPLICIT_ATTRIBUTE_NAMES = new HashSet<>(
          Arrays.asList(DISABLED_API_RESOURCES_INFO, API_RESOURCES_INFO, SERVICE_PLAN, APIS_DEPLOYED_IN, ACCESS,
                  DEVELOPER_QUOTA_TIMEUNIT, DEVELOPER_QUOTA_LIMIT, DEVELOPER_QUOTA_INTERVAL, DESCRIPTION));

  /**
   * Raw millisecond values as parsed from the XML; creationDate and lastModified are built from
   * them.
   */
  public long CreatedAt;
  public long LastModifiedAt;

  /*
   * The following attributes will be initialised while retrieving the product
   */

  /**
   * The name of the product
   */
  public String id;

  /**
   * The display name of the product
   */
  public String name;

  /**
   * Other product attributes
   */
  public Map<String, String> attributes;

  /**
   * The description of the product
   */
  public String description;

  /**
   * Last modifier
   */
  public String lastModifier;

  /**
   * Created by
   */
  public String createdBy;

  /**
   * Access level
   */
  public String access;

  /**
   * Apis deployed in
   */
  public String apisDeployedIn;

  /**
   * Rate limit
   */
  public Integer rateLimit;

  /**
   * Time unit
   */
  public String timeUnit;

  /**
   * Scopes
   */
  public String scopes;

  /**
   * Approval type
   */
  public String approvalType;

  /**
   * Api resources
   */
  public String apiResources;

  /**
   * API resource information
   */
  public String apiResourcesInfo;

  /**
   * Information about disabled API resources
   */
  public String disabledApiResourcesInfo;

  /**
   * API resources
   */
  public String[] apiResourcesArray;

  /**
   * Apis
   */
  public String[] apiList;

  /**
   * Hint for consumer key
   */
  public String consumerKeyHint;

  /**
   * Date last modified
   */
  public Date lastModified;

  /**
   * Date created
   */
  public Date creationDate;

  /**
   * Status
   */
  public String status;

  /**
   * Number of keys
   */
  public Integer keyCount;

  /**
   * Number of apps
   */
  public Integer appCount;

  /**
   * Number of developers
   */
  public Integer devCount;

  /**
   * Name of service plan
   */
  public String servicePlan;


  {
    // Runs before every constructor body. The Node constructor overwrites both values, so a parsed
    // product without developer.quota.timeunit gets timeUnit "" rather than "month".
    setTimeUnit("month");
    setApprovalType("auto");
  }

  /**
   * Instantiates a new product.
   *
   * @param organization the organization
   * @param id the id
   */
  public ApiProduct(Organization organization, String id) {
    // Appends "apiproducts" and the id to the path. The id field itself is not set here, so getId
    // returns null for a product built this way.
    setBuilder(organization.getBuilder().copy().addPathComponents("apiproducts", id));
  }

  /**
   * Instantiates a new product.
   */
  public ApiProduct() {
  	super();
  }

  /**
   * Instantiates a new product.
   *
   * @param id the id
   */
  public ApiProduct(String id) {
    setId(id);
  }

  /**
   * Instantiates a new product.
   *
   * @param doc the doc
   */
  public ApiProduct(Document doc) {
    // Picks the ApiProduct element under the document and parses it with the Node constructor.
    this(XPath.selectNode("./ApiProduct", doc));
  }

  /**
   * Instantiates a new product.
   *
   * @param node the node
   */
  public ApiProduct(Node node) {
    super();

    // Must run first, because the lookups below all read from this map.
    setAttributes(Utils.attributesToMap(node));

    setId(XPath.selectText("@name", node));
    setName(XPath.selectText("DisplayName", node));
    setApprovalType(Utils.getText("ApprovalType", node));

    // If the text is not a decimal long, parseLong throws NumberFormatException and no product is
    // built. The same holds for LastModifiedAt.
    CreatedAt = Long.parseLong(Utils.getText("CreatedAt", node));
    setCreationDate(new Date(CreatedAt));

    setCreatedBy(Utils.getText("CreatedBy", node));

    LastModifiedAt = Long.parseLong(Utils.getText("LastModifiedAt", node));
    setLastModified(new Date(LastModifiedAt));

    setLastModifier(Utils.getText("LastModifiedBy", node));

    // Scope elements are joined into one CSV string; toXML turns it back into Scope elements with
    // csvToXml.
    setScopes(Utils.xmlCollectionToCsv(node, "./Scopes/Scope"));

    // get the api resources array from the api resources collection
    List<String> resources = Utils.getAsStringList(node, "./ApiResources/ApiResource");
    // The array is sized to the list, so it holds exactly the ApiResource entries in document
    // order, and none if there are none.
    setApiResourcesArray(resources.toArray(new String[resources.size()]));

    // Absent string attributes become "" rather than null, so toXML can format them without null
    // checks.
    setDescription(Utils.getOrDefault(getAttributes(), DESCRIPTION, ""));

    // A missing limit leaves rateLimit null, and toXML then leaves out all three quota attributes.
    // A non-numeric limit makes new Integer throw NumberFormatException.
    String value = Utils.getOrDefault(getAttributes(), DEVELOPER_QUOTA_LIMIT, null);
    setRateLimit(value == null ? null : new Integer(value));

    setTimeUnit(Utils.getOrDefault(getAttributes(), DEVELOPER_QUOTA_TIMEUNIT, ""));
    setApisDeployedIn(Utils.getOrDefault(getAttributes(), APIS_DEPLOYED_IN, ""));
    setAccess(Utils.getOrDefault(getAttributes(), ACCESS, ""));

    setApiResourcesInfo(Utils.getOrDefault(getAttributes(), API_RESOURCES_INFO, ""));
    setDisabledApiResourcesInfo(Utils.getOrDefault(getAttributes(), DISABLED_API_RESOURCES_INFO, ""));
    setServicePlan(Utils.getOrDefault(getAttributes(), SERVICE_PLAN, ""));

    // Must run after every lookup above, since each one reads the attributes before they are
    // removed. This requires the map to be non-null and mutable.
    for (String attrName : EXPLICIT_ATTRIBUTE_NAMES) {
      getAttributes().remove(attrName);
    }
  }

  /**
   * Creates the xml text for this product.
   *
   * @return xml for product
   */
  public String toXML() {

    // Extra attributes are written after the explicit ones. A null map adds nothing.
    String additionalAttributes = "";
    if (getAttributes() != null) {
      for (String attrib : getAttributes().keySet()) {
        additionalAttributes += Utils.formatAttribute(attrib, getAttributes().get(attrib));
      }
    }

    String apiList = "";
    // apiList must be set before calling toXML, because the Node constructor never fills it. Each
    // entry becomes one Proxy element, and an empty array gives an empty Proxies element.
    for (String item : getApiList()) {
      apiList += "<Proxy>" + item + "</Proxy>\n";
    }

    String limits = "";
    // The interval is fixed at 1, so a limit of 100 with time unit "month" is written as interval
    // 1, limit 100, timeunit month.
    if (getRateLimit() != null) {
      limits =
        Utils.formatAttribute(DEVELOPER_QUOTA_INTERVAL, "1")
          + Utils.formatAttribute(DEVELOPER_QUOTA_LIMIT, getRateLimit().toString())
          + Utils.formatAttribute(DEVELOPER_QUOTA_TIMEUNIT, getTimeUnit());
    }

    // The id, name, createdBy and lastModifier are XML-escaped. The single Environment element
    // holds apisDeployedIn. creationDate and lastModified must be non-null.
    return "<ApiProduct name=\"" + StringEscapeUtils.escapeXml10(getId()) + "\">\n" + "<ApiResources>"
      + Utils.stringArrayToXml(getApiResourcesArray(), "ApiResource") + "</ApiResources>" + "<ApprovalType>"
      + getApprovalType() + "</ApprovalType>" + "<Scopes>" + Utils.csvToXml(getScopes(), "Scope") + "</Scopes>"
		  + " \u00a0 \u00a0<Attributes>\n" + Utils.formatAttribute(DESCRIPTION, getDescription()) + limits
		  + Utils.formatAttribute(ACCESS, getAccess())
		  + Utils.formatAttribute(APIS_DEPLOYED_IN, getApisDeployedIn())
		  + Utils.formatAttribute(SERVICE_PLAN, getServicePlan())
		  + Utils.formatAttribute(API_RESOURCES_INFO, getApiResourcesInfo())
		  + Utils.formatAttribute(DISABLED_API_RESOURCES_INFO, getDisabledApiResourcesInfo()) + additionalAttributes
		  + " \u00a0 \u00a0</Attributes>\n" + " \u00a0 \u00a0<DisplayName>" + StringEscapeUtils.escapeXml10(getName()) + "</DisplayName>\n" + "<Environments>\n" + "<Environment>"
		  + getApisDeployedIn()
      + "</Environment>\n" + "</Environments>\n" + "<Proxies>\n" + apiList + "</Proxies>\n" + "<CreatedAt>"
      + getCreationDate().getTime() + "</CreatedAt>\n" + "<CreatedBy>" + StringEscapeUtils.escapeXml10(getCreatedBy()) + "</CreatedBy>\n"
      + "<LastModifiedAt>" + getLastModified().getTime() + "</LastModifiedAt>\n"
      + "<LastModifiedBy>" + StringEscapeUtils.escapeXml10(getLastModifier()) + "</LastModifiedBy\n" + "> \u00a0</ApiProduct>";
  }

  /**
   * Creates the from.
   *
   * @param doc the doc
   * @return the product
   */
  public static ApiProduct CreateFrom(Document doc) {
    // Same lookup as the Document constructor: selects the ApiProduct element and parses it.
    return CreateFrom(XPath.selectNode("./ApiProduct", doc));
  }

  /**
   * Creates the from.
   *
   * @param node the node
   * @return the product
   */
  public static ApiProduct CreateFrom(Node node) {
    return new ApiProduct(node);
  }

  /**
   * Creates a ApiProduct instance from a product node that is returned when the corresponding app is found, as in the
   * example below:
   *
   * <pre>
   *   {@code
   *     <ProductName>
   *       <Status>approved</Status>
   *       <Name>product-test</Name>
   *     </ProductName>
   *   }
   *  </pre>
   *
   */
  public static ApiProduct CreateFromProductNode(Node productNode) {
    // Only id, status and the key hint are set. Every other field keeps its default, apart from
    // timeUnit "month" and approvalType "auto", which come from the initializer.
    ApiProduct product = new ApiProduct();

    product.setId(Utils.getText("./Name", productNode));
    product.setStatus(Utils.getText("./Status", productNode));

    // The grandparent of productNode must hold a ConsumerKey of at least 5 characters, or
    // substring throws StringIndexOutOfBoundsException. For example, the key "abcdefgh" gives the
    // hint "abcde...".
    product.setConsumerKeyHint(Utils.getText("./ConsumerKey", productNode.getParentNode().getParentNode()).substring(0, 5)
      + "...");

    return product;
  }

  /**
   * Gets the id.
   *
   * @return the id
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the id.
   *
   * @param id the id to set
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Gets the name.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the name.
   *
   * @param name the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Gets the attributes.
   *
   * @return the attributes
   */
  public Map<String, String> getAttributes() {
    return attributes;
  }

  /**
   * Sets the attributes.
   *
   * @param attributes the attributes to set
   */
  public void setAttributes(Map<String, String> attributes) {
    this.attributes = attributes;
  }

  /**
   * Gets the description.
   *
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets the description.
   *
   * @param description the description to set
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Gets the last modifier.
   *
   * @return the lastModifier
   */
  public String getLastModifier() {
    return lastModifier;
  }

  /**
   * Sets the last modifier.
   *
   * @param lastModifier the lastModifier to set
   */
  public void setLastModifier(String lastModifier) {
    this.lastModifier = lastModifier;
  }

  /**
   * Gets the created by.
   *
   * @return the createdBy
   */
  public String getCreatedBy() {
    return createdBy;
  }

  /**
   * Sets the created by.
   *
   * @param createdBy the createdBy to set
   */
  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  /**
   * Gets the access.
   *
   * @return the access
   */
  public String getAccess() {
    return access;
  }

  /**
   * Sets the access.
   *
   * @param access the access to set
   */
  public void setAccess(String access) {
    this.access = access;
  }

  /**
   * Gets the apis deployed in.
   *
   * @return the apisDeployedIn
   */
  public String getApisDeployedIn() {
    return apisDeployedIn;
  }

  /**
   * Sets the apis deployed in.
   *
   * @param apisDeployedIn the apisDeployedIn to set
   */
  public void setApisDeployedIn(String apisDeployedIn) {
    this.apisDeployedIn = apisDeployedIn;
  }

  /**
   * Gets the rate limit.
   *
   * @return the rateLimit
   */
  public Integer getRateLimit() {
    return rateLimit;
  }

  /**
   * Sets the rate limit.
   *
   * @param rateLimit the rateLimit to set
   */
  public void setRateLimit(Integer rateLimit) {
    this.rateLimit = rateLimit;
  }

  /**
   * Gets the time unit.
   *
   * @return the timeUnit
   */
  public String getTimeUnit() {
    return timeUnit;
  }

  /**
   * Sets the time unit.
   *
   * @param timeUnit the timeUnit to set
   */
  public void setTimeUnit(String timeUnit) {
    this.timeUnit = timeUnit;
  }

  /**
   * Gets the scopes.
   *
   * @return the scopes
   */
  public String getScopes() {
    return scopes;
  }

  /**
   * Sets the scopes.
   *
   * @param scopes the scopes to set
   */
  public void setScopes(String scopes) {
    this.scopes = scopes;
  }

  /**
   * Gets the approval type.
   *
   * @return the approvalType
   */
  public String getApprovalType() {
    return approvalType;
  }

  /**
   * Sets the approval type.
   *
   * @param approvalType the approvalType to set
   */
  public void setApprovalType(String approvalType) {
    this.approvalType = approvalType;
  }

  /**
   * Gets the api resources.
   *
   * @return the apiResources
   */
  public String getApiResources() {
    return apiResources;
  }

  /**
   * Sets the api resources.
   *
   * @param apis the apiResources to set
   */
  public void setApiResources(String apis) {
    this.apiResources = apis;
  }

  /**
   * Gets the api resources info.
   *
   * @return the apiResourcesInfo
   */
  public String getApiResourcesInfo() {
    return apiResourcesInfo;
  }

  /**
   * Sets the api resources info.
   *
   * @param apiResourcesInfo the apiResourcesInfo to set
   */
  public void setApiResourcesInfo(String apiResourcesInfo) {
    this.apiResourcesInfo = apiResourcesInfo;
  }

  /**
   * Gets the disabled api resources info.
   *
   * @return the disabledApiResourcesInfo
   */
  public String getDisabledApiResourcesInfo() {
    return disabledApiResourcesInfo;
  }

  /**
   * Sets the disabled api resources info.
   *
   * @param disabledApiResourcesInfo the disabledApiResourcesInfo to set
   */
  public void setDisabledApiResourcesInfo(String disabledApiResourcesInfo) {
    this.disabledApiResourcesInfo = disabledApiResourcesInfo;
  }

  /**
   * Gets the api resources array.
   *
   * @return the apiResourcesArray
   */
  public String[] getApiResourcesArray() {
    return apiResourcesArray;
  }

  /**
   * Sets the api resources array.
   *
   * @param apiResourcesArray the apiResourcesArray to set
   */
  public void setApiResourcesArray(String[] apiResourcesArray) {
    this.apiResourcesArray = apiResourcesArray;
  }

  /**
   * Gets the api list.
   *
   * @return the apiList
   */
  public String[] getApiList() {
    return apiList;
  }

  /**
   * Sets the api list.
   *
   * @param apiList the apiList to set
   */
  public void setApiList(String[] apiList) {
    this.apiList = apiList;
  }

  /**
   * Gets the consumer key hint.
   *
   * @return the consumerKeyHint
   */
  public String getConsumerKeyHint() {
    return consumerKeyHint;
  }

  /**
   * Sets the consumer key hint.
   *
   * @param consumerKeyHint the consumerKeyHint to set
   */
  public void setConsumerKeyHint(String consumerKeyHint) {
    this.consumerKeyHint = consumerKeyHint;
  }

  /**
   * Gets the last modified.
   *
   * @return the lastModified
   */
  public Date getLastModified() {
    return lastModified;
  }

  /**
   * Sets the last modified.
   *
   * @param lastModified the lastModified to set
   */
  public void setLastModified(Date lastModified) {
    this.lastModified = lastModified;
  }

  /**
   * Gets the creationDate.
   *
   * @return the creationDate
   */
  public Date getCreationDate() {
    return creationDate;
  }

  /**
   * Sets the creationDate.
   *
   * @param creationDate the creationDate to set
   */
  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  /**
   * Gets the status.
   *
   * @return the status
   */
  public String getStatus() {
    return status;
  }

  /**
   * Sets the status.
   *
   * @param status the status to set
   */
  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Gets the key count.
   *
   * @return the keyCount
   */
  public Integer getKeyCount() {
    return keyCount;
  }

  /**
   * Sets the key count.
   *
   * @param keyCount the keyCount to set
   */
  public void setKeyCount(Integer keyCount) {
    this.keyCount = keyCount;
  }

  /**
   * Gets the app count.
   *
   * @return the appCount
   */
  public Integer getAppCount() {
    return appCount;
  }

  /**
   * Sets the app count.
   *
   * @param appCount the appCount to set
   */
  public void setAppCount(Integer appCount) {
    this.appCount = appCount;
  }

  /**
   * Gets the dev count.
   *
   * @return the devCount
   */
  public Integer getDevCount() {
    return devCount;
  }

  /**
   * Sets the dev count.
   *
   * @param devCount the devCount to set
   */
  public void setDevCount(Integer devCount) {
    this.devCount = devCount;
  }

  /**
   * Gets the name of the service plan
   *
   * @return the service plan
   */
  public String getServicePlan() {
    return this.servicePlan;
  }

  /**
   * Set the name of the service plan
   *
   * @param servicePlan the name of the service plan
   */
  public void setServicePlan(String servicePlan) {
    this.servicePlan = servicePlan;
  }
}
