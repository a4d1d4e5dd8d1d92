/*
 * Binds the dialog_video_ratio_setting layout: a ConstraintLayout holding a close icon, a preview
 * image, a RecyclerView, save and title text views and a plain View named viewLine. inflate builds
 * the tree and hands it to bind. bind resolves all six children in a fixed order and returns the
 * binding, or throws naming the first ID that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class DialogVideoRatioSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * ivClose is declared AppCompatImageView, unlike the plain ImageView used for ivPreViewPic. The
   * element under ivClose must therefore be an AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivPreViewPic;

  @NonNull
  public final RecyclerView rvRadio;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewLine is kept as a bare View, so only View members are available on it. bind requires no
   * particular subclass for this ID.
   */
  @NonNull
  public final View viewLine;

  private DialogVideoRatioSettingBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivPreViewPic,
      @NonNull RecyclerView rvRadio,
      @NonNull TextView tvSave,
      @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivPreViewPic = ivPreViewPic;
    this.rvRadio = rvRadio;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVideoRatioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoRatioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_ratio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoRatioSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPreViewPic;
      ImageView ivPreViewPic = rootView.findViewById(R.id.ivPreViewPic);
      if (ivPreViewPic == null) {
        break missingId;
      }

      // The IDs mix snake_case (rv_radio, tv_save) and camelCase (ivClose, tvTitle). Each R.id
      // field is generated from the layout's android:id, so renaming one in the XML breaks the
      // matching line here.
      id = R.id.rv_radio;
      RecyclerView rvRadio = rootView.findViewById(R.id.rv_radio);
      if (rvRadio == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new DialogVideoRatioSettingBinding((ConstraintLayout) rootView, ivClose, ivPreViewPic,
          rvRadio, tvSave, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
