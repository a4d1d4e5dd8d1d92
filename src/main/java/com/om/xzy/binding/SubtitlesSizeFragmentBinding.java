/*
 * Binds the fragment_subtitles_size layout, a ConstraintLayout root containing a SeekBar and a
 * TextView. inflate creates the tree and bind looks up subtitles_seek_bar and then subtitles_text.
 * bind throws a NullPointerException naming the first of the two that is missing.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.om.app.R;

public final class SubtitlesSizeFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is guaranteed to be a ConstraintLayout by the cast in bind.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final SeekBar subtitlesSeekBar;

  @androidx.annotation.NonNull
  public final TextView subtitlesText;

  /**
   * Called only by bind, once both child views are known to be non-null.
   */
  private SubtitlesSizeFragmentBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull SeekBar subtitlesSeekBar,
      @androidx.annotation.NonNull TextView subtitlesText) {
    this.root = root;
    this.subtitlesSeekBar = subtitlesSeekBar;
    this.subtitlesText = subtitlesText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SubtitlesSizeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SubtitlesSizeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching is
    // done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subtitles_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SubtitlesSizeFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If the SeekBar lookup fails, the TextView lookup is skipped and id still holds
    // subtitles_seek_bar.
    missingId: {
      id = R.id.subtitles_seek_bar;
      SeekBar subtitlesSeekBar = rootView.findViewById(R.id.subtitles_seek_bar);
      if (subtitlesSeekBar == null) {
        break missingId;
      }

      id = R.id.subtitles_text;
      TextView subtitlesText = rootView.findViewById(R.id.subtitles_text);
      if (subtitlesText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a ConstraintLayout.
      return new SubtitlesSizeFragmentBinding((ConstraintLayout) rootView, subtitlesSeekBar,
          subtitlesText);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
