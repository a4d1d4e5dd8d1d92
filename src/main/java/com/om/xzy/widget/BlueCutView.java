/*
 * Draws a trim bar for a clip of length totalDuration: a rounded outline, 40 vertical ticks on a
 * track starting 22dp from the left, and two bitmap handles with time labels beneath them. Handle
 * positions are kept in pixel fields. onDraw either places the handles from
 * leftProgress/rightProgress (when needsUpdate is set) or at the view ends on first layout, then
 * converts them back to truncated progress values. onTouchEvent drags a handle by finger delta
 * with clamping and invalidates. On release it reports the values from the latest draw to the
 * OnDragListener.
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

import androidx.annotation.Nullable;

import com.om.baseutils.text.DateUtils;
import com.om.app.R;
import com.om.xzy.utils.Utils;

public class BlueCutView extends View {

    private OnDragListener dragListener;
    /**
     * The selected start and end, in the unit of totalDuration. setProgress writes them, and
     * onDraw overwrites them from the handle positions.
     */
    int leftProgress;
    int rightProgress;

    public BlueCutView(Context context) {
        super(context);
        initResources(context);
    }

    public void setProgress(int left, int right) {
        this.leftProgress = left;
        this.rightProgress = right;
        // Only marks the next draw to place the handles from these values; nothing here
        // invalidates the view.
        needsUpdate = true;
    }

    private final int tickCount = 40;  // 刻度数量
    /**
     * Eight heights, repeated across the 40 ticks by index modulo 8.
     */
    private int[] tickHeights; // 刻度高度
    private Paint paint;
    private TextPaint textPaint;
    /**
     * Width of each handle bitmap, and also the extra touch slop on each side of a handle.
     */
    private int handleWidth;
    private int centerY;
    Context context;
    private float unitWidth;
    private float unitGap;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;


    private void initResources(Context context) {
        this.context = context;
        tickHeights = new int[]{
                Utils.dip2px(context, 26),
                Utils.dip2px(context, 18),
                Utils.dip2px(context, 18),
                Utils.dip2px(context, 18),
                Utils.dip2px(context, 18),
                Utils.dip2px(context, 18),
                Utils.dip2px(context, 26),
                Utils.dip2px(context, 38)
        };
        paint = new Paint();
        textPaint = new TextPaint();
        textPaint.setTextSize(Utils.dip2px(context, 12));
        textPaint.setColor(Color.parseColor("#666666"));
        handleWidth = Utils.dip2px(context, 17);
        leftBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_blue_rect_left);
        rightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_blue_rect_right);
    }

    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needsUpdate) {
            // The bottom 20dp is kept for the time labels, so the ticks are centered in the area
            // above it.
            centerY = (viewHeight - Utils.dip2px(context, 20)) / 2;
            // The track is the width minus both handles and 12dp, split into 40 units. For
            // example, 1080 px wide with 51 px handles and 36 px for 12dp gives 942/40 = 23.55 px
            // per tick. unitGap is two thirds of that, 15.7, which leaves bars 7.85 px wide.
            unitWidth = Utils.div("" + (viewWidth - handleWidth * 2 - Utils.dip2px(context, 12)), "40", 2);
            unitGap = Utils.div("" + unitWidth * 2, "3", 2);
            // Maps progress linearly onto the 40-unit track that starts at 22dp. With
            // totalDuration 60, progress 15 and a 942 px track, the left handle's right edge lands
            // 235.5 px past 22dp. The left handle's right edge and the right handle's left edge
            // mark the selection.
            leftHandleRight = (float) leftProgress * (40 * unitWidth) / totalDuration + (float) Utils.dip2px(context, 22);
            leftHandleLeft = leftHandleRight - (float) handleWidth;
            rightHandleLeft = (float) rightProgress * (40 * unitWidth) / totalDuration + (float) Utils.dip2px(context, 22);
            rightHandleRight = rightHandleLeft + (float) handleWidth;
            needsUpdate = false;
        } else {
            // A centerY of 0 stands for not laid out yet, and setLoad also resets it. The handles
            // then go to the far ends of the view, covering the whole range.
            if (centerY == 0) {
                centerY = (viewHeight - Utils.dip2px(context, 20)) / 2;
                unitWidth = Utils.div("" + (viewWidth - handleWidth * 2 - Utils.dip2px(context, 12)), "40", 2);
                unitGap = Utils.div("" + unitWidth * 2, "3", 2);

                leftHandleLeft = 0;
                leftHandleRight = leftHandleLeft + (float) handleWidth;
                rightHandleLeft = viewWidth - (float) handleWidth;
                rightHandleRight = rightHandleLeft + (float) handleWidth;
            }
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#3a9ffb"));
        paint.setStrokeWidth(Utils.dip2px(context, 0.5f));

        RectF clipRect = new RectF();
        // The outline surrounds the area above the labels, inset 12dp on the left and 10dp on the
        // right.
        clipRect.left = Utils.dip2px(context, 12);
        clipRect.top = 0;
        clipRect.right = viewWidth - Utils.dip2px(context, 10);
        clipRect.bottom = viewHeight - Utils.dip2px(context, 20);
        canvas.drawRoundRect(clipRect, (float) Utils.dip2px(context, 5),
                (float) Utils.dip2px(context, 5),
                paint);

        //画出最左边的背景块
        paint = new Paint();
        // Paint was just replaced by a fresh one, so the shapes below are filled. The first block
        // at 22dp turns gray once the left handle's left edge has reached it.
        if (leftHandleLeft >= Utils.dip2px(context, 22)) {
            paint.setColor(Color.GRAY);
        } else {
            paint.setColor(Color.parseColor("#3a9ffb"));
        }
        RectF greyArc = new RectF(
                Utils.dip2px(context, 22),
                centerY - Utils.dip2px(context, 19),
                Utils.dip2px(context, 22) + unitWidth - unitGap,
                centerY + Utils.dip2px(context, 19));
        canvas.drawRoundRect(greyArc, (unitWidth - unitGap) / 2f, (unitWidth - unitGap) / 2f, paint);
        // Ticks 1 to 40 start at unitWidth*i past 22dp. Heights cycle through 26, 18, 18, 18, 18,
        // 18, 26 and 38dp, so tick 8 is the tallest and tick 9 starts over at 26.
        for (int i = 1; i < tickCount + 1; i++) {
            // 刻度高度循环取值
            int index = (i - 1) % tickHeights.length;
            float centerX = unitWidth * i + Utils.dip2px(context, 22);
            // Ticks whose left edge lies outside the outer edges of the two handles are drawn
            // gray; the rest are blue.
            if (leftHandleLeft >= centerX || centerX >= rightHandleRight) {
                paint.setColor(Color.GRAY);
                RectF mRectF = new RectF(
                        centerX,
                        centerY - tickHeights[index] / 2,
                        centerX + unitWidth - unitGap,
                        centerY + tickHeights[index] / 2);
                canvas.drawRoundRect(mRectF, centerX / 2, centerX / 2, paint);
            } else {
                paint.setColor(Color.parseColor("#3a9ffb"));
                RectF mRectF = new RectF(
                        centerX,
                        centerY - tickHeights[index] / 2,
                        centerX + unitWidth - unitGap,
                        centerY + tickHeights[index] / 2);
                canvas.drawRoundRect(mRectF, centerX / 2, centerX / 2, paint);
            }
        }

        // Reverse of the progress-to-position mapping. The result is truncated into leftProgress,
        // so 15.9 becomes 15.
        float selectedLeftTime = totalDuration * (leftHandleRight - Utils.dip2px(context, 22)) / (40 * unitWidth);
        String timeText = DateUtils.formatTime((int) (selectedLeftTime * 1000f));
        float txt40Width = measureTextWidth(timeText);
        // Before the track start, the label is 00:00 and progress is 0, with the label centered on
        // the handle's right edge; otherwise the label is centered under the handle.
        if (leftHandleRight < Utils.dip2px(context, 22)) {
            leftProgress = 0;
            canvas.drawText("00:00", leftHandleRight - txt40Width / 2f,
                    viewHeight - Utils.dip2px(context, 5), textPaint);
        } else {
            leftProgress = (int) selectedLeftTime;
            canvas.drawText("" + timeText,
                    (leftHandleRight - leftHandleLeft - txt40Width) / 2f + leftHandleLeft,
                    viewHeight - Utils.dip2px(context, 5), textPaint);
        }

        float selectedRightTime = totalDuration * (rightHandleLeft - Utils.dip2px(context, 22)) / (40 * unitWidth);
        timeText = DateUtils.formatTime((int) (selectedRightTime * 1000f));
        txt40Width = measureTextWidth(timeText);
        // Past the track end, the right side reports the full totalDuration.
        if (rightHandleLeft > Utils.dip2px(context, 22) + 40 * unitWidth) {
            timeText = DateUtils.formatTime((int) (totalDuration * 1000f));
            rightProgress = (int) totalDuration;
            canvas.drawText(timeText, rightHandleLeft - txt40Width / 2f,
                    viewHeight - Utils.dip2px(context, 5), textPaint);
        } else {
            rightProgress = (int) selectedRightTime;
            canvas.drawText(timeText,
                    (rightHandleRight - rightHandleLeft - txt40Width) / 2f + rightHandleLeft,
                    viewHeight - Utils.dip2px(context, 5), textPaint);
        }

        paint.setColor(Color.WHITE);
        // The rectangles are rebuilt on every draw. onTouchEvent hit-tests and drags from them, so
        // touch handling depends on a prior draw.
        leftHandleRect = new RectF();
        leftHandleRect.set(leftHandleLeft, 0, leftHandleRight, viewHeight - Utils.dip2px(context, 20)); // 左边手柄区域
        canvas.drawBitmap(leftBitmap, null, leftHandleRect, paint);

        rightHandleRect = new RectF();
        rightHandleRect.set(rightHandleLeft, 0, rightHandleRight, viewHeight - Utils.dip2px(context, 20)); // 右边手柄区域
        canvas.drawBitmap(rightBitmap, null, rightHandleRect, paint);
    }

    int viewWidth;
    int viewHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only exact specs update the size. Other modes keep the previous value, 0 at first, so
        // the layout has to give this view an exact width and height.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    float lastTouchX;
    boolean draggingLeft;
    boolean draggingRight;
    float leftHandleLeft;
    float leftHandleRight;
    RectF leftHandleRect;
    float rightHandleLeft;
    float rightHandleRight;
    RectF rightHandleRect;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // The hit area is the handle plus handleWidth on each side. When the handles are
                // that close, both flags can be set, and the move branch then drags only the left
                // one.
                if (lastTouchX > leftHandleRect.left - handleWidth
                        && lastTouchX < leftHandleRect.right + handleWidth) {
                    draggingLeft = true;
                }
                if (lastTouchX > rightHandleRect.left - handleWidth
                        && lastTouchX < rightHandleRect.right + handleWidth) {
                    draggingRight = true;
                }
                // Keeps scrolling parents from taking the gesture mid-drag; this is released on up
                // or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float deltaX = currentX - lastTouchX;
                // 处理左边手柄的拖动
                if (draggingLeft) {
                    // Moves from the rectangle of the last draw by the delta since the previous
                    // event.
                    leftHandleLeft = leftHandleRect.left + deltaX;
                    leftHandleRight = leftHandleRect.right + deltaX;

                    // 限制左边手柄的最小位置在边栏为0的位置
                    if (leftHandleLeft < 0) {
                        leftHandleLeft = 0;
                        leftHandleRight = leftHandleLeft + handleWidth;
                    }
                    // 限制左边手柄的最大位置
                    if (leftHandleRight > (rightHandleLeft - 2 * unitGap)) {
                        leftHandleRight = rightHandleLeft - 3 * unitGap;
                        leftHandleLeft = leftHandleRight - handleWidth;
                    }
                    invalidate();  // 重绘视图
                } else if (draggingRight) {  // 处理右边手柄的拖动
                    rightHandleLeft = rightHandleRect.left + deltaX;
                    rightHandleRight = rightHandleRect.right + deltaX;
                    // 限制右边手柄的最大位置在边栏最右的位置
                    if (rightHandleRight > viewWidth) {
                        rightHandleRight = viewWidth;
                        rightHandleLeft = rightHandleRight - handleWidth;
                    }
                    // 限制右边手柄的最小位置
                    if (rightHandleLeft < (leftHandleRight + 2 * unitGap)) {
                        rightHandleLeft = leftHandleRight + (3 * unitGap);
                        rightHandleRight = rightHandleLeft + handleWidth;
                    }
                    invalidate();  // 重绘视图
                }
                lastTouchX = currentX;
                break;
            case MotionEvent.ACTION_UP:
                // Reports the progress values computed by the latest onDraw; nothing is
                // recalculated here.
                if (dragListener != null) {
                    dragListener.onDrag(leftProgress, rightProgress);
                }
                draggingLeft = false;
                draggingRight = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                draggingLeft = false;
                draggingRight = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;  // 消耗掉触摸事件
    }


    public void setDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }


    public interface OnDragListener {
        void onDrag(int left, int right);
    }

    /**
     * 为 true 时，下次绘制按进度重新计算手柄位置
     */
    boolean needsUpdate = false;


    public void setLoad(boolean load) {
        // true makes the next draw place the handles from the progress values. false, together
        // with centerY reset to 0, puts them back at the ends. Either way, that draw recomputes
        // the layout values.
        needsUpdate = load;
        centerY = 0;
    }

    public BlueCutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public BlueCutView(Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    float totalDuration;
    String totalTimeText;
    String emptyTimeText = "00:00";

    public void setTotalDur(float duration) {
        // Used as the divisor when progress is mapped to position and as a factor in the reverse
        // mapping, so it has to be set before progress is drawn.
        totalDuration = duration;
        totalTimeText = DateUtils.formatTime((int) (duration * 1000f));
    }
}
