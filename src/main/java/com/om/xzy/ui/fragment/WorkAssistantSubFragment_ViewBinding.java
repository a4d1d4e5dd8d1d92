/*
 * Assigns WorkAssistantSubFragment's RecyclerView field from the layout's rv_work_ass view and
 * clears it again on unbind.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class WorkAssistantSubFragment_ViewBinding implements Unbinder {
  private WorkAssistantSubFragment target;

  @UiThread
  public WorkAssistantSubFragment_ViewBinding(WorkAssistantSubFragment target, View source) {
    this.target = target;

    // The lookup throws if rv_work_ass is missing or is not a RecyclerView.
    target.rvWorkAss = Utils.findRequiredViewAsType(source, R.id.rv_work_ass, "field 'rvWorkAss'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAssistantSubFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorkAss = null;
  }
}
