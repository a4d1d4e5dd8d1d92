/*
 * Holds typed references to the views of the layout_create_two_indicator layout so callers avoid
 * repeated lookups. Both inflate overloads create the view tree and pass it to bind, which finds
 * the image and the text by id, casts the root to LinearLayout and builds the instance. The first
 * absent id ends the lookup with a NullPointerException naming it. The root is stored twice, as
 * rootLayout and indicatorLayout, so both fields refer to one object.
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

public final class HomeIndicatorBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView indicatorImage;

    @NonNull
    public final TextView indicatorText;

    @NonNull
    public final LinearLayout indicatorLayout;

    private HomeIndicatorBinding2(@NonNull LinearLayout rootLayout, @NonNull ImageView indicatorImage,
                                  @NonNull TextView indicatorText, @NonNull LinearLayout indicatorLayout) {
        this.rootLayout = rootLayout;
        this.indicatorImage = indicatorImage;
        this.indicatorText = indicatorText;
        this.indicatorLayout = indicatorLayout;
    }

    @NonNull
    public static HomeIndicatorBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each failed lookup breaks out of this block and skips the return, so only the first
        // missing id in the order image, then text, is reported.
        missingId:
        {
            id = R.id.home_indicator_iv;
            ImageView indicatorImage = rootView.findViewById(id);
            if (indicatorImage == null) {
                break missingId;
            }
            id = R.id.home_indicator_text;
            TextView indicatorText = rootView.findViewById(id);
            if (indicatorText == null) {
                break missingId;
            }
            // There is no lookup here: the root itself is this layout, and a root that is not a
            // LinearLayout fails with ClassCastException rather than the missing-id error.
            LinearLayout indicatorLayout = (LinearLayout) rootView;
            return new HomeIndicatorBinding2((LinearLayout) rootView, indicatorImage, indicatorText, indicatorLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeIndicatorBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeIndicatorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_create_two_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
