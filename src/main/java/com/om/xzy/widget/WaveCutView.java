/*
 * Draws a trimming bar for a span of totalDuration: 40 rounded bars in a row starting 22 dp in,
 * with left and right handle bitmaps that a drag moves. Positions and times convert through
 * totalDuration * (x - 22 dp) / (unitWidth * 40) in both directions. setTimeRange times become
 * positions on the next draw, and each draw turns the positions back into leftTime and rightTime.
 * onMeasure supplies viewWidth and viewHeight, onDraw derives the layout and builds the handle
 * rectangles that onTouchEvent hit-tests, and lifting the finger reports the last drawn times to
 * the DragListener. setTotalDur needs to be called before drawing because both conversions use
 * totalDuration.
 */
package com.om.xzy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.om.baseutils.text.DateUtils;
import com.om.app.R;
import com.om.xzy.utils.Utils;

public class WaveCutView extends View {

    private final int unitCount = 40;
    /**
     * Bar heights used in rotation: bar i takes entry (i - 1) % 8, so the pattern of eight repeats
     * five times across the 40 bars.
     */
    private int[] tickWidths;
    /**
     * Horizontal pitch of one bar: the width left after both handles and 12 dp, passed to
     * Utils.div with 40.
     */
    private float unitWidth;
    private int handleWidth;
    private Paint bgPaint;
    private Paint paint;
    private TextPaint textPaint;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private DragListener dragListener;
    long totalDuration;
    /**
     * Vertical centre line of the bars; zero also signals that onDraw still has to compute the
     * default layout.
     */
    private int barTop;
    int viewWidth, viewHeight;
    String startTimeText = "00:00";
    String totalDurationText;
    /**
     * Handle edges: leftX to leftHandleEnd is the left handle and rightX to rightHandleLeft is the
     * right one, each handleWidth wide; lastTouchX is the previous touch x used for move deltas.
     */
    float leftX, rightX, leftHandleEnd, lastTouchX, rightHandleLeft;
    RectF leftHandle, rightHandle;
    /**
     * Times in the units of totalDuration; setTimeRange sets them, and every draw overwrites them
     * from the handle positions.
     */
    int leftTime, rightTime;
    boolean pendingLoad = false, draggingLeft, draggingRight;
    Context context;

    public WaveCutView(Context context) {
        super(context);
        initViews(context);
    }
    public WaveCutView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    public WaveCutView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    private void initViews(Context context) {
        this.context = context;
        tickWidths = new int[]{Utils.dip2px(context, 26),Utils.dip2px(context, 18),Utils.dip2px(context, 18),Utils.dip2px(context, 18),Utils.dip2px(context, 18),Utils.dip2px(context, 18),Utils.dip2px(context, 26),Utils.dip2px(context, 38)};
        paint = new Paint();
        textPaint = new TextPaint();
        textPaint.setTextSize(Utils.dip2px(context, 12));
        textPaint.setColor(Color.parseColor("#666666"));
        handleWidth =  Utils.dip2px(context, 17);
        leftBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_rect_left);
        rightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_rect_right);
        bgPaint=new Paint();
        bgPaint.setColor(Color.parseColor("#303030"));
    }

    private float textWidth(String str) {
        return textPaint.measureText(str);
    }

    /**
     * Only records the times; positions are computed on the next onDraw, once unitWidth is known.
     */
    public void setTimeRange(int left, int right) {
        this.leftTime = left;
        this.rightTime = right;
        pendingLoad = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: with totalDuration 100 and unitWidth 5 the bars span 200 px, so leftTime 25
        // puts leftHandleEnd at 25 * 200 / 100 + 22 dp = 50 px + 22 dp, and the handle extends
        // handleWidth to the left of that.
        if (pendingLoad) {
            barTop = (viewHeight - Utils.dip2px(context, 20)) / 2;
            unitWidth =Utils.div(""+(viewWidth - handleWidth * 2 - Utils.dip2px(context, 12)),"40",2);
            // stepWidth is two thirds of unitWidth, so each bar is a third of its pitch wide and
            // the rest is gap.
            stepWidth=Utils.div(""+2*unitWidth,"3",2);
            leftHandleEnd = (leftTime * (unitWidth * unitCount) / totalDuration) + Utils.dip2px(context, (22));
            leftX = leftHandleEnd - handleWidth;
            rightX = (rightTime * (unitWidth * unitCount) / totalDuration) + Utils.dip2px(context, 22);
            rightHandleLeft = rightX + handleWidth;
            pendingLoad = false;
        } else if (barTop == 0) {
            barTop = (viewHeight - Utils.dip2px(context, 20)) / 2;
            unitWidth = Utils.div(""+(viewWidth - handleWidth * 2 - Utils.dip2px(context, 12)),"40",2);
            stepWidth=Utils.div(""+2*unitWidth,"3",2);
            leftX = 0;
            leftHandleEnd = handleWidth;
            rightX = viewWidth - handleWidth;
            rightHandleLeft = viewWidth;
        }
         paint.setAntiAlias(true);
         paint.setStyle( Paint.Style.STROKE);
         paint.setColor(Color.parseColor("#303030"));
         paint.setStrokeWidth(Utils.dip2px(context,0.5f));
         RectF rplay = new  RectF();
         rplay.left = 0;
         rplay.top = 0 ;
         rplay.right = viewWidth;
         rplay.bottom =viewHeight-Utils.dip2px(context, 20);
         canvas.drawRoundRect(rplay,Utils.dip2px(context, 2),Utils.dip2px(context, 2),bgPaint);
        paint = new Paint();
        // The first bar at 22 dp is teal only while leftX is still below 22 dp.
        if (leftX >= Utils.dip2px(context, 22)) {
            paint.setColor(Color.GRAY);
        } else {
            paint.setColor(Color.parseColor("#06CEBD"));
        }
        RectF rect=new RectF(Utils.dip2px(context, 22), barTop - Utils.dip2px(context, 19) , Utils.dip2px(context, 22) + (unitWidth)-stepWidth,barTop + Utils.dip2px(context, 19));
        canvas.drawRoundRect(rect, (unitWidth-stepWidth) / 2, (unitWidth-stepWidth) / 2, paint);
        int i = 1, k;
        for (; i < unitCount + 1; i++) {
            float up = unitWidth * i + Utils.dip2px(context, 22);

            k = i - 1;
            k %= tickWidths.length;
            // A bar is teal when it starts after leftX and before rightHandleLeft, and grey
            // otherwise.
            if (leftX >= up || up >= (rightHandleLeft)) {
                paint.setColor(Color.GRAY);
                RectF rf=new RectF(up, barTop - tickWidths[k] / 2, up + unitWidth - stepWidth, barTop + tickWidths[k] / 2);
                canvas.drawRoundRect(rf,up/2,up/2,paint);
            } else {
                paint.setColor(Color.parseColor("#06CEBD"));
                RectF rf=new RectF(up, barTop - tickWidths[k] / 2, up + (unitWidth) - stepWidth, barTop + tickWidths[k] / 2);
                canvas.drawRoundRect(rf,up/2,up/2,paint);
            }
        }

        float seconds = totalDuration * (leftHandleEnd - Utils.dip2px(context, 22)) / (unitWidth * unitCount);
        String leftTimeText = DateUtils.formatTime((long) seconds);
        float textWidth = textWidth(leftTimeText);
        // While the left handle is still left of the bar start, it shows startTimeText and
        // leftTime resets to 0; otherwise the label is centred over the handle.
        if (leftHandleEnd < Utils.dip2px(context, 22)) {
            leftTime = 0;
            canvas.drawText(startTimeText, leftHandleEnd - textWidth / 2, viewHeight - Utils.dip2px(context, 5), textPaint);
        } else {
            leftTime = (int) seconds;
            canvas.drawText(leftTimeText + "", (leftHandleEnd - leftX - textWidth) / 2 + leftX, viewHeight- Utils.dip2px(context, 5), textPaint);
        }
        seconds = totalDuration * (rightX - Utils.dip2px(context, 22)) / (unitWidth * unitCount);
        String rightTimeText = DateUtils.formatTime((long) seconds);
        textWidth = textWidth(rightTimeText);
        // When the right handle is past the bar end, the reported time is exactly totalDuration
        // instead of the extrapolated value.
        if (rightX > (unitWidth * unitCount + Utils.dip2px(context, 22))) {
            rightTimeText = DateUtils.formatTime(totalDuration);
            rightTime = (int) totalDuration;
            canvas.drawText(rightTimeText, rightX - textWidth / 2, viewHeight - Utils.dip2px(context, 5), textPaint);
        } else {
            rightTime = (int) seconds;
            canvas.drawText( rightTimeText + "", (rightHandleLeft - rightX - textWidth) / 2 + rightX, viewHeight - Utils.dip2px(context, 5), textPaint);
        }
        paint.setColor(Color.WHITE);

        // Rebuilt on each draw; onTouchEvent reads these rectangles, so touch handling relies on
        // an earlier draw.
        leftHandle = new RectF();
        leftHandle.set(leftX, 0, leftHandleEnd, viewHeight - Utils.dip2px(context, 20));
        canvas.drawBitmap(leftBitmap, null, leftHandle, paint);

        rightHandle = new RectF();
        rightHandle.set(rightX, 0, rightHandleLeft, viewHeight - Utils.dip2px(context, 20));
        canvas.drawBitmap(rightBitmap, null, rightHandle, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs change the stored size; other modes keep the previous value, which
        // starts at 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY)
            viewWidth = size;
        mode = MeasureSpec.getMode(heightMeasureSpec);
        size = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY)
            viewHeight = size;
        setMeasuredDimension(viewWidth, viewHeight);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // The hit area is the handle widened by handleWidth on each side. Both flags can
                // be set when the zones overlap, and a move then drags only the left handle.
                if (lastTouchX > leftHandle.left - handleWidth && lastTouchX < leftHandle.right + handleWidth) {
                    draggingLeft = true;
                }
                if (lastTouchX > rightHandle.left - handleWidth && lastTouchX < rightHandle.right + handleWidth) {
                    draggingRight = true;
                }
                // Stops a scrolling parent from taking the gesture while a handle is dragged; this
                // is released on up and on cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float x = event.getX(), dx = x - lastTouchX;
                if (draggingLeft) {
                    // New positions start from the current leftX and leftHandleEnd.
                    leftX = leftX + dx;
                    leftHandleEnd = leftHandleEnd + dx;
                    // The left handle stops at the view edge. When it comes within 2 stepWidth of
                    // the right handle, it is pushed back to a 3 stepWidth gap.
                    if (leftX < 0) {
                        leftX = 0;
                        leftHandleEnd = handleWidth;
                    }
                    if (leftHandleEnd > rightX - 2 * stepWidth) {
                        leftHandleEnd = rightX -3* stepWidth;
                        leftX = leftHandleEnd - handleWidth;
                    }
                    invalidate();
                } else if (draggingRight) {
                    rightX = rightX + dx;
                    rightHandleLeft = rightHandleLeft + dx;
                    // Mirrors the left clamps: the right handle is capped at the right view edge
                    // and kept at least 2 stepWidth past leftHandleEnd, reset to 3 stepWidth on
                    // violation.
                    if (rightHandleLeft > viewWidth) {
                        rightHandleLeft = viewWidth;
                        rightX = rightHandleLeft - handleWidth;
                    }
                    if (rightX <  leftHandleEnd + 2 * stepWidth) {
                        rightX = leftHandleEnd + 3* stepWidth;
                        rightHandleLeft = rightX + handleWidth;
                    }
                    invalidate();
                }
                // Updated on every move, so dx is the step since the last event, not since the
                // down.
                lastTouchX = x;
                break;

            case MotionEvent.ACTION_UP:
                // Reports leftTime and rightTime as the most recent onDraw computed them.
                if (dragListener != null) dragListener.onDragFinished(leftTime, rightTime);
                draggingLeft = false;
                draggingRight = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            // Cancel clears dragging without calling the listener.
            case MotionEvent.ACTION_CANCEL:
                draggingLeft = false;
                draggingRight = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    private float stepWidth;
    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    public interface DragListener {
        void onDragFinished(int leftTime, int rightTime);
    }

    /**
     * Resetting barTop makes the next draw recompute the layout: true reapplies the setTimeRange
     * times, and false resets the handles to the edges.
     */
    public void setLoad(boolean b) {
        pendingLoad = b;
        barTop = 0;
    }

    /**
     * Also formats the total into totalDurationText.
     */
    public void setTotalDur(long totalDuration) {
        this.totalDuration = totalDuration;
        this.totalDurationText = DateUtils.formatTime(totalDuration);
    }

}
