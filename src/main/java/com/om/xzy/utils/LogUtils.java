/*
 * Wraps android.util.Log: one-argument forms use the fixed tag, two-argument forms the caller's
 * tag, and String.valueOf turns a null message into "null". saveLogFile2 also appends a timed line
 * to a file under the application's private files directory.
 */
package com.om.xzy.utils;

import android.util.Log;

import com.om.app.OmiApplication;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's one logger (logcat, tag "aifish" unless given). */
public class LogUtils {
    private static final String TAG = "aifish";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    /** Logs the message and appends it, timed, to files/log/log.txt for later upload with feedback. */
    public static void saveLogFile2(String msg) {
        Log.w(TAG, msg);
        // Any failure creating the folder or writing is swallowed, so logging never throws; the
        // logcat warning is already out.
        try {
            File dir = new File(OmiApplication.getInstance().getFilesDir(), "log");
            dir.mkdirs();
            // Append mode keeps earlier lines; try-with-resources closes the writer after each
            // call.
            try (FileWriter w = new FileWriter(new File(dir, "log.txt"), true)) {
                // Each line reads "yyyy-MM-dd HH:mm:ss message" and ends with a newline.
                w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + msg + "\n");
            }
        } catch (Exception ignored) {
        }
    }
}
