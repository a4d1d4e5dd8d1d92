/*
 * Null-safe string checks: null counts as empty and never as blank or numeric.
 */
package com.om.xzy.utils;

public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isNotBlank(CharSequence str) {
        // Whitespace-only text such as "  " is blank.
        return str != null && str.toString().trim().length() > 0;
    }

    public static boolean isNumeric(String str) {
        // Matches "12" and "-3.5" but not "1.", ".5" or "+1".
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }

    /** Keeps letters, digits, CJK characters and whitespace; drops every other symbol. */
    public static String deleteSpecialChar(String str) {
        // Null gives an empty string.
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^\\p{L}\\p{N}\\s]", "");
    }
}
