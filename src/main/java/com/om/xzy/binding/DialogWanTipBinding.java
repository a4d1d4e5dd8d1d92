/*
 * Binds the dialog_wan_tip layout, which has a ConstraintLayout root, to its close icon and close
 * text views, and fails fast when either one is absent. Both inflate overloads delegate to bind,
 * which checks the two IDs in order and only then constructs the binding.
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

/**
 * A view binding file representing the layout resource as {@link R.layout#dialog_wan_tip}.
 */
public final class DialogWanTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    
    @NonNull
    public final ImageView closeIcon;
    
    @NonNull
    public final TextView closeText;
    
    private DialogWanTipBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIcon,
            @NonNull TextView closeText) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.closeText = closeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogWanTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWanTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added with addView only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_wan_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWanTipBinding bind(@NonNull View rootView) {
        int id;
        // A null result at either lookup leaves this block with id still holding that view's ID,
        // and the code after the block reports it.
        missingId: {
            id = R.id.ivClose;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView closeText = rootView.findViewById(id);
            if (closeText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException
            // instead of the missing-view error.
            return new DialogWanTipBinding((ConstraintLayout) rootView, closeIcon, closeText);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
