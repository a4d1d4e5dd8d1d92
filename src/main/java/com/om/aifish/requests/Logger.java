/*
 * Writes debug lines to Logcat under the tag "aifish", both through the static log and through the
 * Companion.print bridge.
 */
package com.om.aifish.requests;

import android.util.Log;

/**
 * Debug log of the request classes.
 */
public class Logger {
    public static final Companion Companion = new Companion();

    public static void log(String msg) {
        // String.valueOf turns a null message into "null" text.
        Log.d("aifish", String.valueOf(msg));
    }

    public static final class Companion {
        public void print(String msg) {
            log(msg);
        }
    }
}
