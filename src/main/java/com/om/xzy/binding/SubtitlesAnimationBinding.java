/*
 * Binds the adapter_subtitles_animation layout, giving direct access to two ImageViews and a
 * TextView inside a ConstraintLayout root. inflate builds the tree and bind checks it. The three
 * lookups run in a fixed order, so when several views are absent only the first of them is
 * reported.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class SubtitlesAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView subtitleAnim;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView subtitlesBg;

  /**
   * Only bind calls this private constructor, after all three lookups have returned non-null
   * views.
   */
  private SubtitlesAnimationBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView subtitleAnim,
      @NonNull TextView subtitleText, @NonNull ImageView subtitlesBg) {
    this.rootLayout = rootLayout;
    this.subtitleAnim = subtitleAnim;
    this.subtitleText = subtitleText;
    this.subtitlesBg = subtitlesBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SubtitlesAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitlesAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached. When attachToParent is true, parent.addView runs
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_subtitles_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitlesAnimationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.show_subtitle_anim;
      ImageView subtitleAnim = rootView.findViewById(id);
      if (subtitleAnim == null) {
        break missingId;
      }

      id = R.id.show_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.show_subtitles_bg;
      ImageView subtitlesBg = rootView.findViewById(id);
      if (subtitlesBg == null) {
        break missingId;
      }

      return new SubtitlesAnimationBinding((ConstraintLayout) rootView, subtitleAnim, subtitleText,
          subtitlesBg);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. A missing
    // show_subtitle_text is therefore reported by that name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
