/*
 * Binds the item_video_time layout, a LinearLayout root with one required TextView found under
 * tvTime; inflate creates the tree, optionally attaches it, and hands the root to bind.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class VideoTimeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView timeView;

    private VideoTimeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timeView) {
        this.rootView = rootView;
        this.timeView = timeView;
    }

    @NonNull
    public static VideoTimeItemBinding bind(@NonNull View view) {
        // With a single child there is no id variable, and the id is named directly in the error
        // path.
        TextView timeView = (TextView) view.findViewById (R.id.tvTime);
        if (timeView != null) {
            // The LinearLayout cast throws ClassCastException if the root is another type.
            return new VideoTimeItemBinding ((LinearLayout) view, timeView);
        }
        // getResourceName is called only when tvTime is missing, so a successful bind does no
        // resource name lookup.
        throw new NullPointerException ("Missing required view with ID: " + view.getResources().getResourceName (R.id.tvTime));
    }

    @NonNull
    public static VideoTimeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root is returned unattached.
        return inflate (layoutInflater, null, false);
    }

    @NonNull
    public static VideoTimeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate (R.layout.item_video_time, viewGroup, false);
        // A null viewGroup with attachToParent true throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView (root);
        }
        return bind (root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
