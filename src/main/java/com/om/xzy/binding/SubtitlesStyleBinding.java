/*
 * Binds the fragment_subtitles_style layout, a ConstraintLayout root with five RecyclerViews and
 * five TextView headings. Both inflate overloads inflate that layout and call bind. bind checks
 * the ten ids in a fixed order, one lookup per view, and constructs the binding only when all are
 * present. The RecyclerViews are only located here; nothing in this code sets their adapters or
 * layout managers.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class SubtitlesStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fontColorTitle;

  @NonNull
  public final RecyclerView fontOutlineColors;

  @NonNull
  public final TextView fontOutlineTitle;

  @NonNull
  public final RecyclerView subtitlesAnimStyles;

  @NonNull
  public final RecyclerView subtitlesFont;

  @NonNull
  public final RecyclerView subtitlesFontColors;

  @NonNull
  public final RecyclerView subtitlesStyles;

  @NonNull
  public final TextView subtitlesStylesTitle;

  @NonNull
  public final TextView titleFirst;

  @NonNull
  public final TextView titleFourth;

  private SubtitlesStyleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fontColorTitle,
      @NonNull RecyclerView fontOutlineColors, @NonNull TextView fontOutlineTitle,
      @NonNull RecyclerView subtitlesAnimStyles, @NonNull RecyclerView subtitlesFont,
      @NonNull RecyclerView subtitlesFontColors, @NonNull RecyclerView subtitlesStyles,
      @NonNull TextView subtitlesStylesTitle, @NonNull TextView titleFirst,
      @NonNull TextView titleFourth) {
    this.rootView = rootView;
    this.fontColorTitle = fontColorTitle;
    this.fontOutlineColors = fontOutlineColors;
    this.fontOutlineTitle = fontOutlineTitle;
    this.subtitlesAnimStyles = subtitlesAnimStyles;
    this.subtitlesFont = subtitlesFont;
    this.subtitlesFontColors = subtitlesFontColors;
    this.subtitlesStyles = subtitlesStyles;
    this.subtitlesStylesTitle = subtitlesStylesTitle;
    this.titleFirst = titleFirst;
    this.titleFourth = titleFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitlesStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitlesStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is fragment_subtitles_style, not a name matching this class, so edits to the view
    // tree belong in that file. Attachment is done by hand below and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.fragment_subtitles_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitlesStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    // A break leaves id at the failed lookup and skips the rest. If the first seven views exist
    // but subtitles_styles_title does not, the error names subtitles_styles_title, and title0 and
    // title3 are never looked up.
    missingId: {
      id = R.id.font_color_title;
      TextView fontColorTitle = rootView.findViewById(id);
      if (fontColorTitle == null) {
        break missingId;
      }

      id = R.id.font_outline_colors;
      RecyclerView fontOutlineColors = rootView.findViewById(id);
      if (fontOutlineColors == null) {
        break missingId;
      }

      id = R.id.font_outline_title;
      TextView fontOutlineTitle = rootView.findViewById(id);
      if (fontOutlineTitle == null) {
        break missingId;
      }

      id = R.id.subtitles_anim_styles;
      RecyclerView subtitlesAnimStyles = rootView.findViewById(id);
      if (subtitlesAnimStyles == null) {
        break missingId;
      }

      id = R.id.subtitles_font;
      RecyclerView subtitlesFont = rootView.findViewById(id);
      if (subtitlesFont == null) {
        break missingId;
      }

      id = R.id.subtitles_font_colors;
      RecyclerView subtitlesFontColors = rootView.findViewById(id);
      if (subtitlesFontColors == null) {
        break missingId;
      }

      id = R.id.subtitles_styles;
      RecyclerView subtitlesStyles = rootView.findViewById(id);
      if (subtitlesStyles == null) {
        break missingId;
      }

      id = R.id.subtitles_styles_title;
      TextView subtitlesStylesTitle = rootView.findViewById(id);
      if (subtitlesStylesTitle == null) {
        break missingId;
      }

      // The field names do not match the ids: titleFirst comes from title0 and titleFourth from
      // title3. Search the layout by id, not by field name.
      id = R.id.title0;
      TextView titleFirst = rootView.findViewById(id);
      if (titleFirst == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView titleFourth = rootView.findViewById(id);
      if (titleFourth == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new SubtitlesStyleBinding((ConstraintLayout) rootView, fontColorTitle,
          fontOutlineColors, fontOutlineTitle, subtitlesAnimStyles, subtitlesFont,
          subtitlesFontColors, subtitlesStyles, subtitlesStylesTitle, titleFirst, titleFourth);
    }
    // getResourceName converts the numeric id of the missing view into its package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
