/*
 * Binds the adapter_video_add_subtitles_edit_text layout, which has a LinearLayout root, to its
 * one ChineseNumberEditText at m_text_et. Inflation delegates to bind, which does the single
 * lookup and either builds the binding or throws a NullPointerException naming the missing ID.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class SubtitlesEditTextItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ChineseNumberEditText textEdit;

  private SubtitlesEditTextItemBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final ChineseNumberEditText textEdit) {
    this.rootLayout = rootLayout;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SubtitlesEditTextItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitlesEditTextItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned to bind. The root is
    // added to the parent only when attachToParent is true, which then needs a non-null parent.
    final View root = inflater.inflate(R.layout.adapter_video_add_subtitles_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitlesEditTextItemBinding bind(@NonNull final View rootView) {
    // The view at m_text_et must be a ChineseNumberEditText; another type there throws
    // ClassCastException instead of the missing-view exception.
    final ChineseNumberEditText textEdit = (ChineseNumberEditText) rootView.findViewById(R.id.m_text_et);
    if (textEdit == null) {
      final int missingId = R.id.m_text_et;
      final String missingIdName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
    return new SubtitlesEditTextItemBinding((LinearLayout) rootView, textEdit);
  }
}
