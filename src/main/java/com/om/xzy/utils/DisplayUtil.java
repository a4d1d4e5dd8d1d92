package com.om.xzy.utils;

import android.content.res.Resources;

public class DisplayUtil {

    /** dp to whole pixels on this screen. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
