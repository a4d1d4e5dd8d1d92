/*
 * Connects CreaterFragment's annotated fields to views in a given layout and wires grid taps to
 * its click method. The constructor looks up each required view by id and casts it to the field's
 * type. It also installs an item listener on the option grid that forwards the tapped position and
 * then reports the tap for tracking. unbind reverses this by clearing the fields and the listener.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;

public class CreaterFragment_ViewBinding implements Unbinder {
  private CreaterFragment target;

  private View sourceView;

  @UiThread
  public CreaterFragment_ViewBinding(CreaterFragment target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so the grid view is kept in
    // sourceView for unbind.
    view = Utils.findRequiredView(source, R.id.m_option_gv, "field 'mOptionGv' and method 'OnOptionItemClick'");
    target.mOptionGv = Utils.castView(view, R.id.m_option_gv, "field 'mOptionGv'", GridViewForScrollView.class);
    sourceView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnOptionItemClick(p2);

        GravityEngineAutoTrackHelper.trackListView(p0, p1, p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreaterFragment target = this.target;
    // A second unbind call finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mSlideTab = null;
    target.mViewPager = null;
    target.mSearchEt = null;
    target.mOptionGv = null;

    ((AdapterView<?>) sourceView).setOnItemClickListener(null);
    sourceView = null;
  }
}
