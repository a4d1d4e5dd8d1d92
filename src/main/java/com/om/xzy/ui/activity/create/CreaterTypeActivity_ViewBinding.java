/*
 * Binds CreaterTypeActivity's views and wires its grid and create button to the activity's
 * handlers. The constructor fetches each required view from the source. It attaches an item
 * listener to the grid and a debounced click listener to m_create_ll, and keeps both views so
 * unbind can remove the listeners after clearing the activity fields. A second unbind throws
 * because target is already null.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;

public class CreaterTypeActivity_ViewBinding implements Unbinder {
    private CreaterTypeActivity target;

    private View writeGridView;
    private View createView;

    @UiThread
    public CreaterTypeActivity_ViewBinding(CreaterTypeActivity activity) {
        // Searching from the decor view covers every view in the window.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        CreaterTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mTypeFl = null;
        target.mCreateTv = null;
        target.mEditIv = null;
        target.mWriteGv = null;

        ((AdapterView<?>) writeGridView).setOnItemClickListener(null);
        writeGridView = null;
        createView.setOnClickListener(null);
        createView = null;
    }

    @UiThread
    public CreaterTypeActivity_ViewBinding(final CreaterTypeActivity activity, View source) {
        this.target = activity;

        activity.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        activity.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        activity.mTypeFl = Utils.findRequiredViewAsType(source, R.id.m_type_fl, "field 'mTypeFl'", FrameLayout.class);
        activity.mCreateTv = Utils.findRequiredViewAsType(source, R.id.m_create_tv, "field 'mCreateTv'", TextView.class);
        activity.mEditIv = Utils.findRequiredViewAsType(source, R.id.m_edit_iv, "field 'mEditIv'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.m_write_gv, "field 'mWriteGv' and method 'OnItemClick'");
        activity.mWriteGv = Utils.castView(view, R.id.m_write_gv, "field 'mWriteGv'", GridView.class);
        // The grid is kept as a plain View and cast to AdapterView again whenever its listener is
        // set or cleared.
        writeGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position reaches the activity. The tracking helper runs after the
                // handler, so it still records the tap even when the handler has already started
                // another activity.
                activity.OnItemClick(p2);

                GravityEngineAutoTrackHelper.trackListView(p0, p1, p2);
            }
        });
        // m_create_ll has no field on the activity; it exists here only as a click source.
        view = Utils.findRequiredView(source, R.id.m_create_ll, "method 'onViewClicked'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }
}
