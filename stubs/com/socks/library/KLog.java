// Stand-in for KLog (com.socks.library): logs through android.util.Log under the tag given to init.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static boolean sShowLog = true;
    private static String sTag = "KLog";

    private KLog() {
    }

    public static void init(boolean isShowLog, String tag) {
        sShowLog = isShowLog;
        sTag = tag;
    }

    public static void d(Object msg) {
        if (sShowLog) {
            Log.d(sTag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (sShowLog) {
            Log.e(sTag, String.valueOf(msg));
        }
    }

    /**
     * Logs the string as is; real KLog pretty-prints the JSON.
     */
    public static void json(String tag, String json) {
        if (sShowLog) {
            Log.d(tag, String.valueOf(json));
        }
    }
}
