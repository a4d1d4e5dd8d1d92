/*
 * Wires a CompositionCorrectionActivity to its layout with ButterKnife. The constructor looks up
 * each required view by id and stores it in the activity's fields. Taps on the share, save,
 * score-marker and full-text-polishing views all go to the activity's single onViewClicked
 * handler. unbind nulls those fields and removes the four click listeners; it may run only once,
 * and a second call throws.
 */
package com.om.xzy.ui.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.om.app.R;

public class CompositionCorrectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is the only mark that bindings
   * were cleared.
   */
  private CompositionCorrectionActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other three clickable views
   * have matching fields below.
   */
  private View shareTvView;

  private View saveTvView;

  private View scoreMarkerTvView;

  private View fullTextPolishingLlView;

  /**
   * Searches from the window's decor view, so every id below must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public CompositionCorrectionActivity_ViewBinding(CompositionCorrectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompositionCorrectionActivity_ViewBinding(final CompositionCorrectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // missing, so a layout that drops the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'mShareTv' and method 'onViewClicked'");
    target.mShareTv = Utils.castView(view, R.id.share_tv, "field 'mShareTv'", TextView.class);
    shareTvView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick; all four
    // clickable views share onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_marker_tv, "field 'mScoreMarkerTv' and method 'onViewClicked'");
    target.mScoreMarkerTv = Utils.castView(view, R.id.score_marker_tv, "field 'mScoreMarkerTv'", TextView.class);
    scoreMarkerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so unbind only has to
    // null their fields.
    target.mNumberWordsTv = Utils.findRequiredViewAsType(source, R.id.number_words_tv, "field 'mNumberWordsTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.full_text_polishing_ll, "field 'mFullTextPolishingLl' and method 'onViewClicked'");
    target.mFullTextPolishingLl = Utils.castView(view, R.id.full_text_polishing_ll, "field 'mFullTextPolishingLl'", LinearLayout.class);
    fullTextPolishingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mMarkIv = Utils.findRequiredViewAsType(source, R.id.mark_iv, "field 'mMarkIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionCorrectionActivity target = this.target;
    // Guards against a second unbind; the target reference is the only state checked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.mShareTv = null;
    target.mSaveTv = null;
    target.mScoreMarkerTv = null;
    target.mNumberWordsTv = null;
    target.mResultTv = null;
    target.mImageRv = null;
    target.mRecyclerView = null;
    target.mFullTextPolishingLl = null;
    target.mBottomSheet = null;
    target.mCoordinatorLayout = null;
    target.mMarkIv = null;

    // Removing each listener drops the anonymous listener object, which holds a reference to the
    // activity.
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    scoreMarkerTvView.setOnClickListener(null);
    scoreMarkerTvView = null;
    fullTextPolishingLlView.setOnClickListener(null);
    fullTextPolishingLlView = null;
  }
}
