/*
 * Binds fragment_vocal_split_video, a LinearLayout root holding a video layout and a title text.
 * inflate builds the tree from the layout, and bind finds both views by id and stores them with
 * the root.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.om.app.R;

/**
 * Binding for fragment_vocal_split_video.
 */
public final class VocalSplitVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout mVideoLl;
  @NonNull
  public final TextView tvTitle;

  private VocalSplitVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mVideoLl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mVideoLl = mVideoLl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocalSplitVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocalSplitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params. addView attaches
    // the root only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vocal_split_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocalSplitVideoBinding bind(@NonNull View rootView) {
    // A root of any class other than LinearLayout throws ClassCastException here.
    return new VocalSplitVideoBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.m_video_ll),
        rootView.findViewById(R.id.tv_title));
  }
}
