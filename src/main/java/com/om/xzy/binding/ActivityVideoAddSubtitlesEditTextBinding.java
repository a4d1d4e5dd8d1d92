/*
 * Binds the activity_video_add_subtitles_edit_text layout's required children to typed fields.
 * Either inflate overload inflates the layout and hands the root to bind. bind checks four IDs in
 * order and wraps the include_title view in a TitleBarBinding. If any lookup comes back empty,
 * bind throws naming the first missing ID instead of returning a partly filled object.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;

public final class ActivityVideoAddSubtitlesEditTextBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView bgIv;

  /**
   * Stored as a nested binding built by TitleBarBinding.bind, not as the raw View found at
   * include_title.
   */
  @androidx.annotation.NonNull
  public final TitleBarBinding includeTitle;

  @androidx.annotation.NonNull
  public final TextView confirmChangeTv;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  private ActivityVideoAddSubtitlesEditTextBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView bgIv, @androidx.annotation.NonNull TitleBarBinding includeTitle,
      @androidx.annotation.NonNull TextView confirmChangeTv,
      @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.includeTitle = includeTitle;
    this.confirmChangeTv = confirmChangeTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityVideoAddSubtitlesEditTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityVideoAddSubtitlesEditTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses false for LayoutInflater's attach flag so that the returned view is the layout root,
    // which bind needs. When attachToParent is true, the addView call below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_video_add_subtitles_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityVideoAddSubtitlesEditTextBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null breaks here. For example, if
    // bg_iv and include_title resolve but m_confirm_change_tv does not, id is left as
    // R.id.m_confirm_change_tv.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Placed after the null check, so TitleBarBinding.bind is only given a found view.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.m_confirm_change_tv;
      TextView confirmChangeTv = rootView.findViewById(id);
      if (confirmChangeTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityVideoAddSubtitlesEditTextBinding((ConstraintLayout) rootView, bgIv,
          binding_includeTitle, confirmChangeTv, recyclerView);
    }
    // Only reached by a break. getResourceName converts the failing ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
