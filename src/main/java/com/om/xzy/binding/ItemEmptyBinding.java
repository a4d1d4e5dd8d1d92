/*
 * Wraps the item_empty layout, a ConstraintLayout root whose single ImageView ic_empty is exposed
 * as emptyIcon. inflate builds the tree and bind checks that the icon exists before constructing
 * the binding.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView emptyIcon;

  private ItemEmptyBinding(@NonNull ConstraintLayout root, @NonNull ImageView emptyIcon) {
    this.root = root;
    this.emptyIcon = emptyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure reports ic_empty by its resource name.
      id = R.id.ic_empty;
      ImageView emptyIcon = (ImageView) rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or a ClassCastException is thrown instead.
      return new ItemEmptyBinding((ConstraintLayout) rootView, emptyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
