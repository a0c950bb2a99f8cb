/*
 * Turns an exception into an error payload, with build as the entry point that picks a constructor
 * by exception type. Gateway response errors fill the gateway fields and leave errorMessage null,
 * while every other UiException fills errorMessage and leaves the gateway fields unset. Request
 * URL, body, error code and stack trace are added only when ConfigService.isInternalInstallation
 * is true. responseStatus is kept apart from the payload fields.
 */
package models;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import services.ConfigService;

import utils.GatewayErrorResponseException;
import utils.UiException;

public class ErrorInfo
{
    public List<String> operationsStack;
    public Map<String, Object> extraData;
    
    public String gatewayRequestUrl;
    public String gatewayRequestBody;
    public String gatewayErrorCode;
    public String gatewayErrorMessage;
    
    public String errorMessage;
    public int gatewayResponseStatus;
    
    public String stackTrace;
    
    /**
     * Marked transient, so serializers that honor the modifier leave it out of the payload. It
     * holds the status the failure maps to, such as 500 for messages built by the string
     * constructor.
     */
    public transient int responseStatus;

    public ErrorInfo(UiException exception)
    {
        setOperationsStack(exception.getOperationStepDescriptions());
        setExtraData(exception.getExtraData());
        
        if (exception instanceof GatewayErrorResponseException)
        {
            GatewayErrorResponseException geException = 
                    (GatewayErrorResponseException)exception;
            
            // request details are only exposed on internal installations
            if (ConfigService.isInternalInstallation)
            {
                // A missing value is stored as an empty string, so on internal installations these
                // three fields are never null.
                setGatewayRequestUrl(
                        geException.getGatewayRequestUrl() != null 
                            ? new String(geException.getGatewayRequestUrl().getBytes()) 
                                : "");

                setGatewayRequestBody(
                        geException.getGatewayRequestBody() != null 
                            ? geException.getGatewayRequestBody()
                                : "");
                
                setGatewayErrorCode(
                        geException.getGatewayErrorCode() != null
                            ? geException.getGatewayErrorCode()
                                : "");
            }
            
            setGatewayErrorMessage(
                    geException.getGatewayErrorMessage() != null
                        ? geException.getGatewayErrorMessage()
                            : ""
                    );
            
            // The gateway's own status is kept apart from responseStatus, which is still taken
            // from the exception below.
            setGatewayResponseStatus(geException.getGatewayResponseStatus());
        }
        else
        {
            // A UiException with no message still gets readable text, No Details.
            setErrorMessage(
                    exception.getMessage() != null 
                        ? exception.getMessage()
                            : "No Details"
                    );
        }
        
        setResponseStatus(exception.getResponseStatus());
    }

    public ErrorInfo(String haltMessage)
    {
        setErrorMessage(haltMessage);
        // Used for failures with no UiException behind them, so the status is fixed at 500 and no
        // operations stack or extra data is set.
        setResponseStatus(500); 
    }
    
    public static ErrorInfo build(Throwable exception)
    {
        // Picks the message by type: a TimeoutException gives Request timed out. and any other
        // non-UiException gives Internal Error., both with status 500. A UiException keeps its own
        // status and details.
        ErrorInfo errorInfo = 
            exception instanceof UiException ? new ErrorInfo((UiException)exception) :
            exception instanceof TimeoutException ? new ErrorInfo("Request timed out.") :
            new ErrorInfo("Internal Error.");
        
        if (ConfigService.isInternalInstallation)
        {
            // On internal installations the full trace, causes included, is printed into an
            // in-memory buffer and stored as text; elsewhere stackTrace stays null.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
    
            exception.printStackTrace(ps);
    
            errorInfo.setStackTrace(baos.toString());
        }
        
        return errorInfo;
    }

    public List<String> getOperationsStack()
    {
        return this.operationsStack;
    }

    public void setOperationsStack(List<String> operationsStack)
    {
        this.operationsStack = operationsStack;
    }

    public Map<String, Object> getExtraData()
    {
        return this.extraData;
    }

    public void setExtraData(Map<String, Object> extraData)
    {
        this.extraData = extraData;
    }

    public String getGatewayRequestUrl()
    {
        return this.gatewayRequestUrl;
    }

    public void setGatewayRequestUrl(String gatewayRequestUrl)
    {
        this.gatewayRequestUrl = gatewayRequestUrl;
    }

    public String getGatewayRequestBody()
    {
        return this.gatewayRequestBody;
    }

    public void setGatewayRequestBody(String gatewayRequestBody)
    {
        this.gatewayRequestBody = gatewayRequestBody;
    }

    public String getGatewayErrorCode()
    {
        return this.gatewayErrorCode;
    }

    public void setGatewayErrorCode(String gatewayErrorCode)
    {
        this.gatewayErrorCode = gatewayErrorCode;
    }

    public String getGatewayErrorMessage()
    {
        return this.gatewayErrorMessage;
    }

    public void setGatewayErrorMessage(String gatewayErrorMessage)
    {
        this.gatewayErrorMessage = gatewayErrorMessage;
    }

    public String getErrorMessage()
    {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public int getGatewayResponseStatus()
    {
        return this.gatewayResponseStatus;
    }

    public void setGatewayResponseStatus(int gatewayResponseStatus)
    {
        this.gatewayResponseStatus = gatewayResponseStatus;
    }

    public String getStackTrace()
    {
        return this.stackTrace;
    }

    public void setStackTrace(String stackTrace)
    {
        this.stackTrace = stackTrace;
    }

    public int getResponseStatus()
    {
        return this.responseStatus;
    }

    public void setResponseStatus(int responseStatus)
    {
        this.responseStatus = responseStatus;
    }
}
