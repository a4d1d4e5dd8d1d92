/*
 * Gives typed access to three views of R.layout.fragment_audio_split: the audio row m_audio_ll,
 * its icon and the file-name text. inflate inflates the layout without attaching and defers to
 * bind, which casts the root to LinearLayout and finds each view by id once.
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
 * Binding for fragment_audio_split.
 */
public final class AudioSplitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout audioLl;
  @NonNull
  public final ImageView audioIcon;
  @NonNull
  public final TextView fileNameTv;

  private AudioSplitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout audioLl, @NonNull ImageView audioIcon, @NonNull TextView fileNameTv) {
    this.rootView = rootView;
    this.audioLl = audioLl;
    this.audioIcon = audioIcon;
    this.fileNameTv = fileNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a manual addView after inflation, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_audio_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSplitBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's order of row, icon and name; a lookup that finds
    // nothing passes null despite the @NonNull marks.
    return new AudioSplitBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.m_audio_ll),
        rootView.findViewById(R.id.audio_icon),
        rootView.findViewById(R.id.file_name_tv));
  }
}
