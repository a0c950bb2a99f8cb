/*
 * Returns the organization's audit records for a time window, masking the user of each record made
 * by a sysadmin who is not a member of the organization. The sysadmin list and the current org
 * users' emails are fetched concurrently, the audit query runs once both are ready, and
 * redactSysadminsNotInOrg rewrites the records before the response is sent.
 */
package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import models.EnterpriseUser;

import play.libs.F;
import play.libs.Json;
import play.mvc.Result;

import services.EnterpriseUsersService;

import utils.EncodedUrlBuilder;

public class Audits extends SessionController {

    public static final String AUDIT_RECORD = "auditRecord";
    public static final String USER = "user";
    public static final String REDACTED_USER = "*********";

    public static F.Promise<Result> audits(Long startTime, Long endTime) {
        final EncodedUrlBuilder urlBuilder = getSystemResourceUrlBuilder();
        urlBuilder.addPathComponents("audits", "organizations", getOrganization());
        urlBuilder.addQueryParameter("expand", Boolean.TRUE.toString());
        urlBuilder.addQueryParameter("startTime", startTime.toString());
        // With expand=true, startTime and endTime bound the audit query to the window passed in.
        urlBuilder.addQueryParameter("endTime", endTime.toString());

        EncodedUrlBuilder sysadminsBuilder = getSystemResourceUrlBuilder()
                .addPathComponents("userroles", "sysadmin", "users");
        final F.Promise<List<String>> sysadminUsersP = getJson(sysadminsBuilder).map(new F.Function<JsonNode, List<String>>() {
            @Override
            public List<String> apply(JsonNode sysadmins) throws Throwable {
                ArrayList<String> list = new ArrayList<String>();
                // Each element of the sysadmin users array is read as a text value.
                for (JsonNode sysadmin : sysadmins) {
                    list.add(sysadmin.asText());
                }
                return list;
            }
        });


        final F.Promise<List<String>> orgUsersP = EnterpriseUsersService.fetchCurrentOrgUsers().map(new F.Function<Collection<EnterpriseUser>, List<String>>() {
            @Override
            public List<String> apply(Collection<EnterpriseUser> enterpriseUsers) throws Throwable {
                ArrayList<String> list = new ArrayList<String>();
                for (EnterpriseUser enterpriseUser : enterpriseUsers) {
                    list.add(enterpriseUser.getEmail());
                }
                return list;
            }
        });

        // The sequence keeps argument order, so index 0 holds the sysadmins and index 1 the org
        // users; the audit fetch starts only after both lists have arrived.
        return F.Promise.sequence(sysadminUsersP, orgUsersP).flatMap(new F.Function<List<List<String>>, F.Promise<Result>>() {
            @Override
            public F.Promise<Result> apply(List<List<String>> lists) throws Throwable {
                final List<String> sysadmins = lists.get(0);
                final List<String> orgUsers = lists.get(1);
                return getJson(urlBuilder).map(new F.Function<JsonNode, Result>() {
                    @Override
                    public Result apply(JsonNode jsonNode) throws Throwable {
                        return ok(redactSysadminsNotInOrg(jsonNode, sysadmins, orgUsers));
                    }
                });
            }
        });
    }

    /**
     * Walks the auditRecord array in order; e.g. a record by "a", where "a" is a sysadmin but not
     * an org user, gets user "*********", while a sysadmin who is also an org user is kept.
     */
    public static JsonNode redactSysadminsNotInOrg(JsonNode audits, List<String> sysadmins, List<String> orgUsers) {

        ObjectNode objectNode = Json.newObject();
        ArrayNode arrayNode = objectNode.arrayNode();
        // withArray creates an empty auditRecord array if the input lacks one, which gives an
        // empty result.
        for (JsonNode audit : audits.withArray(AUDIT_RECORD)) {
            String userEmail = audit.path(USER).asText();
            // The redaction rewrites the input audit node in place before it is copied into the
            // new array.
            if (sysadmins.contains(userEmail) && !orgUsers.contains(userEmail)) {
                ((ObjectNode)audit).put(USER, REDACTED_USER);
            }
            arrayNode.add(audit);
        }
        objectNode.put(AUDIT_RECORD, arrayNode);
        return objectNode;
    }


}
