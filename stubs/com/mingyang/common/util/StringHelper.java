// Stand-in for com.mingyang.common's StringHelper: empty-string check.
package com.mingyang.common.util;

public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
