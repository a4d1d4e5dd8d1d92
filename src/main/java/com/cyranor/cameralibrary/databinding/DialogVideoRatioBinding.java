/*
 * Binds the video-ratio dialog layout, rooted in a ConstraintLayout, to typed fields for its close
 * image and ratio row. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and then defer to bind. bind resolves the close image first and the ratio
 * row second, and throws on the first id it cannot find.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class DialogVideoRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout ratioLayout;

  private DialogVideoRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout ratioLayout) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.ratioLayout = ratioLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVideoRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater size the root from the parent's layout
    // parameters without adding it; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_video_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoRatioBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.llRatio;
      LinearLayout ratioLayout = rootView.findViewById(id);
      if (ratioLayout == null) {
        break missingId;
      }

      return new DialogVideoRatioBinding((ConstraintLayout) rootView, closeButton, ratioLayout);
    }
    // getResourceName turns the numeric id into its readable resource name, so the
    // NullPointerException says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
