/*
 * Binds the activity_feedback_res layout and exposes nothing but its LinearLayout root through
 * getRoot. The one-argument inflate passes a null parent and no attachment to the three-argument
 * form, which inflates the layout and then hands the view to bind for a null check and a cast.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

import java.util.Objects;

public final class ActivityFeedbackResBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    private ActivityFeedbackResBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFeedbackResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the returned view the layout root rather than
        // the parent, which is the view bind expects to cast.
        View root = inflater.inflate(R.layout.activity_feedback_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackResBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new ActivityFeedbackResBinding((LinearLayout) rootView);
    }
}
