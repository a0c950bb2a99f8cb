/*
 * Pairs a role name with the organization it belongs to, as public fields with getters and
 * setters.
 */
package models;

public class Role {
  public String name;
  public String organization;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getOrganization() {
    return organization;
  }

  public void setOrganization(String organization) {
    this.organization = organization;
  }
}
