package com.om.xzy.widget;

import android.content.Context;

import com.om.baseutils.widget.RoundCornerTransformation;

/**
 * Glide transformation rounding the image's corners by 10dp.
 */
public class CornerTransform extends RoundCornerTransformation {

    public CornerTransform(Context context) {
        super((int) (10 * context.getResources().getDisplayMetrics().density));
    }
}
