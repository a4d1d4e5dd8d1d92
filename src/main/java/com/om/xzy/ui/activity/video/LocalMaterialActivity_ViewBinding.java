/*
 * Binds LocalMaterialActivity's title layout, sliding tab and ViewPager fields from its view tree
 * and clears them again on unbind; a second unbind throws IllegalStateException.
 */
package com.om.xzy.ui.activity.video;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

public class LocalMaterialActivity_ViewBinding implements Unbinder {
  private LocalMaterialActivity target;

  @UiThread
  public LocalMaterialActivity_ViewBinding(LocalMaterialActivity target) {
    // The window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalMaterialActivity_ViewBinding(LocalMaterialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mRootLl'", LinearLayout.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated call fails the check above.
    this.target = null;

    target.mRootLl = null;
    target.mSlideTab = null;
    target.mViewPager = null;
  }
}
