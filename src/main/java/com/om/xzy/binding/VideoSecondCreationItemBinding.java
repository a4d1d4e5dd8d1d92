/*
 * Binds the item_video_second_creation_select layout, a LinearLayout root with a single content_tv
 * TextView, through the usual inflate-then-bind path. bind throws NullPointerException naming
 * content_tv when that view is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class VideoSecondCreationItemBinding implements ViewBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    private final LinearLayout rootView;

    private VideoSecondCreationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VideoSecondCreationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSecondCreationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false for the inflater, so parent only provides layout params. The
        // addView below does any attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_video_second_creation_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSecondCreationItemBinding bind(@NonNull View rootView) {
        // With only one lookup there is no chain: id is set once, and it is the name reported if
        // content_tv is missing.
        int id = R.id.content_tv;
        TextView contentText = (TextView) rootView.findViewById(id);
        if (contentText != null) {
            // This requires the root to be a LinearLayout; otherwise the cast throws.
            return new VideoSecondCreationItemBinding((LinearLayout) rootView, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
