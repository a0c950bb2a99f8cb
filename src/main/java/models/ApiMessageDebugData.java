package models;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringEscapeUtils;
import org.jaxen.JaxenException;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import utils.WsHelper;

/**
 * Holds data extracted from Apigee Management API formatted, trace session result data.
 */
public class ApiMessageDebugData {

    // The following is how the time stamp is formatted for each trace session "point".
    public static final String DEBUG_DATA_TIMESTAMP_FORMAT = "d-M-y H:m:s:S";

    // Has the trace session completed (i.e. not errored, or other).
    private boolean completed;

    // Specifies total execution time (time stamp of final point minus that of initial point in trace session).
    private long totalMsecs;

    // The chronological data "points" that correspond to the events in the trace session.
    private final List<PointData> points = Lists.newArrayList();

    // Builds a fully parsed instance. Any exception from parsing or XPath evaluation aborts
    // construction.
    public static ApiMessageDebugData fromXml(String xml) throws SAXException, ParserConfigurationException, 
    IOException, JaxenException, ParseException {
        ApiMessageDebugData debugData = new ApiMessageDebugData();
        debugData.initFromXml(xml);
        return debugData;
    }

    /**
     * Returns true if the trace session completed (and did not error out, etc.).
     * @return boolean of whether or not completed.
     */
    public boolean isCompleted() {
        return completed;
    }

    /**
     * Returns the total number of milliseconds the trace session took to execute,
     * calculated by the timestamp difference between the first info point and last
     * info point.
     * @return long total time of trace session execution.
     */
    public long getTotalMsecs() {
        return totalMsecs;
    }

    /**
     * @return the number of data points from the trace session data.
     */
    public int getNumPoints() {
        return points.size();
    }

    /**
     * @return the full set of trace session data points.
     */
    public List<PointData> getPoints() {
        // This returns the internal list itself, so changes by callers alter this object's points.
        return points;
    }

    /**
     * @param idx  the zero-based index to pull back a data element for
     * @return the data element corresponding to the specified index.
     */
    public PointData getPoint(int idx) {
        // An idx outside 0 to getNumPoints()-1 throws IndexOutOfBoundsException.
        return points.get(idx);
    }

    public String toString() {
        if(points.isEmpty()) {
            return "";
        } else {
            // Only the first point is shown. An empty trace gives an empty string.
            return points.get(0).toString();
        }
    }

    /**
     * Initializes members of this debug data object from the xml document provided.
     * @param xml  the Apigee Management API formatted xml data, containing trace session info.
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws IOException
     * @throws JaxenException
     * @throws ParseException
     */
    private void initFromXml(String xml) throws IOException, SAXException, ParserConfigurationException, JaxenException, ParseException {
        Element root = WsHelper.getDocumentForXmlString(xml).getDocumentElement();

        // Get the completed state, and total time from the xml doc,
        setCompleted(getCompletedFromXml(root));
        // Unlike addEventPoints, a failure here is swallowed and gives 0 rather than an exception.
        setTotalMsecs(getTotalMsecsFromXml(root));

        // Now build all of the "event points" in this trace session.
        addEventPoints(root);
    }

    /**
     * Extract the completed attribute from the xml trace data.
     * @param root  the root element from the xml
     * @return false only if root contains no 'Completed' tag, or
     * if it contains one with a non-"true" value.
     * @throws JaxenException
     */
    private boolean getCompletedFromXml(Element root) throws JaxenException {
        // parseBoolean ignores case and returns false for a missing element, because the text is
        // then empty.
        return Boolean.parseBoolean(new DOMXPath("/Data/Completed/text()").stringValueOf(root));
    }

    /**
     * Extract the total time in milliseconds from the difference between
     * the first time stamp and last time stamp from the trace session data.
     * @param root  the root element from the xml
     * @return long total time in msecs -- will be zero if the xml data does not contain
     * timestamps for any events.
     */
    private long getTotalMsecsFromXml(Element root) {
        try {
            List<Element> timestamps;
            timestamps = new DOMXPath("/Data/Point/DebugInfo/Timestamp").selectNodes(root);
            // A new formatter is made for each call, because SimpleDateFormat keeps parse state
            // and is not thread-safe. "S" is read as plain milliseconds, so "250" adds 250 msecs.
            SimpleDateFormat formatter = new SimpleDateFormat(DEBUG_DATA_TIMESTAMP_FORMAT);
            // An empty timestamp list throws IndexOutOfBoundsException, and a bad timestamp throws
            // ParseException. The catch below turns both into 0, as does a single timestamp. The
            // query covers every Point, not only the filtered event points.
            Date beginTimestamp = formatter.parse(timestamps.get(0).getTextContent());
            Date endTimestamp = formatter.parse(timestamps.get(timestamps.size() - 1).getTextContent());
            // For example, a first timestamp ending 10:0:1:100 and a last one ending 10:0:2:350
            // give 1250 msecs.
            return endTimestamp.getTime() - beginTimestamp.getTime();
        } catch(Throwable tr) {
            return 0;
        }
    }

    /**
     * Extract the apigee trace session xml data into a more easily consumed format.
     * @param root  the root element from the xml.
     * @throws JaxenException
     * @throws ParseException
     */
    private void addEventPoints(Element root) throws JaxenException, ParseException {

        // Running values as we go, so we can parse into formatted model points.
        Direction direction = null;
        Endpoint endpoint = null;
        String flowName = null;
        String requestAction = null;
        String requestUri = null;
        String reasonPhrase = null;
        Integer statusCode = null;
        Map<String, String> headers  = null;
        String content = null;
        String policyError = null;
        PointData startPoint = null;
        String targetAbsoluteURL = null;
        String scriptOutput = null;

        // Only pick out these relevant points, since others are things like 'tests' and other debug logistics we don't need.
        String xpath = "/Data/Point[@id=\"StateChange\" or @id=\"Execution\" or @id=\"FlowInfo\" or @id = \"Error\"]";
        // The loop below is a state machine over these points, so its result depends on the order
        // they are returned in.
        List<Element> eventPointElements = new DOMXPath(xpath).selectNodes(root);

        // Process the relevant debug event points.
        Element previousEventPointElement = null;
        for(Element eventPointElement : eventPointElements) {
            // The XPath filter guarantees an id attribute, so pointType is one of the four ids.
            String pointType = eventPointElement.getAttribute("id");

            if(pointType.equals("FlowInfo")) {
                // This event tells us the flow name.
                if(new DOMXPath("DebugInfo/Properties/Property[@name = \"current.flow.name\"]").selectNodes(eventPointElement).size() > 0) {
                    flowName = new DOMXPath("DebugInfo/Properties/Property[@name=\"current.flow.name\"]/text()").stringValueOf(eventPointElement);
                }
                continue;
            } else if(pointType.equals("Error")) {
                // An error represents a state transition, from error in proxy to fall out to target.
                policyError = new DOMXPath("DebugInfo/Properties/Property[@name=\"error\"]/text()").stringValueOf(eventPointElement);
                continue;
            }

            // Can assume this is a debug trace point with interesting data from the message in it.
            long timestampMsecs = getPointTimestampFromXml(eventPointElement);

            // Pull these out if they are being set in this point.
            List<Node> evaluateResult = (List<Node>) new DOMXPath("(RequestMessage)/Verb/text()").evaluate(eventPointElement);
            // Verb and URI exist only on points with a RequestMessage. Otherwise the previous
            // values are kept.
            if(evaluateResult.size() > 0) {
                requestAction = evaluateResult.get(0).getTextContent();
            }
            evaluateResult = (List<Node>) new DOMXPath("(RequestMessage)/URI/text()").evaluate(eventPointElement);
            if(evaluateResult.size() > 0) {
                requestUri = evaluateResult.get(0).getTextContent();
            }
            // Need to build target URL from target url and path after it.
            evaluateResult = (List<Node>) new DOMXPath("//Property[@name='target.url']").evaluate(root);
            if(evaluateResult.size() > 0) {
                targetAbsoluteURL = evaluateResult.get(0).getTextContent();
                evaluateResult = (List<Node>) new DOMXPath("//Property[@name='proxy.pathsuffix']").evaluate(root);
                if(evaluateResult.size() > 0) {
                    targetAbsoluteURL += evaluateResult.get(0).getTextContent();
                }
            }
            // When both ResponseMessage and ErrorMessage are present, the first match in document
            // order is used.
            evaluateResult = (List<Node>) new DOMXPath("(ResponseMessage|ErrorMessage)/ReasonPhrase/text()").evaluate(eventPointElement);
            if(evaluateResult.size() > 0) {
                reasonPhrase = evaluateResult.get(0).getTextContent();
            }
            evaluateResult = (List<Node>) new DOMXPath("(ResponseMessage|ErrorMessage)/StatusCode/text()").evaluate(eventPointElement);
            if(evaluateResult.size() > 0) {
                // A non-numeric status code throws NumberFormatException, which is unchecked and
                // escapes fromXml.
                statusCode = Integer.valueOf(evaluateResult.get(0).getTextContent());
            }
            List<Element> headerElements = new DOMXPath("(RequestMessage|ResponseMessage|ErrorMessage)/Headers/Header").selectNodes(eventPointElement);
            if(headerElements.size() > 0) {
                // A new map is made only when this point has headers. Otherwise the previous
                // point's map carries forward. With duplicate header names, the last one wins.
                headers = Maps.newHashMap();
                for(Element headerElement : headerElements) {
                    headers.put(headerElement.getAttribute("name"), headerElement.getTextContent());
                }
            }
            evaluateResult = (List<Node>) new DOMXPath("(RequestMessage|ResponseMessage|ErrorMessage)/Content/text()").evaluate(eventPointElement);
            if(evaluateResult.size() > 0) {
                content = evaluateResult.get(0).getTextContent();
            }

            if(pointType.equals("Execution")) {
                // Keep the first script output seen.
                if(scriptOutput == null) {
                    // stringValueOf yields an empty string when the property is absent, so the
                    // first Execution point fixes scriptOutput even when it has none. PointData
                    // later turns an empty value into null.
                    scriptOutput = new DOMXPath("DebugInfo/Properties/Property[@name=\"ScriptOutput\"]/text()").stringValueOf(eventPointElement);
                }
                // This point represents an executed policy -- assemble the interesting stuff
                // in here so we only pay attention to the data we care about, and don't have to do
                // xpath queries anywhere else.
                // Look for existence of name attribute (filter out other interesting but irrelevant-for-us point data).
                if(new DOMXPath("DebugInfo/Properties/Property[@name=\"stepDefinition-name\"]").selectNodes(eventPointElement).size() > 0) {
                    String policyName = new DOMXPath("DebugInfo/Properties/Property[@name=\"stepDefinition-name\"]/text()").stringValueOf(eventPointElement);
                    String policyType = new DOMXPath("DebugInfo/Properties/Property[@name=\"stepDefinition-type\"]/text()").stringValueOf(eventPointElement);
                    String policyResult = new DOMXPath("DebugInfo/Properties/Property[@name=\"action\"]/text()").stringValueOf(eventPointElement);
                    String stdOut = new DOMXPath("DebugInfo/Properties/Property[@name=\"stepExecution-stdout\"]/text()").stringValueOf(eventPointElement);
                    VariableAccesses variableAccesses = getPolicyVariableAccesses(eventPointElement);
                    // Each point snapshots the running values as they stand at this point in the
                    // loop. Values not found in this point carry over from earlier points.
                    PointData policyPoint = new PointData(PointEvent.POLICY, timestampMsecs, direction, endpoint, flowName, policyName, policyType, policyResult, policyError, variableAccesses, requestAction, requestUri, reasonPhrase, statusCode, headers, content, stdOut, scriptOutput);
                    addPoint(policyPoint);
                    // Cleared once attached, so an Error point applies only to the next policy
                    // point that has a stepDefinition-name.
                    policyError = null;
                }
            } else {
                // This point represents a state transition point. Pull out the means of transition.
                String fromState = new DOMXPath("DebugInfo/Properties/Property[@name=\"From\"]/text()").stringValueOf(eventPointElement);
                String toState = new DOMXPath("DebugInfo/Properties/Property[@name=\"To\"]/text()").stringValueOf(eventPointElement);

                // Only pick out the transitions that represent interesting changes in state, like start flow,
                // target response / request, proxy option, etc. Other transitions we don't care about.
                if (fromState.equals("REQ_START")) {
                    // First transition to the proxy endpoint.
                    direction = Direction.REQUEST;
                    startPoint = new PointData(PointEvent.START, timestampMsecs, direction, endpoint, flowName, null, null, null, null, null, requestAction, requestUri, reasonPhrase, statusCode, headers, content, null, null);
                    addPoint(startPoint);
                } else if (toState.equals("PROXY_REQ_FLOW") || toState.equals("PROXY_RESP_FLOW")) {
                    endpoint = Endpoint.PROXY;
                    // flowName is reset on every endpoint change, so a FlowInfo point must follow
                    // the transition to name the new flow.
                    flowName = null;
                    // For now, this content won't be set (we're still transitioning as of this point),
                    // so set it on the start POINT for now, we'll get to it later and extract it.
                    if(toState.equals("PROXY_REQ_FLOW")) {
                        // startPoint is set only by a REQ_START transition, so this step expects
                        // one to have come before the first PROXY_REQ_FLOW. The running content is
                        // written onto that already-added START point in place.
                        startPoint.setContent(content);
                    }
                } else if (toState.equals("TARGET_REQ_FLOW")) {
                    endpoint = Endpoint.TARGET;
                    flowName = null;
                } else if (toState.equals("REQ_SENT")) {
                    endpoint = null;
                    flowName = null;

                    // Force the request target URI for this point to be the one set by the proxy endpoint.
                    requestUri = targetAbsoluteURL;
                    addPoint(new PointData(PointEvent.SEND_TO_TARGET, timestampMsecs, direction, endpoint, flowName, null, null, null, null, null, requestAction, requestUri, reasonPhrase, statusCode, headers, content, null, null));

                    // The request values are reset after the send, so later points show only
                    // request data set after this transition. reasonPhrase and statusCode are not
                    // reset.
                    requestAction = null;
                    requestUri = null;
                    headers = null;
                    content = null;
                } else if (toState.equals("RESP_START")) {
                    direction = Direction.RESPONSE;
                } else if (toState.equals("TARGET_RESP_FLOW")) {
                    // Must preserve this since this transition provides an event of interest -- receiving
                    // the response from target. But since by definition the actual state transition (before this event)
                    // was not actually caused by receiving target response (did that in past), the timestamp is bogus
                    // for this event as causing the point, so use the previous point's timestamp instead.
                    timestampMsecs = getPointTimestampFromXml(previousEventPointElement);
                    addPoint(new PointData(PointEvent.RECEIVE_FROM_TARGET, timestampMsecs, direction, endpoint, flowName, null, null, null, null, null, requestAction, requestUri, reasonPhrase, statusCode, headers, content, null, scriptOutput));

                    // After the target response arrives, later response points are tagged with the
                    // TARGET endpoint.
                    endpoint = Endpoint.TARGET;
                    flowName = null;
                } else if (toState.equals("RESP_SENT")) {
                    endpoint = null;
                    flowName = null;
                } else if (toState.equals("END")) {
                    addPoint(new PointData(PointEvent.END, timestampMsecs, direction, endpoint, flowName, null, null, null, null, null, requestAction, requestUri, reasonPhrase, statusCode, headers, content, null, scriptOutput));
                }
            }
            previousEventPointElement = eventPointElement;
        }
    }

    /**
     * Collects the variable accesses for a policy execution.
     * @throws JaxenException
     */
    private VariableAccesses getPolicyVariableAccesses(Element pointElement) throws JaxenException {
        VariableAccesses accesses = new VariableAccesses();

        // Does GETs.
        List<Element> getVariableElements = new DOMXPath("VariableAccess/Get").selectNodes(pointElement);
        for(Element getVariableElement : getVariableElements) {
            Attr valueAttribute = getVariableElement.getAttributeNode("value");
            // getAttributeNode separates a missing value (null) from an empty one (""). A missing
            // name becomes "" through getAttribute.
            accesses.getGets().add(new VariableAccess(getVariableElement.getAttribute("name"), valueAttribute != null ? valueAttribute.getValue() : null));
        }

        // Does SETs.
        List<Element> setVariableElements = new DOMXPath("VariableAccess/Set").selectNodes(pointElement);
        for(Element setVariableElement : setVariableElements) {
            Attr valueAttribute = setVariableElement.getAttributeNode("value");
            accesses.getSets().add(new VariableAccess(setVariableElement.getAttribute("name"), valueAttribute != null ? valueAttribute.getValue() : null));
        }

        return accesses;
    }

    /**
     * Extract the timestamp from the xml point data, and return it as msecs since
     * epoch.
     * @param pointElement  the xml event point data.
     * @return the timestamp contained in the xml element.
     * @throws JaxenException
     * @throws ParseException
     */
    private long getPointTimestampFromXml(Element pointElement) throws JaxenException, ParseException {
        // A point without a Timestamp gives an empty string, so parse throws ParseException, which
        // propagates to fromXml.
        String timestampStr = new DOMXPath("DebugInfo/Timestamp").stringValueOf(pointElement);
        SimpleDateFormat formatter = new SimpleDateFormat(DEBUG_DATA_TIMESTAMP_FORMAT);
        return formatter.parse(timestampStr).getTime();
    }

    /**
     * Utility to set the trace completed state.
     * @param completed  the next trace completed state for this instance.
     */
    private void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Utility to set the trace execute total time msecs state.
     * @param totalMsecs  the next total-time-executed value for this instance.
     */
    private void setTotalMsecs(long totalMsecs) {
        this.totalMsecs = totalMsecs;
    }

    /**
     * Add a new trace event point to the stored list of points for an instance.
     * @param point  the new trace event point to add to the end of the internal list.
     */
    private void addPoint(PointData point) {
        points.add(point);
    }

    /**
     * What type of data point this is.
     */
    public enum PointEvent {
        START,
        POLICY,
        SEND_TO_TARGET,
        RECEIVE_FROM_TARGET,
        END
    }

    // Specifies the flow direction when this data point was emitted from the data trace session.
    public enum Direction {
        REQUEST,
        RESPONSE
    }

    // Specifies the message endpoint context when this data point was emitted from the data trace session.
    public enum Endpoint {
        PROXY,
        TARGET
    }

    private static String encodeForHtmlAndJson(String input) {
        // escapeHtml runs before the extra replacements, so the "&" that they add is not escaped
        // again. For example, "<a/b.c'" becomes "&lt;a&#x2F;b&#046;c&apos;". Null input returns
        // null.
        return (input != null) ? StringEscapeUtils.escapeHtml(input).replace("'", "&apos;").replace("/", "&#x2F;").replace(".", "&#046;") : null;
    }

    // For data trace session events that involve a policy execution, this holds the names of any
    // context variables that policy executed pulls from, as well as those that it sets.
    public static class VariableAccesses {
        private final List<VariableAccess> gets = Lists.newArrayList();
        public List<VariableAccess> getGets() {
            return gets;
        }

        private final List<VariableAccess> sets = Lists.newArrayList();
        public List<VariableAccess> getSets() {
            return sets;
        }
    }

    // Simple variable access tuple (name and value).
    public static class VariableAccess {
        final String name;
        final String value;

        public VariableAccess(String name, String value) {
            // Both fields are stored encoded, so equals and hashCode compare the encoded forms.
            this.name = encodeForHtmlAndJson(name);
            this.value = encodeForHtmlAndJson(value);
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            VariableAccess that = (VariableAccess) o;

            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            if (value != null ? !value.equals(that.value) : that.value != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }
    }

    /**
     * The data stored for a specific event point during a trace session.
     */
    public static class PointData {

        // The type of event that this point represents (start of flow; policy execution; sent to target;
        // received from target; end of flow).
        private final PointEvent event;

        // The request action (GET, POST, etc.) when this point was data was emitted from the trace session.
        private final String requestAction;

        // The full request URI when this point data was emitted from the trace session.
        private final String requestUri;

        // The reason phrase when this point data was emitted from the trace session.
        private final String reasonPhrase;

        // The status code when this point data was emitted from the trace session.
        private final Integer statusCode;

        // The timestamp when this point data was emitted from the trace session (in msecs since epoch).
        private final long timestamp;

        // When this data point represents a policy execution, this specifies the policy instance name.
        private final String policyName;

        // When this data point represents a policy execution, this specifies the policy type name.
        private final String policyType;

        // When this data point represents a policy execution, this specifies the policy result.
        private final String policyResult;

        // When this data point represents a policy execution, and an error flow has occurred, this
        // specifies the name of the error flow that was executed.
        private final String policyError;

        // When this data point represents the initial endpoint of a message flow, or that the
        // proxy is sending a message to the target endpoint, this specifies that message's last
        // known content (prior to the next endpoint, etc.).
        // The data that is emitted in other policy execute data points (such as python and java
        // call-outs) are contained in the scriptOutput member, not this content stack trace
        // history member.
        private String content;

        // The headers for the message when this point data was emitted from the trace session.
        private final Map<String, String> messageHeaders;

        // When this data point represents a policy execution, this specifies the stdout data printed
        // by that policy execution point.
        private final String stdOut;

        // When this data point represents a policy execution, this specifies the script output data
        // emitted by that policy execution point. This is specifically the print(), console log, etc.
        // statements within Java and/or Python called via Java or Javascript call-outs.
        // NOTE: this does not include anything specifically output by Java or Javascript, as those
        // are translated directly into stdout and event data, instead of script output.
        private final String scriptOutput;

        // When this data point represents a policy execution, this specifies the names of any
        // context variables read by that policy as input values.
        private final VariableAccesses variableAccesses;

        // The direction (request or response) when this point data was emitted from the trace session.
        private final Direction direction;

        // The endpoint (proxy or target) when this point data was emitted from the trace session.
        private final Endpoint endpoint;

        // The flow name when this point data was emitted from the trace session.
        private final String flowName;


        public PointData(PointEvent event, long timestamp, Direction direction, Endpoint endpoint, String flowName,
                         String policyName, String policyType, String policyResult, String policyError, VariableAccesses variableAccesses,
                         @Nullable String requestAction, @Nullable String requestUri, @Nullable String reasonPhrase, @Nullable Integer statusCode,
                         Map<String, String> messageHeaders, String content,
                         String stdOut, String scriptOutput) {
            this.event = event;
            this.timestamp = timestamp;
            this.direction = direction;
            this.endpoint = endpoint;
            this.flowName = flowName;
            // Only policyName, content, header names and values, and requestUri are encoded. The
            // other strings are stored as given.
            this.policyName = encodeForHtmlAndJson(policyName);
            this.policyType = policyType;
            this.policyResult = policyResult;
            this.policyError = policyError;
            this.variableAccesses = variableAccesses;
            this.content = encodeForHtmlAndJson(content);
            // The stored map is always a new, non-null copy, empty when messageHeaders is null.
            // Later changes to the caller's map do not reach it.
            Map<String, String> encodedMessageHeaders = Maps.newHashMap();
            if(messageHeaders != null) {
                for(Map.Entry<String, String> messageHeader : messageHeaders.entrySet()) {
                    encodedMessageHeaders.put(encodeForHtmlAndJson(messageHeader.getKey()), encodeForHtmlAndJson(messageHeader.getValue()));
                }
            }
            this.messageHeaders = encodedMessageHeaders;
            this.requestAction = requestAction;
            this.requestUri = encodeForHtmlAndJson(requestUri);
            this.reasonPhrase = reasonPhrase;
            this.statusCode = statusCode;
            // Empty stdOut and scriptOutput are stored as null, so callers test for null only.
            this.stdOut = (stdOut != null && !stdOut.isEmpty()) ? stdOut : null;
            this.scriptOutput = (scriptOutput != null && !scriptOutput.isEmpty()) ? scriptOutput : null;
        }

        public void setContent(String content) {
            // Pass raw content, because it is encoded here. Passing already-encoded text would
            // escape it twice.
            this.content = encodeForHtmlAndJson(content);
        }

        public ApiMessageDebugData.PointEvent getEvent() {
            return event;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getPolicyName() {
            return policyName;
        }

        public ApiMessageDebugData.Direction getDirection() {
            return direction;
        }

        public Map<String, String> getMessageHeaders() {
            return messageHeaders;
        }

        public String getReasonPhrase() {
            return reasonPhrase;
        }

        public Integer getStatusCode() {
            return statusCode;
        }

        public String getContent() {
            return content;
        }

        public String getRequestAction() {
            return requestAction;
        }

        public String getRequestUri() {
            return requestUri;
        }

        public String getPolicyType() {
            return policyType;
        }

        public ApiMessageDebugData.Endpoint getEndpoint() {
            return endpoint;
        }

        public String getFlowName() {
            return flowName;
        }

        public String getPolicyResult() {
            return policyResult;
        }

        public String getPolicyError() {
            return policyError;
        }

        public VariableAccesses getVariableAccesses() {
            return variableAccesses;
        }

        public String getStdOut() {
            return stdOut;
        }

        public String getScriptOutput() {
            return scriptOutput;
        }

        // Request-direction points print as the timestamp and URI, for example "1250:
        // &#x2F;items". Response points print the policy name for POLICY events and the event name
        // otherwise.
        public String toString() {
            StringBuilder buf = new StringBuilder();
            buf.append(timestamp); buf.append(": ");
            switch(direction) {
                case REQUEST:
                    buf.append(requestUri);
                    break;
                default:
                    switch(event) {
                        case POLICY:
                            buf.append(policyName);
                            break;
                        default:
                            buf.append(event);
                            break;
                    }
            }
            return buf.toString();
        }
    }
}
