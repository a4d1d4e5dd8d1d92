/*
 * Static shortcuts that queue Runnables, at once or after a delay in milliseconds, on one Handler
 * bound to the main Looper.
 */
package com.cyranor.camera.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程工具类
 */
public class MainThreadUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable r, long timeDelay) {
        handler.postDelayed(r, timeDelay);
    }

    public static void post(Runnable r) {
        handler.post(r);
    }
}
