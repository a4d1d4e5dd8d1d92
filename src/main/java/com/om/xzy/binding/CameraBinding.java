/*
 * Binds the activity_camera layout to typed view fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up seven child views by id and returns an instance
 * holding them together with the root. If any child is missing, bind throws instead of returning,
 * so the final fields of any instance that exists are never null.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class CameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final FrameLayout cameraPreviewLayout;

  @NonNull
  public final ImageView lightButton;

  @NonNull
  public final RelativeLayout llPhotoLayout;

  @NonNull
  public final ImageView mCancleIv;

  @NonNull
  public final ImageView mSureIv;

  @NonNull
  public final ImageView takePhotoButton;

  private CameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumButton,
      @NonNull FrameLayout cameraPreviewLayout, @NonNull ImageView lightButton,
      @NonNull RelativeLayout llPhotoLayout, @NonNull ImageView mCancleIv,
      @NonNull ImageView mSureIv, @NonNull ImageView takePhotoButton) {
    this.rootView = rootView;
    this.albumButton = albumButton;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.lightButton = lightButton;
    this.llPhotoLayout = llPhotoLayout;
    this.mCancleIv = mCancleIv;
    this.mSureIv = mSureIv;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind expects, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the earliest
      // is reported; for example, if both album_button and light_button are absent, the error
      // names album_button.
      id = R.id.album_button;
      ImageView albumButton = rootView.findViewById(id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.camera_preview_layout;
      FrameLayout cameraPreviewLayout = rootView.findViewById(id);
      if (cameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.light_button;
      ImageView lightButton = rootView.findViewById(id);
      if (lightButton == null) {
        break missingId;
      }

      id = R.id.ll_photo_layout;
      RelativeLayout llPhotoLayout = rootView.findViewById(id);
      if (llPhotoLayout == null) {
        break missingId;
      }

      id = R.id.m_cancle_iv;
      ImageView mCancleIv = rootView.findViewById(id);
      if (mCancleIv == null) {
        break missingId;
      }

      id = R.id.m_sure_iv;
      ImageView mSureIv = rootView.findViewById(id);
      if (mSureIv == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException, but only after all seven lookups have succeeded.
      return new CameraBinding((RelativeLayout) rootView, albumButton, cameraPreviewLayout,
          lightButton, llPhotoLayout, mCancleIv, mSureIv, takePhotoButton);
    }
    // Turns the numeric id into a readable name of the form package:id/light_button, so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
