/*
 * Binds the layout_gallery_film_guide3 layout, a ConstraintLayout root with two text views and a
 * LinearLayout content container, to typed fields so callers need no repeated findViewById calls.
 * inflate creates the tree and delegates to bind, which throws with the name of the first missing
 * id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class FilmGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideNextBtn;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final LinearLayout guideContent;

  private FilmGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView guideNextBtn,
      @NonNull TextView skipBtn, @NonNull LinearLayout guideContent) {
    this.rootView = rootView;
    this.guideNextBtn = guideNextBtn;
    this.skipBtn = skipBtn;
    this.guideContent = guideContent;
  }

  @NonNull
  public static FilmGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order btn_guide_next, btn_skip, guide_content; if both buttons are
      // missing, only btn_guide_next is named in the exception.
      id = R.id.btn_guide_next;
      TextView guideNextBtn = (TextView) rootView.findViewById(id);
      if (guideNextBtn == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView skipBtn = (TextView) rootView.findViewById(id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.guide_content;
      LinearLayout guideContent = (LinearLayout) rootView.findViewById(id);
      if (guideContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new FilmGuideBinding((ConstraintLayout) rootView, guideNextBtn, skipBtn, guideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilmGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root, not parent, is passed to bind, so the binding refers to the same
    // views whether or not it was attached.
    View root = inflater.inflate(R.layout.layout_gallery_film_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
