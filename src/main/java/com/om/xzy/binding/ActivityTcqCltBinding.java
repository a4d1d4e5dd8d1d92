/*
 * Wraps the view tree of the activity_tcq_clt layout and exposes its back image, list and title
 * bar as typed fields. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an existing root to bind directly. bind looks up each child by
 * id and builds an instance only once all three are present; otherwise it throws, naming the first
 * missing id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ActivityTcqCltBinding implements ViewBinding {

    /**
     * Root view handed to the constructor. bind casts it to LinearLayout, so a layout with a
     * different root type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mBackIv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rlAiCreateTitle;

    private ActivityTcqCltBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBackIv,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlAiCreateTitle) {
        this.rootView = rootView;
        this.mBackIv = mBackIv;
        this.recyclerView = recyclerView;
        this.rlAiCreateTitle = rlAiCreateTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTcqCltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTcqCltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here, so the parent only supplies layout parameters.
        // The explicit addView below does the attaching before the children are looked up, and it
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_tcq_clt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTcqCltBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.m_back_iv;
            ImageView mBackIv = rootView.findViewById(id);
            if (mBackIv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_ai_create_title;
            LinearLayout rlAiCreateTitle = rootView.findViewById(id);
            if (rlAiCreateTitle == null) {
                break missingId;
            }

            return new ActivityTcqCltBinding((LinearLayout) rootView, mBackIv, recyclerView,
                    rlAiCreateTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
