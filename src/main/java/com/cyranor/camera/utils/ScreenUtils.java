package com.cyranor.camera.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/** Screen size in px. */
public class ScreenUtils {

    public static int getScreenWidth() {
        return APP.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return APP.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(int dp) {
        return Math.round(dp * APP.getInstance().getResources().getDisplayMetrics().density);
    }

    /** Height including the system bars. */
    public static int getRealScreenHeight() {
        WindowManager wm = (WindowManager) APP.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }
}
