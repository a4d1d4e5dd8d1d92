// Stand-in for com.mingyang.common's TimeUtils: the current time in milliseconds.
package com.mingyang.common.utils;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
