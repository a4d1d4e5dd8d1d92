/*
 * Binds FullTextPolishingActivity with ButterKnife: the result text view and the right title view
 * are stored in the activity. Taps on the right title, save and share views all go to
 * onViewClicked. unbind clears the two fields, detaches the three listeners and may run only once.
 */
package com.om.xzy.ui.activity.tools;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.om.app.R;

public class FullTextPolishingActivity_ViewBinding implements Unbinder {
  private FullTextPolishingActivity target;

  /**
   * Held only so unbind can remove the listener; the same holds for the two fields below.
   */
  private View rightTvView;

  private View saveLlView;

  private View shareLlView;

  @UiThread
  public FullTextPolishingActivity_ViewBinding(FullTextPolishingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullTextPolishingActivity_ViewBinding(final FullTextPolishingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent, so the layout
    // must contain result_tv.
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.m_right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save and share views have no field in the activity; this binder keeps the only reference
    // to them, which unbind needs.
    view = Utils.findRequiredView(source, R.id.save_ll, "method 'onViewClicked'");
    saveLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ll, "method 'onViewClicked'");
    shareLlView = view;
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
    FullTextPolishingActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultTv = null;
    target.rightTv = null;

    // Detaching each listener releases the anonymous listener object that references the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    saveLlView.setOnClickListener(null);
    saveLlView = null;
    shareLlView.setOnClickListener(null);
    shareLlView = null;
  }
}
