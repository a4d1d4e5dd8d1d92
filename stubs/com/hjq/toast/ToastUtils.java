// Stand-in for hjq Toast (ToastUtils): shows the text with android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void show(CharSequence text) {
        if (sApplication == null || text == null) {
            return;
        }
        HANDLER.post(() -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int id) {
        if (sApplication != null) {
            show(sApplication.getString(id));
        }
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void delayedShow(Object object, long delayMillis) {
        HANDLER.postDelayed(() -> show(object), delayMillis);
    }
}
