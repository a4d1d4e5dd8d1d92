/*
 * Wraps the camera activity layout, whose root is a LinearLayout, and exposes its fragment
 * container and safety-area view as typed fields. Callers either inflate the layout through one of
 * the two inflate methods or hand an existing view tree to bind. Both paths end in bind, which
 * looks up each child by id and builds an instance only when all of them are present.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class ActivityCameraV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View safetyArea;

  private ActivityCameraV2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull View safetyArea) {
    this.root = rootView;
    this.fragmentContainer = fragmentContainer;
    this.safetyArea = safetyArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCameraV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach, so the root takes layout parameters
    // from the parent while attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_camera_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraV2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.view_safety_area;
      View safetyArea = rootView.findViewById(id);
      if (safetyArea == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityCameraV2Binding((LinearLayout) rootView, fragmentContainer, safetyArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
