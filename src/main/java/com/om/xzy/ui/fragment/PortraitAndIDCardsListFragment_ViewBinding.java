/*
 * Fills recyclerView. The constructor finds R.id.recycler_view in the inflated view as a
 * RecyclerView, failing if it is absent or of another type. unbind nulls the field and the target,
 * and throws if called twice.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class PortraitAndIDCardsListFragment_ViewBinding implements Unbinder {
  private PortraitAndIDCardsListFragment target;

  @UiThread
  public PortraitAndIDCardsListFragment_ViewBinding(PortraitAndIDCardsListFragment target,
      View source) {
    this.target = target;

    // The string names the field in the error raised for a missing or mistyped view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortraitAndIDCardsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
