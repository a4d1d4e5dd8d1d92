/*
 * Binds the item_base_color_change layout: a ConstraintLayout root containing one CircleImageView.
 * The inflate overloads create the layout and call bind, which returns a binding when the image
 * view is found and throws otherwise.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

public final class ItemBaseColorChangeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final CircleImageView avatarView;

    private ItemBaseColorChangeBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView avatarView) {
        this.root = root;
        this.avatarView = avatarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBaseColorChangeBinding bind(@NonNull View rootView) {
        // Holds the single looked-up ID so the error path can name it.
        int id;
        missingId:
        {
            // The ID is ivView while the field it fills is avatarView, so a search for either name
            // alone finds only one of the two.
            id = R.id.ivView;
            CircleImageView avatarView = rootView.findViewById(id);
            if (avatarView != null) {

                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return new ItemBaseColorChangeBinding((ConstraintLayout) rootView, avatarView);
            }

        }
        // Reached only when ivView is absent, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemBaseColorChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBaseColorChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root. A non-null parent is needed
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_base_color_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
