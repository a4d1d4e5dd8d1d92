/*
 * Draws a pill-shaped toggle itself: a track filled with the checked or unchecked colour, and a
 * white thumb at the right end when checked or the left end otherwise. It defaults to 44 by 24 dp
 * unless the layout fixes the size.
 */
package com.om.xzy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A toggle switch: a rounded track with a round thumb, the track in the checked colour when on.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private int backgroundColorChecked = Color.parseColor("#4582FF");
    private final int backgroundColorUnchecked = Color.parseColor("#DDDDDD");

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setBackgroundColorChecked(int color) {
        backgroundColorChecked = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the default only where the parent allows it, capping it under AT_MOST
        // and replacing it under EXACTLY specs.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(isChecked() ? backgroundColorChecked : backgroundColorUnchecked);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        float inset = h * 0.1f;
        // For a 24 px tall switch, r is 12 and the inset 2.4, so the thumb has radius 9.6 centred
        // 12 px from one edge.
        canvas.drawCircle(isChecked() ? w - r : r, r, r - inset, paint);
    }
}
