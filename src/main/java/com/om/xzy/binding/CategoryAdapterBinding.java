/*
 * Ties the adapter_category layout to typed fields. inflate builds the view tree without attaching
 * it, adds it to the parent only on request, then hands it to bind. bind looks up each required
 * child by ID and throws if one is absent. The resulting object holds the root LinearLayout and
 * the name text and picture image found under it, so callers read these views through fields
 * instead of repeated lookups.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class CategoryAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView picImage;

  private CategoryAdapterBinding(@NonNull LinearLayout root, @NonNull TextView nameText,
      @NonNull ImageView picImage) {
    this.root = root;
    this.nameText = nameText;
    this.picImage = picImage;
  }

  @NonNull
  public static CategoryAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single error path below, with id still
    // holding the ID that was not found; for example, if m_pic_iv is absent, the message names
    // that resource.
    missingId: {
      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new CategoryAdapterBinding((LinearLayout) rootView, nameText, picImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CategoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done explicitly below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
