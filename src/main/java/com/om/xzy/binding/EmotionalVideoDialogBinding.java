/*
 * Binds the dialog_emotional_video layout to typed fields. inflate builds the tree and hands its
 * root to bind, which looks up five children by id, including the SampleCoverVideo, and wraps them
 * with the root LinearLayout. A missing child stops binding with a NullPointerException naming its
 * id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;

public final class EmotionalVideoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final CardView card;

  /**
   * This is a ConstraintLayout found by id under the root. It cannot be the same object as
   * rootLayout, which bind casts to LinearLayout.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private EmotionalVideoDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView playButton, @NonNull CardView card, @NonNull ConstraintLayout dialogLayout,
      @NonNull ImageView closeImage, @NonNull SampleCoverVideo videoPlayer) {
    this.rootLayout = rootLayout;
    this.playButton = playButton;
    this.card = card;
    this.dialogLayout = dialogLayout;
    this.closeImage = closeImage;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmotionalVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the root ends up unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionalVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent is used only for layout
    // params, and attaching happens on the next step when requested.
    View root = inflater.inflate(R.layout.dialog_emotional_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionalVideoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // findViewById searches the whole subtree, so these views may sit at any depth under the root,
    // and the first match for each id is taken.
    missingId: {
      id = R.id.btnPlay;
      ImageView playButton = rootView.findViewById(R.id.btnPlay);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView card = rootView.findViewById(R.id.cardView);
      if (card == null) {
        break missingId;
      }

      id = R.id.dialogRoot;
      ConstraintLayout dialogLayout = rootView.findViewById(R.id.dialogRoot);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = rootView.findViewById(R.id.ivClose);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      SampleCoverVideo videoPlayer = rootView.findViewById(R.id.videoView);
      if (videoPlayer == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null, so every public field is
      // set.
      return new EmotionalVideoDialogBinding((LinearLayout) rootView, playButton, card, dialogLayout, closeImage, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
