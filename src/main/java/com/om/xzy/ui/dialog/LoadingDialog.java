/*
 * Builds a dark rounded card in code with a spinner and a line of text. The base message is kept
 * in a field so setProgress can append a percentage to it. A main-looper Handler drives a fake
 * counter that steps every 300ms. Every dismissal, including hideDialog and the back-key cancel,
 * clears the handler so the counter stops with the dialog.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a line of text. Back cancels it (listener.onCancel); startFakeProgress counts
 * the shown percentage up to 99 while the work has no progress of its own.
 */
public class LoadingDialog extends Dialog {

    public interface LoadingDialogListener {
        void onCancel();

        default void onConfirm() {
        }

        default void onDismiss() {
        }
    }

    private final TextView textView;
    /**
     * Uses the main looper so ticks update the views on the UI thread, whichever thread starts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String message;
    private int fakeProgress;

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog(Context context, String message) {
        this(context, message, null);
    }

    public LoadingDialog(Context context, String message, final LoadingDialogListener listener) {
        super(context);
        this.message = message;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(message);
        root.addView(textView);
        setContentView(root);
        // Outside taps are ignored, but back still cancels the dialog, which calls
        // listener.onCancel and then onDismiss.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (listener != null) {
            setOnCancelListener(d -> listener.onCancel());
            setOnDismissListener(d -> listener.onDismiss());
        }
    }

    public void setMessage(String message) {
        this.message = message;
        textView.setText(message);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void showDialogWithText(String text) {
        setMessage(text);
        showDialog();
    }

    public void hideDialog() {
        handler.removeCallbacksAndMessages(null);
        if (isShowing()) {
            dismiss();
        }
    }

    /** Shows "message progress%". */
    public void setProgress(int progress) {
        // A real or fake progress shown here is replaced by the next tick while the fake counter
        // is running.
        textView.setText(message + " " + progress + "%");
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Stops at 99 so the fake count never shows completion. Starting from 0, the text
            // reaches 99 after 98 delays of 300ms, about 29.4 seconds. A start of 99 or more
            // changes nothing.
            if (fakeProgress < 99) {
                fakeProgress++;
                setProgress(fakeProgress);
                handler.postDelayed(this, 300);
            }
        }
    };

    public void startFakeProgress(int from) {
        fakeProgress = from;
        // Drops any running chain first, so repeated calls do not stack ticks and double the
        // speed.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    @Override
    public void dismiss() {
        // Cancel also ends in dismiss, so clearing the handler here stops the counter on every
        // close path.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
