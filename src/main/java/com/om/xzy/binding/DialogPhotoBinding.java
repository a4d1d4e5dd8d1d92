/*
 * Wraps the dialog_photo layout, whose only tracked view is its ConstraintLayout root. inflate
 * inflates the layout and bind casts it without any child lookups, so bind cannot fail for a
 * missing ID.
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

import java.util.Objects;

public final class DialogPhotoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    private DialogPhotoBinding(
            @NonNull ConstraintLayout root
    ) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly.
     */
    @NonNull
    public static DialogPhotoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.dialog_photo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogPhotoBinding bind(@NonNull View view) {
        // A null view fails at once with a NullPointerException whose message is rootView. A root
        // that is not a ConstraintLayout fails the cast below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new DialogPhotoBinding(
                (ConstraintLayout) view
        );
    }
}
