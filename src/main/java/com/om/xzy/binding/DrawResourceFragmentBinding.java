/*
 * Binds the fragment_draw_resource layout, whose LinearLayout root contains a SmartRefreshLayout
 * (m_sl) and a RecyclerView (recycler_view). inflate creates the tree and calls bind. bind
 * resolves both ids and returns an instance that holds them, or throws NullPointerException naming
 * the id it did not find.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DrawResourceFragmentBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Reached only from bind, after both lookups have returned non-null views.
     */
    private DrawResourceFragmentBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DrawResourceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawResourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that parent's layout params.
        // The root is added separately below, only when asked, and that step needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_draw_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawResourceFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the failure path reports the id that came back
        // null. If m_sl is missing, recycler_view is never looked up.
        int id = R.id.m_sl;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
        if (refreshLayout != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView != null) {
                // The cast assumes the inflated or supplied root is a LinearLayout. Any other root
                // type throws ClassCastException here, after both lookups have already succeeded.
                return new DrawResourceFragmentBinding((LinearLayout) rootView, refreshLayout, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
