/*
 * Binds the dialog_dancing_upload_pic layout, rooted at a ConstraintLayout, to typed references
 * for eight required views: three LinearLayouts, two ImageViews and three TextViews. inflate
 * builds the view tree and hands its root to bind. bind looks up each id in turn, stops at the
 * first that is not found and reports it by resource name. Otherwise it returns an instance whose
 * fields and getRoot give callers direct access without further lookups.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class DancingUploadDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnPicker;

  @NonNull
  public final LinearLayout imageRequirementsList;

  @NonNull
  public final ImageView ivBgMusic;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesTip;

  @NonNull
  public final TextView tvDesX;

  @NonNull
  public final TextView tvTitle;

  private DancingUploadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCamera, @NonNull LinearLayout btnPicker,
      @NonNull LinearLayout imageRequirementsList, @NonNull ImageView ivBgMusic,
      @NonNull ImageView ivClose, @NonNull TextView tvDesTip, @NonNull TextView tvDesX,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnPicker = btnPicker;
    this.imageRequirementsList = imageRequirementsList;
    this.ivBgMusic = ivBgMusic;
    this.ivClose = ivClose;
    this.tvDesTip = tvDesTip;
    this.tvDesX = tvDesX;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DancingUploadDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case (btnCamera, image_requirements_list), and each lookup
      // uses the R.id constant exactly as declared in the layout, so renaming an id there requires
      // changing the matching line here.
      id = R.id.btnCamera;
      LinearLayout btnCamera = (LinearLayout) rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnPicker;
      LinearLayout btnPicker = (LinearLayout) rootView.findViewById(id);
      if (btnPicker == null) {
        break missingId;
      }

      id = R.id.image_requirements_list;
      LinearLayout imageRequirementsList = (LinearLayout) rootView.findViewById(id);
      if (imageRequirementsList == null) {
        break missingId;
      }

      id = R.id.ivBgMusic;
      ImageView ivBgMusic = (ImageView) rootView.findViewById(id);
      if (ivBgMusic == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesTip;
      TextView tvDesTip = (TextView) rootView.findViewById(id);
      if (tvDesTip == null) {
        break missingId;
      }

      id = R.id.tvDesX;
      TextView tvDesX = (TextView) rootView.findViewById(id);
      if (tvDesX == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every field of the new instance
      // is non-null, as its annotations state.
      return new DancingUploadDialogBinding((ConstraintLayout) rootView, btnCamera, btnPicker,
          imageRequirementsList, ivBgMusic, ivClose, tvDesTip, tvDesX, tvTitle);
    }
    // For example, if tvDesX is absent but the six views before it are found, id still holds
    // R.id.tvDesX and the message ends with that id's resolved name; tvTitle, which comes later,
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DancingUploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DancingUploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params; the binding always wraps the
    // inflated root, never the parent.
    View root = inflater.inflate(R.layout.dialog_dancing_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
