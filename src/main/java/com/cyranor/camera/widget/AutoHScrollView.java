package com.cyranor.camera.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The horizontal twin of AutoScrollView: while scrolling is on it moves one pixel each speed
 * milliseconds; a double tap toggles scrolling when scrolling is open, a drag pauses it and
 * lifting the finger resumes it.
 */
public class AutoHScrollView extends HorizontalScrollView {

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private OnDoubleClickListener onDoubleClickListener;
    private boolean openScroll;
    private boolean scrolled;
    private boolean doubleTapped;
    private long speed = 70;
    private int currentIndex;
    private float downX, downY;

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scrolled) {
                handler.postDelayed(this, speed);
                currentIndex += 1;
                scrollTo(currentIndex, 0);
            }
        }
    };

    public AutoHScrollView(Context context) {
        this(context, null);
    }

    public AutoHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTapped = true;
                postDelayed(() -> doubleTapped = false, 300);
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick();
                }
                if (openScroll) {
                    setScrolled(!scrolled);
                }
                return true;
            }
        });
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.onDoubleClickListener = listener;
    }

    public void setOpenScroll(boolean openScroll) {
        this.openScroll = openScroll;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public boolean isScrolled() {
        return scrolled;
    }

    public void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(autoScrollRunnable, speed);
    }

    public void startAutoScroll() {
        setScrolled(true);
    }

    public void stopAutoScroll() {
        scrolled = false;
        handler.removeCallbacks(autoScrollRunnable);
    }

    public void scrollToTop() {
        currentIndex = 0;
        scrollTo(0, 0);
    }

    public void resetScroll() {
        scrollToTop();
    }

    public void reset() {
        scrollToTop();
    }

    public void release() {
        scrolled = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if ((Math.abs(event.getX() - downX) > 6 || Math.abs(event.getY() - downY) > 6) && scrolled && openScroll) {
                    setScrolled(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                postDelayed(() -> {
                    if (!doubleTapped) {
                        if (!scrolled && openScroll) {
                            setScrolled(true);
                        }
                        currentIndex = getScrollX();
                    }
                }, 200);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
