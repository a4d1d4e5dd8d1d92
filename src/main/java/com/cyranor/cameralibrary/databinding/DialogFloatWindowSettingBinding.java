/*
 * Inflates or binds dialog_float_window_setting. Its root must be a ConstraintLayout holding an
 * ImageView with id ivClose and a RecyclerView with id rvList. bind looks the two children up in
 * that order and throws a NullPointerException naming the first one not found. Otherwise the root
 * and both children are held in final fields for the life of the binding.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class DialogFloatWindowSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field beside getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView list;

  private DialogFloatWindowSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView closeImage,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatWindowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatWindowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_float_window_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatWindowSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to one shared error path, and id still holds the id that
    // failed.
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when both children exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new DialogFloatWindowSettingBinding((ConstraintLayout) rootView, rootLayout,
          closeImage, list);
    }
    // For example, if rvList is missing, ivClose is found first, id holds R.id.rvList, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
