/*
 * Hashes text with MD5 and gives the digest as 32 lower-case hex digits.
 */
package com.om.baseutils.text;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Utils {

    /** Lower-case hex MD5 of the UTF-8 text; "" for null. */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // Masking with 0xff gives a value from 0 to 255, so byte -1 prints as "ff". "%02x"
                // keeps the leading zero, so byte 10 prints as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A failure gives "" back, the same result as null input.
            return "";
        }
    }
}
