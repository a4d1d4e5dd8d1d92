/*
 * Wraps the views of the activity_crop layout in typed public fields: a CropImageView, a confirm
 * ImageView and three LinearLayout controls. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up the five ids in a fixed order and builds an instance only when every
 * one is found. Fields never change after construction, and a missing view ends binding with a
 * NullPointerException that names it.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirmIv;

  @NonNull
  public final CropImageView cropIv;

  @NonNull
  public final LinearLayout leftRotateLl;

  @NonNull
  public final LinearLayout resetLl;

  @NonNull
  public final LinearLayout rightRotateLl;

  private ActivityCropBinding(@NonNull LinearLayout rootView, @NonNull ImageView confirmIv,
      @NonNull CropImageView cropIv, @NonNull LinearLayout leftRotateLl, @NonNull LinearLayout resetLl,
      @NonNull LinearLayout rightRotateLl) {
    this.rootView = rootView;
    this.confirmIv = confirmIv;
    this.cropIv = cropIv;
    this.leftRotateLl = leftRotateLl;
    this.resetLl = resetLl;
    this.rightRotateLl = rightRotateLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the layout's own root rather
    // than the parent, and bind needs that root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.m_confirm_iv;
      ImageView confirmIv = rootView.findViewById(id);
      // Example: if m_confirm_iv is found but m_crop_iv is not, the block is left with id equal to
      // R.id.m_crop_iv, and the exception names that view.
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.m_crop_iv;
      CropImageView cropIv = rootView.findViewById(id);
      if (cropIv == null) {
        break missingId;
      }

      id = R.id.m_left_rotate_ll;
      LinearLayout leftRotateLl = rootView.findViewById(id);
      if (leftRotateLl == null) {
        break missingId;
      }

      id = R.id.m_reset_ll;
      LinearLayout resetLl = rootView.findViewById(id);
      if (resetLl == null) {
        break missingId;
      }

      id = R.id.m_right_rotate_ll;
      LinearLayout rightRotateLl = rootView.findViewById(id);
      if (rightRotateLl == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException, and only after all five lookups have succeeded.
      return new ActivityCropBinding((LinearLayout) rootView, confirmIv, cropIv, leftRotateLl,
          resetLl, rightRotateLl);
    }
    // getResourceName returns the full package:type/entry name of whichever id was being looked up
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
