/*
 * Binds activity_video_to_subtitles: the title bar, the select-video view with its icon and name
 * text, and the convert view. inflate builds the tree from the layout and calls bind. bind finds
 * every view by id and hands them to the constructor. The title bar subtree is wrapped and checked
 * by TitleBarBinding.bind.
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
import androidx.viewbinding.ViewBinding;
import com.om.app.R;

/**
 * Binding for activity_video_to_subtitles.
 */
public final class VideoToSubtitlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TitleBarBinding titleBar;
  @NonNull
  public final LinearLayout selectVideoView;
  @NonNull
  public final ImageView videoIcon;
  @NonNull
  public final TextView videoNameText;
  @NonNull
  public final TextView convertView;

  /**
   * The constructor only stores the views bind found. Keep the argument order in step with bind's
   * call, since the two TextViews could be swapped without a compile error.
   */
  private VideoToSubtitlesBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull LinearLayout selectVideoView, @NonNull ImageView videoIcon, @NonNull TextView videoNameText, @NonNull TextView convertView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.selectVideoView = selectVideoView;
    this.videoIcon = videoIcon;
    this.videoNameText = videoNameText;
    this.convertView = convertView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoToSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoToSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_to_subtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoToSubtitlesBinding bind(@NonNull View rootView) {
    // If title_bar is absent, TitleBarBinding.bind receives null and fails on its first lookup, so
    // no binding is returned.
    return new VideoToSubtitlesBinding((LinearLayout) rootView,
        TitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
        rootView.findViewById(R.id.select_video_view),
        rootView.findViewById(R.id.video_icon),
        rootView.findViewById(R.id.video_name_text),
        rootView.findViewById(R.id.convert_view));
  }
}
