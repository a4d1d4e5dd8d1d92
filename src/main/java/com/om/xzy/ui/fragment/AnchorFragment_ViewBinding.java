/*
 * Finds AnchorFragment's three view fields by id in the given root and clears them again on
 * unbind; a missing or wrongly typed view makes construction fail through ButterKnife's
 * required-view checks.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnchorFragment_ViewBinding implements Unbinder {
  private AnchorFragment target;

  @UiThread
  public AnchorFragment_ViewBinding(AnchorFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_use = Utils.findRequiredView(source, R.id.tv_use, "field 'tv_use'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks on mRecyclerView and
    // mSmartRefreshLayout detect.
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tv_use = null;
  }
}
