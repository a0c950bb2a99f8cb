/*
 * Manages enterprise users through promise-based calls to a remote gateway, using request helpers
 * inherited from SessionController. Calls can create, save, delete and look up users, check
 * passwords and MFA codes, list the current organization's users by role, and add a user to roles.
 * Most methods build a URL, send one request and map the response inside an F.Promise. fillUser
 * blocks on a second request to attach the user's roles in the session's organization.
 * AddUserToRole is applied to a user-exists flag; it posts the user to each role and then mails
 * the user, with the mail type chosen from that flag and feature settings.
 */
package services;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Maps;
import com.google.common.net.UrlEscapers;

import controllers.SessionController;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import models.EnterpriseUser;
import models.Role;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import play.Logger;
import play.libs.F;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;
import play.mvc.Controller;
import play.mvc.Result;
import play.mvc.Results;

import utils.EncodedUrlBuilder;
import utils.Play2Utils;
import utils.WsHelper;

/**
 * Extends SessionController for its static request helpers and session accessors such as
 * getOrganization and getUser.
 */
public class EnterpriseUsersService extends SessionController {

    /**
     * Prepended to every password base by passwordFromPasswordBase, so all accounts made by
     * createUser share this prefix.
     */
    private static final String PASSWORD_PREFIX = "PASSWORD_PREFIX_PLACEHOLDER";

    public static ServiceBase usersService() {
        return new ServiceBase("", "users");
    }

    public static F.Promise<EnterpriseUser> save(final EnterpriseUser user) throws IOException, SAXException,
            ParserConfigurationException {
        final ServiceBase service = usersService();
        final EncodedUrlBuilder urlBuilder = service.getServiceResourceUrlBuilder();
        // An existing user is posted to its own resource path, and a new user is posted to the
        // collection. The email is escaped as one path segment.
        return service.objectExists(UrlEscapers.urlPathSegmentEscaper().escape(user.getEmail())).flatMap(new F.Function<Boolean, F.Promise<EnterpriseUser>>() {
            public F.Promise<EnterpriseUser> apply(Boolean exists) throws Throwable {
                if(exists.equals(Boolean.TRUE)){
                    urlBuilder.addRawPathComponent(UrlEscapers.urlPathSegmentEscaper().escape(user.getEmail()));
                }
                // The gateway's XML reply is parsed and written back into the caller's own user
                // object, so the promise yields that same instance, updated.
                return postDocument(urlBuilder, user.toXml()).map(new F.Function<String, EnterpriseUser>() {
                    public EnterpriseUser apply(String xml) throws Throwable {
                        // fillUser blocks this callback for up to 30 seconds while it fetches
                        // roles.
                        fillUser(user, WsHelper.getDocumentForXmlString(xml));
                        return user;
                    }
                });
            }
        });
    }

    public static void delete(String user) {
        // A null email returns with no request sent.
        if(user == null)
            return;
        final ServiceBase service = usersService();
        final EncodedUrlBuilder urlBuilder = service.getServiceResourceUrlBuilder().addPathComponents(UrlEscapers.urlPathSegmentEscaper().escape(user));
        service.delete(urlBuilder);
    }

    public static F.Promise<Boolean> validateCredentials(String username, String password) {
        // The path is users/<escaped email>/authenticate under the users service.
        EncodedUrlBuilder urlBuilder = usersService().getServiceResourceUrlBuilder().addPathComponents(UrlEscapers.urlPathSegmentEscaper().escape(username), "authenticate");
        final WSRequest wsRequest = getRequest(urlBuilder, "application/x-www-form-urlencoded");
        // the password goes into a form-encoded body, so it has to be encoded
        String encodedPassword;
        try {
            encodedPassword = password == null ? null : URLEncoder.encode(password, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedPassword = password;
        }
        // A null password yields the body "password=null", since string concatenation turns null
        // into that text.
        F.Promise<WSResponse> response = wsRequest.post("password=" + encodedPassword);
        return response.map(new F.Function<WSResponse, Boolean>() {
            public Boolean apply(WSResponse wsResponse) throws Throwable {
                // 204 means the credentials matched and 404 means they did not; any other status
                // fails the promise with the exception WsHelper builds.
                if(wsResponse.getStatus() == 204){
                    return Boolean.TRUE;
                } else if(wsResponse.getStatus() == 404){
                    return Boolean.FALSE;
                }
                throw WsHelper.logAndBuildExceptionForGatewayErrorResponse("GET", wsRequest, wsResponse);
            }
        });
    }

    /**
     * Each returned user has only its email set. Duplicates are removed within one role only, so a
     * user in two roles shows up twice in the combined list.
     */
    public static F.Promise<Collection<EnterpriseUser>> fetchCurrentOrgUsers() {

        final EncodedUrlBuilder baseUrlBuilder = getOrgResourceUrlBuilder().addPathComponent("userroles");
        WSRequest request = getRequest(baseUrlBuilder, "application/xml", false);
        return getDocument(request).flatMap(new F.Function<Document, F.Promise<Collection<EnterpriseUser>>>() {
            public F.Promise<Collection<EnterpriseUser>> apply(Document document) throws Throwable {
                // For each role, make a request to get the users in it
                List<String> roleNames = getAsStringList(document);
                List<F.Promise<Collection<EnterpriseUser>>> usersPs = new ArrayList<F.Promise<Collection<EnterpriseUser>>>();
                for (String roleName : roleNames) {
                    // The path for role r is userroles/r/users under the organization resource.
                    EncodedUrlBuilder roleMembersUrlBuilder = baseUrlBuilder.copy().addPathComponents(roleName,
                            "users");
                    WSRequest roleMembersRequest = getRequest(roleMembersUrlBuilder, "application/xml", false);
                    F.Promise<Collection<EnterpriseUser>> roleUsersP = getDocument(roleMembersRequest)
                            .map(new F.Function<Document, Collection<EnterpriseUser>>() {

                                @Override
                                public Collection<EnterpriseUser> apply(Document document) throws Throwable {
                                    // Keyed by email so a repeated email in one role's list yields
                                    // a single user.
                                    Map<String, EnterpriseUser> users = Maps.newHashMap();
                                    List<String> roleMembers = getAsStringList(document);
                                    for (String userEmail : roleMembers) {
                                        if (!users.containsKey(userEmail)) {
                                            EnterpriseUser user = new EnterpriseUser();
                                            user.setEmail(userEmail);
                                            users.put(userEmail, user);
                                        }
                                    }
                                    return users.values();
                                }

                            });
                    usersPs.add(roleUsersP);
                }
                // when all users in all roles have been found, return collection of them
                return F.Promise.sequence(usersPs).map(
                        new F.Function<List<Collection<EnterpriseUser>>, Collection<EnterpriseUser>>() {

                            @Override
                            public Collection<EnterpriseUser> apply(List<Collection<EnterpriseUser>> collections) throws Throwable {
                                Collection<EnterpriseUser> allUsers = new ArrayList<EnterpriseUser>();
                                for (Collection<EnterpriseUser> collection : collections) {
                                    allUsers.addAll(collection);
                                }
                                return allUsers;
                            }
                        });
            }
        });
    }

    /**
     * Reads users/<escaped email> from the system resource, then fillUser adds the roles, blocking
     * this callback.
     */
    public static F.Promise<EnterpriseUser> fetch(final String userEmail) {
        final EncodedUrlBuilder urlBuilder = getSystemResourceUrlBuilder().addPathComponents("users", UrlEscapers.urlPathSegmentEscaper().escape(userEmail));
        return getDocument(urlBuilder).map(new F.Function<Document, EnterpriseUser>() {
            public EnterpriseUser apply(Document document) throws Throwable {
                EnterpriseUser user = new EnterpriseUser();
                fillUser(user, document);
                return user;
            }
        });
    }

    /**
     * Roles are joined with commas, so ["admin","dev"] becomes "admin,dev". get(30000) blocks the
     * calling thread for up to 30000 ms and throws if the role fetch fails or times out.
     */
    public static void fillUser(EnterpriseUser user, Document document) {
        user.extractXml(document);
        user.setRoles(StringUtils.join(getExistingRolesForUser(user.getEmail()).get(30000), ","));
    }

    /**
     * No organization in the session gives an empty list; otherwise only roles whose organization
     * equals the session's are kept, by name.
     */
    public static F.Promise<List<String>> getExistingRolesForUser(String userEmail) {
        return fetchUserRolesAndOrgs(userEmail).map(new F.Function<List<Role>, List<String>>() {
            public List<String> apply(List<Role> allRoles) throws Throwable {
                if(getOrganization() == null){
                    return Collections.emptyList();
                }
                List<String> roles = new ArrayList<String>();
                for (Role role : allRoles) {
                    if(getOrganization().equals(role.getOrganization())){
                        roles.add(role.getName());
                    }
                }
                return roles;
            }
        });
    }

    /**
     * The response's "role" member is bound by Jackson to a list of Role. A parse failure is
     * logged and becomes an empty list, so callers cannot tell "no roles" from a bad response.
     */
    public static F.Promise<List<Role>> fetchUserRolesAndOrgs(String userEmail) {
        // The email is escaped as one path segment.
        EncodedUrlBuilder urlBuilder = getSystemResourceUrlBuilder().addPathComponent("users").addRawPathComponent(UrlEscapers.urlPathSegmentEscaper().escape(userEmail)).addPathComponent("userroles");
        return getJson(urlBuilder).map(new F.Function<JsonNode, List<Role>>() {
            public List<Role> apply(JsonNode response) {
                JsonNode roles = response.path("role");
                List<Role> roleArray;
                try{
                    ObjectMapper mapper = new ObjectMapper();
                    roleArray = mapper.readValue(roles.toString(), new TypeReference<List<Role>>(){});
                } catch (IOException e){
                    Logger.error("Reading the roles of " + userEmail + ": " + e.getMessage());
                    roleArray = new ArrayList<Role>();
                }
                return roleArray;
            }
        });
    }

    /**
     * An empty or missing firstName or lastName is sent as a single space; a missing field reads
     * as "" through path().asText(). The on-prem flag selects users or internal/users as the
     * endpoint, and the JSON body is POSTed.
     */
    public static F.Promise<String> createUser(String emailId, JsonNode bodyObject, String passwordBase) {
        ObjectNode nextRequestBody = JsonNodeFactory.instance.objectNode();
        nextRequestBody.put("emailId", emailId);
        nextRequestBody.put("password", passwordFromPasswordBase(passwordBase));
        String firstName = bodyObject.path("firstName").asText();
        String lastName = bodyObject.path("lastName").asText();
        if(firstName.length() == 0){
            firstName = " ";
        }
        if(lastName.length() == 0){ 
            lastName = " ";
        }
        nextRequestBody.put("firstName", firstName);
        nextRequestBody.put("lastName", lastName);

        EncodedUrlBuilder urlBuilder;
        if(Features.get(Features.flags.onprem)){
            urlBuilder = getSystemResourceUrlBuilder().addPathComponent("users");
        } else {
            urlBuilder = getSystemResourceUrlBuilder().addPathComponents("internal", "users");
        }
        return postOrPutDocument(urlBuilder, nextRequestBody.toString(), "application/json", "application/json", "POST", false);
    }

    /**
     * For base "x" the result is PASSWORD_PREFIX followed by "x"; a null base gives the prefix
     * followed by "null".
     */
    public static String passwordFromPasswordBase(String passwordBase) {
        return PASSWORD_PREFIX + passwordBase;
    }
    
    /**
     * Mail choice: an existing user gets the added-existing mail; a new SSO user gets the
     * new-signup mail, or added-existing on-prem; any other new user gets the new-user mail with
     * the password.
     */
    private static void sendEmail(final String email, final boolean isSso, final boolean userExists, final String roleName, final String password){
        try {
            // The mailed user carries only the email and the one role the caller passes, which
            // AddUserToRole takes from its first role.
            final EnterpriseUser user = new EnterpriseUser(email);
            user.addRole(roleName);
            // The try block covers only building the user and registering these callbacks. Errors
            // thrown inside the first callback happen later and are not caught or logged here; a
            // failed fetch of the signed-in user is logged by the second.
            F.Promise<EnterpriseUser> signedIn = fetch(getUser());
            signedIn.onRedeem(new F.Callback<EnterpriseUser>() {
                public void invoke(EnterpriseUser userSignedIn) throws Throwable {
                    if (userExists) {
                        Mails.sendMailUserAddedExisting(user, Controller.request(), userSignedIn);
                    } else if (isSso) {
                        if(Features.get(Features.flags.onprem)){ // on-prem sends the "added existing" mail instead of the signup mail
                            Mails.sendMailUserAddedExisting(user, Controller.request(), userSignedIn);
                        } else {
                            Mails.sendMailUserAddedNewSignup(user, Controller.request(), userSignedIn);
                        }
                    } else {
                        Mails.sendMailUserAddedNew(user, Controller.request(), userSignedIn, password);
                    }
                }
            });
            signedIn.onFailure(new F.Callback<Throwable>() {
                public void invoke(Throwable t) {
                    Logger.error("Could not send the email to " + email + ", the signed-in user was not read: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            String message = "Could not build and send " + (!userExists ? "account creation" : "user added to organization") + " email to user. Exception message:\n" + e.getMessage();
            Logger.error(message);
        }
    }

    public static F.Promise<Boolean> userExists(String email) {
        // Checks users/<escaped email> on the system resource through the inherited objectExists.
        final EncodedUrlBuilder urlBuilder = getSystemResourceUrlBuilder().addPathComponents("users", UrlEscapers.urlPathSegmentEscaper().escape(email));
        return objectExists(urlBuilder);
    }

    /**
     * 404 resolves to false and any other non-success status fails the promise. The body goes
     * through Boolean.parseBoolean, so only "true" in any letter case gives true; "yes" gives
     * false.
     */
    public static F.Promise<Boolean> isMfaEnabled(String email) {
        final EncodedUrlBuilder urlBuilder = usersService().getServiceResourceUrlBuilder().addPathComponents(UrlEscapers.urlPathSegmentEscaper().escape(email), "mfa");
        final WSRequest requestHolder = getRequest(urlBuilder, null);
        Logger.debug("GET {}", requestHolder.getUrl());
        return requestHolder.get().map(new F.Function<WSResponse, Boolean>() {
            public Boolean apply(WSResponse response) throws Throwable {
                if (response.getStatus() == 404) {
                    return false;
                }
                if (!Play2Utils.success(response)) {
                    throw WsHelper.logAndBuildExceptionForGatewayErrorResponse("GET", requestHolder, response);
                }
                return Boolean.parseBoolean(response.getBody());
            }
        });
    }

    /**
     * Unlike isMfaEnabled, a failed status is logged and resolves to false rather than failing the
     * promise. A success body is read the same way, so only "true" in any letter case passes.
     */
    public static F.Promise<Boolean> verifyMfa(String email, String code) {
        final EncodedUrlBuilder urlBuilder = usersService().getServiceResourceUrlBuilder().addPathComponents(UrlEscapers.urlPathSegmentEscaper().escape(email), "verify-mfa");
        final WSRequest wsRequest = getRequest(urlBuilder, null);
        Logger.debug("POST {}", wsRequest.getUrl());
        wsRequest.setBody("mfa-token="+code);
        return wsRequest.setContentType("application/x-www-form-urlencoded").post("mfa-token="+code).map(new F.Function<WSResponse, Boolean>() {
            public Boolean apply(WSResponse response) throws Throwable {
                if (!Play2Utils.success(response)) {
                    Logger.error("POST {} {} {}", wsRequest.getUrl(), response.getStatus(), response.getBody());
                    return Boolean.FALSE;
                }
                return Boolean.parseBoolean(response.getBody());
            }
        });
    }

    /**
     * Meant to be flatMapped over a user-exists flag. It posts the email to every given role under
     * the organization, then sends one mail and answers with the first post's JSON body.
     */
    public static class AddUserToRole implements F.Function<Boolean, F.Promise<Result>> {
        private final String emailId;
        private final String[] roles;
        private String passwordBase;
        
        public AddUserToRole(String emailId, String[] roles, String passwordBase) {
            this.emailId = emailId;
            this.roles = roles;
            this.passwordBase = passwordBase;
        }

        @Override
        public F.Promise<Result> apply(final Boolean userExists) throws Throwable {
            ArrayList<F.Promise<String>> promises = new ArrayList<F.Promise<String>>();
            String encodedEmail = URLEncoder.encode(emailId, "UTF-8");
            for(String role : roles) {
                final EncodedUrlBuilder builder = getOrgResourceUrlBuilder().addPathComponents("userroles", role, "users");
                promises.add(postDocument(builder, "id=" + encodedEmail, "application/x-www-form-urlencoded", "application/json"));
            }
            return F.Promise.sequence(promises).map(new F.Function<List<String>, Result>() {
                @Override
                public Result apply(List<String> results) throws Throwable {
                    // SSO mail applies when either the useSso feature flag or the unified UI
                    // setting is on.
                    boolean isSso = Features.get(Features.flags.useSso) || ConfigService.enableUnifiedUI;
                    sendEmail(emailId, isSso, userExists, roles[0], passwordBase);
                    // Only the first role's response body is returned, labelled as JSON with
                    // status 200.
                    return Results.ok(results.get(0)).as("application/json");
                }
            });
        }

    }
}
