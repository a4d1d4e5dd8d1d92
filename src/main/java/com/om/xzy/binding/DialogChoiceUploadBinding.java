/*
 * Wraps the root of the dialog_choice_upload layout, exposing its album row, cancel icon and
 * take-photo row as typed fields. Callers get an instance from an inflate overload, which inflates
 * the layout and hands its root to bind, or call bind on an existing view. bind checks each
 * required child in order and throws on the first one missing, so a returned binding always has
 * all three fields filled.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class DialogChoiceUploadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout albumLayout;

    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final LinearLayout takePhotoLayout;

    private DialogChoiceUploadBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout albumLayout, @NonNull ImageView cancelIcon, @NonNull LinearLayout takePhotoLayout) {
        this.rootLayout = rootLayout;
        this.albumLayout = albumLayout;
        this.cancelIcon = cancelIcon;
        this.takePhotoLayout = takePhotoLayout;
    }

    @NonNull
    public static DialogChoiceUploadBinding bind(@NonNull View view) {
        // Order of checks is m_album_ll, m_cancel_iv, then m_take_photo_ll. The shared id variable
        // ends up naming whichever lookup returned null.
        int id = R.id.m_album_ll;
        LinearLayout albumLayout = (LinearLayout) view.findViewById(id);
        if (albumLayout != null) {
            id = R.id.m_cancel_iv;
            ImageView cancelIcon = (ImageView) view.findViewById(id);
            if (cancelIcon != null) {
                id = R.id.m_take_photo_ll;
                LinearLayout takePhotoLayout = (LinearLayout) view.findViewById(id);
                if (takePhotoLayout != null) {
                    // Only a LinearLayout root is accepted; the cast throws ClassCastException for
                    // any other root type.
                    return new DialogChoiceUploadBinding((LinearLayout) view, albumLayout, cancelIcon, takePhotoLayout);
                }
            }
        }
        // For example, a missing m_cancel_iv leaves id at R.id.m_cancel_iv, so the exception text
        // ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogChoiceUploadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating without a parent means the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogChoiceUploadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Manual addView after inflating with false keeps bind working on the layout root rather
        // than on the parent.
        View root = layoutInflater.inflate(R.layout.dialog_choice_upload, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
