/*
 * Issues and checks CSRF tokens shaped as the Base64 HMAC-SHA1 of id:apicall:timestamp, followed
 * by a colon and the timestamp in milliseconds. Validation splits the timestamp back out, rejects
 * tokens a day old or older, regenerates the token from the given secret and session id, and
 * compares the strings. Generation and validation must use the same secret and id. No state is
 * kept between calls.
 */
package services;

import com.ning.http.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import play.Logger;

/**
 * Generates and validates CSRF tokens.
 */
public class CsrfService {

    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
    private static final String DELIMITER = ":";
    private static final String ACTION_ID = "apicall";
    private static final String ENCODING = "UTF-8";

    /**
     * Calculate the HMAC for the given data and key.
     */
    private static String hmac(String data, String secret) {
        try {
            // The key bytes come from the platform default charset, while the data bytes below are
            // encoded as UTF-8.
            SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(), HMAC_SHA1_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(signingKey);
            return Base64.encode(mac.doFinal(data.getBytes(ENCODING)));
        } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
            Logger.error("Error generating CSRF token", e);
            // After logging the failure, the method returns an empty MAC, so the token becomes
            // just a colon followed by the timestamp.
            return "";
        }
    }

    /**
     * Generate a CSRF token for the given id, issued now.
     */
    public static  String generateCsrfToken(String secret, String id) {
        long currentTime = System.currentTimeMillis();
        // Example: id "abc" at time 1000 gives HMAC("abc:apicall:1000") + ":1000".
        return hmac(id + DELIMITER + ACTION_ID + DELIMITER + currentTime, secret) + DELIMITER + currentTime;
    }

    /**
     * Generate a CSRF token for the given id and issue timestamp.
     */
    public static String generateCsrfToken(String secret, String id, final long issueTimestamp) {
        return hmac(id + DELIMITER + ACTION_ID + DELIMITER + issueTimestamp, secret) + DELIMITER + issueTimestamp;
    }

    /**
     * @return timestamp in millisecs (1 if can't be parsed correctly)
     */
    public static long extractTimestamp(final String token) {
        // Base64 output never contains a colon, so a well-formed token splits into exactly two
        // parts.
        String[] splitToken = token.split(DELIMITER);
        if (splitToken.length == 2) {
            try {
                return Long.parseLong(splitToken[1]);
            } catch (NumberFormatException e) {
                Logger.error("Error parsing token", e);
                // The fallback value 1 means one millisecond after the epoch, which
                // timestampNotExpired always rejects.
                return 1;
            }
        }
        return 1;
    }

    private static boolean timestampNotExpired(final long issueTime) {
        // One day is 86400000 ms; a timestamp later than the current time gives a negative
        // difference and counts as not expired.
        return (System.currentTimeMillis() - issueTime) < TimeUnit.DAYS.toMillis(1);
    }


    /**
     * Validate the tokenValue and sessionId
     */
    public static  boolean validateCsrfToken(String tokenValue, String secret, String sessionId) {
        // Both arguments must be non-null; an empty token or session id returns false.
        if (!tokenValue.isEmpty() && !sessionId.isEmpty()) {
            long extractedTimestamp = extractTimestamp(tokenValue);

            if (timestampNotExpired(extractedTimestamp)) {
                final String recreatedToken = generateCsrfToken(secret, sessionId, extractedTimestamp);

                // The token is valid only if rebuilding it from the embedded timestamp reproduces
                // it exactly.
                return recreatedToken.equals(tokenValue);
            }
        }
        return false;
    }

}
