package app.support.check;

import android.util.Log;

/** Logs a condition that should not hold (e.g. a folder that had to be made again). */
public class Conditions {

    public static void report(boolean condition) {
        if (condition) {
            Log.w("Conditions", "reported", new Throwable());
        }
    }
}
