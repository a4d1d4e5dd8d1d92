package com.om.xzy.utils;

import android.os.CountDownTimer;

public class CountdownTimerWrapper {
    private final long millisInFuture;
    private final long interval;
    private CountDownTimer timer;

    public interface CountdownListener {
        void onProgress(long millisUntilFinished);

        void onCountdownEnd();
    }

    public CountdownTimerWrapper(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    /** Starts again from the full time; a running countdown is cancelled first. name labels it in the log. */
    public void startTimer(final CountdownListener listener, String name) {
        android.util.Log.d("CountdownTimer", "start " + name);
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onProgress(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onCountdownEnd();
            }
        }.start();
    }
}
