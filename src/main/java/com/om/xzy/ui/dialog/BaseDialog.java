/*
 * Wraps a no-title Dialog in a fluent Builder whose setters act on the dialog and its window at
 * once, so calls take effect in the order they are made. The builder creates the dialog in its
 * constructor and owns it. show, dismiss, isShowing and findViewById just pass through to it.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog built by a Builder: layout, gravity, window animation and cancel rules, then show/dismiss.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {
        private final BaseDialog dialog;

        public Builder(Context context) {
            dialog = new BaseDialog(context);
            // The no-title feature must be requested before any content is set, which is why it
            // happens here rather than in setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        public B setContentView(int layoutId) {
            dialog.setContentView(layoutId);
            Window window = dialog.getWindow();
            // Window settings come after the content. A transparent background lets the layout's
            // own shape show, with full width and wrap-content height.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return (B) this;
        }

        public B setGravity(int gravity) {
            dialog.getWindow().setGravity(gravity);
            return (B) this;
        }

        public B setAnimation(int animStyle) {
            dialog.getWindow().setWindowAnimations(animStyle);
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return dialog.findViewById(id);
        }

        public Context getContext() {
            return dialog.getContext();
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
