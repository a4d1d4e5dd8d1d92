/*
 * Extends the Material bottom sheet behavior so callers learn both the new and the previous state.
 * setBottomSheetCallback wraps the given callback in a platform callback that swaps lastState
 * before forwarding, and from() finds or installs this behavior on a view.
 */
package com.om.xzy.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * BottomSheetBehavior whose callback is also told the state the sheet left.
 */
public class MyBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState, int oldState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /**
     * Starts as collapsed, so the first change reports collapsed as the old state whatever the
     * sheet began in; one field serves every wrapper this behavior adds.
     */
    private int lastState = STATE_COLLAPSED;

    /** The sheet's behavior; one is created (and set, when the view sits in a CoordinatorLayout) if it has none. */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> MyBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
            if (lp.getBehavior() instanceof MyBottomSheetBehavior) {
                return (MyBottomSheetBehavior<V>) lp.getBehavior();
            }
            // Any other behavior already on the view, including a plain BottomSheetBehavior, is
            // replaced.
            MyBottomSheetBehavior<V> behavior = new MyBottomSheetBehavior<>();
            lp.setBehavior(behavior);
            return behavior;
        }
        // Outside a CoordinatorLayout the new behavior is returned without being attached to the
        // view.
        return new MyBottomSheetBehavior<>();
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The old value must be read before lastState is overwritten.
                int oldState = lastState;
                lastState = newState;
                callback.onStateChanged(bottomSheet, newState, oldState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        });
    }
}
