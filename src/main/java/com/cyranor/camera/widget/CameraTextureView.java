package com.cyranor.camera.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;

/** The camera preview surface: keeps the chosen w:h, reports taps and swipes. */
public class CameraTextureView extends TextureView {

    public interface OnSwipeListener {
        void swipeFrontal();

        void swipeBack();

        void swipeDown(boolean isLeft, float delta);

        void swipeUpper(boolean isLeft, float delta);
    }

    public interface OnTapListener {
        void onDoubleTap(float x, float y);

        void onSingleTap(float x, float y);
    }

    private int ratioWidth;
    private int ratioHeight;
    private OnSwipeListener swipeListener;
    private OnTapListener tapListener;
    private final GestureDetector detector;

    public CameraTextureView(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) tapListener.onSingleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (tapListener != null) tapListener.onDoubleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (swipeListener == null || e1 == null) return false;
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                boolean left = e1.getX() < getWidth() / 2f;
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) swipeListener.swipeBack(); else swipeListener.swipeFrontal();
                } else if (dy > 0) {
                    swipeListener.swipeDown(left, dy);
                } else {
                    swipeListener.swipeUpper(left, -dy);
                }
                return true;
            }
        });
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (ratioWidth > 0 && ratioHeight > 0) {
            if (width * ratioHeight < height * ratioWidth) {
                height = width * ratioHeight / ratioWidth;
            } else {
                width = height * ratioWidth / ratioHeight;
            }
            setMeasuredDimension(width, height);
        }
    }
}
