/*
 * Holds the single ImageView of the item_empty_fav layout under its ConstraintLayout root.
 * Inflating ends in bind, which fails at once when that view is missing.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ItemEmptyFavBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView emptyIcon;

    private ItemEmptyFavBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyIcon) {
        this.root = rootView;
        this.emptyIcon = emptyIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEmptyFavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyFavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; the explicit addView
        // below handles attachment.
        View root = inflater.inflate(R.layout.item_empty_fav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyFavBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ic_empty_collect_record;;
        ImageView emptyIcon = rootView.findViewById(id);
        // With only one required view, no labeled block is needed: the missing id is turned into
        // its resource name and thrown right here.
        if (emptyIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        return new ItemEmptyFavBinding((ConstraintLayout) rootView, emptyIcon);
    }
}
