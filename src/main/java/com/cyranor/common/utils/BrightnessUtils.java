package com.cyranor.common.utils;

import android.app.Activity;
import android.view.WindowManager;

/** Screen brightness of one window: 0..255, or below 0 to follow the system. */
public class BrightnessUtils {

    public static void setBrightness(Activity activity, int value) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : Math.min(value, 255) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
