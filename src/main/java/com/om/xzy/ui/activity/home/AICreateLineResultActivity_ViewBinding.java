/*
 * Binds AICreateLineResultActivity's views by id: the constructors find the required views, assign
 * mResultTv and nestedScrollView, and send back and go-tel clicks to onViewClicked through
 * debouncing listeners. unbind undoes this, clearing the activity's fields and both click
 * listeners.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.StreamEditText;

public class AICreateLineResultActivity_ViewBinding implements Unbinder {
    private AICreateLineResultActivity target;

    /**
     * The click views are kept so unbind can remove their listeners.
     */
    private View viewBack;

    private View viewGoTel;

    @UiThread
    public AICreateLineResultActivity_ViewBinding(AICreateLineResultActivity target) {
        // The decor view is the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AICreateLineResultActivity_ViewBinding(final AICreateLineResultActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if a view is absent, or if it is the wrong type, so a layout
        // without these ids fails here.
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'mResultTv'", StreamEditText.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_tel, "method 'onViewClicked'");
        viewGoTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AICreateLineResultActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResultTv = null;
        target.nestedScrollView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewGoTel.setOnClickListener(null);
        viewGoTel = null;
    }
}
