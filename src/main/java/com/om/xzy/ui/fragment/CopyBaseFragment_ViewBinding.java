/*
 * Fills CopyBaseFragment's five view fields by looking each one up by id in the source view.
 * findRequiredViewAsType throws when an id is missing or the view has a different type, so the
 * layout must contain all five. unbind clears those fields and forgets the target, and only the
 * first call succeeds.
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

public class CopyBaseFragment_ViewBinding implements Unbinder {
  private CopyBaseFragment target;

  @UiThread
  public CopyBaseFragment_ViewBinding(CopyBaseFragment target, View source) {
    this.target = target;

    target.type_rv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'type_rv'", RecyclerView.class);
    target.type_country_rv = Utils.findRequiredViewAsType(source, R.id.type_country_rv, "field 'type_country_rv'", RecyclerView.class);
    target.type_time_rv = Utils.findRequiredViewAsType(source, R.id.type_time_rv, "field 'type_time_rv'", RecyclerView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.draw_list_refresh_layout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CopyBaseFragment target = this.target;
    // Calling unbind a second time fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so later unbind calls hit the check
    // above.
    this.target = null;

    target.type_rv = null;
    target.type_country_rv = null;
    target.type_time_rv = null;
    target.recycler_view = null;
    target.mRefreshlayout = null;
  }
}
