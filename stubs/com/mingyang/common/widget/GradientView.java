// Stand-in for com.mingyang.common's GradientView: a TextView on a rounded (pill) background of the colour given.
package com.mingyang.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientView extends TextView {

    private final GradientDrawable background = new GradientDrawable();

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        background.setColor(color);
        background.setCornerRadius(getHeight() / 2f);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        background.setCornerRadius(h / 2f);
    }
}
