/*
 * Binds the adapter_image_upload layout, whose root is a ConstraintLayout holding two ImageViews
 * and a LinearLayout. inflate builds the tree and passes it to bind. bind resolves the three
 * children by ID and constructs the binding only when all are present. bind can also wrap a view
 * tree that was inflated elsewhere.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ImageUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final LinearLayout replaceLayout;

  @NonNull
  public final ImageView uploadButton;

  private ImageUploadBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView deleteButton, @NonNull LinearLayout replaceLayout,
      @NonNull ImageView uploadButton) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.replaceLayout = replaceLayout;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_image_upload, parent, false);
    // The root is added only when asked, because the inflate call above never attaches. With
    // attachToParent true and a null parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_iv;
      ImageView deleteButton = (ImageView) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.replace_ll;
      LinearLayout replaceLayout = (LinearLayout) rootView.findViewById(id);
      if (replaceLayout == null) {
        break missingId;
      }

      id = R.id.upload_iv;
      ImageView uploadButton = (ImageView) rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      // The root cast happens here, after the lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException only once every child ID has been found.
      return new ImageUploadBinding((ConstraintLayout) rootView, deleteButton, replaceLayout,
          uploadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
