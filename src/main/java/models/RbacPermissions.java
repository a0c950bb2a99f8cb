/*
 * Models one role's permissions as a set of access types per object type, where each object type
 * stands for a resource path. Building the ObjectType and ImplicitPermissions constants registers
 * their paths in two static maps shared by every instance. forPath and getForPathAndPermission
 * read those maps to turn a path into an object type or into access types. addPermission fills a
 * per-instance EnumMap, and getPermissions reads it, walking a type's fallback chain when the type
 * has no entry of its own.
 */
package models;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class RbacPermissions {

  public static final String ROOT_RESOURCE_PATH = "/";
  public static final String DEFAULT_RESOURCE_PATH = "/*";
  public static final String API_RESOURCE_PATH = "/applications";
  public static final String API_PRODUCT_RESOURCE_PATH = "/apiproducts";
  public static final String DEVELOPER_RESOURCE_PATH = "/developers";
  public static final String APP_RESOURCE_PATH = "/apps";
  public static final String APP_KEYS_RESOURCE_PATH = "/appKeys";
  public static final String COMPANY_RESOURCE_PATH = "/companies";
  public static final String AX_DATA_RESOURCE_PATH = "/environments/*/stats";
  public static final String AX_SCHEMA_RESOURCE_PATH = "/environments/*/analytics/admin";
  public static final String AX_CUSTOM_REPORT_RESOURCE_PATH = "/axCustomReports";
  public static final String DEPLOY_API_ANYWHERE_RESOURCE_PATH = "/environments/*/applications/*/revisions/*/deployments";
  public static final String DEPLOY_API_IN_TEST_RESOURCE_PATH = "/environments/test/applications/*/revisions/*/deployments";
  public static final String DEPLOYMENT_RESOURCE_PATH = "/deployments";
  public static final String TRACE_ANYWHERE_RESOURCE_PATH = "/environments/*/applications/*/revisions/*/debugsessions";
  public static final String TRACE_IN_TEST_RESOURCE_PATH = "/environments/test/applications/*/revisions/*/debugsessions";
  public static final String VIRTUALHOSTS_LIST_PATH = "/environments/*/virtualhosts";
  public static final String VIRTUALHOST_PATH = "/environments/*/virtualhosts/*";
  public static final String SYSTEM_USER_RESOURCE_PATH = "/systemLevelUser";
  public static final String USERS_OWN_PERMISSIONS_RESOURCE_PATH = "/userroles/*/permissions";
  public static final String DEV_PORTAL_BUTTON_RESOURCE_PATH = "/devPortalButton";
  public static final String DEV_CONNECT_USER_RESOURCE_PATH = "/devConnectUser";

  // The paths should have unique values to avoid putting duplicate elements in the map.
  public static enum ObjectType {
    /**
     * The second argument is the fallback that getPermissions consults; every chain ends at ROOT
     * or at VIRTUALHOSTS_LIST, the only types whose fallback is null.
     */
    ROOT(ROOT_RESOURCE_PATH, null, "Root"),
    DEFAULT(DEFAULT_RESOURCE_PATH, ROOT, "Default"),
    API(API_RESOURCE_PATH, DEFAULT, "APIs"),
    API_PRODUCT(API_PRODUCT_RESOURCE_PATH, DEFAULT, "Products"),
    DEVELOPER(DEVELOPER_RESOURCE_PATH, DEFAULT, "Developers"),
    APP(APP_RESOURCE_PATH, DEFAULT, "Apps"),
    APP_KEYS(APP_KEYS_RESOURCE_PATH, DEFAULT, "App Keys"),
    COMPANY(COMPANY_RESOURCE_PATH, DEFAULT, "Companies"),

    AX_DATA(AX_DATA_RESOURCE_PATH, DEFAULT, "Analytics Data"),
    AX_SCHEMA(AX_SCHEMA_RESOURCE_PATH, DEFAULT, "Analytics Schema"),
    AX_REPORT(AX_CUSTOM_REPORT_RESOURCE_PATH, DEFAULT, "Analytics Custom Reports"),

    DEPLOY_API_ANYWHERE(DEPLOY_API_ANYWHERE_RESOURCE_PATH, DEFAULT, "Deploy API to any environment"),
    DEPLOY_API_IN_TEST(DEPLOY_API_IN_TEST_RESOURCE_PATH, DEPLOY_API_ANYWHERE, "Deploy API to test environment"),
    DEPLOYMENT(DEPLOYMENT_RESOURCE_PATH, DEFAULT, "API Deployment"),
    TRACE_ANYWHERE(TRACE_ANYWHERE_RESOURCE_PATH, DEFAULT, "Trace in any environment"),
    TRACE_IN_TEST(TRACE_IN_TEST_RESOURCE_PATH, TRACE_ANYWHERE, "Trace in test environment"),

    VIRTUALHOSTS_LIST(VIRTUALHOSTS_LIST_PATH, null, "All virtualhosts"),
    VIRTUALHOST(VIRTUALHOST_PATH, VIRTUALHOSTS_LIST, "Virtualhost"),

    SYSTEM_LEVEL_USER(SYSTEM_USER_RESOURCE_PATH, DEFAULT, "User"),
    USERS_OWN_PERMISSIONS(USERS_OWN_PERMISSIONS_RESOURCE_PATH, DEFAULT, "User's own permissions"),
    DEV_PORTAL_BUTTON(DEV_PORTAL_BUTTON_RESOURCE_PATH, DEFAULT, "Dev Portal Button"),
    DEV_CONNECT_USER(DEV_CONNECT_USER_RESOURCE_PATH, DEFAULT, "Dev Connect User");

    final ObjectType fallbackObjectType;
    private final String displayName;

    ObjectType(String resourcePath, ObjectType fallbackObjectType, String displayName) {
      this.fallbackObjectType = fallbackObjectType;
      this.displayName = displayName;
      // Each constant registers its own path as it is created, so the map is filled once
      // ObjectType has finished initializing; a repeated path would make the later constant
      // replace the earlier one.
      RbacPermissions.objectTypesForResourcePaths.put(resourcePath, this);
    }

    public static ObjectType forPath(String path) {
      if (RbacPermissions.objectTypesForResourcePaths.containsKey(path)) {
        return RbacPermissions.objectTypesForResourcePaths.get(path);
      } else {
        return null;
      }
    }

    public String getDisplayName() {
      return displayName;
    }
  }

  public static enum AccessType{
    LIST, CREATE, READ, UPDATE, DELETE;

    /**
     * The path only has to be a registered object-type path, and the result depends on the
     * permission alone, matched case-sensitively: "get" gives {LIST, READ}, "put" gives {CREATE,
     * UPDATE} and "delete" gives {DELETE}. Any other word, or an unknown path, throws
     * IllegalArgumentException, and a null permission on a registered path throws
     * NullPointerException.
     */
    public static Set<AccessType> getForPathAndPermission(String path, String permission) {
      if (RbacPermissions.objectTypesForResourcePaths.containsKey(path)) {
        if (permission.equals("get")) {
          return Sets.newHashSet(LIST, READ);
        } else if (permission.equals("put")) {
          return Sets.newHashSet(CREATE, UPDATE);
        } else if (permission.equals("delete")) {
          return Sets.newHashSet(DELETE);
        } else {
          throw new IllegalArgumentException("Illegal permission for object resource path \"" + path + "\": " + permission);
        }
      } else {
        throw new IllegalArgumentException("No ObjectType for resource path: " + path);
      }
    }
  }

  public static enum ImplicitPermissions {
    VIRTUALHOSTS_LIST(VIRTUALHOSTS_LIST_PATH),
    VIRTUALHOST(VIRTUALHOST_PATH);

    private final String path;

    ImplicitPermissions(String resourcePath) {
      path = resourcePath;
      // As with ObjectType, each constant registers its path in the shared map while being built,
      // so both virtualhost paths count as implicit once this enum is initialized.
      implicitPermissionsForResourcePaths.put(resourcePath, this);
    }

    public String getPath() {
      return path;
    }
  }

  public static final Map<String, ObjectType> objectTypesForResourcePaths = Maps.newHashMap();
  public static final Map<String, ImplicitPermissions> implicitPermissionsForResourcePaths = Maps.newHashMap();

  private final String role;
  /**
   * A type absent from this map falls back to another type, whereas a type present with an empty
   * set grants nothing and stops the fallback.
   */
  private final EnumMap<ObjectType, EnumSet<AccessType>> permissions = Maps.newEnumMap(ObjectType.class);

  public RbacPermissions(String role) {
    this.role = role;
  }

  public String getRole() {
    return role;
  }

  /**
   * Creates the set for a type on its first use, then adds to it; adding the same access type
   * twice changes nothing.
   */
  public void addPermission(ObjectType objectType, AccessType accessType) {
    EnumSet<AccessType> permissionsForObjectType;
    if (permissions.containsKey(objectType)) {
      permissionsForObjectType = permissions.get(objectType);
    } else {
      permissionsForObjectType = EnumSet.noneOf(AccessType.class);
      permissions.put(objectType, permissionsForObjectType);
    }
    permissionsForObjectType.add(accessType);
  }

  /**
   * Walks the fallback chain until it finds a type with an entry. For example, with only DEFAULT
   * granted READ, asking for DEPLOY_API_IN_TEST checks DEPLOY_API_IN_TEST, then
   * DEPLOY_API_ANYWHERE, then DEFAULT, and returns {READ}. The stored set itself is returned, so
   * changing it changes this role's permissions.
   */
  public EnumSet<AccessType> getPermissions(ObjectType objectType) {
    if (permissions.containsKey(objectType)) {
      return permissions.get(objectType);
    }
    if(objectType.fallbackObjectType != null) {
      return getPermissions(objectType.fallbackObjectType);
    } else {
      return EnumSet.noneOf(AccessType.class);
    }
  }

  /**
   * Stores an empty set instead of removing the entry, so later lookups for this type return empty
   * rather than inheriting from its fallback.
   */
  public void clearPermissions(ObjectType objectType) {
    permissions.put(objectType, EnumSet.noneOf(AccessType.class));
  }

  public void addImplicitPermission(ImplicitPermissions implicitPermissions) {
    // Writes to the static map, so the path becomes implicit for every instance;
    // isPermissionImplicit likewise reads only that shared map, never this role's own state.
    implicitPermissionsForResourcePaths.put(implicitPermissions.getPath(), implicitPermissions);
  }

  public boolean isPermissionImplicit(String path) {
    if (implicitPermissionsForResourcePaths.containsKey(path)) {
      return true;
    } else {
      return false;
    }
  }
}
