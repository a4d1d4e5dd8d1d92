/*
 * Counts down on screen. start() clears any pending tick, resets the count, shows the view and
 * runs the tick at once; each tick reposts itself a second later while the count is above zero.
 * The last tick hides the view and reports the end. cancel() removes any pending tick and reports
 * a cancel only while a count is running, so the counting flag is the state both paths share.
 */
package com.cyranor.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows 3, 2, 1 a second apart, then hides and tells its listener the count ended.
 */
public class RecordCountDownView extends TextView {

    public interface OnCountDownListener {
        void onCountDownCancel();

        void onCountDownEnd();
    }

    private static final int COUNT_FROM = 3;
    private OnCountDownListener countDownListener;
    private int count;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Starting from 3, the texts 3, 2 and 1 appear at 0, 1 and 2 seconds, and the end is
            // reported at 3 seconds, once count has reached zero.
            if (count > 0) {
                setText(String.valueOf(count));
                count--;
                postDelayed(this, 1000);
            } else {
                counting = false;
                setVisibility(View.GONE);
                if (countDownListener != null) {
                    countDownListener.onCountDownEnd();
                }
            }
        }
    };

    public RecordCountDownView(Context context) {
        this(context, null);
    }

    public RecordCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setCountDownListener(OnCountDownListener listener) {
        this.countDownListener = listener;
    }

    public void start() {
        // Removing a pending tick first keeps a restart from running two reposting chains at once.
        removeCallbacks(tick);
        count = COUNT_FROM;
        counting = true;
        setVisibility(View.VISIBLE);
        tick.run();
    }

    public void cancel() {
        removeCallbacks(tick);
        setVisibility(View.GONE);
        if (counting) {
            counting = false;
            if (countDownListener != null) {
                countDownListener.onCountDownCancel();
            }
        }
    }

    public boolean isCounting() {
        return counting;
    }
}
