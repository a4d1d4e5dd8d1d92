/*
 * Holds typed references to the six child views of the online_music_tab_adapter_v3 layout: three
 * TextViews, a play ImageView, its RelativeLayout and a ProgressWheel. inflate builds the tree and
 * bind resolves each child by id in declaration order, throwing on the first one that is missing.
 * The instance is constructed only when all six are found.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.utils.ProgressWheel;

/**
 * A view binding class for the {@code online_music_tab_adapter_v3} layout.
 */
public final class OnlineMusicTabItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout root;

  @NonNull
  public final android.widget.TextView downloadButton;

  @NonNull
  public final android.widget.TextView musicName;

  @NonNull
  public final android.widget.TextView musicTime;

  @NonNull
  public final android.widget.ImageView playButton;

  @NonNull
  public final android.widget.RelativeLayout playLayout;

  /**
   * ProgressWheel is a project view type, not a framework widget, so the layout must declare
   * progress_wheel as that class for bind to succeed.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  private OnlineMusicTabItemBinding(@NonNull android.widget.LinearLayout root,
      @NonNull android.widget.TextView downloadButton,
      @NonNull android.widget.TextView musicName,
      @NonNull android.widget.TextView musicTime,
      @NonNull android.widget.ImageView playButton,
      @NonNull android.widget.RelativeLayout playLayout,
      @NonNull ProgressWheel progressWheel) {
    this.root = root;
    this.downloadButton = downloadButton;
    this.musicName = musicName;
    this.musicTime = musicTime;
    this.playButton = playButton;
    this.playLayout = playLayout;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineMusicTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineMusicTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.online_music_tab_adapter_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineMusicTabItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // The stored id always names the lookup in progress, so a break leaves it pointing at the
    // first absent view. For a layout lacking play_btn, id is R.id.play_btn, and play_layout and
    // progress_wheel are not searched.
    missingId: {
      id = R.id.download_btn;
      android.widget.TextView downloadButton = rootView.findViewById(R.id.download_btn);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.music_name;
      android.widget.TextView musicName = rootView.findViewById(R.id.music_name);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_time;
      android.widget.TextView musicTime = rootView.findViewById(R.id.music_time);
      if (musicTime == null) {
        break missingId;
      }

      id = R.id.play_btn;
      android.widget.ImageView playButton = rootView.findViewById(R.id.play_btn);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_layout;
      android.widget.RelativeLayout playLayout = rootView.findViewById(R.id.play_layout);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      // findViewById is generic, so the cast to ProgressWheel happens at this assignment. A view
      // of another class under progress_wheel throws ClassCastException rather than reaching the
      // null check.
      ProgressWheel progressWheel = rootView.findViewById(R.id.progress_wheel);
      if (progressWheel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new OnlineMusicTabItemBinding((android.widget.LinearLayout) rootView, downloadButton,
          musicName, musicTime, playButton, playLayout, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
