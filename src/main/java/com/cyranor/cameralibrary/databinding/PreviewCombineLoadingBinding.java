/*
 * Binds the view_preview_combine_loading layout, a LinearLayout with a progress bar and a hint
 * label. inflate creates the views, adds them to parent only when attachToParent is true, and then
 * calls bind. bind requires pb_loading and then tv_hint, and throws a NullPointerException with
 * the resource name of the first absent one.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class PreviewCombineLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvHint;

  private PreviewCombineLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewCombineLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewCombineLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own view. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_preview_combine_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewCombineLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past this block, and id holds the ID named in the exception.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a root of another type throws
      // ClassCastException here.
      return new PreviewCombineLoadingBinding((LinearLayout) rootView, pbLoading, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
