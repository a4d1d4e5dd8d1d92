/*
 * Binds the item_crop_ratio layout, a ConstraintLayout holding a CircleImageView, an ImageView and
 * a TextView, to typed references. The layout is inflated without attaching, optionally added to
 * the parent, and handed to bind. bind resolves the three children by id and throws if any is
 * absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

public final class ItemCropRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView backgroundImage;

  @NonNull
  public final ImageView cropRatioIcon;

  @NonNull
  public final TextView nameText;

  private ItemCropRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView backgroundImage, @NonNull ImageView cropRatioIcon,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cropRatioIcon = cropRatioIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its type decides the layout params the root receives, even though
    // the inflater itself never attaches the root.
    View root = inflater.inflate(R.layout.item_crop_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCropRatioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // ivBg is checked first, so a root lacking both ivBg and tvName reports only ivBg.
      id = R.id.ivBg;
      CircleImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivCropRatio;
      ImageView cropRatioIcon = rootView.findViewById(id);
      if (cropRatioIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three lookups succeed, so a wrongly
      // typed root is detected only when every child is present.
      return new ItemCropRatioBinding((ConstraintLayout) rootView, backgroundImage, cropRatioIcon,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
