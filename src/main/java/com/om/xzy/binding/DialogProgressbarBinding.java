/*
 * Binds the dialog_progressbar layout, a LinearLayout holding a ProgressBar and a TextView, into
 * one object. Callers either inflate through the overloads or pass an existing root to bind. bind
 * returns a binding only when both IDs resolve and otherwise throws naming the missing ID.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * 自定义dialog布局
 */
public final class DialogProgressbarBinding implements ViewBinding {

    /**
     * The LinearLayout root, returned only through getRoot.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressTips;

    private DialogProgressbarBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar, @NonNull TextView progressTips) {
        this.root = root;
        this.progressBar = progressBar;
        this.progressTips = progressTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogProgressbarBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can report which ID was not found.
        int id;
        missingId:
        {
            // The round progress view is resolved first. If it is missing, the tips text is never
            // looked up.
            id = R.id.dialog_progress_round;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar != null) {
                id = R.id.dialog_progress_tips;
                TextView progressTips = rootView.findViewById(id);
                if (progressTips != null) {

                    // Requires the layout root to be a LinearLayout, or the cast throws
                    // ClassCastException.
                    return new DialogProgressbarBinding((LinearLayout) rootView, progressBar, progressTips);
                }
            }

        }
        // Example: if dialog_progress_tips is absent, id equals R.id.dialog_progress_tips and its
        // name is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the return value the inflated root. Attaching, if requested,
        // happens next through addView.
        View root = inflater.inflate(R.layout.dialog_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
