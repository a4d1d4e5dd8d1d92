/*
 * Binds LongTextWriteActivity's title bar, pager and record text, and routes the record and back
 * views to onViewClicked through debounced click listeners. The constructor keeps both clickable
 * views so unbind can detach their listeners after nulling the activity fields; unbind throws if
 * it is called again.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

public class LongTextWriteActivity_ViewBinding implements Unbinder {
    private LongTextWriteActivity target;

    private View rightTvView;
    private View backView;

    @UiThread
    public LongTextWriteActivity_ViewBinding(LongTextWriteActivity activity) {
        // The decor view is the lookup root, so ids are searched across the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        LongTextWriteActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mRightTv = null;
        target.viewPager2 = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    @UiThread
    public LongTextWriteActivity_ViewBinding(final LongTextWriteActivity activity, View source) {
        this.target = activity;

        activity.mRootLl = Utils.findRequiredViewAsType(source, R.id.rl_ai_create_title, "field 'mRootLl'", LinearLayout.class);
        View view;
        // record_tv serves as both the mRightTv field and a click source, so one lookup is cast
        // for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.record_tv, "field 'mRightTv' and method 'onViewClicked'");
        activity.mRightTv = Utils.castView(view, R.id.record_tv, "field 'mRightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager2'", ViewPager2.class);
        // m_back_iv is only a click source and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }
}
