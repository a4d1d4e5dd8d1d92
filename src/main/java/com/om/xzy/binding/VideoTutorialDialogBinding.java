/*
 * Binds the dialog_video_tutorial layout, a ConstraintLayout with a play button, a CardView,
 * background and close images and a StandardGSYVideoPlayer. inflate creates the tree, attaches it
 * to a parent only on request and passes it to bind, which looks up the five children in order. A
 * binding is returned only when all five exist; otherwise the first missing ID is turned into a
 * resource name and thrown as a NullPointerException.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class VideoTutorialDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private VideoTutorialDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView playButton,
      @NonNull CardView cardView, @NonNull ImageView backgroundImage, @NonNull ImageView closeImage,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.root = root;
    this.playButton = playButton;
    this.cardView = cardView;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static VideoTutorialDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, btnPlay first and videoView last, so that ordering decides which
    // ID is reported when several are absent.
    missingId: {
      id = R.id.btnPlay;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The player is typed as StandardGSYVideoPlayer from the GSYVideoPlayer library; a view of
      // another class at videoView would fail on this assignment with a ClassCastException.
      StandardGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new VideoTutorialDialogBinding((ConstraintLayout) rootView, playButton, cardView,
          backgroundImage, closeImage, videoPlayer);
    }
    // Resolving the name instead of printing the raw integer makes the message readable;
    // getResourceName itself throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes null and false, giving a detached root with no parent layout
    // params; callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
