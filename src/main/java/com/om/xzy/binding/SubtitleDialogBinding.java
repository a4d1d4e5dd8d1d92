/*
 * Gives typed access to the views of R.layout.dialog_add_subtitles, including a
 * StandardGSYVideoPlayer from the GSYVideoPlayer library alongside plain image, card and
 * constraint-layout views. The inflate methods build the layout and delegate to bind, which finds
 * six ids in turn, throws on the first one absent, and otherwise passes all the views to the
 * private constructor. The root is stored privately and must be a ConstraintLayout.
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

public final class SubtitleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout subtitlesConfigure;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private SubtitleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull CardView cardView, @NonNull ConstraintLayout subtitlesConfigure,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.subtitlesConfigure = subtitlesConfigure;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the root itself rather than the parent.
    // Attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_add_subtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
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

      // The field subtitlesConfigure is filled from the id go_subtitles_configure.
      id = R.id.go_subtitles_configure;
      ConstraintLayout subtitlesConfigure = rootView.findViewById(id);
      if (subtitlesConfigure == null) {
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

      // The player is looked up by the id videoView and stored as videoPlayer. A view under that
      // id that is not a StandardGSYVideoPlayer causes a ClassCastException at this assignment.
      id = R.id.videoView;
      StandardGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with a ClassCastException on a root of
      // any other type even when all six children are present.
      return new SubtitleDialogBinding((ConstraintLayout) rootView, btnPlay, cardView,
          subtitlesConfigure, ivBg, ivClose, videoPlayer);
    }
    // Executed only after a break; id still holds the first missing view's id, which
    // getResourceName converts into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
