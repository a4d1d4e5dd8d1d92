/*
 * Shows an inflated layout as a focusable, content-sized popup that closes on an outside touch,
 * built through a fluent Builder. Call setContentView first, because setStyle, addItemClick and
 * showAsDropDown all use the popup it creates. showAsDropDown then places the popup under the
 * anchor with the chosen gravity and returns it.
 */
package com.om.xzy.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A popup menu on a layout; its Builder wires item clicks by view id and shows it under an anchor view. */
public class BasePopup extends PopupWindow {

    public interface OnItemClickListener {
        void onClick(BasePopup popup, View view);
    }

    public BasePopup(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {
        private final Context context;
        private BasePopup popup;
        private int gravity;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(int layoutId) {
            // Calling this again replaces the popup, and any style and item clicks set on the old
            // one are lost.
            popup = new BasePopup(LayoutInflater.from(context).inflate(layoutId, null, false));
            return (B) this;
        }

        /** The show and hide animation style. */
        public B setStyle(int animStyle) {
            popup.setAnimationStyle(animStyle);
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        /**
         * An id missing from the layout is skipped without error. The listener receives the popup,
         * so it can dismiss it.
         */
        public B addItemClick(int id, final OnItemClickListener listener) {
            View view = popup.getContentView().findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(popup, v));
            }
            return (B) this;
        }

        public BasePopup showAsDropDown(View anchor) {
            popup.showAsDropDown(anchor, 0, 0, gravity);
            return popup;
        }
    }
}
