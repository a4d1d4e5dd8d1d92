/*
 * Binds activity_video_format: the title bar, the video player view, the select-video and convert
 * buttons, and the format list. inflate builds the tree from the layout and calls bind. bind finds
 * each view by id and passes them to the constructor in a fixed order. Only the title bar's
 * required children are checked, by TitleBarBinding.bind.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;

/**
 * Binding for activity_video_format.
 */
public final class VideoFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TitleBarBinding includeTitle;
  @NonNull
  public final SampleCoverVideo videoPlayer;
  @NonNull
  public final TextView selectVideoBtn;
  @NonNull
  public final RecyclerView formatList;
  @NonNull
  public final TextView convertBtn;

  private VideoFormatBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding includeTitle,
      @NonNull SampleCoverVideo videoPlayer, @NonNull TextView selectVideoBtn,
      @NonNull RecyclerView formatList, @NonNull TextView convertBtn) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.videoPlayer = videoPlayer;
    this.selectVideoBtn = selectVideoBtn;
    this.formatList = formatList;
    this.convertBtn = convertBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params but left unattached, then added by
    // hand only on request. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFormatBinding bind(@NonNull View rootView) {
    // Each findViewById result is cast to its parameter's type. A view under video_player that
    // isn't a SampleCoverVideo therefore throws ClassCastException here.
    return new VideoFormatBinding((LinearLayout) rootView,
        TitleBarBinding.bind(rootView.findViewById(R.id.include_title)),
        rootView.findViewById(R.id.video_player), rootView.findViewById(R.id.select_video_btn),
        rootView.findViewById(R.id.format_list), rootView.findViewById(R.id.convert_btn));
  }
}
