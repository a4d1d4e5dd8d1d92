/*
 * Gives typed access to the item_text_style layout: a ConstraintLayout root holding a
 * CircleImageView and a plain View. bind looks up both by ID and throws a NullPointerException
 * naming the first absent one; otherwise it builds the binding. The inflate overloads create the
 * tree and pass its root to bind.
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

public final class TextStyleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  /**
   * Typed as a plain View, so a view of any class under viewBg binds, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View viewBg;

  private TextStyleItemBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivIcon,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters, while
    // leaving the add to the caller or to addView below.
    View root = inflater.inflate(R.layout.item_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextStyleItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new TextStyleItemBinding((ConstraintLayout) rootView, ivIcon, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
