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
 * Binding for item_work_list_id_card. Unlike the other bindings, its root and getRoot type is
 * ConstraintLayout.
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

    private WorkListIdCardItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.failLayout = linearLayout;
        this.picImage = imageView;
        this.tagText = textView;
        this.dividerView = view;
    }

    @NonNull
    public static WorkListIdCardItemBinding bind(@NonNull View view) {
        // i follows each lookup, so a failure names the first missing id of the four.
        int i = R.id.id_card_fail_layout;
        LinearLayout linearLayout = (LinearLayout) view.findViewById (R.id.id_card_fail_layout);
        if (linearLayout != null) {
            i = R.id.ivPic;
            ImageView imageView = (ImageView) view.findViewById (R.id.ivPic);
            if (imageView != null) {
                i = R.id.tv_tag;
                TextView textView = (TextView) view.findViewById (R.id.tv_tag);
                if (textView != null) {
                    i = R.id.view_1;
                    // view_1 is kept as a plain View, so any view type with that id is accepted.
                    View findViewById = view.findViewById (R.id.view_1);
                    if (findViewById != null) {
                        // The bound view must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new WorkListIdCardItemBinding ((ConstraintLayout) view, linearLayout, imageView, textView, findViewById);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName (i);
        throw new NullPointerException ("Missing required view with ID: ".concat (resourceName));
    }

    @NonNull
    public static WorkListIdCardItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflate with no parent, so the root's layout_ attributes are not applied.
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
