package com.cyranor.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that reports each measured size to its measure listener.
 */
public class CameraMeasureFrameLayout extends FrameLayout {

    public interface OnMeasureListener {
        void onMeasure(int width, int height);
    }

    private OnMeasureListener onMeasureListener;

    public CameraMeasureFrameLayout(Context context) {
        this(context, null);
    }

    public CameraMeasureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMeasureListener(OnMeasureListener listener) {
        this.onMeasureListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onMeasureListener != null) {
            onMeasureListener.onMeasure(getMeasuredWidth(), getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
