/*
 * Builds a no-title dialog from an inflated layout through a fluent Builder. Content and cancel
 * rules reach the dialog as soon as they are set. Gravity, animation and width are only recorded,
 * then applied in show() just before the dialog appears. Click handlers are looked up in the
 * inflated view, so setContentView must come before setOnClickListener(s) or findViewById.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/** A dialog on a layout, set up through its Builder: gravity, animation, cancel rules, click handlers by view id. */
public class CommonDialog extends Dialog {

    /**
     * Receives the dialog as well as the view, so a handler can dismiss or query it without
     * holding its own reference.
     */
    public interface ViewClickListener<V extends View> {
        void onClick(CommonDialog dialog, V view);
    }

    public CommonDialog(@NonNull Context context) {
        super(context);
        // Requested in the constructor because the window feature must be set before any content
        // view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {
        private final Context context;
        private final CommonDialog dialog;
        private View contentView;
        /**
         * -1 means leave the window's gravity as it is. An animStyle of 0 likewise keeps the
         * default animation.
         */
        private int gravity = -1;
        private int animStyle;
        private boolean fullScreenWidth;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new CommonDialog(context);
        }

        public Context getContext() {
            return context;
        }

        public B setContentView(int layoutId) {
            // Inflated with no parent, so the layout root's own layout_ attributes are dropped.
            // The width set in show() decides the size instead.
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
            dialog.setContentView(contentView);
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return (B) this;
        }

        /** Stretches the dialog over the whole screen width. */
        public B setFullScreenWidth(boolean full) {
            this.fullScreenWidth = full;
            return (B) this;
        }

        public <V extends View> B setOnClickListener(int id, final ViewClickListener<V> listener) {
            final V view = findViewById(id);
            // Before setContentView, or for an id not in the layout, the lookup returns null and
            // no handler is attached, with no error.
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(dialog, view));
            }
            return (B) this;
        }

        /** One click handler for several views. */
        public B setOnClickListeners(View.OnClickListener listener, int... ids) {
            for (int id : ids) {
                View view = findViewById(id);
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return contentView == null ? null : (V) contentView.findViewById(id);
        }

        public CommonDialog show() {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (gravity != -1) {
                    window.setGravity(gravity);
                }
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
                WindowManager.LayoutParams lp = window.getAttributes();
                // Only the width changes, and the height keeps the window's current value.
                // setFullScreenWidth(true) gives MATCH_PARENT; otherwise it is WRAP_CONTENT.
                lp.width = fullScreenWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            dialog.dismiss();
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }
    }
}
