/*
 * Decrypts Base64 text with AES/ECB/PKCS5Padding, keyed by the key string's default-charset bytes,
 * which must be 16, 24 or 32 bytes long or init throws.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static String decrypt(String strToDecrypt, String strKey) {
        byte[] decrypted = null;
        try {
            SecretKeySpec sks = new SecretKeySpec(strKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE; Base64 flag 2 is NO_WRAP.
            cipher.init(2, sks);
            decrypted = cipher.doFinal(Base64.decode(strToDecrypt, 2));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // If any step above threw, decrypted is still null, so new String(null) throws and the
        // catch returns an empty string.
        try {
            return new String(decrypted);
        } catch (Exception e2) {
            return "";
        }
    }
}
