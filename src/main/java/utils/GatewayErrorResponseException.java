/*
 * Carries the details of a failed gateway call (request URL and body, the gateway's status, error
 * code and message) together with the HTTP status that UiException reports.
 */
package utils;

public class GatewayErrorResponseException extends UiException {
    private final String gatewayRequestUrl;
    private final String gatewayRequestBody;
    private final int gatewayResponseStatus;
    private final String gatewayErrorCode;
    private final String gatewayErrorMessage;

    public GatewayErrorResponseException(final String gatewayRequestUrl, final String gatewayRequestBody,
                                         final int gatewayResponseStatus, final String gatewayErrorCode, final String gatewayErrorMessage) {
        // A 4xx or 5xx gateway status is reported unchanged, for example 404 stays 404. Anything
        // below 400, such as 200 or 302, is reported as 502, so the reported status is always an
        // error; the raw value stays in gatewayResponseStatus.
        super(gatewayResponseStatus >= 400 ? gatewayResponseStatus : 502);
        this.gatewayRequestUrl = gatewayRequestUrl;
        this.gatewayRequestBody = gatewayRequestBody;
        this.gatewayResponseStatus = gatewayResponseStatus;
        this.gatewayErrorCode = gatewayErrorCode;
        this.gatewayErrorMessage = gatewayErrorMessage;
    }

    public String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    public String getGatewayRequestBody() {
        return gatewayRequestBody;
    }

    public int getGatewayResponseStatus() {
        return gatewayResponseStatus;
    }

    public String getGatewayErrorCode() {
        return gatewayErrorCode;
    }

    public String getGatewayErrorMessage() {
        return gatewayErrorMessage;
    }
}
