/*
 * Wires OriginalActivity's view fields to the layout and routes clicks from eight views to its
 * single onViewClicked method, passing the clicked view. The constructor resolves each view and
 * throws if one is missing or of the wrong type. unbind clears the fields and detaches every
 * listener, and may run only once per binding.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.sunfusheng.marqueeview.MarqueeView;

public class OriginalActivity_ViewBinding implements Unbinder {
  private OriginalActivity target;

  /**
   * The view* fields keep only the clickable views, so that unbind can remove their listeners;
   * views that are only read have no such field.
   */
  private View viewRightTv;

  private View viewHignOriginalLl;

  private View viewBackIv;

  private View viewDeleteLl;

  private View viewAiOriginalTv;

  private View viewCopyTv;

  private View viewSaveTv;

  private View viewTvSenior;

  @UiThread
  public OriginalActivity_ViewBinding(OriginalActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalActivity_ViewBinding(final OriginalActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    // This view is both a field and a click source, so it is found as a plain View for the
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.m_right_tv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Throws with a message naming the field when the id is absent or the view is not an
    // AppCompatSeekBar.
    target.rewriteIntensitySeekBar = Utils.findRequiredViewAsType(source, R.id.rewrite_intensity_seek_bar, "field 'rewriteIntensitySeekBar'", AppCompatSeekBar.class);
    target.showRewriteIntensity = Utils.findRequiredViewAsType(source, R.id.show_rewrite_intensity, "field 'showRewriteIntensity'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    // The view must be a ChineseNumberEditText, not a plain EditText, or the type check throws.
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.prompt_marquee_view, "field 'marqueeView'", MarqueeView.class);
    target.mOriginalityTv = Utils.findRequiredViewAsType(source, R.id.m_originality_tv, "field 'mOriginalityTv'", TextView.class);
    // Looked up as an EditText, so the view with this id must be an EditText or a subclass.
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
    target.mCompareTv = Utils.findRequiredViewAsType(source, R.id.m_compare_tv, "field 'mCompareTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_hign_original_ll, "field 'mHignOriginalLl' and method 'onViewClicked'");
    // Cast to FrameLayout, so the layout must declare this id as a FrameLayout or a subclass.
    target.mHignOriginalLl = Utils.castView(view, R.id.m_hign_original_ll, "field 'mHignOriginalLl'", FrameLayout.class);
    viewHignOriginalLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    // The back icon, like the five views after it, has no field in the activity, only a click
    // handler.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    // All listeners forward to the same onViewClicked with the clicked view, so that method has to
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    viewDeleteLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ai_original_tv, "method 'onViewClicked'");
    viewAiOriginalTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    viewCopyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save_tv, "method 'onViewClicked'");
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_senior, "method 'onViewClicked'");
    viewTvSenior = view;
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
    OriginalActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mRootLl = null;
    target.rightTv = null;
    target.rewriteIntensitySeekBar = null;
    target.showRewriteIntensity = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mBottomLl = null;
    target.marqueeView = null;
    target.mOriginalityTv = null;
    target.mResultTv = null;
    target.mCompareTv = null;
    target.mHignOriginalLl = null;
    target.mTipTv = null;

    // Each listener holds the target, so it is detached before the stored view reference is
    // cleared.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewHignOriginalLl.setOnClickListener(null);
    viewHignOriginalLl = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewDeleteLl.setOnClickListener(null);
    viewDeleteLl = null;
    viewAiOriginalTv.setOnClickListener(null);
    viewAiOriginalTv = null;
    viewCopyTv.setOnClickListener(null);
    viewCopyTv = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
    viewTvSenior.setOnClickListener(null);
    viewTvSenior = null;
  }
}
