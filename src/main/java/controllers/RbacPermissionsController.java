package controllers;

import java.util.Arrays;
import java.util.EnumSet;

import models.RbacPermissions;
import models.RbacPermissionsCache;

import services.ConfigService;

import utils.UiException;

public class RbacPermissionsController extends SessionController {

    public static boolean userHasAccess(RbacPermissions.ObjectType objectType, RbacPermissions.AccessType accessType) {
        // When security is skipped, every check passes, even without an organization.
        if(ConfigService.Management.skipSecurity) {
            return true;
        }

        if(getOrganization() == null) {
            return false;
        }

        try {
            // The cache lookup runs before the orgadmin check, so its exceptions surface even for
            // admins.
            RbacPermissions permissions = RbacPermissionsCache.get(getOrganization(), getRole());
            // An entry gone from the cache (it keeps them five minutes) is read again for the
            // session's user and organization.
            if (permissions == null) {
                permissions = Secure.setupRbacPermissions(getUser(), getOrganization()).get(30000);
            }
            // The role string is a comma-joined list; orgadmin must be one of its names.
            if (Arrays.asList(SessionController.getRole().split(",")).contains("orgadmin")) {
                return true;
            }
            if(permissions == null) {
                return false;
            }

            EnumSet<RbacPermissions.AccessType> accessTypes = permissions.getPermissions(objectType);
            return accessTypes.contains(accessType);
        }
        catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, "Checking user permissions");
        }
    }
}
