package com.om.xzy.helper;

import android.view.MotionEvent;
import android.view.View;

/** A screen part whose views hide the soft keyboard when touched outside an input field. */
public interface TouchHost {
    void bindViewHelper(View view);

    boolean dispatchViewTouch(View view, MotionEvent event);

    void attachViewHelper(View root);

    void unbindViewHelper(View view);
}
