/*
 * Binds one video list item, a ConstraintLayout holding a delete image and a duration label, to
 * typed fields. inflate creates the item view and passes it to bind. bind can also be called on an
 * item view that already exists, and returns an instance only after both ids resolve.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class ItemCameraVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView durationText;

  private ItemCameraVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView durationText) {
    this.root = rootView;
    this.deleteIcon = deleteIcon;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCameraVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation but attaching stays off, which suits
    // containers that attach child views themselves, such as adapter-backed lists; pass
    // attachToParent true only for parents that expect addView.
    View root = inflater.inflate(R.layout.item_camera_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The delete image is looked up before the duration label, so when both are missing only
      // ivVideoDel appears in the exception.
      id = R.id.ivVideoDel;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      return new ItemCameraVideoBinding((ConstraintLayout) rootView, deleteIcon, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
