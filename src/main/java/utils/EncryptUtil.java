/*
 * Command-line tool with two modes. Given "-newsecret", it prints a random 64-character string to
 * use as an application secret. Given any other single argument, it reads application.secret from
 * application.conf on the classpath, uses its first 16 characters as an AES key, and prints the
 * argument's encryption as hex. Any other number of arguments prints usage and exits with status
 * 1.
 */
package utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class EncryptUtil {

    private static final String NEWSECRET = "-newsecret";
    static String propertiesFilename = "application.conf";
    static String privateKeyProperty ="application.secret";

    public static void main(String args[]) {

        if (args.length != 1) {
            System.err.println("Usage: java -cp <classpath> " + EncryptUtil.class.getName() + " <clear text string> | " + NEWSECRET);
            System.err.println("E.g., from lib directory, java -cp \"../conf:./*\" " + EncryptUtil.class.getName() + " user@example.com:password");
            System.err.println("Or, to generate new application secret, java -cp \"../conf:./*\" " + EncryptUtil.class.getName() + " " + NEWSECRET);

            System.exit(1);
        }

        if (NEWSECRET.equals(args[0])) {
            SecureRandom secureRandom = new SecureRandom();
            int rangeMin = 48; // '0'
            // nextInt(75) + 48 yields characters 48 to 122, which include the backslash (92).
            // Mapping it to '/' keeps backslashes out of the output.
            int rangeMax = 123; // exclusive, one past 'z'; includes '\\' character

            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= 64; i++) {
                char c = (char) (secureRandom.nextInt((rangeMax - rangeMin)) + rangeMin);
                if (c == '\\') {
                    c = '/';
                }
                sb.append(c);
            }
            System.out.println(sb.toString());
        } else {
            String clearText = args[0];
            Properties playProperties = null;
            try {
                playProperties = loadProperties(propertiesFilename);
            } catch (IOException e) {
                System.err.println("Exception occurred while loading " + propertiesFilename + " file");
                System.exit(1);
            }

            String privateKey = playProperties.getProperty(privateKeyProperty);
            if (privateKey != null) {
                // Properties keeps the quotes around a .conf value, so the key starts after a
                // leading '"'. A secret shorter than 16 characters after that quote makes
                // substring throw.
                int index = privateKey.startsWith("\"") ? 1 : 0;
                privateKey = privateKey.substring(index, 16 + index);

                String encryptedText = null;
                // If encryption fails, the error is printed and then "null" is printed on standard
                // output.
                try {
                    encryptedText = encryptAES(clearText, privateKey);
                } catch (Exception e) {
                    System.err.println("Exception occurred while encrypting AES, " + e.getMessage());
                }
                System.out.println(encryptedText);
            } else {
                System.err.println("Unable to find " + privateKeyProperty + " in " + propertiesFilename + " file");
            }
        }
    }

    private static Properties loadProperties(String file) throws IOException {
       Properties prop = new Properties();
       try (InputStream in = EncryptUtil.class.getClassLoader().getResourceAsStream(file)) {
           prop.load(in);
       }
       return prop;
    }

    /**
     * The key bytes come from the platform default charset, and the cipher is plain "AES", so mode
     * and padding are the provider's defaults. The result is lowercase hex of the ciphertext.
     */
    public static String encryptAES(String value, String privateKey) throws Exception {
        byte[] raw = privateKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return String.valueOf(Hex.encodeHex(cipher.doFinal(value.getBytes())));
    }
}
