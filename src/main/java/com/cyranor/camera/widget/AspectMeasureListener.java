package com.cyranor.camera.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the container's children to the largest 9:16 (portrait preview) area that fits the
 * container.
 */
public class AspectMeasureListener implements CameraMeasureFrameLayout.OnMeasureListener {

    private static final float ASPECT = 9f / 16f;
    private final ViewGroup container;

    public AspectMeasureListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onMeasure(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int w = width, h = Math.round(width / ASPECT);
        if (h > height) {
            h = height;
            w = Math.round(height * ASPECT);
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp != null && (lp.width != w || lp.height != h)) {
                lp.width = w;
                lp.height = h;
                child.setLayoutParams(lp);
            }
        }
    }
}
