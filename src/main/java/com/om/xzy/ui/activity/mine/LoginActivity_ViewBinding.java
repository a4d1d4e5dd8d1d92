/*
 * Connects LoginActivity to its layout. For each of seven required views it finds the view under
 * the source root, fills the ImageView field where there is one, and attaches a debouncing click
 * listener that forwards to onViewClicked. It keeps each view so that unbind can remove every
 * listener and null the references. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity activity;

  private View choiceView;

  private View oneLoginView;

  private View userStatementView;

  private View privacyView;

  private View mobileView;

  private View wxView;

  private View qqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity) {
    // Searches from the window's decor view, so the layout must already be inflated when this
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView fails with the quoted description if the id is missing. m_choice_iv is both
    // a field and a click target, so it is also cast to ImageView.
    view = Utils.findRequiredView(source, R.id.m_choice_iv, "field 'mChoiceIv' and method 'onViewClicked'");
    activity.mChoiceIv = Utils.castView(view, R.id.m_choice_iv, "field 'mChoiceIv'", ImageView.class);
    choiceView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The other six views only need a click listener, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.m_one_login_tv, "method 'onViewClicked'");
    oneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_statement, "method 'onViewClicked'");
    userStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile, "method 'onViewClicked'");
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = activity;
    // Setting activity to null before any other work makes a later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mChoiceIv = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    choiceView.setOnClickListener(null);
    choiceView = null;
    oneLoginView.setOnClickListener(null);
    oneLoginView = null;
    userStatementView.setOnClickListener(null);
    userStatementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
