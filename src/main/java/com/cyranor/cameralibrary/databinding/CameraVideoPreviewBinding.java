/*
 * Binds the nine views of the activity_camera_video_preview layout to typed final fields. inflate
 * creates that layout and passes its root to bind, while bind alone works on any root whose
 * subtree holds all nine ids. bind checks every id in field order, from btSave to tvStartTime, and
 * builds the binding only when none is missing; otherwise it throws with the first absent id's
 * name. The root must be a ConstraintLayout, or the cast before construction fails.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class CameraVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final SeekBar seekScroll;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a found,
   * non-null view.
   */
  private CameraVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSave, @NonNull CardView cardView, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llView, @NonNull SeekBar seekScroll,
      @NonNull FrameLayout titleBar, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.ivVideoPlay = ivVideoPlay;
    this.llView = llView;
    this.seekScroll = seekScroll;
    this.titleBar = titleBar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView; false allows a null parent, which
   * then gives the root no parent layout parameters.
   */
  @NonNull
  public static CameraVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the layout's own top view, which is
    // what bind expects to search and cast.
    View root = inflater.inflate(R.layout.activity_camera_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraVideoPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out at the first one missing.
    int id;
    // Because the lookups are ordered, the reported id is the earliest absent one: with both
    // cardView and tvEndTime gone, the message names cardView.
    missingId: {
      id = R.id.btSave;
      // The typed assignment casts the found view, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.seekScroll;
      SeekBar seekScroll = rootView.findViewById(id);
      if (seekScroll == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new CameraVideoPreviewBinding((ConstraintLayout) rootView, btSave, cardView, ivBack,
          ivVideoPlay, llView, seekScroll, titleBar, tvEndTime, tvStartTime);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
