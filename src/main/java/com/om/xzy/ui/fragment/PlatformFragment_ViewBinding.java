/*
 * Assigns PlatformFragment's mPlatformRv from the RecyclerView with ID m_platform_rv in the given
 * view, and sets it back to null in unbind.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class PlatformFragment_ViewBinding implements Unbinder {
  private PlatformFragment target;

  @UiThread
  public PlatformFragment_ViewBinding(PlatformFragment target, View source) {
    this.target = target;

    target.mPlatformRv = Utils.findRequiredViewAsType(source, R.id.m_platform_rv, "field 'mPlatformRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformFragment target = this.target;
    // A null target means unbind has already run, so each instance can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlatformRv = null;
  }
}
