/*
 * Logs startup milestones under the APP_START_TIMING tag, timed with SystemClock.elapsedRealtime.
 * Static fields keep the Application onCreate time and the onCreate start times of SplashActivity
 * and HomeActivity. The later marks subtract these fields, so markAppOnCreate should run first,
 * and each activity's start mark should run before its end and first-focus marks. Other activity
 * names are logged, but no times are stored for them.
 */
package com.om.xzy.utils;

import android.os.SystemClock;
import android.util.Log;

public final class StartupTiming {

    public static final String TAG = "APP_START_TIMING";

    /**
     * Set when the class is first initialized; if markAppOnCreate is that first use,
     * sinceProcessMark comes out close to 0.
     */
    private static final long PROCESS_MARK_TIME = SystemClock.elapsedRealtime();

    private static long appOnCreateTime;
    private static long splashOnCreateTime;
    private static long homeOnCreateTime;
    /**
     * Set on the first focus and never reset, so later focus changes for the same activity return
     * without logging.
     */
    private static boolean splashFocused;
    private static boolean homeFocused;

    private StartupTiming() {
    }

    public static void markAppOnCreate() {
        appOnCreateTime = SystemClock.elapsedRealtime();
        Log.d(TAG, "Application." + "onCreate start" + ", sinceProcessMark=" + (appOnCreateTime - PROCESS_MARK_TIME) + "ms");
    }

    public static void markActivityOnCreateStart(String activityName) {
        long now = SystemClock.elapsedRealtime();
        if ("SplashActivity".equals(activityName)) {
            splashOnCreateTime = now;
        } else if ("HomeActivity".equals(activityName)) {
            homeOnCreateTime = now;
        }
        Log.d(TAG, activityName + "." + "onCreate start" + ", sinceAppOnCreate=" + elapsedSinceAppOnCreate(now) + "ms");
    }

    public static void markActivityOnCreateEnd(String activityName) {
        long now = SystemClock.elapsedRealtime();
        // Stays 0 for names other than the two tracked activities, so their cost is logged as 0ms.
        long cost = 0L;
        if ("SplashActivity".equals(activityName)) {
            cost = now - splashOnCreateTime;
        } else if ("HomeActivity".equals(activityName)) {
            cost = now - homeOnCreateTime;
        }
        Log.d(TAG, activityName + "." + "onCreate end" + ", sinceAppOnCreate=" + elapsedSinceAppOnCreate(now) + "ms" + ", activityCreateCost=" + cost + "ms");
    }

    public static void markFirstWindowFocus(String activityName) {
        long now = SystemClock.elapsedRealtime();
        if ("SplashActivity".equals(activityName)) {
            if (splashFocused) {
                return;
            }
            splashFocused = true;
            Log.d(TAG, "SplashActivity" + "." + "firstWindowFocus" + ", sinceAppOnCreate=" + elapsedSinceAppOnCreate(now) + "ms" + ", sinceSplashOnCreate=" + (now - splashOnCreateTime) + "ms");
        } else if ("HomeActivity".equals(activityName)) {
            if (homeFocused) {
                return;
            }
            homeFocused = true;
            Log.d(TAG, "HomeActivity" + "." + "firstWindowFocus" + ", sinceAppOnCreate=" + elapsedSinceAppOnCreate(now) + "ms" + ", sinceHomeOnCreate=" + (now - homeOnCreateTime) + "ms");
        }
    }

    private static long elapsedSinceAppOnCreate(long now) {
        // A time of 0 means markAppOnCreate has not run, so -1 is logged; otherwise, for example,
        // now 5200 and app 5000 give 200.
        if (appOnCreateTime <= 0L) {
            return -1L;
        }
        return now - appOnCreateTime;
    }
}
