/*
 * Connects ShowVipXieyiDialog's cancel icon and confirm text to its onViewClicked handler by view
 * id, and removes those listeners in unbind. The one-argument constructor searches the dialog
 * window's decor view, so binding must happen after setContentView.
 */
package com.om.xzy.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class ShowVipXieyiDialog_ViewBinding implements Unbinder {
  private ShowVipXieyiDialog target;

  private View cancelView;

  private View sureView;

  @UiThread
  public ShowVipXieyiDialog_ViewBinding(ShowVipXieyiDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowVipXieyiDialog_ViewBinding(final ShowVipXieyiDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the handler in the
    // message.
    view = Utils.findRequiredView(source, R.id.m_cancle_iv, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so one quick double tap on confirm runs
    // the callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
    sureView = view;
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
    ShowVipXieyiDialog target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
