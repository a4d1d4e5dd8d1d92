/*
 * Binds the pic_sing_tab_indicator layout, giving typed access to a TextView, an ImageView and a
 * LinearLayout inside a LinearLayout root. inflate inflates the layout and calls bind, which looks
 * up indicator_text, ivAdd and llBg in that order. bind throws a NullPointerException naming the
 * first one it cannot find.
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

public final class PicSingTabIndicatorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView indicatorText;

    @NonNull
    public final ImageView addImage;

    /**
     * Found by ID under the root, so it is a separate view from root even though both are
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout bgLayout;

    private PicSingTabIndicatorBinding(
            @NonNull LinearLayout root,
            @NonNull TextView indicatorText,
            @NonNull ImageView addImage,
            @NonNull LinearLayout bgLayout
    ) {
        this.root = root;
        this.indicatorText = indicatorText;
        this.addImage = addImage;
        this.bgLayout = bgLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PicSingTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater. When attachToParent is true, parent
     * must be non-null because the view is added to it here.
     */
    @NonNull
    public static PicSingTabIndicatorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.pic_sing_tab_indicator, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PicSingTabIndicatorBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If ivAdd is missing, for example, the message names
        // ivAdd and llBg is never searched.
        int id = R.id.indicator_text;
        missingId: {
            TextView indicatorText = rootView.findViewById(id);
            if (indicatorText == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView addImage = rootView.findViewById(id);
            if (addImage == null) {
                break missingId;
            }

            id = R.id.llBg;
            LinearLayout bgLayout = rootView.findViewById(id);
            if (bgLayout == null) {
                break missingId;
            }

            return new PicSingTabIndicatorBinding(
                    (LinearLayout) rootView,
                    indicatorText,
                    addImage,
                    bgLayout
            );
        }

        // getResourceName turns the numeric id into its package:type/entry name, so the failure
        // names the view readably.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }
}
