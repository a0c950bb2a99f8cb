/*
 * Unchecked exception carrying the HTTP status to report, operation-step descriptions with the
 * outermost step first, and free-form extra data. makeExceptionWithSteps reuses an existing
 * UiException or wraps anything else as 500 "Internal Error". It then adds the given steps in
 * front, so each caller up the stack can add context.
 */
package utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class UiException extends RuntimeException {

    private int responseStatus;
    private List<String> operationStepDescriptions = Lists.newArrayList();
    private Map<String, Object> extraData = Maps.newHashMap();

    public UiException(final int responseStatus) {
        this.responseStatus = responseStatus;
    }

    public UiException(final int responseStatus, final String message) {
        super(message);
        this.responseStatus = responseStatus;
    }

    public UiException(final int responseStatus, final String message, final Throwable cause) {
        super(message, cause);
        this.responseStatus = responseStatus;
    }

    public UiException(final int responseStatus, final Throwable cause){
        super(cause);
        this.responseStatus = responseStatus;
    }

    public static UiException makeExceptionWithSteps(final Throwable throwable, final String ... stepDescriptions) {
        // Reusing an existing UiException keeps its status and the steps it already has.
        final UiException uiException = throwable instanceof UiException ? (UiException) throwable : new UiException(500, "Internal Error", throwable);
        // Walking backwards and inserting each step at the front keeps the arguments in order at
        // the head: existing ["c"] plus steps ("a", "b") gives ["a", "b", "c"]. Null steps are
        // skipped.
        for(int i = stepDescriptions.length - 1; i >= 0; --i) {
            final String description = stepDescriptions[i];
            if(description != null) {
                uiException.addOperationStepDescription(description);
            }
        }
        return uiException;
    }

    public int getResponseStatus() {
        return this.responseStatus;
    }

    public List<String> getOperationStepDescriptions() {
        // Returns the live list, so changes made by callers show up in the exception.
        return this.operationStepDescriptions;
    }

    public void addOperationStepDescription(final String description) {
        this.operationStepDescriptions.add(0, description);
    }

    public void addExtraData(String key, Object value) {
        extraData.put(key, value);
    }

    /**
     * Returns the live map, which addExtraData also writes to.
     */
    public Map<String, Object> getExtraData() {
        return extraData;
    }
}
