/*
 * Exposes four required children of the item_text_select3 layout (a ConstraintLayout, two
 * TextViews and an ImageView) as typed fields of one instance. inflate builds the tree and hands
 * it to bind, and bind alone can wrap a tree inflated elsewhere. bind finds the children in the
 * order cl, content_tv, iv, tvLine and stops at the first one missing. It then throws with that
 * ID's full resource name, so no instance is built with a null field.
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
 * Binding for item_text_select3 with a LinearLayout root. Field names differ from the layout IDs:
 * constraintLayout is cl, iconIv is iv and lineTv is tvLine. Renaming an ID in the layout means
 * changing the R.id reference in bind.
 */
public final class ItemTextSelect3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView lineTv;

    private ItemTextSelect3Binding(@NonNull LinearLayout rootLayout,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView contentTv,
            @NonNull ImageView iconIv, @NonNull TextView lineTv) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.contentTv = contentTv;
        this.iconIv = iconIv;
        this.lineTv = lineTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTextSelect3Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false inflates without parent layout params. Passing true here
        // would make the three-argument overload call addView on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextSelect3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the item's own root for bind. The parent,
        // if any, only supplies layout params until the manual addView.
        View root = inflater.inflate(R.layout.item_text_select3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextSelect3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl;
            ConstraintLayout constraintLayout = rootView.findViewById(R.id.cl);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = rootView.findViewById(R.id.content_tv);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.iv;
            // findViewById is generic and takes ImageView from the variable's type. A view with
            // this ID but of another class throws ClassCastException here rather than reaching the
            // missing-view path.
            ImageView iconIv = rootView.findViewById(R.id.iv);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.tvLine;
            TextView lineTv = rootView.findViewById(R.id.tvLine);
            if (lineTv == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout. Any other root throws
            // ClassCastException here, even after all four lookups succeed.
            return new ItemTextSelect3Binding((LinearLayout) rootView, constraintLayout, contentTv, iconIv, lineTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
