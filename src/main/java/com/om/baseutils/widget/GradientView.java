/*
 * Builds a centred white text label on a horizontal gradient whose corner radius is half its
 * height, so it always draws as a pill.
 */
package com.om.baseutils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A button: white centred text on a pill with a left-to-right blue-to-purple gradient.
 */
public class GradientView extends TextView {

    private final GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{Color.parseColor("#4582FF"), Color.parseColor("#9D5BFF")});

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These calls run after the superclass reads its XML attributes, so they override any
        // gravity, text colour or background set in XML.
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius follows the height whenever the size changes; a 44 px tall view gets a radius
        // of 22.
        background.setCornerRadius(h / 2f);
    }
}
