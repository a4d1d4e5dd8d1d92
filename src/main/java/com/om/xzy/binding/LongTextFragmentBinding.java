/*
 * Binds the fragment_long_text layout, a ConstraintLayout root, to sixteen typed child views: an
 * input field, a streaming result field, a nested scroll view, a grid, an animation view, a
 * marquee, prompt images and several text labels and containers. Both inflate overloads build the
 * tree from that layout and pass it to bind, which can also take a view inflated elsewhere. bind
 * resolves every child by ID and throws at the first absent one, so each constructed instance
 * holds all sixteen. The fields are public and final, so the owning code reads them directly for
 * as long as it keeps the binding.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.om.xzy.widget.StreamEditText;
import com.sunfusheng.marqueeview.MarqueeView;

public final class LongTextFragmentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final LottieAnimationView animationView;

  @androidx.annotation.NonNull
  public final ImageView promptImage;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView createText;

  @androidx.annotation.NonNull
  public final LinearLayout deleteLayout;

  @androidx.annotation.NonNull
  public final ChineseNumberEditText inputEdit;

  @androidx.annotation.NonNull
  public final GridViewForScrollView lengthGrid;

  @androidx.annotation.NonNull
  public final StreamEditText resultText;

  @androidx.annotation.NonNull
  public final TextView sizeText;

  @androidx.annotation.NonNull
  public final TextView tipsText;

  @androidx.annotation.NonNull
  public final MarqueeView marqueeView;

  @androidx.annotation.NonNull
  public final NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final ImageView promptArrow;

  /**
   * Typed as plain View, so any widget class at prompt_seg passes the lookup; only its presence is
   * checked.
   */
  @androidx.annotation.NonNull
  public final View promptSeg;

  @androidx.annotation.NonNull
  public final LinearLayout resultMarkdownLayout;

  @androidx.annotation.NonNull
  public final TextView toastText;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private LongTextFragmentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull LottieAnimationView animationView,
      @androidx.annotation.NonNull ImageView promptImage,
      @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull TextView createText,
      @androidx.annotation.NonNull LinearLayout deleteLayout,
      @androidx.annotation.NonNull ChineseNumberEditText inputEdit,
      @androidx.annotation.NonNull GridViewForScrollView lengthGrid,
      @androidx.annotation.NonNull StreamEditText resultText, @androidx.annotation.NonNull TextView sizeText,
      @androidx.annotation.NonNull TextView tipsText, @androidx.annotation.NonNull MarqueeView marqueeView,
      @androidx.annotation.NonNull NestedScrollView scrollView,
      @androidx.annotation.NonNull ImageView promptArrow, @androidx.annotation.NonNull View promptSeg,
      @androidx.annotation.NonNull LinearLayout resultMarkdownLayout,
      @androidx.annotation.NonNull TextView toastText) {
    this.rootLayout = rootView;
    this.animationView = animationView;
    this.promptImage = promptImage;
    this.contentLayout = contentLayout;
    this.createText = createText;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.lengthGrid = lengthGrid;
    this.resultText = resultText;
    this.sizeText = sizeText;
    this.tipsText = tipsText;
    this.marqueeView = marqueeView;
    this.scrollView = scrollView;
    this.promptArrow = promptArrow;
    this.promptSeg = promptSeg;
    this.resultMarkdownLayout = resultMarkdownLayout;
    this.toastText = toastText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static LongTextFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes get no layout params and nothing is
    // attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LongTextFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent without
    // attaching; the addView below then attaches once, and needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_long_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LongTextFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside the block so that after any break it still names the lookup that failed.
    int id;
    missingId: {
      // Each step assigns id before its lookup; reordering the two would make a miss report the
      // previous view's ID.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ic_prompt_sample;
      ImageView promptImage = rootView.findViewById(id);
      if (promptImage == null) {
        break missingId;
      }

      id = R.id.m_content_ll;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createText = rootView.findViewById(id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_length_gv;
      GridViewForScrollView lengthGrid = rootView.findViewById(id);
      if (lengthGrid == null) {
        break missingId;
      }

      // findViewById's generic result is cast to StreamEditText at this assignment, so a different
      // widget class under m_result_tv throws ClassCastException here instead of the missing-view
      // error.
      id = R.id.m_result_tv;
      StreamEditText resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.m_tips_tv;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.prompt_right_arrow;
      ImageView promptArrow = rootView.findViewById(id);
      if (promptArrow == null) {
        break missingId;
      }

      id = R.id.prompt_seg;
      View promptSeg = rootView.findViewById(id);
      if (promptSeg == null) {
        break missingId;
      }

      id = R.id.result_markdown_ll;
      LinearLayout resultMarkdownLayout = rootView.findViewById(id);
      if (resultMarkdownLayout == null) {
        break missingId;
      }

      id = R.id.toast_tv;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the cast requires the layout's root element to be a
      // ConstraintLayout, otherwise ClassCastException.
      return new LongTextFragmentBinding((ConstraintLayout) rootView, animationView, promptImage,
          contentLayout, createText, deleteLayout, inputEdit, lengthGrid, resultText, sizeText,
          tipsText, marqueeView, scrollView, promptArrow, promptSeg, resultMarkdownLayout, toastText);
    }
    // Only the first missing ID in lookup order is reported: if both animation_view and toast_tv
    // are absent, the message names animation_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
