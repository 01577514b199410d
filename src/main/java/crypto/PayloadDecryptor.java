package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The engine protocol's payload coding: a reply's "data" is its content in Base64.
 */
public class PayloadDecryptor {
    public byte[] decrypt(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
