/*
 * Holds the three required TextViews of the item_expend_records layout (des_tv, time_tv and
 * title_tv) under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * looks the views up in that order and throws on the first one missing, so an instance always has
 * all three. The three-argument inflate lets a caller pass a parent for layout params and choose
 * whether to attach to it.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ItemExpendRecordsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView desTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    private ItemExpendRecordsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView desTv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
        this.rootLayout = rootLayout;
        this.desTv = desTv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemExpendRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpendRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the return value is the item's own root. Attaching,
        // when asked, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_expend_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpendRecordsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the ID that was not found.
        missingId: {
            id = R.id.des_tv;
            TextView desTv = rootView.findViewById(R.id.des_tv);
            if (desTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = rootView.findViewById(R.id.time_tv);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout makes this cast throw
            // ClassCastException.
            return new ItemExpendRecordsBinding((ConstraintLayout) rootView, desTv, timeTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
