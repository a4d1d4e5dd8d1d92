/*
 * Connects MediaActivity's annotated fields to views in its layout and routes clicks on the back
 * and commit views to its onClick method. The constructor looks each view up by id and fails if
 * one is missing. unbind later clears the same fields and listeners, and it can run only once per
 * binding.
 */
package com.om.xzy.ui.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

public class MediaActivity_ViewBinding implements Unbinder {
    private MediaActivity target;

    private View backView;

    private View commitView;

    @UiThread
    public MediaActivity_ViewBinding(MediaActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaActivity_ViewBinding(final MediaActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        // The back and commit views are kept in fields so unbind can detach their listeners later.
        View view;
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onClick'");
        backView = view;
        // Both views forward through DebouncingOnClickListener to the same onClick, which tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_commit_tv, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSlideTab = null;
        target.mViewPager = null;
        target.mInputEt = null;

        backView.setOnClickListener(null);
        backView = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
