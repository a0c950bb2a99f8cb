/*
 * Resolves a credential pair either from plain values or from one AES-encrypted "user:password"
 * string. Decryption uses Play's Crypto component, fetched from the running application's injector
 * when the class loads.
 */
package utils;

public class SetupHelper {

    protected static final play.libs.Crypto Crypto = play.Play.application().injector().instanceOf(play.libs.Crypto.class);

    public static String encrypt(String credential) {
        return Crypto.encryptAES(credential);
    }

    private static String decrypt(String credential) {
        return Crypto.decryptAES(credential);
    }

    /**
     * A non-empty encrypted value always wins over plain. For example, "admin:s3cret" gives user
     * "admin". A colon at position 0, or no colon, gives "".
     */
    public static String user(String encrypted, String plain) {
        if (encrypted == null || encrypted.isEmpty())
            return plain;
        plain = decrypt(encrypted);
        int p = plain.indexOf(':');
        if (p > 0) {
            return plain.substring(0, p);
        } else {
            return "";
        }
    }

    public static String password(String encrypted, String plain) {
        if (encrypted == null || encrypted.isEmpty())
            return plain;
        plain = decrypt(encrypted);
        // Splits at the first colon, so "a:b:c" gives "b:c". With no colon, indexOf returns -1,
        // plus 1 is 0, and the whole string is returned.
        return plain.substring(plain.indexOf(':') + 1);
    }
}
