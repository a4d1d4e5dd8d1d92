/*
 * Wraps the item_image_to_video_pic_more layout: a tag ImageView, a CircleImageView for the
 * picture and a name TextView under a ConstraintLayout root. inflate builds the tree, and bind
 * looks up the three children in the order tag, picture, name. bind throws on the first child that
 * is absent. The fields are final and are set only by the private constructor.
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

/**
 * 以图生视频item
 */
public final class ItemImageToVideoPicMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 双的标记
   */
  @NonNull
  public final ImageView doubleTagIv;

  @NonNull
  public final TextView nameTv;

  /**
   * 图片
   */
  @NonNull
  public final CircleImageView picIv;

  /**
   * Arguments arrive in lookup order (tag, picture, name), which differs from the order in which
   * the fields are declared.
   */
  private ItemImageToVideoPicMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView doubleTagIv, @NonNull CircleImageView picIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.doubleTagIv = doubleTagIv;
    this.picIv = picIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageToVideoPicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageToVideoPicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the item root; a parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_image_to_video_pic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageToVideoPicMoreBinding bind(@NonNull View rootView) {
    // On the first missing child, report its resource name.
    int id;
    // Each lookup stores its ID in id first, so a break on tvName reports tvName after ivDoubleTag
    // and ivPic were found.
    missingId: {
      id = R.id.ivDoubleTag;
      ImageView doubleTagIv = (ImageView) rootView.findViewById(id);
      if (doubleTagIv == null) {
        break missingId;
      }

      id = R.id.ivPic;
      // If the view with ID ivPic has a different type, this cast throws ClassCastException
      // instead of the missing-view error. A null result passes the cast and is caught by the
      // check below.
      CircleImageView picIv = (CircleImageView) rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast only once all three lookups have succeeded.
      return new ItemImageToVideoPicMoreBinding((ConstraintLayout) rootView, doubleTagIv, picIv,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
