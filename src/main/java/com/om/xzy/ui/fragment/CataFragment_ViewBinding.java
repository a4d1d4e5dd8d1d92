/*
 * ButterKnife-style binder for a fragment. The constructor finds each required view in source by
 * id and writes it into a field of the fragment, then gives two buttons one shared debouncing
 * listener. unbind clears those fields and may run only once.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.om.app.R;
import com.om.xzy.widget.StreamEditText;

/**
 * Binds the views of CataFragment; save and copy call onViewClicked.
 */
public class CataFragment_ViewBinding implements Unbinder {
  private CataFragment target;

  /**
   * findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
   * text names the field in that error.
   */
  public CataFragment_ViewBinding(final CataFragment target, View source) {
    this.target = target;
    target.mResultTitle = Utils.findRequiredViewAsType(source, R.id.m_result_title, "field 'mResultTitle'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", StreamEditText.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.m_btn_layout, "field 'mBtnLayout'", LinearLayout.class);
    target.mBtnLayout2 = Utils.findRequiredViewAsType(source, R.id.m_btn_layout2, "field 'mBtnLayout2'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCreateTv = Utils.findRequiredViewAsType(source, R.id.m_create_tv, "field 'mCreateTv'", TextView.class);
    target.mCataLayout = Utils.findRequiredViewAsType(source, R.id.m_cata_layout, "field 'mCataLayout'", LinearLayout.class);
    target.mResLayout = Utils.findRequiredViewAsType(source, R.id.m_res_layout, "field 'mResLayout'", LinearLayout.class);
    // One listener serves both buttons, and onViewClicked tells them apart by the view it gets.
    // The debounce drops a click that comes before the previous one has finished, so a double tap
    // runs onViewClicked once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // These two views only get the listener and are not stored in fields, so unbind has nothing of
    // theirs to clear.
    Utils.findRequiredView(source, R.id.m_save, "method 'onViewClicked'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.m_copy, "method 'onViewClicked'").setOnClickListener(click);
  }

  @Override
  public void unbind() {
    CataFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each bound field is nulled, so the fragment
    // keeps no reference to the destroyed view tree.
    this.target = null;
    target.mResultTitle = null;
    target.mNestedScrollView = null;
    target.mLottieAnimationView = null;
    target.mResultTv = null;
    target.mBtnLayout = null;
    target.mBtnLayout2 = null;
    target.mRecyclerView = null;
    target.mCreateTv = null;
    target.mCataLayout = null;
    target.mResLayout = null;
  }
}
