/*
 * Lets an item row scroll sideways to reveal its last child as a menu. On ACTION_DOWN the
 * interceptor picks the touched row as flingView, snaps any other open row shut and measures the
 * menu. A mostly horizontal move past the touch slop is then intercepted, onTouchEvent scrolls the
 * row, and release hands a snap to the shared Scroller, which computeScroll plays out frame by
 * frame.
 */
package com.om.xzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose items slide left to show a menu: each item view is a horizontal row whose
 * last child is the menu; swiping left reveals it, closeMenu() slides the open one back.
 */
public class SlideRecyclerView extends RecyclerView {

    private final Scroller scroller;
    private ViewGroup flingView;
    private int menuWidth;
    private float lastX, downX, downY;
    private boolean sliding;
    private final int touchSlop;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                View child = findChildViewUnder(x, y);
                ViewGroup target = child instanceof ViewGroup ? (ViewGroup) child : null;
                // Only one row stays open: touching a different row closes the previous one at
                // once, without animation.
                if (flingView != null && flingView != target && flingView.getScrollX() != 0) {
                    scroller.abortAnimation();
                    flingView.scrollTo(0, 0);
                }
                flingView = target;
                menuWidth = 0;
                // A row with a single child, or a touched view that is not a ViewGroup, has no
                // menu width and so never slides.
                if (flingView != null && flingView.getChildCount() > 1) {
                    menuWidth = flingView.getChildAt(flingView.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (menuWidth > 0 && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    sliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (sliding && flingView != null) {
            float x = e.getX();
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // lastX minus x grows as the finger moves left, opening the menu; lastX still
                    // holds the down position, so the first handled move includes the distance
                    // already travelled.
                    int dx = (int) (lastX - x);
                    int scrollX = Math.max(0, Math.min(menuWidth, flingView.getScrollX() + dx));
                    flingView.scrollTo(scrollX, 0);
                    lastX = x;
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    sliding = false;
                    int sx = flingView.getScrollX();
                    // Snaps open when at least half the menu shows: with a 200 px menu, scrollX
                    // 100 opens fully and 99 closes.
                    int to = sx >= menuWidth / 2 ? menuWidth : 0;
                    scroller.startScroll(sx, 0, to - sx, 0);
                    invalidate();
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        // Invalidating the list keeps redraws, and so computeScroll calls, coming until the
        // scroller finishes.
        if (scroller.computeScrollOffset() && flingView != null) {
            flingView.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    public void closeMenu() {
        if (flingView != null && flingView.getScrollX() != 0) {
            scroller.startScroll(flingView.getScrollX(), 0, -flingView.getScrollX(), 0);
            invalidate();
        }
    }
}
