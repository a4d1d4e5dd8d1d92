/*
 * Binds the item_photo_singing layout, a ConstraintLayout root with a CircleImageView at ivPic and
 * a TextView at tvDes. bind resolves both ids, picture first, and builds the binding only when
 * both exist. Otherwise it throws with the resource name of the id that was missing.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

public final class ItemPhotoSingingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView picImage;

  @NonNull
  public final TextView descText;

  private ItemPhotoSingingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView picImage, @NonNull TextView descText) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is this layout's root. The
    // manual addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_singing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSingingBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    // With ivPic present and tvDes missing, the error names tvDes.
    int id;
    missingId: {
      id = R.id.ivPic;
      CircleImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPhotoSingingBinding((ConstraintLayout) rootView, picImage, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
