package models;

import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;

public class RbacPermissionsCache {

  /**
   * equals and hashCode use only the org and role names, so a key built now matches one stored
   * earlier. The timestamp only feeds the age check in equals. Null names are allowed.
   */
  private static class OrgAndRole {

    private String orgName;

    private String roleName;

    private OrgAndRole(String orgName, String roleName, DateTime timestamp) {
      this.orgName = orgName;
      this.roleName = roleName;
      this.timestamp = timestamp;
    }

    private DateTime timestamp;

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      OrgAndRole that = (OrgAndRole) o;
      // Stored entries (the argument of a lookup) older than five minutes are evicted on comparison
      if (!that.timestamp.plusMinutes(5).isAfterNow()) {
        cache.remove(that);
        return false;
      }

      if (orgName != null ? !orgName.equals(that.orgName) : that.orgName != null) return false;
      if (roleName != null ? !roleName.equals(that.roleName) : that.roleName != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = orgName != null ? orgName.hashCode() : 0;
      result = 31 * result + (roleName != null ? roleName.hashCode() : 0);
      return result;
    }
  }

  /**
   * Static and shared by all callers. clear() drops every entry regardless of age.
   */
  private static final ConcurrentHashMap<OrgAndRole, RbacPermissions> cache = new ConcurrentHashMap<>();

  public static boolean contains(String orgName, String roleName) {
    return cache.containsKey(new OrgAndRole(orgName, roleName, DateTime.now()));
  }

  public static void put(String orgName, String roleName, RbacPermissions permissions) {
    // put alone would keep a stored key with its old timestamp, or lose the new entry when the
    // stored one is evicted during the put: remove first, so the entry starts anew.
    OrgAndRole key = new OrgAndRole(orgName, roleName, DateTime.now());
    cache.remove(key);
    cache.put(key, permissions);
  }

  public static RbacPermissions get(String orgName, String roleName) {
    return cache.get(new OrgAndRole(orgName, roleName, DateTime.now()));
  }

  public static void clear() {
    cache.clear();
  }
}
