/*
 * Builds requests to the commerce gateway's organization-scoped billing and reporting endpoints
 * and turns the asynchronous replies into Play results. Most methods start from getCommerceOrgUrl,
 * add path segments and query parameters, call a JSON or binary fetch inherited from
 * CommerceService, then map the reply through one of its shared converters. Date-bearing bodies
 * are first normalized in place through the shared zoneHelper. Requests whose start date is on or
 * after bqEnabledDateString get an extra BQ flag. Binary replies either stream as a CSV attachment
 * or are sniffed by HtmlOrPdf to choose PDF or HTML headers.
 */
package services;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import play.libs.F;
import play.libs.Json;
import play.mvc.Result;
import play.twirl.api.Content;

import utils.EncodedUrlBuilder;
import utils.GatewayErrorResponseException;

public class BillingReportsService extends CommerceService {
    /**
     * Turns a streamed binary reply into an inline result whose content type and file extension
     * come from the first four bytes, not from the type that was requested.
     */
    protected static class HtmlOrPdf implements F.Function<InputStream, Result> {
        private final String fileName;

        public HtmlOrPdf(String fileName) {
            this.fileName = fileName;
        }

        @Override
        public Result apply(InputStream stream) throws Throwable {
            boolean isPdf = false;
            byte[] pdfSignature = new byte[] { 0x25, 0x50, 0x44, 0x46 }; // %PDF
            byte[] signature = new byte[4];
            try {
                // The bytes are read and then reset so that the client still receives them;
                // without the reset a PDF would go out missing its header. If the stream cannot
                // mark, nothing is read and the reply is treated as HTML. A short read leaves
                // zeros in signature, so it does not match.
                stream.mark(4);
                if (stream.markSupported()) {
                    stream.read(signature, 0, 4);
                    isPdf = Arrays.equals(pdfSignature, signature);
                    stream.reset(); // if it's rewound then that's okay.
                }
            } catch (IOException e) {
                // very unlikely.
            }
            // Example: fileName "billing-draft" with a PDF body gives "inline;
            // filename=billing-draft.pdf" and application/pdf; any other body becomes .html with
            // text/html.
            response().setHeader("Content-Disposition", "inline; filename=" + fileName + (isPdf ? ".pdf" : ".html"));
            response().setHeader("Content-Type", isPdf ? "application/pdf" : "text/html");
            return ok(stream);
        }
    }

    public static F.Promise<Result> getReports() {
        return get("report-definitions");
    }

    public static F.Promise<Result> addReport(final JsonNode def) {
        // The date range is normalized in place on the mintCriteria object before posting, so that
        // field must be a JSON object for the cast to succeed.
        zoneHelper.setDateRange((ObjectNode) def.get("mintCriteria"));
        return post(def, "report-definitions");
    }

    public static F.Promise<Result> removeReport(final String id) {
        return delete("report-definitions", id);
    }

    /**
     * Maps a client-facing kind to the gateway's plural path segment, for example "local" to
     * "suborgs". Both getWithTransactions and getUnpublished answer 404 for any kind that is not
     * listed.
     */
    private static final Map<String, String> WITH_TRANS
            = ImmutableMap.<String, String>builder()
                          .put("product", "products")
                          .put("local", "suborgs").put("organization", "exorgs")
                          .put("developer", "developers")
                          .put("application", "applications")
                          .put("package", "packages").build();
    
    public static F.Promise<Result> getWithTransactions(final String kind,
            String startDate, String endDate, boolean asXorg) {
        final String path = WITH_TRANS.get(kind);
        if (path == null) return F.Promise.pure(notFound());
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent(path + "-with-transactions");
        String startDateString = zoneHelper.adjustDate(startDate,
                ZoneHelper.Boundary.START_MIDNIGHT);
        String endDateString = zoneHelper.adjustDate(endDate,
                ZoneHelper.Boundary.END_EXCLUSIVE);
        urlBuilder.addQueryParameter("START_DATE", startDateString);
        urlBuilder.addQueryParameter("END_DATE", endDateString);
        urlBuilder.addQueryParameter("AS_EX_ORG", String.valueOf(asXorg));
        urlBuilder.addQueryParameter("COMPACT", String.valueOf(true));
        // This is a string comparison, so it orders dates only while the adjusted start begins
        // with the same year-month-day form as bqEnabledDateString. Any start from 2018-01-20
        // onward adds usebq=true.
        if (startDateString.compareTo(bqEnabledDateString) >= 0) {
            urlBuilder.addQueryParameter(
                    "usebq", String.valueOf(true));
        }
        return getJson(urlBuilder).map(new F.Function<JsonNode, Result>() {
            @Override
            public Result apply(JsonNode jsonNode) throws Throwable {
                // primaryKey picks the payload array. Entries without an organization get one
                // naming the current organization before the array is returned.
                JsonNode array = jsonNode.path(primaryKey(jsonNode));
                ensureOrganizationId(array);
                return ok(array);
            }
        });
    }

    /**
     * A single org object is built, and that same instance is put into each entry that lacks the
     * field. Entries must be JSON objects for the cast to succeed, and entries that already carry
     * an organization are left untouched.
     */
    private static void ensureOrganizationId(Iterable<JsonNode> array) {
        ObjectNode org = Json.newObject();
        org.put("id", getOrganization());
        for (JsonNode obj : array) {
            if (!obj.has("organization")) {
                ((ObjectNode) obj).put("organization", org);
            }
        }
    }

    private static final Set<String> REPORTS =
            ImmutableSet.of("revenue", "variance", "billing", "prepaid-balance");

    /**
     * Compared as a string with yyyy-MM-dd values; dates on or after it turn on the BQ flag in
     * getWithTransactions and generateReportCsv.
     */
    private static final String bqEnabledDateString = "2018-01-20";

    public static F.Promise<Result> generateReportCsv(String kind,
            JsonNode obj, Callable<Content> onError) {
        if (!REPORTS.contains(kind)) return F.Promise.pure(notFound());
        zoneHelper.setDateRange((ObjectNode) obj);
        try {
            String fromDate;
            // An explicit fromDate wins; otherwise the first day of the billing month is formatted
            // as yyyy-MM-dd. Example: billingMonth "Feb" and billingYear "2018" parse as "Feb
            // 2018" to 2018-02-01, which is later than the threshold, so useBQ becomes true.
            if (obj.get("fromDate") != null) {
                fromDate = obj.get("fromDate").asText();
            }
            else {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat monthFormat = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
                fromDate = df.format(monthFormat.parse(
                        obj.path("billingMonth").asText() + " "
                        + obj.path("billingYear").asText()));
            }
            if (fromDate.compareTo(bqEnabledDateString) >= 0) {
                ((ObjectNode) obj).put("useBQ", true);
            }
        } catch (ParseException e) {
            // A missing or unreadable month or year makes the parse fail. That is answered with
            // 400 carrying the parser's message, and no gateway call is made.
            return F.Promise.pure(badRequest(e.getMessage()));
        }
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent(kind + "-reports");
        // Headers are set on the current response before the stream arrives, so the CSV is offered
        // as a download named after the kind, for example revenue.csv.
        response().setHeader("Content-Disposition", "attachment; filename=" + kind + ".csv");
        response().setHeader("Content-Type", "text/csv; charset=UTF-8; header=present");
        return postOrPutBinary(urlBuilder, obj, "POST", onError).map(inputStreamAsOk);
    }

    public static F.Promise<Result> getBillingMonths(boolean received) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        if (received) {
            urlBuilder.addPathComponent("received-billing-documents-months");
        }
        else {
            urlBuilder.addPathComponent("billing-documents-months");
        }
        return getJson(urlBuilder).recover(new F.Function<Throwable, JsonNode>() {
            public JsonNode apply(Throwable e) throws Throwable {
                // A 404 from the gateway means there are no billing months, so it is answered with
                // an empty JSON array. Any other failure is rethrown.
                if (e instanceof GatewayErrorResponseException && ((GatewayErrorResponseException) e).getGatewayResponseStatus() == 404) {
                    return Json.newObject().arrayNode();
                }
                throw e;
            }
        }).map(jsonResponseAsOk);
    }

    public static F.Promise<Result> getUnpublished(String kind, final JsonNode body) {
        final String path = WITH_TRANS.get(kind);
        if (path == null) return F.Promise.pure(notFound());
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent("unpublished-billing-documents-" + path);
        // Sub-organization lists are fetched with GET, passing only the body's month and year as
        // query parameters; every other kind POSTs the whole body. In both cases only the payload
        // field of the reply is returned.
        if ("suborgs".equals(path)) {
            urlBuilder.addQueryParameter("billingMonth", body.path("billingMonth").asText());
            urlBuilder.addQueryParameter("billingYear", body.path("billingYear").asText());
            return getJson(urlBuilder).map(primaryJsonAsOk);
        }
        return postJson(urlBuilder, body).map(primaryJsonAsOk);
    }

    public static F.Promise<Result> getBillingOrgStatus(String billingMonth, String billingYear) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent("billing-documents-status-for-month");
        urlBuilder.addQueryParameter("billingMonth", billingMonth);
        urlBuilder.addQueryParameter("billingYear", billingYear);
        return getJson(urlBuilder).map(jsonResponseAsOk);
    }


    public static F.Promise<Result> getBillingBatchStatus() {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent("generate-billing-documents-batch-status");
        return getJson(urlBuilder).map(jsonResponseAsOk);
    }

    public static F.Promise<Result> startBillingDocuments(JsonNode json) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent("generate-final-billing-documents");
        return postJson(urlBuilder, json).map(jsonResponseAsOk);
    }

    public static F.Promise<Result> searchBillingDocuments(JsonNode json, boolean received) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent("search-billing-documents");
        urlBuilder.addQueryParameter("all", String.valueOf(true));
        // received=true is added only when asked for; otherwise the parameter is absent rather
        // than false.
        if (received) urlBuilder.addQueryParameter("received", String.valueOf(true));
        return postJson(urlBuilder, json).map(primaryJsonAsOk);
    }

    public static F.Promise<Result> generateDraftBillingHtml(JsonNode json) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponent("generate-draft-billing-documents");
        // Either PDF or HTML is accepted, and HtmlOrPdf sets the headers from the bytes that
        // actually arrive.
        return postOrPutBinary(urlBuilder, json, "POST", null, "application/pdf", "text/html")
                .map(new HtmlOrPdf("billing-draft"));
    }

    public static F.Promise<Result> getFinalBillingHtml(String id) {
        EncodedUrlBuilder urlBuilder = getCommerceOrgUrl();
        urlBuilder.addPathComponents("billing-documents", id, "file");
        // Only text/html is requested, yet the reply is still sniffed, so a PDF body is labelled
        // as PDF and named after the document id.
        return getBinary(urlBuilder, "text/html")
                .map(new HtmlOrPdf(id));
    }

    /**
     * Adjustments go through CommerceService's generic helpers: listing returns only the payload
     * field, post and put return the whole reply, and delete wraps the text reply as JSON.
     */
    public static F.Promise<Result> getBillingAdjustments() {
        return get("billing-adjustments");
    }

    public static F.Promise<Result> deleteBillingAdjustment(final String adjustmentId) {
        return delete("billing-adjustments", adjustmentId);
    }

    public static F.Promise<Result> putBillingAdjustment(String adjustmentId, final JsonNode body) {
        return put(body, "billing-adjustments", adjustmentId);
    }

    public static F.Promise<Result> postBillingAdjustment(final JsonNode body) {
        return post(body, "billing-adjustments");
    }
}
