/*
 * Gives typed access to the single RecyclerView in the view_preview_resource layout, whose root is
 * a LinearLayout. inflate creates the tree and hands it to bind, which returns the binding or
 * throws naming the ID if the list is absent.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class PreviewResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView previewResourceList;

  private PreviewResourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView previewResourceList) {
    this.rootView = rootView;
    this.previewResourceList = previewResourceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_preview_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewResourceBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    // A missing list breaks to the throw below with id still set to its identifier.
    missingId: {
      id = R.id.preview_resource_list;
      RecyclerView previewResourceList = (RecyclerView) rootView.findViewById(id);
      if (previewResourceList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PreviewResourceBinding((LinearLayout) rootView, previewResourceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
