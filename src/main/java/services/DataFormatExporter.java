/*
 * Turns a Gson analytics response into CSV text and returns it as an in-memory byte stream. Both
 * public methods read Response.stats.data and the shared Response.TimeUnit array of
 * epoch-millisecond timestamps. They write one CSV row per timestamp for each data entry, and each
 * timestamp goes through toFormatedDateTime. JSONtoCSV builds its header from the first data
 * entry's identifier name and metric names, while JSONtoCSVForAllApiTraffic uses a fixed
 * two-column header. When stats or its data array is absent, the output holds only the header line
 * (empty for JSONtoCSV) and a newline.
 */
package services;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DataFormatExporter {

    /**
     * The header and the body are built apart because the header is only complete after the first
     * data entry has been read. The root must be an object with a Response object member; Gson's
     * get returns null for a missing member, so a missing Response fails with a
     * NullPointerException at the next line.
     */
    public InputStream JSONtoCSV(JsonElement root) {
        String csvResponseHeader = "";
        StringBuffer csvResponseBody = new StringBuffer();
        StringBuffer csvResponse = new StringBuffer();

        JsonObject rootObject = root.getAsJsonObject();

        JsonObject jsResponse = (JsonObject) rootObject.get("Response");

        JsonElement jsStats = jsResponse.get("stats");
        if(jsStats != null) {
            JsonArray statsData = (JsonArray) ((JsonObject) jsStats).get("data");

            // Header columns come only from the first data entry. Later entries add rows only, so
            // their values fall under the first entry's column names by position.
            boolean metricHeadersAdded = false;
            if (statsData != null) {
                // TimeUnit is read once and shared by every entry. Each metric's values array is
                // indexed by the same position, so it needs at least as many elements as TimeUnit,
                // or Gson's get throws IndexOutOfBoundsException.
                JsonArray timeUnitData = jsResponse.get("TimeUnit")
                        .getAsJsonArray();
                for (int i = 0, statsDataSize = statsData.size(); i < statsDataSize; i++) {
                    JsonObject dataElement = statsData.get(i).getAsJsonObject();
                    JsonObject identifierElement = dataElement
                            .get("identifier").getAsJsonObject();
                    JsonArray identifierNames = identifierElement.get("names")
                            .getAsJsonArray();
                    JsonArray identifierValues = identifierElement.get("values")
                            .getAsJsonArray();
                    JsonArray metricData = dataElement.get("metric")
                            .getAsJsonArray();

                    ArrayList<JsonArray> metricValuesArrayList = new ArrayList<JsonArray>();
                    if (!metricHeadersAdded) {
                        // Only the first identifier name and value are used. If names[0] is "env",
                        // the header starts "env,datetime".
                        csvResponseHeader += identifierNames.get(0).getAsString();
                        csvResponseHeader += ",datetime";
                    }
                    for (int metricDataCounter = 0; metricDataCounter < metricData
                            .size(); metricDataCounter++) {
                        JsonObject metricElement = metricData.get(
                                metricDataCounter).getAsJsonObject();
                        String metricName = metricElement.get("name")
                                .getAsString();
                        // Metrics ending in "24hrs" or starting with "global-" get neither a
                        // column nor values. The same test guards both, so header columns and
                        // value arrays stay in the same order.
                        if (!metricName.endsWith("24hrs")
                                && !metricName.startsWith("global-")) {
                            if (!metricHeadersAdded) {
                                csvResponseHeader += ",";
                                // The rename changes only the header text; the values are still
                                // read from this metricElement.
                                if (metricName.equals("message_count")
                                        || metricName.equals("sum(message_count)")) {
                                    metricName = "traffic";
                                }
                                csvResponseHeader = csvResponseHeader
                                        + metricName;
                            }
                            metricValuesArrayList.add(metricElement.get(
                                    "values").getAsJsonArray());
                        }
                    }
                    // Set after the first entry even if no metric passed the filter, so the header
                    // is never extended again.
                    metricHeadersAdded = true;
                    for (int timeUnitCounter = 0; timeUnitCounter < timeUnitData
                            .size(); timeUnitCounter++) {
                        // Row layout: identifier value, datetime, then filtered metrics in order.
                        // With value "prod" and metric arrays [5,..] and [7,..], the row at index
                        // 0 is "prod,<datetime>,5,7".
                        csvResponseBody.append(identifierValues.get(0)
                                .getAsString());
                        csvResponseBody.append(",");
                        long dateTimeInGmt = timeUnitData.get(timeUnitCounter)
                                .getAsLong();
                        String dateTime = toFormatedDateTime(dateTimeInGmt);
                        csvResponseBody.append(dateTime);
                        csvResponseBody.append(",");
                        for (int metricDataCounter = 0; metricDataCounter < metricValuesArrayList
                                .size(); metricDataCounter++) {
                            csvResponseBody.append(metricValuesArrayList.get(
                                    metricDataCounter).get(timeUnitCounter)
                                    .getAsString());
                            // A comma follows every value except the last metric's, which ends the
                            // row with a newline.
                            if (metricDataCounter == metricValuesArrayList
                                    .size() - 1) {
                                csvResponseBody.append("\n");
                            } else {
                                csvResponseBody.append(",");
                            }
                        }
                    }
                }
            }
        }

        // create string in csv format
        csvResponse.append(csvResponseHeader);
        csvResponse.append("\n");
        csvResponse.append(csvResponseBody);
        // getBytes() with no argument encodes with the platform default charset.
        return new ByteArrayInputStream(csvResponse.toString().getBytes());
    }
    
    /**
     * Each data entry has one flat values array and no identifier column. Several entries give
     * consecutive blocks of rows that repeat the same timestamps.
     */
    public InputStream JSONtoCSVForAllApiTraffic(JsonElement root) {
        String csvResponseHeader = "datetime,traffic";
        StringBuffer csvResponseBody = new StringBuffer();
        StringBuffer csvResponse = new StringBuffer();

        JsonObject rootObject = root.getAsJsonObject();

        JsonObject jsResponse = (JsonObject) rootObject.get("Response");

        JsonElement jsStats = jsResponse.get("stats");
        if(jsStats != null) {
            JsonArray statsData = (JsonArray) ((JsonObject) jsStats).get("data");

            if (statsData != null) {
                JsonArray timeUnitData = jsResponse.get("TimeUnit")
                        .getAsJsonArray();
                for (int i = 0, statsDataSize = statsData.size(); i < statsDataSize; i++) {
                    JsonObject dataElement = statsData.get(i).getAsJsonObject();
                    JsonArray trafficValues = dataElement.get("values").getAsJsonArray();

                    for (int timeUnitCounter = 0; timeUnitCounter < timeUnitData
                            .size(); timeUnitCounter++) {

                        long dateTimeInGmt = timeUnitData.get(timeUnitCounter)
                                .getAsLong();
                        String dateTime = toFormatedDateTime(dateTimeInGmt);
                        csvResponseBody.append(dateTime);
                        csvResponseBody.append(",");
                        // Appending the JsonElement itself uses its JSON text, so a string value
                        // keeps its quotes while a number prints bare, unlike getAsString in
                        // JSONtoCSV.
                        csvResponseBody.append(trafficValues.get(timeUnitCounter));
                        csvResponseBody.append("\n");
                    }
                }
            }
        }

        // create string in csv format
        csvResponse.append(csvResponseHeader);
        csvResponse.append("\n");
        csvResponse.append(csvResponseBody);
        return new ByteArrayInputStream(csvResponse.toString().getBytes());
    }

    /**
     * The long is read as milliseconds since the epoch and formatted in the JVM default time zone,
     * with the numeric offset written right after the seconds, as in "...:05+0000". A new
     * SimpleDateFormat is made for each call, so no formatter state is shared between calls.
     */
    private String toFormatedDateTime(long dateTimeInGmt) {
        Date date = new Date(dateTimeInGmt);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
        return format.format(date);
    }

}
