/*
 * Shows, toggles and hides the soft keyboard through the InputMethodManager reached from a view's
 * context, keeps it hidden for an activity's window, and tests whether a touch lands outside an
 * EditText. A null view or activity, or a missing input service, makes each method do nothing, and
 * isTouchOutside returns false in that case.
 */
package com.om.xzy.listener;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * @Description: 键盘处理类
 *
 */
public interface KeyboardHelper {

    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    default void toggleKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.toggleSoftInput(0, 0);
    }

    default void setSoftInputMode2(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Uses the view's window token, so the view must be attached to a window for the hide
        // request to target it.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns true only for an EditText when the event lies on or beyond its edges, and any other
     * view gives false.
     */
    default boolean isTouchOutside(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0,0};
            // With the field at left 100 and width 200, an x of 100 or 300 counts as outside,
            // because every comparison below is strict.
            v.getLocationInWindow( l); int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return  !(event.getX() > left
                && event.getX() < right
                && event.getY() > top
                && event.getY() < bottom);
        }
        return false;
    }
}
