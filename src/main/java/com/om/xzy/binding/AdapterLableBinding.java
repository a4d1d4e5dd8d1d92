/*
 * Binds the two views of the adapter_lable layout, an ImageView and a GradientView, under a
 * FrameLayout root. The inflate overloads create the layout and hand its root to bind. bind
 * returns a binding only when both IDs resolve and otherwise throws naming the missing one.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class AdapterLableBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView hotIv;
    @NonNull
    public final GradientView lableTv;

    private AdapterLableBinding(@NonNull FrameLayout root, @NonNull ImageView hotIv, @NonNull GradientView lableTv) {
        this.root = root;
        this.hotIv = hotIv;
        this.lableTv = lableTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterLableBinding bind(@NonNull View rootView) {
        int id;
        // Set before each lookup so a failed lookup leaves this ID behind for the error message.
        missingId:
        {
            id = R.id.m_hot_iv;
            ImageView continueBtn = rootView.findViewById(id);
            if (continueBtn != null) {
                id = R.id.m_lable_tv;
                GradientView cancelBtn = rootView.findViewById(id);
                if (cancelBtn != null) {

                    // The root must be a FrameLayout, or the cast throws ClassCastException.
                    return new AdapterLableBinding((FrameLayout) rootView, continueBtn, cancelBtn);
                }
            }

        }
        // Example: with m_hot_iv found but m_lable_tv absent, id is R.id.m_lable_tv and its
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdapterLableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root, which bind casts.
        // The parent only supplies layout params.
        View root = inflater.inflate(R.layout.adapter_lable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
