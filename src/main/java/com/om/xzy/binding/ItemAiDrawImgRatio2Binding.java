/*
 * Binds the item_ai_draw_img_ratio_2 layout, which has a ConstraintLayout root, to two ImageViews
 * and a TextView. inflate produces the view tree and delegates to bind. bind looks up bg_iv, iv
 * and text_tv in that order and constructs the instance only when all three exist. The first
 * missing ID is reported in a NullPointerException.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ItemAiDrawImgRatio2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * This ImageView is found under R.id.bg_iv. image, below, is found under R.id.iv.
     */
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView contentText;

    private ItemAiDrawImgRatio2Binding(@NonNull ConstraintLayout root, @NonNull ImageView backgroundImage, @NonNull ImageView image, @NonNull TextView contentText) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.image = image;
        this.contentText = contentText;
    }

    @NonNull
    public static ItemAiDrawImgRatio2Binding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception names the failed one. If bg_iv is
        // present but iv is not, the message names iv and text_tv is never looked up.
        int id = R.id.bg_iv;
        ImageView backgroundImage = (ImageView) view.findViewById(R.id.bg_iv);
        if (backgroundImage != null) {
            id = R.id.iv;
            ImageView image = (ImageView) view.findViewById(R.id.iv);
            if (image != null) {
                id = R.id.text_tv;
                TextView contentText = (TextView) view.findViewById(R.id.text_tv);
                if (contentText != null) {
                    // The root is the view given to bind, cast to ConstraintLayout. Any other root
                    // type throws ClassCastException.
                    return new ItemAiDrawImgRatio2Binding((ConstraintLayout) view, backgroundImage, image, contentText);
                }
            }
        }
        // getResourceName converts the stored int ID into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAiDrawImgRatio2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and false, returning a detached item root.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The return type is narrowed to ConstraintLayout.
        return this.root;
    }

    @NonNull
    public static ItemAiDrawImgRatio2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only lends layout params here. It is added to only when attachToParent is true,
        // and must then be non-null.
        View root = layoutInflater.inflate(R.layout.item_ai_draw_img_ratio_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
