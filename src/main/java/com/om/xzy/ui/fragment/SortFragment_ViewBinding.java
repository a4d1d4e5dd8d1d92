/*
 * Connects SortFragment's views to its fields and forwards grid item clicks to the fragment. The
 * constructor looks up the grid and the empty layout in the inflated view and keeps the grid so
 * unbind can later detach its listener. Each click goes to OnItemClick and is then reported to a
 * tracking helper. unbind clears the fields and the listener, and it may run only once.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  private View mSortGvView;

  @UiThread
  public SortFragment_ViewBinding(final SortFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_sort_gv, "field 'mSortGv' and method 'OnItemClick'");
    target.mSortGv = Utils.castView(view, R.id.m_sort_gv, "field 'mSortGv'", GridViewForScrollView.class);
    // Kept so unbind can still reach the grid after the target's fields are nulled.
    mSortGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The fragment's handler runs before the click is tracked.
        target.OnItemClick(position);
        GravityEngineAutoTrackHelper.trackListView(parent, itemView, position);
      }
    });
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortGv = null;
    target.mEmptyLl = null;

    ((AdapterView<?>) mSortGvView).setOnItemClickListener(null);
    mSortGvView = null;
  }
}
