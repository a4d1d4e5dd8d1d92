/*
 * Connects the activity's annotated fields and its click handler to views in its layout. The
 * constructor looks up each id under a root view, fills the five fields, and gives the create
 * button and the tip icon debounced listeners that both call onViewClicked. unbind undoes all of
 * this and may run only once.
 */
package com.om.xzy.ui.activity.draw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.SwitchButton;
import com.om.baseutils.widget.GradientView;
import com.om.baseutils.widget.RoundImageView;

public class AiIdCardCreateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null check there makes a second unbind throw.
   */
  private AiIdCardCreateActivity target;

  private View createTvView;

  private View logoTipView;

  @UiThread
  public AiIdCardCreateActivity_ViewBinding(AiIdCardCreateActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiIdCardCreateActivity_ViewBinding(final AiIdCardCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field in its message.
    target.mRootLl = Utils.findRequiredView(source, R.id.flTitle, "field 'mRootLl'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.m_PortraitRi = Utils.findRequiredViewAsType(source, R.id.m_portrait_ri, "field 'm_PortraitRi'", RoundImageView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.m_switch_iv, "field 'mSwitchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.m_create_tv, "field 'mCreateTv' and method 'onViewClicked'");
    // One view serves both the field and the handler; castView checks that it is a GradientView.
    target.mCreateTv = Utils.castView(view, R.id.m_create_tv, "field 'mCreateTv'", GradientView.class);
    createTvView = view;
    // The debouncing listener ignores clicks that follow one another before the main thread runs
    // again, so one tap does not open two tips.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip icon has a handler but no field, so only its view is kept, for unbind to clear.
    view = Utils.findRequiredView(source, R.id.ivLogoTip, "method 'onViewClicked'");
    logoTipView = view;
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
    AiIdCardCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so the views no longer hold the activity.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.m_PortraitRi = null;
    target.mSwitchButton = null;
    target.mCreateTv = null;

    createTvView.setOnClickListener(null);
    createTvView = null;
    logoTipView.setOnClickListener(null);
    logoTipView = null;
  }
}
