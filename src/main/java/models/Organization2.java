/*
 * Holds an organization record as public fields with matching getters and setters, shaped for
 * Jackson to fill from JSON. Besides the flat fields, it carries a list of name/value properties,
 * nested as OrgProperties wrapping a list of OrgProperty. A private lookup scans that list by
 * name, and isPci reads one boolean flag through it.
 */
package models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * JSON keys that have no matching field or setter are skipped rather than failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Organization2 {
  public Long createdAt;
  public String createdBy;
  public String displayName;
  public String[] environments;
  public Long lastModifiedAt;
  public String lastModifiedBy;
  public String name; // org name
  public String type;

  public static class OrgProperty {
    public String name;
    public String value;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getValue() {
      return value;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }

  public static class OrgProperties {
    public List<OrgProperty> property;

    public List<OrgProperty> getProperty() {
      return property;
    }

    public void setProperty(List<OrgProperty> property) {
      this.property = property;
    }
  }

  public OrgProperties properties;

  public String getDescription() {return description;}
  public String description;

  public OrgProperties getProperties() {
    return properties;
  }

  /**
   * Returns the value of the first property whose name equals the argument, or null when the
   * properties, their list or a match is missing. The loop breaks on the first hit, so a later
   * property with the same name is never seen.
   */
  private String value(String property) {
    String ret = null;
    if (this.getProperties() != null && this.getProperties().getProperty() != null) {
      for (OrgProperty orgProperty : this.getProperties().getProperty()) {
          if (property.equals(orgProperty.getName())) {
            ret = orgProperty.getValue();
                    break;
              }
      }
    }
    return ret;
  }

  public String getType() {
        return type;
    }



  /**
   * Boolean.parseBoolean gives true only for "true" in any letter case, so a missing property, a
   * null value or text such as "yes" all yield false.
   */
  public boolean isPci() {
    return Boolean.parseBoolean(this.value("config.isPci"));
  }

  public Long getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Long createdAt) {
    this.createdAt = createdAt;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String[] getEnvironments() {
    return environments;
  }

  public void setEnvironments(String[] environments) {
    this.environments = environments;
  }

  public Long getLastModifiedAt() {
    return lastModifiedAt;
  }

  public void setLastModifiedAt(Long lastModifiedAt) {
    this.lastModifiedAt = lastModifiedAt;
  }

  public String getLastModifiedBy() {
    return lastModifiedBy;
  }

  public void setLastModifiedBy(String lastModifiedBy) {
    this.lastModifiedBy = lastModifiedBy;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setProperties(OrgProperties properties) {
    this.properties = properties;
  }
}
