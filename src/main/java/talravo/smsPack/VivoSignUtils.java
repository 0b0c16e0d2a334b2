package talravo.smsPack;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo's payment signature.
 */
public class VivoSignUtils {
    /**
     * Leaves out empty values and the signature fields, joins the rest sorted by key as key=value
     * with "&amp;", appends "&amp;" and the MD5 of the app key, and returns the MD5 of the whole.
     */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts the keys case-sensitively. For example, {b=2, a=1, signature=x} with key k
        // gives "a=1&b=2&" + md5("k") before the final MD5. A null key throws.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String key = entry.getKey();
            // Dropping empty values makes a missing field and an empty one sign the same.
            if (entry.getValue() == null || entry.getValue().isEmpty()
                    || key.equalsIgnoreCase("signature") || key.equalsIgnoreCase("signMethod")) {
                continue;
            }
            text.append(key).append('=').append(entry.getValue()).append('&');
        }
        text.append(md5(appKey));
        return md5(text.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so a digest starting with 0x0f still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
