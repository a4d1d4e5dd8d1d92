package com.om.xzy.utils;

import android.widget.ImageView;

import com.om.xzy.manager.bean.AnchorDetail;

/**
 * Icon of an emotion row that is not selected. The app has no per-emotion icons, so the row shows none.
 */
public class EmotionUI {
    public static void updateEmotionIcon(ImageView imageView, AnchorDetail.SampleBean item) {
        imageView.setImageDrawable(null);
    }
}
