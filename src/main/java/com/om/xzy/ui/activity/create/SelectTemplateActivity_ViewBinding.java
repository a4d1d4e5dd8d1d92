/*
 * Connects SelectTemplateActivity's annotated fields and its click handler to views found under a
 * source view, and disconnects them again. The one-argument constructor uses the activity's window
 * decor view as that source. The second constructor looks up the four layout fields and hooks the
 * submit and back views to onViewClicked through debouncing listeners. unbind clears everything
 * the constructor set and may run only once.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class SelectTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the activity's fields; it is set to null in unbind, which is how a
     * second call is detected.
     */
    private SelectTemplateActivity target;

    /**
     * Kept, like submitView, only so unbind can remove its click listener.
     */
    private View backView;

    private View submitView;

    @UiThread
    public SelectTemplateActivity_ViewBinding(SelectTemplateActivity target) {
        // The decor view lets ids anywhere in the activity's window be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTemplateActivity_ViewBinding(final SelectTemplateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // the wrong type, so the layout must contain all four views.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mLoadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLl'", LinearLayout.class);
        target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'mLoadingTv'", TextView.class);
        target.mResultLl = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'mResultLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        submitView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap on submit reaches onViewClicked once.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTemplateActivity target = this.target;
        // A second unbind throws instead of working on state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mLoadingLl = null;
        target.mLoadingTv = null;
        target.mResultLl = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
