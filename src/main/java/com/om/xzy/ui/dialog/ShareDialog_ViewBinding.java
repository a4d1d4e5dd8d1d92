/*
 * Binds ShareDialog's views for ButterKnife. It finds the link, close, poster and mini-program
 * rows in the dialog's view tree, stores the link row in mLinkLl, and routes all four clicks to
 * onViewClicked. ButterKnife.bind in the dialog's onCreate creates it, so the content view must be
 * set before that call. unbind reverses the wiring and may run only once.
 */
package com.om.xzy.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View wxView;

  private View linkView;

  private View closeView;

  private View posterView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Without an explicit source, views are searched from the window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.m_link_ll, "field 'mLinkLl' and method 'onViewClicked'");
    target.mLinkLl = Utils.castView(view, R.id.m_link_ll, "field 'mLinkLl'", LinearLayout.class);
    linkView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap does not start two share flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_poster_ll, "method 'onViewClicked'");
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wx_ll, "method 'onViewClicked'");
    wxView = view;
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
    ShareDialog target = this.target;
    // A second unbind throws, because target is cleared first to mark the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinkLl = null;

    linkView.setOnClickListener(null);
    linkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    posterView.setOnClickListener(null);
    posterView = null;
    wxView.setOnClickListener(null);
    wxView = null;
  }
}
