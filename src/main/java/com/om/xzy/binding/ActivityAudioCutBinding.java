/*
 * Gives typed access to the views of R.layout.activity_audio_cut, whose root is a LinearLayout:
 * the included title bar, the total and selected duration texts, the clip selector, the progress
 * text and the cut button. inflate inflates the layout, and bind looks each view up by id once and
 * keeps it in a final field. The @NonNull marks are not checked here, and findViewById returns
 * null for an id missing from the layout.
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

import com.normebex.audioclip.ClipsFrameLayout;
import com.om.app.R;

/**
 * Binding for activity_audio_cut.
 */
public final class ActivityAudioCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TitleBarBinding titleBar;
  @NonNull
  public final TextView tvTotalDuration;
  @NonNull
  public final ClipsFrameLayout clipsFrameLayout;
  @NonNull
  public final TextView tvSelectedDuration;
  @NonNull
  public final TextView tvProgress;
  @NonNull
  public final TextView btnCut;

  private ActivityAudioCutBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvTotalDuration, @NonNull ClipsFrameLayout clipsFrameLayout,
      @NonNull TextView tvSelectedDuration, @NonNull TextView tvProgress, @NonNull TextView btnCut) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTotalDuration = tvTotalDuration;
    this.clipsFrameLayout = clipsFrameLayout;
    this.tvSelectedDuration = tvSelectedDuration;
    this.tvProgress = tvProgress;
    this.btnCut = btnCut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root and not the parent;
    // attaching is done by hand, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCutBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException; the view with id
    // title_bar is wrapped in its own TitleBarBinding.
    return new ActivityAudioCutBinding((LinearLayout) rootView,
        TitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
        rootView.findViewById(R.id.tv_total_duration), rootView.findViewById(R.id.clips_frame_layout),
        rootView.findViewById(R.id.tv_selected_duration), rootView.findViewById(R.id.tv_progress),
        rootView.findViewById(R.id.btn_cut));
  }
}
