package com.om.xzy.helper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Touch handling for a TouchHost: a touch on a view that is not an input field hides the keyboard. */
public class ViewHelper {

    public static void bindViewHelper(TouchHost host, View view) {
        view.setOnTouchListener((v, event) -> host.dispatchViewTouch(v, event));
    }

    /** Binds the root and every view below it that is not an input field. */
    public static void attachViewHelper(TouchHost host, View root) {
        if (root instanceof EditText) {
            return;
        }
        host.bindViewHelper(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachViewHelper(host, group.getChildAt(i));
            }
        }
    }

    public static void unbindViewHelper(TouchHost host, View view) {
        view.setOnTouchListener(null);
    }

    /** Never consumes the touch. */
    public static boolean dispatchViewTouch(TouchHost host, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !(view instanceof EditText)) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return false;
    }
}
