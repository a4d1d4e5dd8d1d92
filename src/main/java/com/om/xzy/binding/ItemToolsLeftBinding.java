/*
 * Binds the item_tools_left layout, a ConstraintLayout root with an ImageView and a TextView, to
 * typed fields. The inflate overloads produce the tree, and bind resolves line_iv and then
 * title_tv, throwing with the resource name of the first one that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ItemToolsLeftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView lineImage;

    @NonNull
    public final TextView titleText;

    private ItemToolsLeftBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView lineImage,
                                 @NonNull TextView titleText) {
        this.rootView = rootView;
        this.lineImage = lineImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolsLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolsLeftBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams here; it gains the root through addView below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tools_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolsLeftBinding bind(@NonNull View rootView) {

        int id;
        // break missingId leaves this block with id still set to the failed lookup, skipping the
        // constructor call.
        missingId:
        {
            // If line_iv is missing, title_tv is never searched.
            id = R.id.line_iv;
            ImageView lineImage = rootView.findViewById(id);
            if (lineImage == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemToolsLeftBinding((ConstraintLayout) rootView, lineImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
