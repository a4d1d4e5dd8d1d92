/*
 * Binds the layout_gallery_film_guide4 layout: inflate creates the tree and bind checks that it
 * holds the two views guide_arrow and guide_content. The binding exposes those two views and the
 * ConstraintLayout root.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.om.app.R;

public final class GalleryFilmGuideBinding2 implements androidx.viewbinding.ViewBinding {
  /**
   * The cast in bind guarantees this is a ConstraintLayout.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView guideArrow;

  @androidx.annotation.NonNull
  public final LinearLayout guideContent;

  private GalleryFilmGuideBinding2(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ImageView guideArrow,
      @androidx.annotation.NonNull LinearLayout guideContent) {
    this.root = root;
    this.guideArrow = guideArrow;
    this.guideContent = guideContent;
  }

  /**
   * Returns ConstraintLayout, a narrower type than the interface's View.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static GalleryFilmGuideBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GalleryFilmGuideBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params, and addView below performs
    // any attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gallery_film_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GalleryFilmGuideBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If guide_arrow is missing, the lookup for guide_content is never attempted, and the
    // exception names guide_arrow.
    missingId: {
      id = R.id.guide_arrow;
      ImageView guideArrow = rootView.findViewById(R.id.guide_arrow);
      if (guideArrow == null) {
        break missingId;
      }

      id = R.id.guide_content;
      LinearLayout guideContent = rootView.findViewById(R.id.guide_content);
      if (guideContent == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws.
      return new GalleryFilmGuideBinding2((ConstraintLayout) rootView, guideArrow, guideContent);
    }
    // The last id tried is turned into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
