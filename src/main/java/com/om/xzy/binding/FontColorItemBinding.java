/*
 * Gives typed access to the single CircleImageView inside the adapter_subtitles_font_color layout.
 * Callers either inflate the layout here, which then binds the result, or bind a view that is
 * already inflated. Both paths end in bind, which throws a NullPointerException naming the ID when
 * the view is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

public final class FontColorItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView fontColorImage;

  private FontColorItemBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final CircleImageView fontColorImage) {
    this.rootLayout = rootLayout;
    this.fontColorImage = fontColorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FontColorItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontColorItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching happens afterwards
    // only when requested, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.adapter_subtitles_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontColorItemBinding bind(@NonNull final View rootView) {
    final CircleImageView fontColorImage = (CircleImageView) rootView.findViewById(R.id.font_color);
    if (fontColorImage == null) {
      final int missingId = R.id.font_color;
      final String missingIdName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
    // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
    return new FontColorItemBinding((ConstraintLayout) rootView, fontColorImage);
  }
}
