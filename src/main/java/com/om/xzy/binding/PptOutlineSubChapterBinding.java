/*
 * Binds the item_ppt_outline_sub_chapter layout: an edit icon, a point icon and a content text,
 * kept alongside a private LinearLayout root. Both inflate overloads produce the view tree and
 * call bind. bind fills the fields only after all three lookups succeed, and throws naming the
 * first missing id otherwise.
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

public final class PptOutlineSubChapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final ImageView pointIcon;

    @NonNull
    public final TextView contentText;

    private PptOutlineSubChapterBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView editIcon, @NonNull ImageView pointIcon, @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.editIcon = editIcon;
        this.pointIcon = pointIcon;
        this.contentText = contentText;
    }

    @NonNull
    public static PptOutlineSubChapterBinding bind(@NonNull View view) {
        // Lookups go iv_edit_3, iv_point, then tv_content. Reusing id means a null result leaves
        // id at that failed lookup, e.g. a missing iv_point makes the message name R.id.iv_point.
        int id = R.id.iv_edit_3;
        ImageView editIcon = (ImageView) view.findViewById(id);
        if (editIcon != null) {
            id = R.id.iv_point;
            ImageView pointIcon = (ImageView) view.findViewById(id);
            if (pointIcon != null) {
                id = R.id.tv_content;
                TextView contentText = (TextView) view.findViewById(id);
                if (contentText != null) {
                    // The bound view must itself be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new PptOutlineSubChapterBinding((LinearLayout) view, editIcon, pointIcon, contentText);
                }
            }
        }
        // Runs only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PptOutlineSubChapterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PptOutlineSubChapterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false keeps the item root as the view handed to bind while still using
        // the parent for layout params. viewGroup must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_ppt_outline_sub_chapter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
