/*
 * Handles organization choice and role permissions for a signed-in user, with every action gated
 * by ApigeeAuthenticator. The management base URL from ConfigService is the root for every backend
 * call, built by getSystemResourceUrlBuilder. Organization names come from the user's role list,
 * or from the full organization list when skipSecurity is on. setOrganization and
 * setUsersOrganization store the chosen name in the session under ORGANIZATION and then call
 * setupRbacPermissions, which fills RbacPermissionsCache for that user and organization. The
 * remaining methods build a reset-password base and log a reported user swap together with a
 * session fingerprint and the user agent.
 */
package controllers;

import actions.ApigeeAuthenticator;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Joiner;
import com.google.common.net.UrlEscapers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import models.Organization2;
import models.RbacPermissions;
import models.RbacPermissionsCache;
import models.Role;
import models.UserLoggedOutInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import play.Logger;
import play.data.Form;
import play.i18n.Messages;
import play.libs.F;
import play.libs.Json;
import play.libs.XPath;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.Results;
import play.mvc.Security;

import services.ConfigService;
import services.EnterpriseUsersService;
import services.Features;
import services.PartialPasswordGenerator;

import utils.EncodedUrlBuilder;
import utils.GatewayErrorResponseException;
import utils.Play2Utils;
import utils.UiException;
import utils.WsHelper;

import views.html.noOrganizations;

/** Secure handles the organization selection and permissions of an authenticated user. */
@Security.Authenticated(ApigeeAuthenticator.class)
public class Secure extends HttpsController {
  /**
   * Same key for the form parameter, the session entry and the JSON reply field, and the cookie
   * name read in setUsersOrganization.
   */
  public static final String ORGANIZATION = "organization";

  /** Select an Organization. */
   public static F.Promise<Result> selectOrganizations() {
  try {
    // Flash values last only into the next request, so the saved return URL is put back to survive
    // until setOrganization redirects to it.
    if (flash().get("url") != null) flash().put("url", flash().get("url"));
    // Overwrites the userOrganizations cookie with an empty value on each listing.
    response().setCookie("userOrganizations", "");
    F.Promise<List<String>> organizationNames = loadOrganizationNames();
     // Replies with a JSON array of the names, for example ["alpha","beta"].
     return organizationNames.map(new F.Function<List<String>, Result>() {
       @Override
       public Result apply(List<String> strings) throws Throwable {
          return Results.ok(Json.toJson(strings));
       }
     });
  } catch(Exception e) {
    throw UiException.makeExceptionWithSteps(e, "Fetching user's organizations");
  }
   }
  
  /**
   * Renders the no-organizations page from the user name in the session and the uuid read from the
   * cookie.
   */
  public static Result noOrganizations() {
    String username = SessionController.getUser();
    String uuid = SessionController.uuidFromCookie();
    return ok(noOrganizations.render(username, uuid));
  }

  /**
   * Sets the session organization from a posted form, after checking that the user belongs to it.
   * A missing field redirects to login, and a name that fails the check gets a 500 reply.
   */
  public static F.Promise<Result> setOrganization() {
    final Map<String, String[]> params = request().body().asFormUrlEncoded();
    final String organization = getUrlEncodedParam(params, ORGANIZATION);
    if (organization==null) return F.Promise.pure(redirectToLogin());

    return validateOrganization(organization).flatMap(new F.Function<Boolean, F.Promise<Result>>() {
      @Override
      public F.Promise<Result> apply(Boolean isValid) throws Throwable {
        if (isValid) {

          // Stored before the role and type lookups finish, so the session entry is in place even
          // if a later step fails.
          Controller.session().put(ORGANIZATION, organization);


          F.Promise<String> roles = EnterpriseUsersService.getExistingRolesForUser(SessionController.getUser()).map(new F.Function<List<String>, String>() {
            @Override
            public String apply(List<String> names) {
              return Joiner.on(",").join(names);
            }
          });

          F.Promise<String> orgType = getOrganizationType(organization);
          // sequence keeps argument order, so index 0 is the joined role names (for example
          // "admin,user") and index 1 is the organization type.
          return F.Promise.sequence(roles, orgType).map(new F.Function<List<String>, Result>() {
            @Override
            public Result apply(List<String> strings) throws Throwable {
              Controller.session().put("role", strings.get(0));
              Controller.session().put("orgType", strings.get(1));
              // Its promise is not joined into this result, so the permission lookups continue in
              // the background.
              Secure.setupRbacPermissions(SessionController.getUser(), organization);

              String forceAjax = getUrlEncodedParam(params, "forceAjax");
              // Only the exact text "true" picks the JSON reply, which is {"organization": name};
              // any other value redirects.
              if (forceAjax != null && forceAjax.equals("true")) {
                ObjectNode result = Json.newObject();
                result.put(ORGANIZATION, organization);
                return Results.ok(result);
              } else {
                return redirectToOriginalURL();
              }
            }
          });
        } else {
          Logger.error("Setting user's organization to " + organization);
          return F.Promise.pure(Results.internalServerError());
        }
      }
    });
  }

  /** Try to get a value from a set of URL encoded FORM parameters, or return null
   * @param params a name to value mapping
   * @param name the name to get the value for
   * @return a string value of the first result or null
   */
  private static String getUrlEncodedParam(Map<String, String[]> params, String name) {
    // params must be non-null. For example, {"organization": ["a", "b"]} gives "a", and an empty
    // array gives null.
    String[] vals = params.get(name);
    if(vals!=null) {
      if(vals.length>0) return vals[0];
    }
    return null;
  }

  /** Returns http redirect to the URL stored in the "url" flash value, or to "/" if there is none.
   * @return the redirect result
   */
  static Result redirectToOriginalURL() throws Throwable {
    String url = flash().get("url");
    if (url==null) url="/";
    return redirect(url);
  }

  /**
   * With skipSecurity on, any name is accepted without a backend lookup. Otherwise the name must
   * exactly match, case included, one of the user's role organizations.
   */
  private static F.Promise<Boolean> validateOrganization(final String organization) {
    if (ConfigService.Management.skipSecurity) {
      return F.Promise.pure(true);
    } else {
      return loadUserOrganizations().map(new F.Function<List<String>, Boolean>() {
        @Override
        public Boolean apply(List<String> organizations) throws Throwable {
          return organizations.contains(organization);
        }
      });
    }
  }

  private static class CaseInsensitiveComparator implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
      return o1.compareToIgnoreCase(o2);
    }
  }


  /**
   * Both sources give a promise of names, so callers need not know which source was used.
   */
  static F.Promise<List<String>> loadOrganizationNames() {
    return ConfigService.Management.skipSecurity ? loadAllOrganizations() : loadUserOrganizations();
  }

  /**
   * Fetches one organization as JSON from organizations/{name} and binds the body to Organization2
   * with Jackson.
   */
  protected static F.Promise<Organization2> loadOrganization(String name){
      EncodedUrlBuilder urlBuilder = getSystemResourceUrlBuilder().addPathComponents("organizations", name);

      return SessionController.getResponse(urlBuilder, "application/json", false)
              .map(new F.Function<WSResponse, Organization2>() {
                @Override
                public Organization2 apply(WSResponse wsResponse) throws Throwable {
                      JsonNode jsonNode = wsResponse.asJson();
                      ObjectReader reader = new ObjectMapper().reader(Organization2.class);
                      return reader.readValue(jsonNode);
                }
              });
  }


    /**
     * A null name gives "free" at once, with no backend call. Otherwise the type field of the
     * fetched organization is returned.
     */
    public static F.Promise<String> getOrganizationType(final String organization) {
        try {
            if( organization==null
                    ){
                return F.Promise.pure("free");
            } else {
              return loadOrganization(organization).map(
                      new F.Function<Organization2, String>() {
                        @Override
                        public String apply(Organization2 organization) throws Throwable {
                            return organization.type;
                        }
                      }
              );
            }
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, "Getting type for organization " + organization);
        }
    }

  /**
   * GETs the organizations collection as XML and takes the text of each /List/Item in document
   * order. A non-success status throws inside the mapping, so the returned promise fails with the
   * gateway error.
   */
  private static F.Promise<List<String>> loadAllOrganizations() {
    try {
      final EncodedUrlBuilder urlBuilder = getSystemResourceUrlBuilder().addPathComponent("organizations");
      final WSRequest request = SessionController.getRequest(urlBuilder);
      F.Promise<WSResponse> responsePromise = request.get();
      return responsePromise.map(new F.Function<WSResponse, List<String>>() {
        @Override
        public List<String> apply(WSResponse wsResponse) throws Throwable {

          List<String> organizationsList = null;
          if (Play2Utils.success(wsResponse)) {
            Document document = wsResponse.asXml();

            NodeList scopes = XPath.selectNodes("/List/Item", document);
            organizationsList = new ArrayList<String>();

            for (int i = 0; i < scopes.getLength(); i++) {
              Node scope = scopes.item(i);
              organizationsList.add(XPath.selectText(".", scope));
            }
          } else {
            throw WsHelper.logAndBuildExceptionForGatewayErrorResponse("GET", request, wsResponse);
          }

          return organizationsList;
        }

      });
    } catch (GatewayErrorResponseException e) {
      throw UiException.makeExceptionWithSteps(e, "Loading all organizations");
    }
  }

  private static F.Promise<List<String>> loadUserOrganizations() {
    try {
      String userEmail = SessionController.getUser();
      return fetchOrganizationsForUser(userEmail);
    } catch (Exception e) {
      throw UiException.makeExceptionWithSteps(e, "Loading user's organizations");
    }
  }

  // Returns the sorted, distinct organizations of the user's roles
  static F.Promise<List<String>> fetchOrganizationsForUser(String userEmail) {

    // The email is escaped as a single path segment, so a slash in it cannot split the URL path.
    EncodedUrlBuilder urlBuilder = getSystemResourceUrlBuilder().addPathComponent("users").addRawPathComponent(UrlEscapers.urlPathSegmentEscaper().escape(userEmail)).addPathComponent("userroles");

    F.Promise<Document> documentPromise = SessionController.getDocument(urlBuilder);


    return documentPromise.map(new F.Function<Document, List<String>>() {
      @Override
      public List<String> apply(Document document) throws Throwable {


            NodeList nodeList = XPath.selectNodes("/Roles/Role/Organization", document);

            // TreeSet drops repeats and sorts by String's natural, case-sensitive order, for
            // example "alpha","Beta","alpha" gives ["Beta","alpha"].
            Set<String> orgsSet = new TreeSet<String>();
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                String orgName = XPath.selectText(".", node);
                orgsSet.add(orgName);
            }

        return new ArrayList<String>(orgsSet);
      }
    });
  }



  /**
   * On a failure while building the promise, it logs the stack trace, puts a backend-error message
   * into flash and rethrows the wrapped exception.
   */
  static F.Promise<List<String>> fetchOrganizations() {
    try {
        return loadOrganizationNames();
    } catch (final Throwable ex) {
      UiException ue = UiException.makeExceptionWithSteps(ex, "Authenticating user", "Error on loading Orgs: \n" + ex.getMessage());
      ue.printStackTrace();
      flash().put("error", Messages.get("secure.backendError"));
      throw ue;
    }
  }

  /**
   * Picks the organization to store in the session. A null return means the caller may continue,
   * and a non-null Result must be sent instead.
   */
  static Result setUsersOrganization(List<String> list, String email) throws UiException {
    String operation = "Setting user's organization";
    String org;

    try {

      if(list.size()>1){
        // This path returns null without storing any organization in the session. The promise from
        // selectOrganizations is discarded.
        if (ConfigService.Management.skipSecurity) {
          selectOrganizations();
          return null;
        }
        else if(ConfigService.enableUnifiedUI){
          // With the unified UI, the organization must already be in the session and be one of the
          // user's organizations. Otherwise the reply is a 500.
          org = session().get(ORGANIZATION);
          if(!list.contains(org)){
            Logger.error("Session organization is {} but doesn't belong to any organization for user {}",org,email);
            return internalServerError();
          }
        }
        else {
          Http.Cookie cookie = request().cookie(ORGANIZATION);
          // The cookie wins only if it names one of the user's organizations. For example, with
          // list ["a","b"] a cookie of "b" gives "b", and a cookie of "c" gives "a".
          if (cookie != null && list.contains(cookie.value())) {
            org = cookie.value();
          } else {
            org = list.get(0);
          }
        }
      } else if(list.size()>=1){
        org = list.get(0);
      } else {
        // With no organizations, an error is flashed. SSO users see the no-organizations page, and
        // everyone else goes to the login page.
        Logger.warn("The user has no organizations.");
        flash().put("error", Messages.get("secure.missingOrg"));
        if(Features.get(Features.flags.useSso)){
          return noOrganizations();
        }
        return redirectToLogin();
      }

      session().put(ORGANIZATION, org);


      // operation names the step in progress, so a failure below is wrapped as a permissions
      // failure, not an organization one.
      operation = "Setting user's permissions";
      setupRbacPermissions(email, org);

      return null;
    } catch (java.lang.Throwable e) {
      throw UiException.makeExceptionWithSteps(e, operation);
    }
  }

  /**
   * Fills RbacPermissionsCache for the user's roles in the organization, keyed by the role names
   * comma-joined as the session stores them. The lookups run in the background; the promise ends
   * with the permissions stored.
   */
  static F.Promise<RbacPermissions> setupRbacPermissions(String user, String organization) {
    // Only roles whose organization equals the given one are kept. One permissions GET per kept
    // role is started, and all run at once before sequence waits for them.
    return EnterpriseUsersService.fetchUserRolesAndOrgs(user).flatMap(new F.Function<List<Role>, F.Promise<RbacPermissions>>() {
      @Override
      public F.Promise<RbacPermissions> apply(List<Role> allRoles) {
        List<String> roles = new ArrayList<>();
        List<F.Promise<JsonNode>> lists = new ArrayList<>();
        for (Role role : allRoles) {
          if (!organization.equals(role.getOrganization())) continue;
          roles.add(role.getName());
          EncodedUrlBuilder urlBuilder = getSystemResourceUrlBuilder().addPathComponents("organizations", organization, "userroles", role.getName(), "permissions");
          lists.add(SessionController.getJson(SessionController.getRequest(urlBuilder, "application/json", false)));
        }
        final String roleNames = Joiner.on(",").join(roles);
        return F.Promise.sequence(lists).map(new F.Function<List<JsonNode>, RbacPermissions>() {
          @Override
          public RbacPermissions apply(List<JsonNode> jsons) {
            RbacPermissions permissions = new RbacPermissions(roleNames);
            for (JsonNode json : jsons) {
              // Each resourcePermission entry lists a path and its permission strings. A path with
              // no ObjectType is skipped, and each permission string may add zero or more access
              // types.
              for (JsonNode entry : json.path("resourcePermission")) {
                String path = entry.path("path").asText();
                RbacPermissions.ObjectType objectType = RbacPermissions.ObjectType.forPath(path);
                if (objectType == null) continue;
                for (JsonNode permission : entry.path("permissions")) {
                  for (RbacPermissions.AccessType accessType : RbacPermissions.AccessType.getForPathAndPermission(path, permission.asText())) {
                    permissions.addPermission(objectType, accessType);
                  }
                }
              }
            }
            // Caching happens only after every role's permissions have arrived and been merged.
            RbacPermissionsCache.put(organization, roleNames, permissions);
            return permissions;
          }
        });
      }
    });
  }

  static EncodedUrlBuilder getSystemResourceUrlBuilder() {
    return new EncodedUrlBuilder(ConfigService.Management.baseUrl);
  }

  /**
   * Joins a generated partial password, which meets the configured underscore, special, lowercase
   * and uppercase minimums, with the Crypto.sign result over the email followed by the random
   * string.
   */
  public static String createResetPasswordBase(String email, String randomString) {
    return PartialPasswordGenerator.generatePartialPassword(ConfigService.ForgotPassword.underscoreMinimum,
            ConfigService.ForgotPassword.specialCharacterMinimum, ConfigService.ForgotPassword.lowercaseMinimum,
            ConfigService.ForgotPassword.uppercaseMinimum) + Crypto.sign(email + randomString);
  }

  /**
   * Binds the report form and logs it at error level, tagged "[Test]" when it is marked
   * randomized, together with the session hash and user agent. The reply is always an empty 200.
   */
  public static Result userLoggedOut() {
    Form<UserLoggedOutInfo> loggedOutForm = Form.form(UserLoggedOutInfo.class);
    UserLoggedOutInfo loggedOutInfo = loggedOutForm.bindFromRequest().get();

    String isRandom = Boolean.TRUE.equals(loggedOutInfo.getRandomized()) ? "[Test]" : "";

    Logger.error(String.format("%s User swap detected. uuid: %s, sso Email: %s, rendered Email: %s, initial encrypted user: %s, new encrypted user: %s. Extra data: %s. %s",
            isRandom,loggedOutInfo.getUuid(), loggedOutInfo.getSsoEmail(), loggedOutInfo.getRenderedEmail(),
            loggedOutInfo.getEuI(), loggedOutInfo.getEuN(), loggedOutInfo.getExtraData(), getSessionAndUserAgent()));
    return ok();
  }

  public static String getSessionAndUserAgent(){
    Http.Cookie playSession = request().cookie("PLAY_SESSION");
    String[] userAgent = request().headers().get("User-Agent");
    String sessionValue = "";
    String userAgentValue = "";

    if(playSession != null && playSession.value() != null) {
      // only a fingerprint of the session cookie, never the cookie itself
      sessionValue = "hash:" + Integer.toHexString(playSession.value().hashCode());
    }

    if(userAgent != null && userAgent.length > 0) {
      // Only the first User-Agent header value is kept.
      userAgentValue = userAgent[0];
    }

    // For example "PLAY_SESSION: hash:1f3a. user-agent: Mozilla/5.0"; a missing cookie or header
    // leaves its part empty.
    return "PLAY_SESSION: " + sessionValue + ". user-agent: " + userAgentValue;
  }
}
