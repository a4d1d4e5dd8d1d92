// Stand-in for NewbieGuide: a guide layout placed on one side (Gravity) of a highlight.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class RelativeGuide {
    protected final int layout;
    protected final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    /** Inflates the layout into the overlay beside rect and lets the subclass wire it. */
    public View getGuideLayout(FrameLayout overlay, RectF rect) {
        View view = LayoutInflater.from(overlay.getContext()).inflate(layout, overlay, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (gravity) {
            case Gravity.LEFT:
                lp.gravity = Gravity.END;
                lp.rightMargin = (int) (overlay.getWidth() - rect.left);
                lp.topMargin = (int) rect.top;
                break;
            case Gravity.TOP:
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = (int) (overlay.getHeight() - rect.top);
                lp.leftMargin = (int) rect.left;
                break;
            case Gravity.RIGHT:
                lp.leftMargin = (int) rect.right;
                lp.topMargin = (int) rect.top;
                break;
            default:
                lp.topMargin = (int) rect.bottom;
                lp.leftMargin = (int) rect.left;
                break;
        }
        overlay.addView(view, lp);
        onLayoutInflated(view);
        return view;
    }

    protected void onLayoutInflated(View view) {
    }
}
