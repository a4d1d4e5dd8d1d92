/*
 * Connects WorkAssistantFragment's view fields to the inflated layout and routes the search tap to
 * clickToSearch. The constructor looks up each required view by id, casts it, assigns it and
 * attaches the click listener. unbind reverses this and may run only once.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

public class WorkAssistantFragment_ViewBinding implements Unbinder {
    private WorkAssistantFragment target;

    /**
     * Kept so unbind can detach the click listener from the search view.
     */
    private View searchView;

    @UiThread
    public WorkAssistantFragment_ViewBinding(final WorkAssistantFragment fragment, View source) {
        target = fragment;
        View view;
        // The lookup throws if the layout has no tv_search; the text names the field and method
        // for that error.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'clickToSearch'");
        fragment.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
        searchView = view;
        // A debouncing listener suppresses rapid repeat taps, so a double tap does not open search
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.clickToSearch();
            }
        });
        fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        fragment.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WorkAssistantFragment fragment = this.target;
        // target doubles as the bound flag, so a second unbind throws here.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.tvSearch = null;
        fragment.viewPager = null;
        fragment.slidingTabLayout = null;

        // Removing the listener drops the view's reference back to the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
