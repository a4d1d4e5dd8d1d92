// Stand-in for Tencent AAI's AAILogger: logs through android.util.Log.
package com.tencent.aai.log;

import android.util.Log;

public final class AAILogger {

    private AAILogger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
