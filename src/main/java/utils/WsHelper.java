/*
 * Turns failures from gateway calls into something the app can return or throw, with no shared
 * state between the static methods. handleException maps any throwable to a Play result: either
 * substitute page content with status 200, or a JSON body holding an errorInfo object.
 * logAndBuildExceptionForGatewayErrorResponse first logs the failed request and response. It then
 * reads an error message and code from an XML or JSON body into a GatewayErrorResponseException.
 * getDocumentForXmlString parses XML text into a DOM Document with external entity and DTD loading
 * turned off.
 */
package utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import models.ErrorInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import play.Logger;
import play.api.UsefulException;
import play.libs.Json;
import play.libs.XPath;
import play.libs.ws.WSRequest;
import play.libs.ws.WSResponse;
import play.mvc.Result;
import play.mvc.Results;
import play.twirl.api.Content;

public class WsHelper {
    /**
     * Carries a deferred producer of page content that handleException renders instead of an error
     * response; the JSON body only supplies the message and title.
     */
    public static class SubstituteContentOnGatewayErrorException extends UsefulException {
        private final Callable<Content> content;

        public SubstituteContentOnGatewayErrorException(Callable<Content> content, JsonNode body) {
            super(body.toString());
            this.content = content;
            // When the body has no "response" field the title is left as set by the superclass;
            // findPath searches every level under "response" for the first "code" field.
            JsonNode response = body.get("response");
            if (response != null) {
                title = response.findPath("code").textValue();
            }
        }

        @Override
        public String toString() {
            // Returns only the title, which can be null when no code was found.
            return title;
        }

    }

    public static Result handleException(Throwable throwable) {
        if (throwable instanceof SubstituteContentOnGatewayErrorException) {
            SubstituteContentOnGatewayErrorException sub = (SubstituteContentOnGatewayErrorException) throwable;
            try {
                // Content is produced only here; if the Callable throws, that exception replaces
                // the original and takes the default error path below.
                return Results.ok(sub.content.call());
            } catch (Exception rethrowAndFallThrough) {
                throwable = rethrowAndFallThrough;
            }
        }
        // Fall through to default exception handler
        ErrorInfo errorInfo = ErrorInfo.build(throwable);
        throwable.printStackTrace();
        ObjectNode objectNode = Json.newObject();
        objectNode.put("errorInfo", Json.toJson(errorInfo));
        // The HTTP status comes from ErrorInfo, so a substitute-content failure may be reported
        // with a status other than 200.
        return Results.status(errorInfo.getResponseStatus(), objectNode);
    }

    public static GatewayErrorResponseException logAndBuildExceptionForGatewayErrorResponse(String verb,
            play.libs.ws.WSRequest gatewayRequest, WSResponse gatewayResponse) {
        // Prepare a detailed log for monitoring.
        logErrorResponse(verb, gatewayRequest, gatewayResponse);

        // Parse the error message and error code from the gateway response
        String errorMessage = null;
        String errorCode = null;
        // Content-Type is compared by exact equality, so a value carrying parameters such as
        // "application/json; charset=UTF-8" matches neither branch and both message and code stay
        // null.
        if (gatewayResponse.getHeader("Content-Type") != null) {
            if (gatewayResponse.getHeader("Content-Type").equals("application/xml")) {
                Document responseDocument = gatewayResponse.asXml();
                errorMessage = extractErrorMessage(responseDocument);
                // The path is relative to the document node, so only a root element named Error
                // matches.
                Node errorCodeNode = XPath.selectNode("./Error/Code", responseDocument);
                errorCode = errorCodeNode != null ? errorCodeNode.getTextContent() : null;
            } else if (gatewayResponse.getHeader("Content-Type").equals("application/json")) {
                JsonNode jsonObject = gatewayResponse.asJson();
                errorMessage = extractErrorMessage(jsonObject);
                // Only a top-level "code" field is read; a nested one leaves errorCode null.
                JsonNode code = jsonObject.get("code");
                if (code != null) {
                    errorCode = code.asText();
                }
            }
        }
        // TODO what about other content types, non-xml/non-JSON?
        String body = "";
        // The exception always gets an empty body string, whatever the response contained.
        return new GatewayErrorResponseException(gatewayRequest.getUrl(), body, gatewayResponse.getStatus(), errorCode,
                errorMessage);
    }

    private static String extractErrorMessage(JsonNode jsonObject) {
        JsonNode jsonElement = jsonObject.get("message");
        // "message" takes priority over "faultString"; if neither exists the result is null,
        // unlike the XML variant.
        if (jsonElement == null) {
            jsonElement = jsonObject.get("faultString");
        }
        if (jsonElement != null) {
            return jsonElement.asText();
        }
        return null;
    }

    private static String extractErrorMessage(Document responseDocument) {
        Node errorMessageNode = XPath.selectNode("./Error/Message", responseDocument);
        if (errorMessageNode == null) {
            errorMessageNode = XPath.selectNode("./fault/faultstring", responseDocument);
        }
        // The XML variant never returns null: a fixed placeholder text stands in when neither
        // Error/Message nor fault/faultstring exists.
        return errorMessageNode != null ? errorMessageNode.getTextContent() : "Gateway error message not available";
    }

    private static void logErrorResponse(String verb, play.libs.ws.WSRequest request, WSResponse response) {
        StringBuilder logMessage = new StringBuilder("Error response from Gateway:\n");
        logMessage.append("Action: ").append(verb).append("\n").append("URL: ").append(request.getUrl()).append("\n");
        logMessage.append("Headers:\n");
        for (Map.Entry<String, Collection<String>> headerNameAndValue : request.getHeaders().entrySet()) {
            String headerName = headerNameAndValue.getKey();
            // Credentials are masked so they do not end up in the log
            logMessage.append("  ").append(headerName).append(": ")
                    .append("Authorization".equalsIgnoreCase(headerName) ? "********" : headerNameAndValue.getValue())
                    .append("\n");
        }
        logMessage.append("Response Status Code: ").append(response.getStatus()).append("\n");

        // This is a bad idea if response body is a stream
        String responseBody = response.getBody();
        // Continuation lines of the body get a two-space indent to line up under the heading, and
        // an empty body is shown as "(empty)".
        logMessage.append("Response Body:\n").append("  ")
                .append(responseBody.isEmpty() ? "(empty)" : responseBody.replace("\n", "\n  ")).append("\n");

        logMessage.append("Headers:\n");
        for (Map.Entry<String, List<String>> headerNameAndValue : response.getAllHeaders().entrySet()) {
            logMessage.append("  ").append(headerNameAndValue.getKey()).append(": ")
                    .append(headerNameAndValue.getValue()).append("\n");
        }

        // The whole report goes out as a single error entry, so its lines stay together in the
        // log.
        Logger.error(logMessage.toString());

    }

    public static Document getDocumentForXmlString(String xml) throws ParserConfigurationException, IOException,
            SAXException {
        DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities or DTDs
        domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        domFactory.setExpandEntityReferences(false);
        // xml.getBytes() encodes the string with the platform default charset before the parser
        // decodes those bytes.
        return domFactory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes()));
    }

}
