/*
 * Wraps an adapter_subtitles_style view tree whose root is a ConstraintLayout, giving typed access
 * to a CircleImageView and a plain View. Inflation goes through inflate, then bind, which finds
 * both children and constructs the instance. A missing child stops construction with an exception
 * that names its ID.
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

public final class AdapterSubtitlesStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CircleImageView iconImage;

    /**
     * This field is kept as a plain View, so bind applies no cast to it and any view type under
     * R.id.viewBg is accepted.
     */
    @NonNull
    public final View backgroundView;

    private AdapterSubtitlesStyleBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView iconImage, @NonNull View backgroundView) {
        this.root = root;
        this.iconImage = iconImage;
        this.backgroundView = backgroundView;
    }

    @NonNull
    public static AdapterSubtitlesStyleBinding bind(@NonNull View view) {
        // id is set before each lookup, so if R.id.ivIcon is absent the message names ivIcon, and
        // otherwise it names viewBg.
        int id = R.id.ivIcon;
        CircleImageView iconImage = (CircleImageView) view.findViewById(R.id.ivIcon);
        if (iconImage != null) {
            id = R.id.viewBg;
            View backgroundView = view.findViewById(R.id.viewBg);
            if (backgroundView != null) {
                // The root is cast to ConstraintLayout, so bind works only on a view whose top
                // element is that type.
                return new AdapterSubtitlesStyleBinding((ConstraintLayout) view, iconImage, backgroundView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdapterSubtitlesStyleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent yields a detached root with no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AdapterSubtitlesStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.adapter_subtitles_style, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
