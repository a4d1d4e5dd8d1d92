/*
 * Gives typed access to the children of the item_config_rotate_90 layout, two ImageViews, a
 * TextView and two plain Views under a ConstraintLayout root. Both inflate overloads create the
 * tree from the layout and pass it to bind, which finds each child once in a fixed order and
 * builds the immutable holder through the private constructor, or throws naming the first absent
 * ID.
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

public final class ItemConfigRotate90Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView telSpeedText;

  @NonNull
  public final View leftRotateView;

  @NonNull
  public final View rightRotateView;

  private ItemConfigRotate90Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftButton, @NonNull ImageView rightButton,
      @NonNull TextView telSpeedText, @NonNull View leftRotateView,
      @NonNull View rightRotateView) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.telSpeedText = telSpeedText;
    this.leftRotateView = leftRotateView;
    this.rightRotateView = rightRotateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigRotate90Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigRotate90Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_config_rotate_90, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigRotate90Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks to the throw after this block, and id then names the view that
    // was not found.
    missingId: {
      id = R.id.btnLeft;
      ImageView leftButton = (ImageView) rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageView rightButton = (ImageView) rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tvTelSpeed;
      TextView telSpeedText = (TextView) rootView.findViewById(id);
      if (telSpeedText == null) {
        break missingId;
      }

      id = R.id.viewLeftRotate;
      // Plain View fields take no cast, so any view class with this ID is accepted.
      View leftRotateView = rootView.findViewById(id);
      if (leftRotateView == null) {
        break missingId;
      }

      id = R.id.viewRightRotate;
      View rightRotateView = rootView.findViewById(id);
      if (rightRotateView == null) {
        break missingId;
      }

      // The root is cast only once every child is present, so a root of another class throws
      // ClassCastException here.
      return new ItemConfigRotate90Binding((ConstraintLayout) rootView, leftButton, rightButton,
          telSpeedText, leftRotateView, rightRotateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
