/*
 * Wraps the camera settings screen's inflated view tree, a ScrollView holding three row layouts
 * and two labels, so callers reach each child through a typed final field instead of repeated
 * lookups. Either inflate overload loads the activity_camera_setting layout and hands the new root
 * to bind. bind resolves every child once, stops at the first absent one, and otherwise calls the
 * private constructor, so a returned binding never holds a null field.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class CameraSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout selectWatermarkLayout;

  @NonNull
  public final RelativeLayout showFacePointsLayout;

  @NonNull
  public final RelativeLayout showFpsLayout;

  @NonNull
  public final TextView showFacePointsText;

  @NonNull
  public final TextView showFpsText;

  private CameraSettingBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout selectWatermarkLayout,
      @NonNull RelativeLayout showFacePointsLayout, @NonNull RelativeLayout showFpsLayout,
      @NonNull TextView showFacePointsText, @NonNull TextView showFpsText) {
    this.rootView = rootView;
    this.selectWatermarkLayout = selectWatermarkLayout;
    this.showFacePointsLayout = showFacePointsLayout;
    this.showFpsLayout = showFpsLayout;
    this.showFacePointsText = showFacePointsText;
    this.showFpsText = showFpsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the root; attachment happens just below, and a true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of the labelled block to the throw after it, and id always holds
    // the identifier of the last lookup tried, so the message names exactly the absent view.
    missingId: {
      id = R.id.layout_select_watermark;
      RelativeLayout selectWatermarkLayout = (RelativeLayout) rootView.findViewById(id);
      if (selectWatermarkLayout == null) {
        break missingId;
      }

      id = R.id.layout_show_face_points;
      RelativeLayout showFacePointsLayout = (RelativeLayout) rootView.findViewById(id);
      if (showFacePointsLayout == null) {
        break missingId;
      }

      id = R.id.layout_show_fps;
      RelativeLayout showFpsLayout = (RelativeLayout) rootView.findViewById(id);
      if (showFpsLayout == null) {
        break missingId;
      }

      id = R.id.tv_show_face_points;
      TextView showFacePointsText = (TextView) rootView.findViewById(id);
      if (showFacePointsText == null) {
        break missingId;
      }

      id = R.id.tv_show_fps;
      TextView showFpsText = (TextView) rootView.findViewById(id);
      if (showFpsText == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a root that is not a
      // ScrollView raises ClassCastException here rather than the missing-view error.
      return new CameraSettingBinding((ScrollView) rootView, selectWatermarkLayout,
          showFacePointsLayout, showFpsLayout, showFacePointsText, showFpsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
