/*
 * Sets up a LinearLayout whose children are laid out horizontally, with no other behaviour added.
 */
package com.om.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row holding several images side by side.
 */
public class MultiImageView extends LinearLayout {

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal orientation is set after super, so it overrides any orientation given in
        // XML.
        setOrientation(HORIZONTAL);
    }
}
