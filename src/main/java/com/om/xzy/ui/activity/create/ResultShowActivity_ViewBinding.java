/*
 * Connects ResultShowActivity's view fields to its layout and routes clicks from eight views into
 * the single onViewClicked method, which therefore has to tell them apart by view id. Six of the
 * clickable views are also stored as typed fields on the activity; the back and export views only
 * get listeners. unbind nulls every field, detaches each listener and may run only once.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.om.app.R;
import com.om.xzy.widget.StreamEditText;

public class ResultShowActivity_ViewBinding implements Unbinder {
  private ResultShowActivity target;

  /**
   * These view references exist so unbind can detach each listener, including those on the back
   * and export views, which have no field on the activity.
   */
  private View viewOriginalExport;

  private View viewCreatePptTv;

  private View viewSaveTv;

  private View viewShare;

  private View viewCopyTv;

  private View viewCopyPptTv;

  private View viewBack;

  private View viewRightTv;

  @UiThread
  public ResultShowActivity_ViewBinding(ResultShowActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultShowActivity_ViewBinding(final ResultShowActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once when the id is missing or the view has another type, so a
    // layout change shows up during binding rather than as a null field used later.
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.creative_results_tv, "field 'mResultTv'", StreamEditText.class);
    // A clickable view that also has a field is fetched once as a plain View and then cast. The
    // same object therefore gets the listener, is stored in the field, and is cleared in unbind.
    // The description string names both the field and the method for error messages.
    viewRightTv = Utils.findRequiredView(source, R.id.m_right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(viewRightTv, R.id.m_right_tv, "field 'rightTv'", TextView.class);
    // Every listener here is debounced and passes the clicked view on unchanged, so what each
    // button does is decided entirely inside onViewClicked.
    viewRightTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.originalResultTv = Utils.findRequiredViewAsType(source, R.id.original_result_tv, "field 'originalResultTv'", TextView.class);
    target.showCompareLayout = Utils.findRequiredViewAsType(source, R.id.show_compare_layout, "field 'showCompareLayout'", ConstraintLayout.class);
    viewCopyTv = Utils.findRequiredView(source, R.id.m_copy_tv, "field 'copyTv' and method 'onViewClicked'");
    target.copyTv = Utils.castView(viewCopyTv, R.id.m_copy_tv, "field 'copyTv'", TextView.class);
    viewCopyTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Copy-PPT and create-PPT are wired the same way as the other buttons, through one shared
    // handler.
    viewCopyPptTv = Utils.findRequiredView(source, R.id.m_copy_ppt_tv, "field 'mCopyPptTv' and method 'onViewClicked'");
    target.mCopyPptTv = Utils.castView(viewCopyPptTv, R.id.m_copy_ppt_tv, "field 'mCopyPptTv'", TextView.class);
    viewCopyPptTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewCreatePptTv = Utils.findRequiredView(source, R.id.m_create_ppt_tv, "field 'mCreatePptTv' and method 'onViewClicked'");
    target.mCreatePptTv = Utils.castView(viewCreatePptTv, R.id.m_create_ppt_tv, "field 'mCreatePptTv'", TextView.class);
    viewCreatePptTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSaveTv = Utils.findRequiredView(source, R.id.m_save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(viewSaveTv, R.id.m_save_tv, "field 'saveTv'", TextView.class);
    viewSaveTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewShare = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(viewShare, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.originalTextLayout = Utils.findRequiredViewAsType(source, R.id.original_text_layout, "field 'originalTextLayout'", ConstraintLayout.class);
    target.originalResultTitle = Utils.findRequiredViewAsType(source, R.id.original_result_title, "field 'originalResultTitle'", ConstraintLayout.class);
    target.showOriginality = Utils.findRequiredViewAsType(source, R.id.show_originality, "field 'showOriginality'", TextView.class);
    target.creativeResultsScrollView = Utils.findRequiredViewAsType(source, R.id.creative_results_scrollview, "field 'creativeResultsScrollView'", NestedScrollView.class);
    // Back and export have no activity field; their views are kept here only for the listener.
    viewBack = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewOriginalExport = Utils.findRequiredView(source, R.id.original_export_btn, "method 'onViewClicked'");
    viewOriginalExport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultShowActivity target = this.target;
    // Clearing target first makes a repeat unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a new binding added above also needs
    // its own reset in this list.
    target.mLottieAnimationView = null;
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mResultTv = null;
    target.rightTv = null;
    target.originalResultTv = null;
    target.showCompareLayout = null;
    target.copyTv = null;
    target.mCopyPptTv = null;
    target.mCreatePptTv = null;
    target.saveTv = null;
    target.tvShare = null;
    target.originalTextLayout = null;
    target.originalResultTitle = null;
    target.showOriginality = null;
    target.creativeResultsScrollView = null;

    // Each stored view loses its listener and then its reference, so these views stop calling into
    // the activity once unbind has run.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewCopyTv.setOnClickListener(null);
    viewCopyTv = null;
    viewCopyPptTv.setOnClickListener(null);
    viewCopyPptTv = null;
    viewCreatePptTv.setOnClickListener(null);
    viewCreatePptTv = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOriginalExport.setOnClickListener(null);
    viewOriginalExport = null;
  }
}
