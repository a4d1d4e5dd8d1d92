/*
 * Connects UserInfoActivity's view fields and its onViewClicked handler to views found under a
 * root, and undoes this in unbind. The constructor looks up each required view and casts it into
 * the matching field. For the four clickable views it installs a debouncing listener that forwards
 * to onViewClicked, and it keeps those views so unbind can detach them. unbind clears the target
 * reference, nulls the fields and removes the listeners.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Held only so unbind can remove their listeners; the back and save views have no field in the
   * activity.
   */
  private View rightView;

  private View phoneView;

  private View backView;

  private View saveView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mUserNameEt = null;
    target.mPhoneEt = null;
    target.mWxTv = null;
    rightView.setOnClickListener(null);
    rightView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the description string
    // names the field or method in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    rightView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on sign-out or save
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.m_username_et, "field 'mUserNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_phone_et, "field 'mPhoneEt' and method 'onViewClicked'");
    target.mPhoneEt = Utils.castView(view, R.id.m_phone_et, "field 'mPhoneEt'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWxTv = Utils.findRequiredViewAsType(source, R.id.m_wx_tv, "field 'mWxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save_tv, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
