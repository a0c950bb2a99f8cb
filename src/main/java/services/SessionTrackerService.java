/*
 * Keeps a process-wide map from session id to expiry time in epoch milliseconds, held in a static
 * ConcurrentHashMap. Each add or remove triggers a sweep that drops entries whose expiry is in the
 * past. sessionIsValid checks only presence, so an expired session still counts as valid until the
 * next add or remove runs the sweep.
 */
package services;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import play.Logger;

/**
 * Tracks session expiration times in our own collection; expired sessions are purged from it whenever
 * a session is added or removed.
 */
public class SessionTrackerService {

    private static final ConcurrentMap<String, Long> sessionIdToExpirationMap = new ConcurrentHashMap<String, Long>();

    public static void removeSession(String sessionId) {
        sessionIdToExpirationMap.remove(sessionId);
        cleanupStaleSessions();
    }

    public static void addSession(String sessionId, Long expiration) {
        sessionIdToExpirationMap.put(sessionId, expiration);
        cleanupStaleSessions();
    }

    public static boolean sessionIsValid(String sessionId) {
        return sessionIdToExpirationMap.containsKey(sessionId);
    }

    /**
     * ConcurrentHashMap iterators are weakly consistent, so removing entries during concurrent
     * puts does not throw. An expiry equal to the current time is kept, because the test is
     * strictly greater. A null expiry fails when unboxed, and that is caught and logged.
     */
    private static void cleanupStaleSessions() {
        try {
            Iterator<Map.Entry<String, Long>> iterator = sessionIdToExpirationMap.entrySet().iterator();
            long currentTimeMillis = System.currentTimeMillis();
            while (iterator.hasNext()) {
                Map.Entry<String, Long> next = iterator.next();
                if (currentTimeMillis > next.getValue()) {
                    iterator.remove();
                }
            }
        } catch (Exception ex) {
            Logger.error("Error cleaning stale sessions", ex);
        }
    }
}
