/*
 * Looks up the settings screen's views in a root view and stores five of them in fields of
 * SetActivity. It also wires eight clickable views so that every tap calls the activity's single
 * onViewClicked(View), which must tell them apart by view id. The View fields kept here exist only
 * so unbind can detach those listeners later. The constructor needs the layout already in place,
 * and unbind may run only once per instance because a second call throws.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.baseutils.widget.GradientView;
import com.om.xzy.widget.SwitchButton;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to detect a repeated call.
   */
  private SetActivity target;

  /**
   * Kept so unbind can remove its click listener; the seven other View fields below serve the same
   * purpose.
   */
  private View outLoginView;

  private View unregisterView;

  private View backView;

  private View cancelView;

  private View resetView;

  private View clearView;

  private View aboutView;

  private View subscribeView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text only names the member in that error message.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // This view is both stored in mOutLoginTv and given a listener, so it is found once and then
    // cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.m_out_login_tv, "field 'mOutLoginTv' and method 'onViewClicked'");
    target.mOutLoginTv = Utils.castView(view, R.id.m_out_login_tv, "field 'mOutLoginTv'", GradientView.class);
    outLoginView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_unregister_ll, "field 'mUnregisterLl' and method 'onViewClicked'");
    target.mUnregisterLl = Utils.castView(view, R.id.m_unregister_ll, "field 'mUnregisterLl'", LinearLayout.class);
    unregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch only gets a field; no listener is attached to it here.
    target.mProtectionMinorsSb = Utils.findRequiredViewAsType(source, R.id.m_protection_minors_sb, "field 'mProtectionMinorsSb'", SwitchButton.class);
    // The remaining six views have no field on the activity and are bound only for their click
    // handler.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_reset_ll, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_clear_ll, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_cancel_ll, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_subscribe_ll, "method 'onViewClicked'");
    subscribeView = view;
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
    SetActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its view references once unbound.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mOutLoginTv = null;
    target.mUnregisterLl = null;
    target.mProtectionMinorsSb = null;

    // Removing each listener breaks the link from the view, through the anonymous listener, back
    // to the activity.
    outLoginView.setOnClickListener(null);
    outLoginView = null;
    unregisterView.setOnClickListener(null);
    unregisterView = null;
    backView.setOnClickListener(null);
    backView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
