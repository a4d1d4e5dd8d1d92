/*
 * Draws a 90-degree arc that moves on 6 degrees per frame. onDraw both paints the arc and, while
 * the view is visible, advances the angle and asks for the next frame, so the spin is driven by
 * redraws alone.
 */
package com.om.xzy.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An indeterminate progress spinner: an arc turning round while the view is shown.
 */
public class ProgressWheel extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.parseColor("#4582FF"));
        // Default stroke is 3 dp converted to pixels.
        barPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Takes pixels, unlike the dp default.
     */
    public void setBarWidth(int barWidth) {
        barPaint.setStrokeWidth(barWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the round stroke from being clipped at the view's
        // edges.
        float half = barPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(bounds, angle, 90, false, barPaint);
        // When not visible no next frame is scheduled, so the spin stops.
        if (getVisibility() == VISIBLE) {
            // Wraps around, e.g. 354 becomes 0.
            angle = (angle + 6) % 360;
            postInvalidateOnAnimation();
        }
    }
}
