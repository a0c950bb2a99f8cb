/*
 * Thin controller actions that forward package catalog, organization profile, bank, terms, report
 * and billing requests to PackageCatalogService, CommerceService or BillingReportsService. Each
 * action pulls its inputs from the path, the session, the JSON body or bound form fields, passes
 * them on, and returns the service's promise unchanged. Several actions read a form field named
 * json holding serialized JSON, while others take the raw request body.
 */
package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.concurrent.Callable;

import play.data.DynamicForm;
import play.data.Form;
import play.libs.F;
import play.libs.Json;
import play.mvc.Result;
import play.twirl.api.Content;

import services.BillingReportsService;
import services.CommerceService;
import services.PackageCatalogService;

/**
 * Proxies for XOrg-related Commerce REST calls.
 */
public class Apix extends SessionController {

    // Package catalog

    public static F.Promise<Result> getPackageCatalog() {
        return PackageCatalogService.getPackageCatalog();
    }

    public static F.Promise<Result> postPackage() {
        // Play's asJson gives null when the body is not JSON, and that value is forwarded as is.
        final JsonNode body = request().body().asJson();
        return PackageCatalogService.addPackage(body);
    }

    public static F.Promise<Result> getRatePlans(String pkgId) {
        // Only the package id goes to the service.
        return PackageCatalogService.getRatePlans(pkgId);
    }

    public static F.Promise<Result> postRatePlan(String orgId, String pkgId) {
        final JsonNode body = request().body().asJson();
        // The path's pkgId and the JSON body are what the service receives for the new rate plan.
        return PackageCatalogService.addRatePlan(pkgId, body);
    }

    public static F.Promise<Result> putRatePlan(String orgId, String pkgId, String id) {
        final JsonNode body = request().body().asJson();
        // The rate plan is named by both pkgId and id, with the body as its new content.
        return PackageCatalogService.setRatePlan(pkgId, id, body);
    }

    public static F.Promise<Result> deleteRatePlan(String orgId, String pkgId, String id) {
        return PackageCatalogService.removeRatePlan(pkgId, id);
    }

    public static F.Promise<Result> getProducts(String orgId) {
        return PackageCatalogService.getProducts();
    }

    public static F.Promise<Result> putProduct(String id) {
        final JsonNode body = request().body().asJson();
        return PackageCatalogService.setProduct(id, body);
    }

    public static F.Promise<Result> getProduct(String id) {
        return PackageCatalogService.getProduct(id);
    }

    // Org profile

    public static F.Promise<Result> getFamily() {
        return CommerceService.getOrganizationFamily();
    }

    public static F.Promise<Result> getDevs() {
        return CommerceService.getDevelopers();
    }

    public static F.Promise<Result> getOrg() {
        // The organization comes from the session, not from a request parameter.
        return CommerceService.getOrg(session().get(ORGANIZATION));
    }

    public static F.Promise<Result> putProfile(String id) {
        // A missing path id falls back to the session's organization, so the caller edits its own
        // profile.
        if (id == null) id = session().get(ORGANIZATION);
        final JsonNode body = request().body().asJson();
        return CommerceService.setOrg(id, body);
    }

    public static F.Promise<Result> postProfile() {
        final JsonNode body = request().body().asJson();
        // Creates a local organization from the JSON body.
        return CommerceService.addLocalOrg(body);
    }

    public static F.Promise<Result> deleteProfile(String id) {
        return CommerceService.removeOrg(id);
    }

    // Bank details

    public static F.Promise<Result> getBanks() {
        return CommerceService.getBankDetails();
    }

    public static F.Promise<Result> postBank() {
        final JsonNode body = request().body().asJson();
        return CommerceService.addBank(body);
    }

    public static F.Promise<Result> putBank(String id) {
        final JsonNode body = request().body().asJson();
        // The bank record is named by the path id and its new content is the body.
        return CommerceService.setBank(id, body);
    }

    public static F.Promise<Result> deleteBank(String id) {
        return CommerceService.removeBank(id);
    }

    // Terms and conditions

    public static F.Promise<Result> postTnc() {
        final JsonNode body = request().body().asJson();
        return CommerceService.addTnc(body);
    }

    public static F.Promise<Result> putTnc(String id) {
        // The path id overwrites any id already present in the body before it is forwarded.
        final JsonNode body = request().body().asJson();
        // setTnc puts the record named by the body's id.
        ((ObjectNode) body).put("id", id);
        return CommerceService.setTnc(body);
    }

    public static F.Promise<Result> deleteTnc(String id) {
        return CommerceService.removeTnc(id);
    }

    // User context reports

    public static F.Promise<Result> getReports() {
        return BillingReportsService.getReports();
    }

    public static F.Promise<Result> postReportDefinition() {
        final JsonNode body = request().body().asJson();
        return BillingReportsService.addReport(body);
    }

    public static F.Promise<Result> deleteReportDefinition(String id) {
        return BillingReportsService.removeReport(id);
    }

    public static F.Promise<Result> getWithTransactions() {
        // Binds query string and form fields; a field that is absent reads as null.
        final DynamicForm requestData = Form.form().bindFromRequest();
        final String kind = requestData.get("kind");
        final String startDate = requestData.get("startDate");
        final String endDate = requestData.get("endDate");
        // parseBoolean is false for null or any value other than "true" in any case, so omitting
        // asXorg means false.
        final boolean asXorg = Boolean.parseBoolean(requestData.get("asXorg"));
        return BillingReportsService.getWithTransactions(kind, startDate, endDate, asXorg);
    }

    public static F.Promise<Result> generateReportCsv(final String kind) {
        final DynamicForm requestData = Form.form().bindFromRequest();
        // The json field holds serialized JSON that is parsed here before it goes to the service.
        final JsonNode json = Json.parse(requestData.get("json"));
        // The view is rendered lazily, only if and when the service calls onError.
        Callable<Content> onError = new Callable<Content>() { public Content call() { return views.html.Apix.generateReportCsv.render(); } };
        return BillingReportsService.generateReportCsv(kind, json, onError);
    }

    // Admin billing jobs

    public static F.Promise<Result> getBillingMonths() {
        // Differs from getReceivedBillingMonths only in the flag passed to the service: false
        // here, true there.
        return BillingReportsService.getBillingMonths(false);
    }

    public static F.Promise<Result> getReceivedBillingMonths() {
        return BillingReportsService.getBillingMonths(true);
    }

    public static F.Promise<Result> getUnpublished() {
        final DynamicForm requestData = Form.form().bindFromRequest();
        final String kind = requestData.get("kind");
        // Both the kind and the parsed json filter go to the service together.
        final JsonNode json = Json.parse(requestData.get("json"));
        return BillingReportsService.getUnpublished(kind, json);
    }

    public static F.Promise<Result> orgStatus() {
        final DynamicForm requestData = Form.form().bindFromRequest();
        final String billingMonth = requestData.get("billingMonth");
        final String billingYear = requestData.get("billingYear");
        // Month and year are passed as the raw strings from the request.
        return BillingReportsService.getBillingOrgStatus(billingMonth, billingYear);
    }

    public static F.Promise<Result> batchStatus() {
        return BillingReportsService.getBillingBatchStatus();
    }

    public static F.Promise<Result> submitBatch() {
        final DynamicForm requestData = Form.form().bindFromRequest();
        final JsonNode json = Json.parse(requestData.get("json"));
        return BillingReportsService.startBillingDocuments(json);
    }

    public static F.Promise<Result> searchDocuments() {
        final DynamicForm requestData = Form.form().bindFromRequest();
        // As with asXorg, a missing received field means false.
        final boolean received = Boolean.parseBoolean(requestData.get("received"));
        final JsonNode json = Json.parse(requestData.get("json"));
        return BillingReportsService.searchBillingDocuments(json, received);
    }

    public static F.Promise<Result> draftPreview() {
        final DynamicForm requestData = Form.form().bindFromRequest();
        final JsonNode json = Json.parse(requestData.get("json"));
        // The parsed json describes the draft to render as HTML.
        return BillingReportsService.generateDraftBillingHtml(json);
    }

    public static F.Promise<Result> getFinalHtml(String id) {
        return BillingReportsService.getFinalBillingHtml(id);
    }

    // Billing Adjustments

    public static F.Promise<Result> getBillingAdjustments() {
        return BillingReportsService.getBillingAdjustments();
    }

    public static F.Promise<Result> deleteBillingAdjustment(String adjustmentId) {
        return BillingReportsService.deleteBillingAdjustment(adjustmentId);
    }

    public static F.Promise<Result> postBillingAdjustment() {
        final JsonNode body = request().body().asJson();
        return BillingReportsService.postBillingAdjustment(body);
    }

    public static F.Promise<Result> putBillingAdjustment(String adjustmentId) {
        final JsonNode body = request().body().asJson();
        // The adjustment is named by the path id and its new content is the body.
        return BillingReportsService.putBillingAdjustment(adjustmentId, body);
    }

}
