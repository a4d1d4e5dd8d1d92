/*
 * Fills the fragment's two @BindView fields. The constructor looks up R.id.example_mi and
 * R.id.example_vp in the inflated view and casts them, failing if either is absent or of another
 * type. unbind nulls both fields and the target.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PortraitAndIDCardsFragment_ViewBinding implements Unbinder {
  private PortraitAndIDCardsFragment target;

  @UiThread
  public PortraitAndIDCardsFragment_ViewBinding(PortraitAndIDCardsFragment target, View source) {
    this.target = target;

    target.mExampleMi = Utils.findRequiredViewAsType(source, R.id.example_mi, "field 'mExampleMi'", MagicIndicator.class);
    target.mExampleVp = Utils.findRequiredViewAsType(source, R.id.example_vp, "field 'mExampleVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortraitAndIDCardsFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExampleMi = null;
    target.mExampleVp = null;
  }
}
