/*
 * Builds a rounded white card in code with an optional title, a message, a hidden progress bar and
 * a row of buttons. Each button dismisses the dialog first and then calls the ConfirmListener, so
 * handlers run after it has closed. setMessageAndButton and setButtons replace the buttons and
 * show the dialog. setProgress adds a cancel button only when the row is empty.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Message dialog: setMessageAndButton shows one button, setButtons a confirm and a cancel button,
 * setMessage + setProgress a progress with a cancel button (confirm stops the work).
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm();

        default void onCancel() {
        }
    }

    private final ConfirmListener listener;
    private final TextView titleView;
    private final TextView messageView;
    private final ProgressBar progressBar;
    private final LinearLayout buttons;

    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 20dp to pixels. At density 3 that gives 60px padding, 30px bottom padding and a
        // 30px corner radius.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        // Stays hidden until setTitle is called, so a dialog without a title has no empty gap
        // above the message.
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setTextSize(15);
        messageView.setGravity(Gravity.CENTER);
        // The bar's max is 100 until updateProgress sets another value.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // LinearLayout defaults to horizontal, so the buttons sit side by side.
        buttons = new LinearLayout(context);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(progressBar);
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private void addButton(String text, Runnable action) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        // Zero width with weight 1 splits the row evenly among however many buttons are added.
        buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessageAndButton(String message, String button) {
        setMessage(message);
        buttons.removeAllViews();
        addButton(button, listener::onConfirm);
        show();
    }

    public void setButtons(String message, String cancel, String confirm) {
        setMessage(message);
        buttons.removeAllViews();
        addButton(cancel, listener::onCancel);
        addButton(confirm, listener::onConfirm);
        show();
    }

    /** Shows the progress (0..100) with a cancel button that calls onConfirm. */
    public void setProgress(int progress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        // Buttons added by setButtons or setMessageAndButton are kept. Only an empty row gets this
        // cancel button, and it calls onConfirm, not onCancel.
        if (buttons.getChildCount() == 0) {
            addButton("取消", listener::onConfirm);
        }
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Neither shows the dialog nor adds a button. With max 200, a later setProgress(100) fills
     * half the bar, because setProgress leaves the max alone.
     */
    public void updateProgress(int max, int progress) {
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }
}
