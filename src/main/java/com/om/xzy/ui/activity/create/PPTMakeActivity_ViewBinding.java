/*
 * Fills PPTMakeActivity's root, title, right-text, segment-tab and pager fields from a view.
 * Clicks on the right text, back icon and small-app entry go to onViewClicked through debouncing
 * listeners. Those three clickable views are also kept in private fields so that unbind can detach
 * their listeners. unbind clears the activity fields and the kept views, and works only once.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.SegmentTabLayout2;

public class PPTMakeActivity_ViewBinding implements Unbinder {
    private PPTMakeActivity target;

    /**
     * Kept only so unbind can remove its listener; the same holds for backView and smallAppView.
     */
    private View rightView;

    private View backView;

    private View smallAppView;

    @UiThread
    public PPTMakeActivity_ViewBinding(PPTMakeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must be set
        // before binding, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PPTMakeActivity_ViewBinding(final PPTMakeActivity target, View source) {
        this.target = target;

        View view;
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        // A single lookup serves both the field and the click method.
        view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
        // castView throws if the view found is not a TextView.
        target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_top, "field 'mSegmentTabLayout'", SegmentTabLayout2.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // The back icon and the small-app entry have no field; only their click listener is bound.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_small_app, "method 'onViewClicked'");
        smallAppView = view;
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
        PPTMakeActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mRightTv = null;
        target.mSegmentTabLayout = null;
        target.mViewPager = null;

        // Clearing the listeners drops the references the anonymous listeners hold to the activity
        // through target.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
        smallAppView.setOnClickListener(null);
        smallAppView = null;
    }
}
