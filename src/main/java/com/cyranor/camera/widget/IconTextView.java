/*
 * Lays out its children as one vertical, centred column and makes the whole group clickable, so a
 * single tap target covers both the icon and its label.
 */
package com.cyranor.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A vertical, centred button holding an icon above its label.
 */
public class IconTextView extends LinearLayout {

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
