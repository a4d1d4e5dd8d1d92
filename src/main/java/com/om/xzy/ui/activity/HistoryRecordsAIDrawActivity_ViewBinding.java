/*
 * Connects HistoryRecordsAIDrawActivity's root, pager and indicator fields and its back-button
 * click to views found under a source view, and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the source. Every lookup is required: a missing id
 * or a wrong view type fails at construction with a message naming the field. unbind nulls each
 * field and detaches the back listener.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HistoryRecordsAIDrawActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; calling unbind a second time throws IllegalStateException.
   */
  private HistoryRecordsAIDrawActivity target;

  /**
   * Kept so that unbind can remove the click listener it sets.
   */
  private View backView;

  @UiThread
  public HistoryRecordsAIDrawActivity_ViewBinding(HistoryRecordsAIDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryRecordsAIDrawActivity_ViewBinding(final HistoryRecordsAIDrawActivity target,
      View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // Debounced, so a burst of taps on back calls onViewClicked once.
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
    HistoryRecordsAIDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
