// Stand-in for NewbieGuide: one highlighted view of a guide page (shape, corner, padding, options).
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    final View view;
    final Shape shape;
    final int round, padding;
    final HighlightOptions options;

    HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    /** The view's bounds in the coordinates of the given overlay, grown by the padding. */
    public RectF getRectF(View overlay) {
        int[] a = new int[2], b = new int[2];
        view.getLocationInWindow(a);
        overlay.getLocationInWindow(b);
        float l = a[0] - b[0], t = a[1] - b[1];
        return new RectF(l - padding, t - padding, l + view.getWidth() + padding, t + view.getHeight() + padding);
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
