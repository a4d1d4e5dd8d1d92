/*
 * Holds typed references to the views of the activity_dialog_update layout, so callers reach them
 * without repeated lookups. Both inflate paths build the view tree and pass it to bind. bind looks
 * up six child views by ID and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID. The root is cast to ConstraintLayout and stored twice:
 * as the private root that getRoot returns and as the public container field, so both refer to the
 * same view. Every reference is final and is fixed once construction finishes.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same object as root, because bind casts the root view once and passes it for
   * both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvBtnText;

  private DialogUpdateBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llComplete, @NonNull FrameLayout scrollView, @NonNull FrameLayout titleBar,
      @NonNull TextView tvBtnText) {
    this.root = root;
    this.container = container;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.llComplete = llComplete;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvBtnText = tvBtnText;
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the code after it, and id still holds the ID
    // that was not found.
    missingId: {
      // The cast is applied to the root itself, so a root of another type throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llComplete;
      LinearLayout llComplete = rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FrameLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = rootView.findViewById(id);
      if (tvBtnText == null) {
        break missingId;
      }

      return new DialogUpdateBinding((ConstraintLayout) rootView, container, etContent, ivBack,
          llComplete, scrollView, titleBar, tvBtnText);
    }
    // Reached only through a break. It turns the failed ID into its resource name in the
    // package:type/entry form; for example, a missing ivBack produces a message ending in
    // id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root rather than
    // parent. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_dialog_update, parent, false);
    // If the flag is true and parent is null, addView throws NullPointerException, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
