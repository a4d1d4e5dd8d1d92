/*
 * Holds typed references to the views of the activity_format_conversion_result layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which looks up every required child
 * by id and builds an instance only when all of them are found. Callers then read the public
 * fields instead of searching the view tree again.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ActivityFormatConversionResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final ImageView resultUpdateIcon;

    @NonNull
    public final TextView resultUpdateText;

    @NonNull
    public final TextView saveText;

    /**
     * Private, so an instance exists only once bind has checked every view is present.
     */
    private ActivityFormatConversionResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBarBinding titleBar, @NonNull LinearLayout resultLayout,
            @NonNull ImageView resultUpdateIcon, @NonNull TextView resultUpdateText,
            @NonNull TextView saveText) {
        this.root = rootView;
        this.titleBar = titleBar;
        this.resultLayout = resultLayout;
        this.resultUpdateIcon = resultUpdateIcon;
        this.resultUpdateText = resultUpdateText;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFormatConversionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFormatConversionResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it, and false stops the
        // inflater from attaching; with true it would return the parent instead of the layout's
        // own root, which bind needs.
        View root = inflater.inflate(R.layout.activity_format_conversion_result, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFormatConversionResultBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this block leaves it holding the first
        // id that was not found, and the code after the block reports exactly that view.
        missingId: {
            id = R.id.include_title;;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The included title bar view is handed to TitleBarBinding.bind, and the field keeps
            // that binding rather than the raw view.
            TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);

            id = R.id.m_result_ll;;
            LinearLayout resultLayout = rootView.findViewById(id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.m_result_update_iv;;
            ImageView resultUpdateIcon = rootView.findViewById(id);
            if (resultUpdateIcon == null) {
                break missingId;
            }

            id = R.id.m_result_update_tv;;
            TextView resultUpdateText = rootView.findViewById(id);
            if (resultUpdateText == null) {
                break missingId;
            }

            id = R.id.m_save_tv;;
            TextView saveText = rootView.findViewById(id);
            if (saveText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityFormatConversionResultBinding((ConstraintLayout) rootView, titleBar,
                    resultLayout, resultUpdateIcon, resultUpdateText, saveText);
        }
        // Example: if m_result_update_iv is absent, id still holds R.id.m_result_update_iv,
        // getResourceName gives its full name in the form package:id/m_result_update_iv, and the
        // exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
