/*
 * Lets the user pick a time range, in whole seconds, by dragging two handle views across the
 * layout's width. The handles are child views created in the constructor. Each one turns a
 * horizontal drag into a second value that is clamped against the other handle. It then asks for
 * layout and redraw, and onLayout and onDraw map the seconds back to pixels through xOf.
 * setMaxProgress has to run first: while maxProgress is zero or below, every position maps to x =
 * 0 and drags compute nothing useful.
 */
package com.normebex.audioclip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 音频片段选择：起点、终点两个拖动块，单位为秒
 */
public class ClipsFrameLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final View startView;
    private final View endView;
    private OnTouchListener startClipsTouchListener;
    private OnTouchListener endClipsTouchListener;
    private int maxProgress;
    private int startClips;
    private int endClips;
    private int progress;

    public ClipsFrameLayout(Context context) {
        this(context, null);
    }

    public ClipsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, and without this line the shaded range and the
        // progress line would never be painted.
        setWillNotDraw(false);
        // The handle width is 12 dp in pixels; at density 3.0 this gives 36 px.
        int w = (int) (12 * getResources().getDisplayMetrics().density);
        startView = handle(context, w, true);
        endView = handle(context, w, false);
    }

    private View handle(Context context, int w, boolean start) {
        View v = new View(context);
        v.setBackgroundColor(Color.parseColor("#4E6EF2"));
        addView(v, new LayoutParams(w, LayoutParams.MATCH_PARENT));
        v.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE && getWidth() > 0) {
                // Turns the finger's screen x into seconds relative to the layout's left edge. For
                // example, with width 600 px, maxProgress 120 and the finger 150 px in, x is 150 *
                // 120 / 600 = 30.
                int x = Math.round((event.getRawX() - getLeftOnScreen()) * maxProgress / getWidth());
                if (start) {
                    // Keeps the start inside 0 to endClips - 1, so the selection always spans at
                    // least one second and the handles cannot cross.
                    startClips = Math.max(0, Math.min(x, endClips - 1));
                } else {
                    // Keeps the end inside startClips + 1 to maxProgress.
                    endClips = Math.min(maxProgress, Math.max(x, startClips + 1));
                }
                // requestLayout moves the handles through onLayout, and invalidate repaints the
                // shaded range.
                requestLayout();
                invalidate();
            }
            // Every touch event, not only a move, is passed on to the listener set for this
            // handle.
            OnTouchListener l = start ? startClipsTouchListener : endClipsTouchListener;
            if (l != null) {
                l.onTouch(view, event);
            }
            // Returning true claims the gesture from ACTION_DOWN, so the later ACTION_MOVE events
            // reach this handler.
            return true;
        });
        return v;
    }

    private int getLeftOnScreen() {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        return loc[0];
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int h = bottom - top;
        place(startView, xOf(startClips), h);
        // The end handle's right edge sits on the end position, so both handles stay inside the
        // selection.
        place(endView, xOf(endClips) - endView.getWidth(), h);
    }

    private void place(View v, int x, int h) {
        v.layout(x, 0, x + v.getMeasuredWidth(), h);
    }

    private int xOf(int seconds) {
        // Integer division rounds down. With 45 seconds, a width of 600 and a maxProgress of 120,
        // this gives 225 px.
        return maxProgress <= 0 ? 0 : seconds * getWidth() / maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#334E6EF2"));
        canvas.drawRect(xOf(startClips), 0, xOf(endClips), getHeight(), paint);
        paint.setColor(Color.WHITE);
        float px = xOf(progress);
        // The current playback position is drawn as a white bar 2 px wide.
        canvas.drawRect(px, 0, px + 2, getHeight(), paint);
    }

    public int getStartClips() {
        return startClips;
    }

    public int getEndClips() {
        return endClips;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /** 设置总时长（秒），选区重置为整段 */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        // Setting a new total always resets the selection to the whole range 0..maxProgress.
        startClips = 0;
        endClips = maxProgress;
        requestLayout();
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setStartClipsTouchListener(OnTouchListener listener) {
        startClipsTouchListener = listener;
    }

    public void setEndClipsTouchListener(OnTouchListener listener) {
        endClipsTouchListener = listener;
    }
}
