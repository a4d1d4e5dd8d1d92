// Stand-in for com.mingyang.common's StrUtils: empty-string checks.
package com.mingyang.common.util;

public final class StrUtils {

    private StrUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}
