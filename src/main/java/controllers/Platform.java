/*
 * Serves the main single-page shell and a migration page. A request resolves the organization from
 * the URL path or the session and, when the unified UI is enabled, first runs non-SSO login. It
 * then renews the access token and, under external authentication, also picks the user's
 * organization and stores their roles in the session. Finally it loads the organizations and
 * renders the main view with the username, the cookie token, the chosen organization and the full
 * list.
 */
package controllers;

import com.google.common.base.Joiner;

import java.util.List;

import models.Organization2;

import play.libs.F;
import play.mvc.Result;

import services.ConfigService;
import services.EnterpriseUsersService;

import views.html.cpsMigration;
import views.html.maindist;

public class Platform extends SessionController {

    static final long INFINITE = -1;
    public static final String ORGANIZATION = "organization";

    public static F.Promise<Result> cpsMigration() {
        String organization = session().get(ORGANIZATION);
        // Renders with the session organization, which may be null.
        return F.Promise.pure(ok(cpsMigration.render(organization)));
    }

    public static F.Promise<Result> index() {
        return indexWithPath("");
    }

    public static F.Promise<Result> indexWithPath(String path) {
        final String username = getUser();
        final String organizationName = getOrganizationFromPathOrSession(path);

        if (ConfigService.enableUnifiedUI) {
            // The result of this login step is ignored; only its completion matters before the
            // main page is built.
            return NonSecure.initializeAuthenticatedUserNonSso(username)
                    .flatMap(new F.Function<Result, F.Promise<Result>>() {
                        @Override
                        public F.Promise<Result> apply(Result result) throws Throwable {
                            return initializeAndRenderMain(username, organizationName);
                        }
                    });
        }
        return initializeAndRenderMain(username, organizationName);
    }

    private static F.Promise<Result> initializeAndRenderMain(final String username, final String organizationName) {
        final String token = uuidFromCookie();
        // If the synchronous token renewal fails, the user is sent to log out instead of getting
        // the page.
        if (!NonSecure.renewAccessTokenSynchronous()) {
            return F.Promise.pure(redirect("/logout"));
        }
        if (ConfigService.ExternallyAuthenticated.isEnabled) {
            return Secure.fetchOrganizations().flatMap(new F.Function<List<String>, F.Promise<Result>>() {
                @Override
                public F.Promise<Result> apply(List<String> organizations) throws Throwable {
                    // A non-null result from setUsersOrganization is returned at once, skipping
                    // role loading and rendering.
                    Result earlyExit = Secure.setUsersOrganization(organizations, username);
                    if (earlyExit != null) {
                        return F.Promise.pure(earlyExit);
                    } else {
                        return EnterpriseUsersService.getExistingRolesForUser(username)
                                .flatMap(new F.Function<List<String>, F.Promise<Result>>() {
                                    @Override
                                    public F.Promise<Result> apply(List<String> roles) throws Throwable {
                                        // Roles are stored as one comma-joined string, so
                                        // [orgadmin, user] becomes "orgadmin,user".
                                        session().put("role", Joiner.on(",").join(roles));
                                        return loadOrgsAndRender(username, organizationName, token);
                                    }
                                });
                    }
                }
            });
        } else {
            return loadOrgsAndRender(username, organizationName, token);
        }
    }

    private static F.Promise<Result> loadOrgsAndRender(final String username, final String organizationName, final String token) {
        return Account.loadOrganizations().map(new F.Function<List<Organization2>, Result>() {
            @Override
            public Result apply(List<Organization2> organizations) throws Throwable {
                // With no organizations at all, the noOrganizations result replaces the page.
                if (organizations.isEmpty()) {
                    return Secure.noOrganizations();
                }

                Organization2 organization;
                // Under external authentication with no organization name given, the first loaded
                // organization is used.
                if (ConfigService.ExternallyAuthenticated.isEnabled && (organizationName == null || organizationName.isEmpty()) && !organizations.isEmpty()) {
                    organization = organizations.get(0);
                } else {
                    // Otherwise a bare organization holding just the requested name is used, and
                    // it is replaced by a loaded one of the same name if there is one. A name
                    // missing from the list still renders with this bare organization.
                    organization = new Organization2();
                    organization.setName(organizationName);

                    for (Organization2 o : organizations) {
                        if (o.getName().equals(organizationName)) {
                            organization = o;
                            break;
                        }
                    }
                }
                return ok(maindist.render(username, token, organization, organizations));
            }
        });
    }

    private static String getOrganizationFromPathOrSession(String path) {
        if (ConfigService.enableUnifiedUI) {
            if (!path.isEmpty()) {
                // Only the part before the first slash is stored, so "org1/apis/x" and "org1" both
                // store "org1". An empty path, or the unified UI being off, leaves the session
                // value unchanged.
                final int index = path.indexOf('/');
                session().put(ORGANIZATION, index == -1 ? path : (path.substring(0, index)));
            }
        }
        return session(ORGANIZATION);
    }
}
