/*
 * Draws a horizontal slider made of a base line, five tick marks each with a text label, and a
 * circular thumb, and turns horizontal drags into a piecewise progress value. onMeasure sets
 * viewWidth and baseY, which both onDraw and onTouchEvent read. onDraw also recomputes
 * tickSpacing, which the touch mapping uses, so a drag only maps correctly after at least one
 * draw. Each move sends the value and the type string to the ProgressListener, and lifting or
 * cancelling the gesture calls onStopTracking.
 */
package com.om.xzy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.om.app.R;
import com.om.xzy.utils.Utils;

public class VolumeView extends View {
    /**
     * Last value computed from a drag; it keeps its old value when the thumb lands past every
     * mapping branch.
     */
    int progressValue;
    private int thumbX = 50;
    /**
     * One-shot percentage of the width for the thumb; -1 means none is pending, and onDraw applies
     * it and clears it.
     */
    private int pendingPercent = -1;
    private int viewWidth = 0, baseY = 0;
    Context context;

    private Paint linePaint, textPaint, circlePaint;
    /**
     * Distance between ticks, set in onDraw as viewWidth / 4 - 7; a 400 px view gives 93, which
     * puts the ticks at 14, 107, 200, 293 and 386.
     */
    int tickSpacing;
    /**
     * Touches are ignored when this equals "enable"; onTouchEvent dereferences it, so
     * setEnbleTouch has to be called before the first touch.
     */
    private String enableTouch;
    private String type;
    private boolean touching;
    private ProgressListener progressListener;

    public interface ProgressListener {
        void onProgressChanged(String type, int progress);

        void onStopTracking();
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public VolumeView(Context context) {
        this(context, null);
    }

    public VolumeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    /**
     * AT_MOST yields the offered size, since the min with Integer.MAX_VALUE always picks it, and
     * UNSPECIFIED falls back to the suggested minimum height; the base line is then placed a third
     * of the way down the result.
     */
    private int measureHeight(int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        int result = Integer.MAX_VALUE;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(result, size);
        } else {
            result = getSuggestedMinimumHeight();
        }
        baseY = result / 3;
        return result;
    }

    private int measureWidth(int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        int result = Integer.MAX_VALUE;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(result, size);
        }
        viewWidth = result;
        // Starts the thumb at the middle: a 400 px width gives 380 * 2 / 4 + 10 = 200, the third
        // tick.
        thumbX = (viewWidth - 20) * 2 / 4 + 10;
        return result;
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.delay_line));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        textPaint = new Paint();
        textPaint.setColor(context.getResources().getColor(R.color.delay_text));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2);
        textPaint.setTextSize(Utils.dip2px(context, 14));
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.drawLine(14, baseY, viewWidth - 14, baseY, linePaint);
        tickSpacing = viewWidth / 4 - 7;
        // pendingPercent replaces the thumb position here, so it overrides both the measured
        // default and any earlier drag.
        if (pendingPercent != -1) {
            thumbX = viewWidth * pendingPercent / 100;
            pendingPercent = -1;
        }
        textPaint.setTextSize(Utils.dip2px(context, 12));
        String[] text = {"0倍", "0.5倍", "1倍", "10倍", "20倍"};
        // Each label is offset by (tickSpacing - 5) * i from the left edge; the last one uses - 12
        // instead, which pulls the wider end label further left.
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(tickSpacing * i + 14, baseY, tickSpacing * i + 14, baseY - 20, linePaint);
            if (i == 4) {
                canvas.drawText(text[i], 0 + (tickSpacing - 12) * i, baseY + Utils.dip2px(context, 18), textPaint);
            } else {
                canvas.drawText(text[i], 0 + (tickSpacing - 5) * i, baseY + Utils.dip2px(context, 18), textPaint);
            }
        }
        canvas.restore();
        // The thumb is drawn after the restore as stacked circles: a light grey ring of radius
        // 19.5, a white disc of radius 18, a thin arc, then a blue centre of radius 13 on top.
        circlePaint.setColor(Color.parseColor("#eeeeee"));
        canvas.drawCircle(thumbX, baseY, 19.5f, circlePaint);
        circlePaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(thumbX, baseY, 18, circlePaint);
        circlePaint.setColor(Color.parseColor("#ffffff"));
        RectF oval = new RectF(thumbX - 10, baseY, thumbX, baseY + 1);
        circlePaint.setStrokeWidth(1);
        canvas.drawArc(oval, 0, 360, false, circlePaint);
        circlePaint.setColor(Color.parseColor("#3A9FFB"));
        canvas.drawCircle(thumbX, baseY, 13, circlePaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves "enable" touches to other views; any other value consumes the
        // whole gesture.
        String enableTouch = this.enableTouch;
        if (enableTouch.equals("enable")) {
            return false;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!touching) return false;
                    // The thumb follows the finger shifted 10 px left and is clamped: past
                    // viewWidth it snaps to viewWidth - 22, and below 10 dp it snaps to 10 dp.
                    thumbX = (int) (event.getX() - 10);
                    if (thumbX > (viewWidth)) {
                        thumbX = viewWidth - 22;
                    } else if (thumbX < Utils.dip2px(context, 10)) {
                        thumbX = Utils.dip2px(context, 10);
                    }
                    // Each tick segment has its own scale. The offset past the segment's starting
                    // tick goes to Utils.div together with tickSpacing split into 5, 5, 90 or 100
                    // parts, and the segment base of 0, 5, 10 or 100 is added. With tickSpacing
                    // 93, thumbX 150 takes the second branch with base 5 and offset 57.
                    if (thumbX < tickSpacing * 1) {
                        progressValue = (int) Utils.div(thumbX + "", Utils.div(tickSpacing + "", "5", 2) + "", 2);
                    } else if (thumbX < tickSpacing * 2) {
                        progressValue = (int) (5 + Utils.div((thumbX - tickSpacing) + "", Utils.div(tickSpacing + "", "5", 2) + "", 2));
                    } else if (thumbX < tickSpacing * 3) {
                        progressValue = (int) (10 + Utils.div((thumbX - tickSpacing * 2) + "", Utils.div(tickSpacing + "", "90", 2) + "", 2));
                    } else if (thumbX < tickSpacing * 4 + 10) {
                        progressValue = (int) (100 + Utils.div((thumbX - tickSpacing * 3) + "", Utils.div(tickSpacing + "", "100", 2) + "", 2));
                    }
                    // Every move that reaches here notifies the listener, even when the mapped
                    // value has not changed.
                    if (progressListener != null) {
                        progressListener.onProgressChanged(type, progressValue);
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    if (progressListener != null) progressListener.onStopTracking();
                    break;
            }
            return true;
        }
    }

    /**
     * Stores the touch gate string compared in onTouchEvent.
     */
    public void setEnbleTouch(String enbleTouch) {
        this.enableTouch = enbleTouch;
    }

    /**
     * Passed back unchanged as the first argument of onProgressChanged.
     */
    public void setType(String type) {
        this.type = type;
    }

}
