/*
 * Binds ExpandAbbActivity's indicator and pager from the window's view tree and routes back-button
 * clicks to onViewClicked. Unbind clears both fields and the listener, and a second unbind throws.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExpandAbbActivity_ViewBinding implements Unbinder {
  private ExpandAbbActivity target;

  private View backView;

  @UiThread
  public ExpandAbbActivity_ViewBinding(ExpandAbbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandAbbActivity_ViewBinding(final ExpandAbbActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another class.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandAbbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind be detected and rejected.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
