/*
 * Binds the activity_video_work layout to typed fields: a background ImageView, a bottom
 * LinearLayout, a nested TitleBarBinding for the included title, four TextViews and a
 * SampleCoverVideo player. The inflate overloads funnel into bind, which resolves the eight ids
 * one by one and stops at the first missing view. The nested title binding is created as soon as
 * its view is found, before the remaining TextViews and the player are checked. The instance is
 * built from the ConstraintLayout root and the resolved views only after every lookup succeeds.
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
import com.om.xzy.video.SampleCoverVideo;

public final class ActivityVideoWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * The nested binding made from the view found under R.id.include_title, rather than that view.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final TextView modifyVideoTv;

  @NonNull
  public final TextView setFrameTv;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private ActivityVideoWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull LinearLayout bottomLl, @NonNull TitleBarBinding includeTitle, @NonNull TextView markTv,
      @NonNull TextView modifyVideoTv, @NonNull TextView setFrameTv, @NonNull TextView tvVideo,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bottomLl = bottomLl;
    this.includeTitle = includeTitle;
    this.markTv = markTv;
    this.modifyVideoTv = modifyVideoTv;
    this.setFrameTv = setFrameTv;
    this.tvVideo = tvVideo;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own root for bind. The attach branch requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View, since TitleBarBinding types the included layout's contents.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before m_mark_tv and the later ids are checked, so the nested binding exists even if
      // a later lookup then fails.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.m_mark_tv;
      TextView markTv = rootView.findViewById(id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.modify_video_tv;
      TextView modifyVideoTv = rootView.findViewById(id);
      if (modifyVideoTv == null) {
        break missingId;
      }

      // The field setFrameTv is bound from R.id.tv_set_frame; the field and id names differ in
      // word order.
      id = R.id.tv_set_frame;
      TextView setFrameTv = rootView.findViewById(id);
      if (setFrameTv == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The assignment casts the generic result. The layout must declare a SampleCoverVideo, or a
      // subclass, under video_player, or ClassCastException is thrown.
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root element, and is reached only with all eight views
      // resolved.
      return new ActivityVideoWorkBinding((ConstraintLayout) rootView, bgIv, bottomLl,
          binding_includeTitle, markTv, modifyVideoTv, setFrameTv, tvVideo, videoPlayer);
    }
    // Example: with everything present except video_player, id equals R.id.video_player, and that
    // entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
