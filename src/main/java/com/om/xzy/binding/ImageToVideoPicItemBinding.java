/*
 * Binds the item_image_to_video_pic layout, whose root must be a ConstraintLayout, to three typed
 * fields. bind looks up ivDoubleTag, ivPic and tvName in that order. ivPic is assigned to a
 * CircleImageView variable, so a view with that id of an incompatible class fails with a
 * ClassCastException. The private constructor runs only when all three lookups succeed.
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

public final class ImageToVideoPicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoubleTag;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final TextView tvName;

  private ImageToVideoPicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoubleTag, @NonNull CircleImageView ivPic, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDoubleTag = ivDoubleTag;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageToVideoPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageToVideoPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The explicit addView attaches the
    // view when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_to_video_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageToVideoPicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress. If ivDoubleTag is found and ivPic is not,
    // the break leaves id at R.id.ivPic, tvName is never searched, and the exception names ivPic.
    missingId: {
      id = R.id.ivDoubleTag;
      ImageView ivDoubleTag = rootView.findViewById(id);
      if (ivDoubleTag == null) {
        break missingId;
      }

      id = R.id.ivPic;
      CircleImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ImageToVideoPicItemBinding((ConstraintLayout) rootView, ivDoubleTag, ivPic,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
