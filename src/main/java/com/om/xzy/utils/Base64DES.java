package com.om.xzy.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** DES/ECB/PKCS5 of UTF-8 text, key cut or zero-padded to 8 bytes, carried as Base64 text. */
public class Base64DES {

    private static byte[] run(int mode, byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8), "DES"));
        return cipher.doFinal(data);
    }

    public static String encrypt(String data, String key) {
        try {
            return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** As encrypt, in the URL-safe Base64 alphabet. */
    public static String encrypt2(String data, String key) {
        try {
            return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            return "";
        }
    }

    /** Reads either alphabet; "" when the text does not decrypt with the key. */
    public static String decrypt(String data, String key) {
        try {
            byte[] raw = Base64.decode(data.trim().replace('-', '+').replace('_', '/'), Base64.DEFAULT);
            return new String(run(Cipher.DECRYPT_MODE, raw, key), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt2(String data, String key) {
        return decrypt(data, key);
    }
}
