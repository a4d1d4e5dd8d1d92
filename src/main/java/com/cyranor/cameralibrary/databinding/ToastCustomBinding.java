/*
 * Binds toast_custom, a LinearLayout root with one required TextView at tv_prompt. bind looks up
 * that single child and throws a NullPointerException naming tv_prompt if it is absent. Otherwise
 * it wraps both views in final fields.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class ToastCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promptText;

  private ToastCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView promptText) {
    this.rootView = rootView;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only supplies layout parameters until addView
    // attaches the view.
    View root = inflater.inflate(R.layout.toast_custom, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_prompt;
      TextView promptText = rootView.findViewById(id);
      if (promptText == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root lacking tv_prompt reports the missing id first. A
      // root of another type that has the child throws ClassCastException here.
      return new ToastCustomBinding((LinearLayout) rootView, promptText);
    }
    // Only tv_prompt can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
