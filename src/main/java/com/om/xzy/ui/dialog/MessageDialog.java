/*
 * Builds a rounded white card in code holding a title, a message and a button that stays hidden
 * until setConfirmButton is called. Subclasses reuse the protected root column to add their own
 * views, and they set their texts in their constructors.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** A title, a message and one button; a null click handler just closes it. */
public class MessageDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView button;
    /** The column of title, message and button; subclasses may add views to it. */
    protected final LinearLayout root;

    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setTextSize(14);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        // A TextView stands in as the button, so beyond its padding it looks like plain text
        // unless setConfirmButton gives it a background.
        button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setVisibility(View.GONE);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(button);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /** bgRes and colorRes of 0 keep the default look. */
    public void setConfirmButton(String text, int bgRes, int colorRes, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // A later call with 0 does not undo a background or colour set by an earlier call.
        if (bgRes != 0) {
            button.setBackgroundResource(bgRes);
        }
        if (colorRes != 0) {
            button.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        // A listener replaces the default close, so it must dismiss the dialog itself when it
        // should close. MobileDialog does this only for valid input.
        button.setOnClickListener(listener != null ? listener : v -> dismiss());
    }
}
