/*
 * Holds the ButterKnife binding for LongTextFragment. The constructor looks up ten views under
 * source, stores them in the target's fields, and wires the create and delete views to the
 * target's single onViewClicked handler. unbind nulls each of those fields, detaches both click
 * listeners and drops the target. A second unbind call throws IllegalStateException.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.om.xzy.widget.StreamEditText;
import com.sunfusheng.marqueeview.MarqueeView;

public class LongTextFragment_ViewBinding implements Unbinder {
  private LongTextFragment target;

  /**
   * The clickable views are kept here so that unbind can remove the listeners it set.
   */
  private View createButton;

  private View deleteButton;

  @UiThread
  public LongTextFragment_ViewBinding(final LongTextFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing under source or the view
    // has a different type, so a layout change breaks binding at construction.
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mLengthGv = Utils.findRequiredViewAsType(source, R.id.m_length_gv, "field 'mLengthGv'", GridViewForScrollView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.m_tips_tv, "field 'mTipsTv'", TextView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.m_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", StreamEditText.class);
    target.mResultMarkdownLl = Utils.findRequiredViewAsType(source, R.id.result_markdown_ll, "field 'mResultMarkdownLl'", LinearLayout.class);
    target.mToastTv = Utils.findRequiredViewAsType(source, R.id.toast_tv, "field 'mToastTv'", TextView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createButton = view;
    // Uses a debouncing listener to filter rapid repeat clicks, then passes the clicked view to
    // target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    deleteButton = view;
    // Both listeners call the same onViewClicked method, which receives the view so it can tell
    // them apart.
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
    LongTextFragment target = this.target;
    // Clearing target first means any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSizeTv = null;
    target.mInputEt = null;
    target.mLengthGv = null;
    target.mTipsTv = null;
    target.mContentLl = null;
    target.mResultTv = null;
    target.mResultMarkdownLl = null;
    target.mToastTv = null;
    target.mLottieAnimationView = null;
    target.marqueeView = null;

    // Removing the listeners stops the detached views from calling onViewClicked on a fragment
    // whose fields are now null.
    createButton.setOnClickListener(null);
    createButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
