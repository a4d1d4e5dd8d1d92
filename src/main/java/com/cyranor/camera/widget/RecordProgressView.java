/*
 * Draws a recording progress bar. setProgress clamps the value and redraws; addSegment stores a
 * segment end and moves the bar to it. onDraw paints a faint full-width track, then the filled
 * part, then one white mark for each stored segment.
 */
package com.cyranor.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A thin recording progress bar (progress 0 to 1) with a white mark at the end of each recorded
 * segment.
 */
public class RecordProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> segments = new ArrayList<>();
    private float progress;

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Clamped, so 1.2 fills the bar exactly and -0.1 leaves it empty.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void addSegment(float progress) {
        segments.add(progress);
        setProgress(progress);
    }

    public void finishProgress() {
        setProgress(1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setColor(0x33FFFFFF);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(Color.parseColor("#FE2C55"));
        canvas.drawRect(0, 0, w * progress, h, paint);
        paint.setColor(Color.WHITE);
        // Each mark is 2 dp wide and ends at the segment's x: at 0.5 on a 300 px bar with density
        // 3, it covers 144 to 150 px.
        float markWidth = 2 * getResources().getDisplayMetrics().density;
        for (float segment : segments) {
            float x = w * segment;
            canvas.drawRect(x - markWidth, 0, x, h, paint);
        }
    }
}
