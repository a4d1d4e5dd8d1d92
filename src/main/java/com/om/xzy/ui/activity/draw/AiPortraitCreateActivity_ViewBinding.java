/*
 * Binds the portrait-creation screen's views into the activity's fields by resource id and sends
 * clicks on the create button to the activity's onViewClicked. unbind reverses this. The
 * one-argument constructor looks views up under the window's decor view, so the activity's content
 * must already be set. Each lookup throws if the id is missing or the view has the wrong type.
 * unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.om.xzy.ui.activity.draw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.baseutils.widget.GradientView;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public class AiPortraitCreateActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields. Being null afterwards marks the bindings
   * as released.
   */
  private AiPortraitCreateActivity target;

  /**
   * Keeps the create button so unbind can detach its listener after the activity's fields are
   * cleared.
   */
  private View createView;

  @UiThread
  public AiPortraitCreateActivity_ViewBinding(AiPortraitCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiPortraitCreateActivity_ViewBinding(final AiPortraitCreateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredView(source, R.id.flTitle, "field 'mRootLl'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.m_PortraitRi = Utils.findRequiredViewAsType(source, R.id.m_portrait_ri, "field 'm_PortraitRi'", RoundImageView.class);
    target.mPortraitRv = Utils.findRequiredViewAsType(source, R.id.m_portrait_rv, "field 'mPortraitRv'", RecyclerView.class);
    target.rvSwapModelType = Utils.findRequiredViewAsType(source, R.id.rvSwapModelType, "field 'rvSwapModelType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_create_tv, "field 'mCreateTv' and method 'onViewClicked'");
    // The same view found above is cast, so one lookup serves both the field and the click
    // binding.
    target.mCreateTv = Utils.castView(view, R.id.m_create_tv, "field 'mCreateTv'", GradientView.class);
    createView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupModel = Utils.findRequiredViewAsType(source, R.id.groupModel, "field 'groupModel'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiPortraitCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.m_PortraitRi = null;
    target.mPortraitRv = null;
    target.rvSwapModelType = null;
    target.mCreateTv = null;
    target.groupModel = null;

    // Removing the listener drops the anonymous class, which holds the activity through the
    // captured target.
    createView.setOnClickListener(null);
    createView = null;
  }
}
