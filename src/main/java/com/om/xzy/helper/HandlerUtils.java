/*
 * Keeps one main-looper Handler per host in a weak-keyed map, so an entry can go once its host is
 * collected. Every post goes through the host's own handler, which lets detachHandlerHelper drop
 * all of that host's pending tasks in a single call.
 */
package com.om.xzy.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

/** One main-thread handler per host, so a host can drop all of its pending tasks at once. */
public class HandlerUtils {
    /**
     * Reads and writes go through the synchronized getHandler and detachHandlerHelper.
     */
    private static final Map<HandlerHost, Handler> HANDLERS = new WeakHashMap<>();

    public static synchronized Handler getHandler(HandlerHost host) {
        Handler h = HANDLERS.get(host);
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
            HANDLERS.put(host, h);
        }
        return h;
    }

    public static boolean postRunnableDelayed(HandlerHost host, Runnable runnable, long delayedTime) {
        // Posts to the host's main-looper handler, so the runnable runs on the main thread after
        // the delay.
        return getHandler(host).postDelayed(runnable, delayedTime);
    }

    public static boolean postToMainThreadDelayed(HandlerHost host, Runnable runnable, long delayedTime) {
        return getHandler(host).postDelayed(runnable, delayedTime);
    }

    /** Runs at once when already on the main thread. */
    public static boolean postToMainThread(HandlerHost host, Runnable runnable) {
        // On the main thread the runnable runs at once and returns true, so
        // removeMainThreadCallback cannot cancel it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return true;
        }
        return getHandler(host).post(runnable);
    }

    public static void removeMainThreadCallback(HandlerHost host, Runnable runnable) {
        // getHandler creates a handler if none exists, so calling this after detach adds a new,
        // empty entry.
        getHandler(host).removeCallbacks(runnable);
    }

    public static synchronized void detachHandlerHelper(HandlerHost host) {
        Handler h = HANDLERS.remove(host);
        if (h != null) {
            // A null token removes every pending callback and message; a later post for this host
            // creates a fresh handler.
            h.removeCallbacksAndMessages(null);
        }
    }
}
