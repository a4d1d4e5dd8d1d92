/*
 * Shows short toasts from any thread, with a null context falling back to the application
 * instance.
 */
package com.om.baseutils.text;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.om.app.OmiApplication;

/** Short toasts, shown on the main thread whatever thread calls. */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context, CharSequence msg) {
        // The application context is used so the toast never holds on to the caller's Activity,
        // even when it is posted and shown later.
        final Context c = (context == null ? OmiApplication.getInstance() : context).getApplicationContext();
        if (msg == null || msg.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread, the toast is posted to the main looper instead of being shown
            // directly.
            MAIN.post(() -> Toast.makeText(c, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(Context context, int resId) {
        Context c = context == null ? OmiApplication.getInstance() : context;
        // The string is read from the resolved context, so a null context still finds the resource
        // through the application.
        show(c, c.getString(resId));
    }

    public static void show(CharSequence msg) {
        show(null, msg);
    }
}
