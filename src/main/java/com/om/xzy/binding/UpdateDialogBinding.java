/*
 * Binds the dialog_update layout, a LinearLayout root with a cancel ImageView, a LinearLayout with
 * id content, and TextViews with ids desc, title and update. inflate builds the tree, and bind
 * resolves cancel, content, desc, title and update in that order. It returns an instance only when
 * all five are found, and otherwise throws with the missing id's name.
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
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * 应用更新提示
 */

public final class UpdateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    public final ImageView cancelImage;
    
    /**
     * Looked up by the app's own R.id.content, which is a different constant from the framework's
     * android.R.id.content.
     */
    @NonNull
    public final LinearLayout contentLayout;
    
    @NonNull
    public final TextView descText;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView updateText;
    
    private UpdateDialogBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView cancelImage,
            @NonNull LinearLayout contentLayout, @NonNull TextView descText,
            @NonNull TextView titleText, @NonNull TextView updateText) {
        this.rootLayout = rootLayout;
        this.cancelImage = cancelImage;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.titleText = titleText;
        this.updateText = updateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root the parent's layout params while the
        // returned view stays the layout root for bind; with attachToParent true, parent must be
        // non-null since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets each failed check jump straight to the error path; with cancel
        // and content present but desc missing, id still holds R.id.desc and the message names it.
        missingId: {
            id = R.id.cancel;
            ImageView cancelImage = rootView.findViewById(R.id.cancel);
            if (cancelImage == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout contentLayout = rootView.findViewById(R.id.content);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView descText = rootView.findViewById(R.id.desc);
            if (descText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(R.id.title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.update;
            TextView updateText = rootView.findViewById(R.id.update);
            if (updateText == null) {
                break missingId;
            }

            return new UpdateDialogBinding((LinearLayout) rootView, cancelImage, contentLayout,
                    descText, titleText, updateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
