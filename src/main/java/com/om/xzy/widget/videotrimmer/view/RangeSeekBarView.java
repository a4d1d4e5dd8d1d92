/*
 * Draws and edits a trimmer range held as two fractions of the view's width. A touch moves
 * whichever thumb is nearer, and each redraw reads the new values: it dims the parts outside the
 * range and draws white thumbs inside its edges.
 */
package com.om.xzy.widget.videotrimmer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The trimmer's range bar: two thumbs marking the start and end of the kept range; the user drags
 * the nearer thumb.
 */
public class RangeSeekBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept within 0 to 1 with start never above end, since onTouchEvent clamps x and each thumb to
     * the other.
     */
    private float start = 0f, end = 1f;

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zero width the division below would give NaN or infinity, so the touch is refused
        // before layout.
        if (getWidth() == 0) {
            return false;
        }
        float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        // Ties go to start: with start 0.2 and end 0.8, a touch at 0.5 moves start to 0.5.
        if (Math.abs(x - start) <= Math.abs(x - end)) {
            start = Math.min(x, end);
        } else {
            end = Math.max(x, start);
        }
        invalidate();
        // Returning true consumes the down event, so later move events of the same drag reach this
        // view too.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The thumb is 4 dp wide, so 8 px at density 2.
        float thumb = 4 * getResources().getDisplayMetrics().density;
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, w * start, h, paint);
        canvas.drawRect(w * end, 0, w, h, paint);
        paint.setColor(Color.WHITE);
        // Thumbs sit inside the kept range: at width 1000 and start 0.2 the start thumb covers 200
        // to 208.
        canvas.drawRect(w * start, 0, w * start + thumb, h, paint);
        canvas.drawRect(w * end - thumb, 0, w * end, h, paint);
    }
}
