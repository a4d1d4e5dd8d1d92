/*
 * Gives typed access to the views of the dialog_video_remove_jc layout, rooted at a
 * ConstraintLayout. It holds a play ImageView, a CardView, background and close ImageViews, a
 * title TextView and a StandardGSYVideoPlayer from the GSYVideoPlayer library. The layout's name
 * differs from the class name, so edit that file when changing these views. Both inflate overloads
 * end in bind, which checks all six ids in field order and throws for the first one missing.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class DialogVideoRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the snake_case ids in other layouts, these ids match the field names exactly, such as
   * R.id.btnPlay and R.id.videoView.
   */
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  private DialogVideoRemoveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull CardView cardView, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned ConstraintLayout root reaches bind;
    // attachToParent true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_remove_jc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoRemoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The typed local casts the lookup result, so a videoView id placed on any view that is not
      // a StandardGSYVideoPlayer fails with ClassCastException.
      StandardGSYVideoPlayer videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root of dialog_video_remove_jc is a
      // ConstraintLayout.
      return new DialogVideoRemoveBinding((ConstraintLayout) rootView, btnPlay, cardView, ivBg,
          ivClose, tvTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
