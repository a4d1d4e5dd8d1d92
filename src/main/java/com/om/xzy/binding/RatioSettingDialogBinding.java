/*
 * Binds the dialog_video_sp_ratio_setting layout, which has a ConstraintLayout root, to its close
 * image, two RecyclerViews and four TextViews. Both inflate overloads produce the tree and pass it
 * to bind. bind looks up the IDs in a fixed order inside a labeled block and builds the binding
 * only when none of them is null. Otherwise it throws a NullPointerException that names the first
 * missing ID in that order.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class RatioSettingDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final RecyclerView radioList;

  @NonNull
  public final RecyclerView timeList;

  @NonNull
  public final TextView ratioText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only way to obtain an instance is through bind, which ensures every argument
   * is non-null.
   */
  private RatioSettingDialogBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView closeImage, @NonNull final RecyclerView radioList,
      @NonNull final RecyclerView timeList, @NonNull final TextView ratioText,
      @NonNull final TextView saveText, @NonNull final TextView timeText,
      @NonNull final TextView titleText) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.radioList = radioList;
    this.timeList = timeList;
    this.ratioText = ratioText;
    this.saveText = saveText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RatioSettingDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioSettingDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the dialog root that bind
    // expects. Attaching is done separately and needs a non-null parent when attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.dialog_video_sp_ratio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioSettingDialogBinding bind(@NonNull final View rootView) {
    int id;
    // A break from this block carries the current id to the exception below; with both rvTime and
    // tvTitle missing, id stops at rvTime because it is checked first.
    missingId:
    {
      id = R.id.ivClose;
      final AppCompatImageView closeImage = (AppCompatImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rv_radio;
      final RecyclerView radioList = (RecyclerView) rootView.findViewById(id);
      if (radioList == null) {
        break missingId;
      }

      id = R.id.rvTime;
      final RecyclerView timeList = (RecyclerView) rootView.findViewById(id);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      final TextView ratioText = (TextView) rootView.findViewById(id);
      if (ratioText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      final TextView saveText = (TextView) rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      final TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; a root of another type throws
      // ClassCastException here after all seven children were found.
      return new RatioSettingDialogBinding((ConstraintLayout) rootView, closeImage, radioList,
          timeList, ratioText, saveText, timeText, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
