/*
 * Turns date-only values in request JSON into UTC timestamp strings aligned to day boundaries in
 * the organization's time zone. It also reports each zone's current offset and next
 * daylight-saving transition. zoneInfoMaps stores the current organization's TimeZone in
 * timezoneCache, and adjustDate reads it, falling back to UTC until that has happened.
 * setStartDate and setDateRange pass named fields through setDate, which leaves values already in
 * full date-time form untouched.
 */
package services;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Maps;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import play.libs.Json;

public class ZoneHelper {

    public static interface OrganizationProvider {
        public String getOrganization();
    }

    /**
     * START_MIDNIGHT moves a calendar to 00:00:00.000 of its day, END_EXCLUSIVE to the next
     * midnight, and END_INCLUSIVE to 23:59:59.999. All three print with LOCAL_DATE_FORMAT, which
     * drops the milliseconds.
     */
    public enum Boundary {
        START_MIDNIGHT {
            public void adjust(Calendar calendar) {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
            }
        },
        END_EXCLUSIVE {
            public void adjust(Calendar calendar) {
                START_MIDNIGHT.adjust(calendar);
                calendar.add(Calendar.DATE, 1);
            }
        },
        END_INCLUSIVE {
            public void adjust(Calendar calendar) {
                END_EXCLUSIVE.adjust(calendar);
                calendar.add(Calendar.MILLISECOND, -1);
            }
        };

        public abstract void adjust(Calendar calendar);
        public String printFormat() {
            return LOCAL_DATE_FORMAT;
        }
    }

    /**
     * Kept per instance and keyed by organization; it is filled from inside the transform
     * function, which runs whenever the returned collection is iterated.
     */
    private final Map<String, TimeZone> timezoneCache = Maps.newConcurrentMap();

    public static final String LOCAL_DATE_ONLY_FORMAT = "yyyy-MM-dd";
    public static final String LOCAL_DATE_FORMAT = "yyyy-MM-dd' 'HH:mm:ss";
    public static final String LOCAL_MILLIS_FORMAT = "yyyy-MM-dd' 'HH:mm:ss.SSS";
    public static final String ZULU_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final TimeZone ZULU_TIME_ZONE = TimeZone.getTimeZone("UTC");

    private final OrganizationProvider org;

    public ZoneHelper(OrganizationProvider provider) {
        this.org = provider;
    }

    public void setStartDate(ObjectNode json) {
        setDate(json, "startDate", true, Boundary.START_MIDNIGHT);
        // endDate is optional here and is aligned to the start of its day, not the end.
        setDate(json, "endDate", false, Boundary.START_MIDNIGHT);
    }

    public void setDateRange(ObjectNode json) {
        setDate(json, "fromDate", false, Boundary.START_MIDNIGHT);
        setDate(json, "toDate", false, Boundary.END_INCLUSIVE);
        setDate(json, "prevFromDate", false, Boundary.START_MIDNIGHT);
        setDate(json, "prevToDate", false, Boundary.END_INCLUSIVE);
    }

    /**
     * A value that SimpleDateFormat parses as LOCAL_DATE_FORMAT returns early and stays as it is.
     * Any other text is treated as a date-only value. When the field is absent or null, it is
     * written as today's boundary only if required is true.
     */
    private void setDate(ObjectNode json, String attribute, boolean required, Boundary boundary) {
        JsonNode jsonNode = json.get(attribute);
        String stringOrNull = jsonNode != null && !jsonNode.isNull() ? jsonNode.asText() : null;
        String dateOnly = null;
        if (stringOrNull != null) {
            DateFormat df = new SimpleDateFormat(ZoneHelper.LOCAL_DATE_FORMAT);
            try {
                df.parse(stringOrNull);
                return;
            } catch (ParseException e) {
                dateOnly = stringOrNull;
            }
        }
        if (required || dateOnly != null) {
            String date = adjustDate(dateOnly, boundary);
            json.put(attribute, date);
        }
    }

    /**
     * The date is taken as local midnight in the organization's zone, adjusted, then printed in
     * UTC. For example, START_MIDNIGHT in a UTC+2 zone prints 22:00:00 on the previous UTC day. A
     * null or unparsable date uses the current day.
     */
    public String adjustDate(String dateOnly, Boundary boundary) {
        TimeZone tz = timezoneCache.get(org.getOrganization());
        if (tz == null) {
            tz = ZULU_TIME_ZONE;
        }
        DateFormat df = new SimpleDateFormat(ZoneHelper.LOCAL_DATE_ONLY_FORMAT);
        df.setTimeZone(tz);
        Calendar specified = Calendar.getInstance(tz);
        if (dateOnly != null) {
            try {
                Date date = df.parse(dateOnly);
                specified.setTime(date);
            } catch (ParseException e) {
                // use today
            }
        }
        boundary.adjust(specified);
        df = new SimpleDateFormat(boundary.printFormat());
        df.setTimeZone(ZoneHelper.ZULU_TIME_ZONE);
        return df.format(specified.getTime());
    }

    /**
     * Collections2.transform returns a lazy view, so each zone's apply, including the cache write,
     * runs every time the result is iterated rather than at this call. Each distinct timezone
     * appears once. An entry missing "timezone" or "id" throws a NullPointerException.
     */
    public Collection<JsonNode> zoneInfoMaps(Iterable<JsonNode> listOfOrgMaps) {

        final Date stamp = new Date();
        final DateFormat df = new SimpleDateFormat(ZoneHelper.ZULU_DATE_FORMAT);
        df.setTimeZone(ZoneHelper.ZULU_TIME_ZONE);
        // A one-element array lets the anonymous function read the organization's own zone, which
        // the loop finds.
        final String[] rootHolder = { null };
        Set<String> zones = new HashSet<>();
        for (JsonNode orgMap : listOfOrgMaps) {
            String zone = orgMap.get("timezone").asText();
            if (org.getOrganization().equals(orgMap.get("id").asText())) {
                rootHolder[0] = zone;
            }
            zones.add(zone);
        }
        return Collections2.transform(zones, new Function<String, JsonNode>(){
            @Override
            public JsonNode apply(String zone) {
                TimeZone timeZone = TimeZone.getTimeZone(zone);
                if (zone.equals(rootHolder[0])) {
                    timezoneCache.put(org.getOrganization(), timeZone);
                }
                Calendar calendar = Calendar.getInstance(timeZone);
                calendar.setTime(stamp);
                // getOffset gives milliseconds from UTC at that instant, daylight saving included.
                int now = timeZone.getOffset(calendar.getTimeInMillis());
                int then = now;
                // For zones with daylight saving, the calendar steps forward a day at a time until
                // the offset changes, then back an hour at a time until it differs from the new
                // offset, then forward in 15-minute steps until it matches again. That lands on
                // the first quarter hour past the transition. For other zones, "transition" is the
                // stamp and before equals after.
                if (timeZone.useDaylightTime()) {
                    do {
                        calendar.add(Calendar.DATE, 1);
                        then = timeZone.getOffset(calendar.getTimeInMillis());
                    } while (then == now);
                    calendar.clear(Calendar.MILLISECOND);
                    calendar.set(Calendar.SECOND, 1);
                    calendar.set(Calendar.MINUTE, 0);
                    // first boundary is somewhere between now and then
                    int back = then;
                    do {
                        calendar.add(Calendar.HOUR_OF_DAY, -1);
                        back = timeZone.getOffset(calendar.getTimeInMillis());
                    } while (back == then);
                    do {
                        calendar.add(Calendar.MINUTE, 15);
                        back = timeZone.getOffset(calendar.getTimeInMillis());
                    } while (back != then);
                }
                return Json.newObject()
                        .put("requested", zone)
                        .put("timezone", timeZone.getID())
                        .put("before", now)
                        .put("transition", df.format(calendar.getTime()))
                        .put("after", then);
            }
        });
    }

}
