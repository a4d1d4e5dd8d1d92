/*
 * Connects AIPortraitResultActivity's annotated fields to views in its layout and routes download
 * button clicks to onViewClicked. unbind clears those fields and detaches the listener.
 */
package com.om.xzy.ui.activity.draw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public class AIPortraitResultActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterward; a second unbind detects this null.
     */
    private AIPortraitResultActivity target;

    /**
     * Keeps the download button so unbind can remove its click listener.
     */
    private View view;

    @UiThread
    public AIPortraitResultActivity_ViewBinding(AIPortraitResultActivity target) {
        // When only the activity is given, lookups search its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIPortraitResultActivity_ViewBinding(final AIPortraitResultActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws, and the message names
        // the field.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.showPictureViewPager = Utils.findRequiredViewAsType(source, R.id.show_picture_view_pager, "field 'showPictureViewPager'", ViewPager2.class);
        target.showPictureNum = Utils.findRequiredViewAsType(source, R.id.show_picture_num, "field 'showPictureNum'", TextView.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.download_gv, "field 'downloadGv' and method 'onViewClicked'");
        target.downloadGv = Utils.castView(view, R.id.download_gv, "field 'downloadGv'", GradientView.class);
        // The debouncing listener ignores repeat clicks that arrive in quick succession before
        // calling onViewClicked.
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
        AIPortraitResultActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.showPictureViewPager = null;
        target.showPictureNum = null;
        target.mTipTv = null;
        target.downloadGv = null;

        // Removing the listener stops clicks from reaching a target whose view fields are already
        // cleared.
        view.setOnClickListener(null);
        view = null;
    }
}
