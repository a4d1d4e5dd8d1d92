/*
 * Binds AboutActivity's view fields and forwards eleven clickable views to the single
 * onViewClicked handler, which tells them apart by id. The constructor finds each view in the
 * source and fills the activity's fields where they exist. It also records every clicked view
 * locally. unbind nulls the activity's fields, detaches each listener and may run only once.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View versionLlView;

  private View personalMsgView;

  private View publicityView;

  private View logoView;

  private View backView;

  private View privacyView;

  private View userStatementView;

  private View icpView;

  private View contactView;

  private View shareSdkView;

  private View evaView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the window's decor view, so every bound id must be present in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type ends in an exception that names the field in the
    // given description.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mVersionNumTv = Utils.findRequiredViewAsType(source, R.id.m_version_num_tv, "field 'mVersionNumTv'", TextView.class);
    // These three rows are both activity fields and click targets, so they are found as View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.m_version_ll, "field 'mVersionLl' and method 'onViewClicked'");
    target.mVersionLl = Utils.castView(view, R.id.m_version_ll, "field 'mVersionLl'", LinearLayout.class);
    versionLlView = view;
    // Every listener calls the same onViewClicked, and dispatch depends entirely on the tapped
    // view's id. Debouncing ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_personal_msg_list, "field 'linPersonalMsgList' and method 'onViewClicked'");
    target.linPersonalMsgList = Utils.castView(view, R.id.lin_personal_msg_list, "field 'linPersonalMsgList'", LinearLayout.class);
    personalMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_publicity_ll, "field 'mPublicityLl' and method 'onViewClicked'");
    target.mPublicityLl = Utils.castView(view, R.id.m_publicity_ll, "field 'mPublicityLl'", LinearLayout.class);
    publicityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views have no activity field and are bound for clicks only, so the local
    // field is their only reference.
    view = Utils.findRequiredView(source, R.id.logo, "method 'onViewClicked'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_privacy_ll, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_user_statement_ll, "method 'onViewClicked'");
    userStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icp_tv, "method 'onViewClicked'");
    icpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_contact_ll, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share_sdk_ll, "method 'onViewClicked'");
    shareSdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_eva_ll, "method 'onViewClicked'");
    evaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Guards against a second unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six views that have activity fields are nulled on the target.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mVersionNumTv = null;
    target.mVersionLl = null;
    target.linPersonalMsgList = null;
    target.mPublicityLl = null;

    // Removing the eleven listeners breaks the references from the views back to the activity
    // through the anonymous classes.
    versionLlView.setOnClickListener(null);
    versionLlView = null;
    personalMsgView.setOnClickListener(null);
    personalMsgView = null;
    publicityView.setOnClickListener(null);
    publicityView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    backView.setOnClickListener(null);
    backView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    userStatementView.setOnClickListener(null);
    userStatementView = null;
    icpView.setOnClickListener(null);
    icpView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    shareSdkView.setOnClickListener(null);
    shareSdkView = null;
    evaView.setOnClickListener(null);
    evaView = null;
  }
}
