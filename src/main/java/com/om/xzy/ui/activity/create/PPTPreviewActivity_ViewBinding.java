/*
 * Binds views of PPTPreviewActivity from a root view into the activity's fields in the Butter
 * Knife style. Six views are wired to the single target.onViewClicked, which must tell them apart
 * by view id. References to those six views are kept so unbind can clear the fields and detach
 * every listener. Binding must complete before unbind, and unbind may run only once.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

public class PPTPreviewActivity_ViewBinding implements Unbinder {
    private PPTPreviewActivity target;

    /**
     * The six View fields hold the clickable views so unbind can remove their listeners; they are
     * not exposed to the activity.
     */
    private View rightView;

    private View switchView;

    private View submitView;

    private View backView;

    private View exportView;

    private View downloadView;

    @UiThread
    public PPTPreviewActivity_ViewBinding(PPTPreviewActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PPTPreviewActivity_ViewBinding(final PPTPreviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.m_right_tv, "field 'tvRight'", TextView.class);
        rightView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLl'", LinearLayout.class);
        target.mResultLl = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'mResultLl'", LinearLayout.class);
        target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'mLoadingTv'", TextView.class);
        target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLL'", LinearLayout.class);
        // bottom_ll2 is both a bound field and a click source.
        view = Utils.findRequiredView(source, R.id.bottom_ll2, "field 'mBottomLL2' and method 'onViewClicked'");
        target.mBottomLL2 = Utils.castView(view, R.id.bottom_ll2, "field 'mBottomLL2'", LinearLayout.class);
        // This view is stored as downloadView, which unbind uses to detach its listener.
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        // switch_tv, submit_tv, m_back_iv and export_tv are bound only for clicks and get no field
        // on the activity.
        view = Utils.findRequiredView(source, R.id.switch_tv, "method 'onViewClicked'");
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.export_tv, "method 'onViewClicked'");
        exportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PPTPreviewActivity target = this.target;
        // A second unbind throws because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.tvRight = null;
        target.mLoadingLl = null;
        target.mResultLl = null;
        target.mLoadingTv = null;
        target.mBottomLL = null;
        target.mBottomLL2 = null;
        target.mRootLl = null;

        // Listeners capture the activity, so they are removed here as well as the stored views.
        rightView.setOnClickListener(null);
        rightView = null;
        switchView.setOnClickListener(null);
        switchView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
        exportView.setOnClickListener(null);
        exportView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
