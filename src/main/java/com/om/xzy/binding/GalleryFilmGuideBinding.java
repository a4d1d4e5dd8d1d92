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

/**
 * The type Gallery film guide binding.
 */
public final class GalleryFilmGuideBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root view to ConstraintLayout, so a layout with
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGuideNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final LinearLayout guideContent;

  private GalleryFilmGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGuideNext,
      @NonNull TextView btnSkip, @NonNull LinearLayout guideContent) {
    this.rootView = rootView;
    this.btnGuideNext = btnGuideNext;
    this.btnSkip = btnSkip;
    this.guideContent = guideContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate gallery film guide binding.
   *
   * @param inflater the inflater
   * @return the gallery film guide binding
   */
  @NonNull
  public static GalleryFilmGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate gallery film guide binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the gallery film guide binding
   */
  @NonNull
  public static GalleryFilmGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params here. Attaching happens once
    // below, and only when asked. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_gallery_film_guide0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind gallery film guide binding.
   *
   * @param rootView the root view
   * @return the gallery film guide binding
   */
  @NonNull
  public static GalleryFilmGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A miss breaks out with id still naming that
    // view, so the exception names the first view that was not found.
    missingId: {
      id = R.id.btn_guide_next;
      TextView btnGuideNext = rootView.findViewById(id);
      if (btnGuideNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.guide_content;
      LinearLayout guideContent = rootView.findViewById(id);
      if (guideContent == null) {
        break missingId;
      }

      return new GalleryFilmGuideBinding((ConstraintLayout) rootView, btnGuideNext, btnSkip,
          guideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
