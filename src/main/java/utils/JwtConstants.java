/*
 * Shared key names for JWT claims and token fields, such as "exp" for expiry and "zid" for zone.
 */
package utils;

public interface JwtConstants {
    public static final String UUID_FIELD = "uuid";
    public static final String DATE_FIELD = "date";
    public static final String EMAIL_FIELD = "email";
    public static final String ACCESS_TOKEN= "access_token";
    public static final String REFRESH_TOKEN= "refresh_token";
    public static final String TOKEN_EXPIRY = "exp";
    public static final String USER_ID = "user_id";
    public static final String ZONE_ID = "zid";
}
