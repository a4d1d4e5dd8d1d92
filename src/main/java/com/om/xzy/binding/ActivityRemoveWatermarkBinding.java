/*
 * Binds the activity_remove_watermark_from_link layout to typed fields: a background ImageView, a
 * content FrameLayout and a nested TitleBarBinding for the included title bar. Each inflate path
 * ends in bind, which checks the three ids in order before it constructs anything. The title bar
 * is found as a plain View and handed to TitleBarBinding.bind, so its inner views are reached
 * through that nested object.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ActivityRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final FrameLayout contentFl;

  /**
   * Holds the nested binding built from the view found under R.id.titleBar, not that view itself.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityRemoveWatermarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull FrameLayout contentFl, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.contentFl = contentFl;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource used is activity_remove_watermark_from_link. Inflating detached makes root the
    // layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_remove_watermark_from_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View, because the nested binding, not this class, types the included
      // layout.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ActivityRemoveWatermarkBinding((ConstraintLayout) rootView, bgIv, contentFl,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
