// Stand-in for dmcbig MediaPicker: dp to pixel conversion.
package com.dmcbig.mediapicker.utils;

import android.content.Context;

public class ScreenUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
