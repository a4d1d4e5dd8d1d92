/*
 * Binds the item_work_list_id_card layout, whose root is a ConstraintLayout and whose four
 * required children are a LinearLayout, an ImageView, a TextView and a plain View. inflate builds
 * the tree, attaches it to a parent only on request, and passes the root to bind. bind returns a
 * binding only when every child is found; otherwise it throws NullPointerException naming the
 * first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * getRoot returns ConstraintLayout here, unlike the bindings with a LinearLayout root, because
 * bind casts the root to that type.
 */
public final class WorkListIdCardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout failLayout;

    @NonNull
    public final ImageView picImage;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final View dividerView;

    private WorkListIdCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout failLayout, @NonNull ImageView picImage, @NonNull TextView tagText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.failLayout = failLayout;
        this.picImage = picImage;
        this.tagText = tagText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static WorkListIdCardItemBinding bind(@NonNull View view) {
        // id follows each lookup, so a failure names the first missing id of the four.
        int id = R.id.id_card_fail_layout;
        LinearLayout failLayout = (LinearLayout) view.findViewById (R.id.id_card_fail_layout);
        if (failLayout != null) {
            id = R.id.ivPic;
            ImageView picImage = (ImageView) view.findViewById (R.id.ivPic);
            if (picImage != null) {
                id = R.id.tv_tag;
                TextView tagText = (TextView) view.findViewById (R.id.tv_tag);
                if (tagText != null) {
                    id = R.id.view_1;
                    // There is no cast here, so any view type under view_1 passes this check.
                    View dividerView = view.findViewById (R.id.view_1);
                    if (dividerView != null) {
                        // The ConstraintLayout cast runs only after all four lookups succeed and
                        // throws ClassCastException for a root of another type.
                        return new WorkListIdCardItemBinding ((ConstraintLayout) view, failLayout, picImage, tagText, dividerView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName (id);
        // For example, if ivPic is absent, id holds R.id.ivPic and the message names it; tv_tag
        // and view_1 are not searched.
        throw new NullPointerException ("Missing required view with ID: ".concat (resourceName));
    }

    @NonNull
    public static WorkListIdCardItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root comes back unattached and without parent layout params.
        return inflate (layoutInflater, null, false);
    }

    @NonNull
    public static WorkListIdCardItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate (R.layout.item_work_list_id_card, viewGroup, false);
        if (attachToParent) {
            // attachToParent true needs a non-null viewGroup, or this throws NullPointerException.
            viewGroup.addView (root);
        }
        return bind (root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
