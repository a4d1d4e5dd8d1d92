/*
 * Wraps the item_dialog_quality layout, a FrameLayout root holding one TextView, so callers get
 * that TextView as a typed field. inflate produces the root and passes it to bind, which throws a
 * NullPointerException naming tvTitle when that view is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.om.app.R;

public final class ItemDialogQualityBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView titleTv;

    private ItemDialogQualityBinding(@androidx.annotation.NonNull FrameLayout rootLayout,
            @androidx.annotation.NonNull TextView titleTv) {
        this.rootLayout = rootLayout;
        this.titleTv = titleTv;
    }

    /**
     * With a single lookup no labelled block is needed, so the null check throws directly.
     */
    @androidx.annotation.NonNull
    public static ItemDialogQualityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.tvTitle;
        TextView titleTv = (TextView) rootView.findViewById(id);
        if (titleTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemDialogQualityBinding((FrameLayout) rootView, titleTv);
    }

    @androidx.annotation.NonNull
    public static ItemDialogQualityBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * The inflater never attaches; addView does so only when attachToParent is true, which
     * requires a non-null parent.
     */
    @androidx.annotation.NonNull
    public static ItemDialogQualityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dialog_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
