/*
 * Gives typed access to the TextView with ID content_btn inside the adapter_format layout, whose
 * root is a LinearLayout. Both inflate overloads funnel into bind, so every instance comes from
 * one lookup that throws a NullPointerException naming the ID when the view is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class FormatItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView contentButton;

  private FormatItemBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final TextView contentButton) {
    this.rootLayout = rootLayout;
    this.contentButton = contentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FormatItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.adapter_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatItemBinding bind(@NonNull final View rootView) {
    final TextView contentButton = (TextView) rootView.findViewById(R.id.content_btn);
    if (contentButton == null) {
      final int missingId = R.id.content_btn;
      final String missingIdName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
    // The root passed in must itself be a LinearLayout; otherwise this cast throws
    // ClassCastException even after content_btn was found beneath it.
    return new FormatItemBinding((LinearLayout) rootView, contentButton);
  }
}
