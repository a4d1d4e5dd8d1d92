/*
 * Binds the dialog_select_image layout, a FrameLayout root holding an ImageView and two TextViews,
 * to typed fields. inflate builds the tree and delegates to bind; bind looks the three children up
 * in order and returns a wrapper only when all exist, otherwise throwing a NullPointerException
 * that names the first absent ID.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class SelectImageDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView closeImage;

  @androidx.annotation.NonNull
  public final TextView albumAdditionText;

  @androidx.annotation.NonNull
  public final TextView photoAddText;

  private SelectImageDialogBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView closeImage,
      @androidx.annotation.NonNull TextView albumAdditionText,
      @androidx.annotation.NonNull TextView photoAddText) {
    this.rootLayout = rootView;
    this.closeImage = closeImage;
    this.albumAdditionText = albumAdditionText;
    this.photoAddText = photoAddText;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static SelectImageDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SelectImageDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SelectImageDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_album_addition;
      // Checked only after iv_close was found; if iv_close is absent this lookup never runs.
      TextView albumAdditionText = rootView.findViewById(id);
      if (albumAdditionText == null) {
        break missingId;
      }

      id = R.id.tv_photo_add;
      TextView photoAddText = rootView.findViewById(id);
      if (photoAddText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout as the layout's root element.
      return new SelectImageDialogBinding((FrameLayout) rootView, closeImage, albumAdditionText,
          photoAddText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
