/*
 * Gives typed access to 22 child views of the activity_result_show layout, whose root is a
 * LinearLayout. They include TextViews for levels, tips and text actions, two StreamEditText
 * fields, two NestedScrollViews, three ConstraintLayouts, a Lottie animation view and two
 * ImageViews. inflate builds the view tree and hands its root to bind. bind looks up each id in a
 * fixed order and stops at the first that is absent, so a returned instance never holds a null
 * field.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.om.app.R;
import com.om.xzy.widget.StreamEditText;

public final class ActivityResultShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiLevelText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView createResultTag;

  @NonNull
  public final TextView creationResultTips;

  @NonNull
  public final NestedScrollView creativeResultsScrollview;

  /**
   * creativeResultsTv and originalResultTv are the only fields typed as StreamEditText; they come
   * from ids creative_results_tv and original_result_tv.
   */
  @NonNull
  public final StreamEditText creativeResultsTv;

  /**
   * mCopyPptTv, mCopyTv, mCreatePptTv and mSaveTv are plain TextViews whose ids carry the m_
   * prefix, such as m_copy_ppt_tv and m_save_tv.
   */
  @NonNull
  public final TextView mCopyPptTv;

  @NonNull
  public final TextView mCopyTv;

  @NonNull
  public final TextView mCreatePptTv;

  @NonNull
  public final TextView mSaveTv;

  /**
   * Despite the Btn suffix this field is a LinearLayout, as is showResultBtnRoot, so code that
   * changes it must treat it as a container, not a Button.
   */
  @NonNull
  public final LinearLayout originalExportBtn;

  /**
   * originalResultTitle, originalTextLayout and showCompareLayout are ConstraintLayouts. Changing
   * their tag type in the layout breaks bind for this whole class, not just for that field.
   */
  @NonNull
  public final ConstraintLayout originalResultTitle;

  @NonNull
  public final StreamEditText originalResultTv;

  @NonNull
  public final NestedScrollView originalScrollview;

  @NonNull
  public final ConstraintLayout originalTextLayout;

  @NonNull
  public final ImageView originalTextTag;

  @NonNull
  public final TextView originalityText;

  @NonNull
  public final TextView showAiLevel;

  @NonNull
  public final ConstraintLayout showCompareLayout;

  @NonNull
  public final TextView showOriginality;

  @NonNull
  public final LinearLayout showResultBtnRoot;

  @NonNull
  public final TextView tvShare;

  /**
   * The constructor is private, so instances come only from bind, which passes every view non-null
   * in the same order as the field declarations.
   */
  private ActivityResultShowBinding(@NonNull LinearLayout rootView, @NonNull TextView aiLevelText,
      @NonNull LottieAnimationView animationView, @NonNull ImageView createResultTag,
      @NonNull TextView creationResultTips,
      @NonNull NestedScrollView creativeResultsScrollview,
      @NonNull StreamEditText creativeResultsTv, @NonNull TextView mCopyPptTv,
      @NonNull TextView mCopyTv, @NonNull TextView mCreatePptTv, @NonNull TextView mSaveTv,
      @NonNull LinearLayout originalExportBtn, @NonNull ConstraintLayout originalResultTitle,
      @NonNull StreamEditText originalResultTv,
      @NonNull NestedScrollView originalScrollview,
      @NonNull ConstraintLayout originalTextLayout, @NonNull ImageView originalTextTag,
      @NonNull TextView originalityText, @NonNull TextView showAiLevel,
      @NonNull ConstraintLayout showCompareLayout, @NonNull TextView showOriginality,
      @NonNull LinearLayout showResultBtnRoot, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.aiLevelText = aiLevelText;
    this.animationView = animationView;
    this.createResultTag = createResultTag;
    this.creationResultTips = creationResultTips;
    this.creativeResultsScrollview = creativeResultsScrollview;
    this.creativeResultsTv = creativeResultsTv;
    this.mCopyPptTv = mCopyPptTv;
    this.mCopyTv = mCopyTv;
    this.mCreatePptTv = mCreatePptTv;
    this.mSaveTv = mSaveTv;
    this.originalExportBtn = originalExportBtn;
    this.originalResultTitle = originalResultTitle;
    this.originalResultTv = originalResultTv;
    this.originalScrollview = originalScrollview;
    this.originalTextLayout = originalTextLayout;
    this.originalTextTag = originalTextTag;
    this.originalityText = originalityText;
    this.showAiLevel = showAiLevel;
    this.showCompareLayout = showCompareLayout;
    this.showOriginality = showOriginality;
    this.showResultBtnRoot = showResultBtnRoot;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while still
    // returning the layout's own LinearLayout root, which bind casts. The addView call afterwards
    // means attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_result_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultShowBinding bind(@NonNull View rootView) {
    // id always holds the id looked up most recently. A break therefore leaves it on the first
    // missing view, and the code after the labeled block uses it to build the error.
    int id;
    missingId: {
      id = R.id.ai_level_text;
      // findViewById searches rootView and all its descendants. Assigning the result to a typed
      // local casts it, so an id bound to the wrong widget class fails with ClassCastException
      // instead of the missing-id exception.
      TextView aiLevelText = rootView.findViewById(id);
      if (aiLevelText == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.create_result_tag;
      ImageView createResultTag = rootView.findViewById(id);
      if (createResultTag == null) {
        break missingId;
      }

      id = R.id.creation_result_tips;
      TextView creationResultTips = rootView.findViewById(id);
      if (creationResultTips == null) {
        break missingId;
      }

      id = R.id.creative_results_scrollview;
      NestedScrollView creativeResultsScrollview = rootView.findViewById(id);
      if (creativeResultsScrollview == null) {
        break missingId;
      }

      id = R.id.creative_results_tv;
      // Lookups run in alphabetical order of id, so when several views are missing, only the first
      // in that order is reported. For example, if both creative_results_tv and tv_share are
      // absent, the message names creative_results_tv.
      StreamEditText creativeResultsTv = rootView.findViewById(id);
      if (creativeResultsTv == null) {
        break missingId;
      }

      id = R.id.m_copy_ppt_tv;
      TextView mCopyPptTv = rootView.findViewById(id);
      if (mCopyPptTv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView mCopyTv = rootView.findViewById(id);
      if (mCopyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ppt_tv;
      TextView mCreatePptTv = rootView.findViewById(id);
      if (mCreatePptTv == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      TextView mSaveTv = rootView.findViewById(id);
      if (mSaveTv == null) {
        break missingId;
      }

      id = R.id.original_export_btn;
      LinearLayout originalExportBtn = rootView.findViewById(id);
      if (originalExportBtn == null) {
        break missingId;
      }

      id = R.id.original_result_title;
      ConstraintLayout originalResultTitle = rootView.findViewById(id);
      if (originalResultTitle == null) {
        break missingId;
      }

      id = R.id.original_result_tv;
      StreamEditText originalResultTv = rootView.findViewById(id);
      if (originalResultTv == null) {
        break missingId;
      }

      id = R.id.original_scrollview;
      NestedScrollView originalScrollview = rootView.findViewById(id);
      if (originalScrollview == null) {
        break missingId;
      }

      id = R.id.original_text_layout;
      ConstraintLayout originalTextLayout = rootView.findViewById(id);
      if (originalTextLayout == null) {
        break missingId;
      }

      id = R.id.original_text_tag;
      ImageView originalTextTag = rootView.findViewById(id);
      if (originalTextTag == null) {
        break missingId;
      }

      id = R.id.originality_text;
      TextView originalityText = rootView.findViewById(id);
      if (originalityText == null) {
        break missingId;
      }

      id = R.id.show_ai_level;
      TextView showAiLevel = rootView.findViewById(id);
      if (showAiLevel == null) {
        break missingId;
      }

      id = R.id.show_compare_layout;
      ConstraintLayout showCompareLayout = rootView.findViewById(id);
      if (showCompareLayout == null) {
        break missingId;
      }

      id = R.id.show_originality;
      TextView showOriginality = rootView.findViewById(id);
      if (showOriginality == null) {
        break missingId;
      }

      id = R.id.show_result_btn_root;
      LinearLayout showResultBtnRoot = rootView.findViewById(id);
      if (showResultBtnRoot == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout's root tag to be a LinearLayout, matching the getRoot return
      // type; any other root fails here with ClassCastException.
      return new ActivityResultShowBinding((LinearLayout) rootView, aiLevelText, animationView,
          createResultTag, creationResultTips, creativeResultsScrollview, creativeResultsTv,
          mCopyPptTv, mCopyTv, mCreatePptTv, mSaveTv, originalExportBtn, originalResultTitle,
          originalResultTv, originalScrollview, originalTextLayout, originalTextTag, originalityText,
          showAiLevel, showCompareLayout, showOriginality, showResultBtnRoot, tvShare);
    }
    // getResourceName returns the full name of the missing id, for example
    // package:id/show_ai_level. The message then ends with that name, which tells a maintainer
    // which view to restore in activity_result_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
