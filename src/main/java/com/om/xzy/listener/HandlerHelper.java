/*
 * Posts and cancels runnables on one main-looper Handler shared by all implementers. Each post is
 * tagged with the implementer as token, so removeAllCallbacks clears only that implementer's
 * posts.
 */
package com.om.xzy.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface HandlerHelper {
    Handler mainHandler = new Handler(Looper.getMainLooper());

    default boolean post(Runnable r) {
        return postDelayed(r, 0);
    }
    default boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are clamped to 0, so postDelayed(r, -5) behaves like post(r) and runs at
        // the current uptime.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    default Handler getHandler() {
        return mainHandler;
    }

    default boolean postAtTime(Runnable r, long upTimeMillis) {
        return mainHandler.postAtTime(r, this, upTimeMillis);
    }

    default void removeCallback(Runnable r) {
        mainHandler.removeCallbacks(r);
    }

    default void removeAllCallbacks() {
        mainHandler.removeCallbacksAndMessages(this);
    }
}
