package com.om.xzy.helper;

import android.os.Handler;

/** A screen part that posts work to the main thread through its own handler. */
public interface HandlerHost {
    Handler getHandler();

    boolean postRunnableDelayed(Runnable runnable, long delayedTime);

    boolean postToMainThreadDelayed(Runnable runnable, long delayedTime);

    boolean postToMainThread(Runnable runnable);

    void removeMainThreadCallback(Runnable runnable);

    /** Drops every pending task of this host. */
    void detachHandlerHelper();
}
