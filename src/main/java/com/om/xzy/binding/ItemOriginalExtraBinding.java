/*
 * Binds the item_orginal_extra layout to a TextView, an inner LinearLayout and an ImageView under
 * a LinearLayout root. Either inflate overload inflates the layout and passes the root to bind.
 * bind finds each child by ID in a fixed order and throws on the first one missing. The private
 * constructor runs only after all three are found, so no field is null.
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

public final class ItemOriginalExtraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView contentText;

    /**
     * This LinearLayout is found under R.id.item_ll, separate from root. Both have the same type,
     * but they are different views unless item_ll is the root's own ID.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView image;

    private ItemOriginalExtraBinding(@NonNull LinearLayout root, @NonNull TextView contentText, @NonNull LinearLayout itemLayout, @NonNull ImageView image) {
        this.root = root;
        this.contentText = contentText;
        this.itemLayout = itemLayout;
        this.image = image;
    }

    @NonNull
    public static ItemOriginalExtraBinding bind(@NonNull View view) {
        // The order of checks is content_tv, item_ll, iv. id tracks the current ID so the
        // exception names the first one missing.
        int id = R.id.content_tv;
        TextView contentText = (TextView) view.findViewById(R.id.content_tv);
        if (contentText != null) {
            id = R.id.item_ll;
            LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.item_ll);
            if (itemLayout != null) {
                id = R.id.iv;
                ImageView image = (ImageView) view.findViewById(R.id.iv);
                if (image != null) {
                    // The root cast to LinearLayout is not null-checked. A root of another type
                    // fails with ClassCastException.
                    return new ItemOriginalExtraBinding((LinearLayout) view, contentText, itemLayout, image);
                }
            }
        }
        // Only a null lookup leads here. getResourceName turns id into its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemOriginalExtraBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root carries no container layout params and stays
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view originally given to bind, typed as LinearLayout.
        return this.root;
    }

    @NonNull
    public static ItemOriginalExtraBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the item root. With attachToParent
        // true, the caller's viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.item_orginal_extra, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
