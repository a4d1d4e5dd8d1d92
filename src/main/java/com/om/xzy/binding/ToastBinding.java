/*
 * Binds the dialog_zloading layout, a FrameLayout root with an image and a text that are found by
 * id. Both inflate overloads create the tree and pass it to bind. bind builds the instance only
 * when both children exist and otherwise throws a NullPointerException naming the missing id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView toastImage;

    @NonNull
    public final TextView toastText;

    private ToastBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView toastImage, @NonNull TextView toastText) {
        this.rootLayout = rootLayout;
        this.toastImage = toastImage;
        this.toastText = toastText;
    }

    @NonNull
    public static ToastBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The image is looked up before the text, so when both are missing the error names
        // img_toast.
        missingId:
        {
            id = R.id.img_toast;
            ImageView toastImage = (ImageView) rootView.findViewById(id);
            if (toastImage == null) {
                break missingId;
            }
            id = R.id.tvToast;
            TextView toastText = rootView.findViewById(id);
            if (toastText == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails here with ClassCastException, after both
            // lookups have succeeded.
            return new ToastBinding((FrameLayout) rootView, toastImage, toastText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_zloading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
