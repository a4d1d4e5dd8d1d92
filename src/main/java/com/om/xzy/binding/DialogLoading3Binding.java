/*
 * Binds the dialog_loading3 layout, whose root is a RelativeLayout, to typed fields for its
 * ImageView and info TextView. bind looks up each child in turn and builds the instance only when
 * both are found. The inflate overloads inflate the layout and then hand the root to bind.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class DialogLoading3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView infoText;

    private DialogLoading3Binding(@NonNull RelativeLayout root, @NonNull ImageView image, @NonNull TextView infoText) {
        this.root = root;
        this.image = image;
        this.infoText = infoText;
    }

    @NonNull
    public static DialogLoading3Binding bind(@NonNull View view) {
        // The lookups run in the order imageView, then txt_info. id records the current one so the
        // exception names whichever is absent first.
        int id = R.id.imageView;
        ImageView image = (ImageView) view.findViewById(R.id.imageView);
        if (image != null) {
            id = R.id.txt_info;
            TextView infoText = (TextView) view.findViewById(R.id.txt_info);
            if (infoText != null) {
                // The view given to bind becomes the root, cast to RelativeLayout. Any other root
                // type throws ClassCastException here.
                return new DialogLoading3Binding((RelativeLayout) view, image, infoText);
            }
        }
        // getResourceName maps the failing ID to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogLoading3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // This equals calling the three-argument form with a null parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The return type is narrowed from View to RelativeLayout.
        return this.root;
    }

    /**
     * With attachToParent true, the inflated root is attached to viewGroup afterwards, so viewGroup
     * must then be non-null. With attachToParent false, the root stays detached.
     */
    @NonNull
    public static DialogLoading3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_loading3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
