/*
 * Connects the views of the activity_video_remove_subtitles layout to typed fields, following the
 * same lookup-then-construct path as the image-to-video binding. inflate builds the layout and
 * passes its root to bind, which checks each required id in order and throws naming the first
 * absent one. The include_title id is wrapped in a nested TitleBarBinding. The two video player
 * fields share the MultiSampleVideo type and are told apart only by their ids.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.video.MultiSampleVideo;

public final class VideoRemoveSubtitlesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final TextView myWorkTv;

  @NonNull
  public final TextView playVideoDialog;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView uploadVideoTv;

  @NonNull
  public final MultiSampleVideo videoPlayer;

  @NonNull
  public final MultiSampleVideo videoPlayer2;

  /**
   * Only bind calls this, and only after all eight lookups have succeeded.
   */
  private VideoRemoveSubtitlesBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView bgIv,
      @NonNull TitleBarBinding includeTitle, @NonNull TextView myWorkTv,
      @NonNull TextView playVideoDialog, @NonNull TextView tvTime, @NonNull TextView uploadVideoTv,
      @NonNull MultiSampleVideo videoPlayer, @NonNull MultiSampleVideo videoPlayer2) {
    this.rootLayout = rootLayout;
    this.bgIv = bgIv;
    this.includeTitle = includeTitle;
    this.myWorkTv = myWorkTv;
    this.playVideoDialog = playVideoDialog;
    this.tvTime = tvTime;
    this.uploadVideoTv = uploadVideoTv;
    this.videoPlayer = videoPlayer;
    this.videoPlayer2 = videoPlayer2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoRemoveSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRemoveSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that the returned root stays the layout root bind
    // expects. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_remove_subtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRemoveSubtitlesBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break lands on the error path, with id naming the first absent view.
    // For example, if bg_iv is found but include_title is not, the message names include_title and
    // nothing after it is looked up.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.my_work_tv;
      TextView myWorkTv = rootView.findViewById(id);
      if (myWorkTv == null) {
        break missingId;
      }

      id = R.id.playVideoDialog;
      TextView playVideoDialog = rootView.findViewById(id);
      if (playVideoDialog == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.upload_video_tv;
      TextView uploadVideoTv = rootView.findViewById(id);
      if (uploadVideoTv == null) {
        break missingId;
      }

      id = R.id.video_player;
      MultiSampleVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player2;
      MultiSampleVideo videoPlayer2 = rootView.findViewById(id);
      if (videoPlayer2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VideoRemoveSubtitlesBinding((RelativeLayout) rootView, bgIv, binding_includeTitle,
          myWorkTv, playVideoDialog, tvTime, uploadVideoTv, videoPlayer, videoPlayer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's result is never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
