/*
 * Gives typed access to the dialog_loading layout: a RelativeLayout root holding an ImageView and
 * a TextView. Either inflate overload inflates the layout, optionally adds it to parent, and
 * passes it to bind. bind checks imageView before txt_info. The first lookup that returns null
 * stops the chain, and its ID is turned into a resource name for the exception message.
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

/**
 * 加载弹窗
 */
public final class DialogLoadingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView infoText;

    private DialogLoadingBinding(@NonNull RelativeLayout root, @NonNull ImageView image, @NonNull TextView infoText) {
        this.root = root;
        this.image = image;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root element has no container against which its
        // layout params could be resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageView;
            ImageView image = rootView.findViewById(id);
            if (image != null) {
                id = R.id.txt_info;
                TextView infoText = rootView.findViewById(id);
                if (infoText != null) {
                    return new DialogLoadingBinding((RelativeLayout) rootView, image, infoText);
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
