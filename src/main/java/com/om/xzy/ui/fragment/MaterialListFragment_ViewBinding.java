/*
 * Binds MaterialListFragment to its layout: the constructor looks up the recycler view and refresh
 * layout by id into the fragment's fields and sends debounced clicks on tv_apply to onViewClicked.
 * unbind reverses this once, clearing the fields and detaching the click listener.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialListFragment_ViewBinding implements Unbinder {
    private MaterialListFragment target;

    /**
     * Holds the apply view so unbind can remove its listener.
     */
    private View view7f0a089d;

    @UiThread
    public MaterialListFragment_ViewBinding(final MaterialListFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of another type; the quoted text names the field in
        // that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLl = Utils.findRequiredViewAsType(source, R.id.m_refresh_ll, "field 'mRefreshLl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        view7f0a089d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialListFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLl = null;

        view7f0a089d.setOnClickListener(null);
        view7f0a089d = null;
    }
}
