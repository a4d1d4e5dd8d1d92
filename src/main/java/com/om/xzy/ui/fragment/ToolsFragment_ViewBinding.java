/*
 * Binds the six view fields of ToolsFragment from an inflated layout and clears them again on
 * unbind; ButterKnife.bind uses this class.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.app.R;

public class ToolsFragment_ViewBinding implements Unbinder {
  private ToolsFragment target;

  @UiThread
  public ToolsFragment_ViewBinding(ToolsFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time, and the
    // message names the field.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'mLeftRv'", RecyclerView.class);
    target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'mRightRv'", RecyclerView.class);
    target.mSearchSortRv = Utils.findRequiredViewAsType(source, R.id.search_sort_rv, "field 'mSearchSortRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mLeftRv = null;
    target.mRightRv = null;
    target.mSearchSortRv = null;
    target.mSearchEt = null;
    target.mContentLl = null;
  }
}
