/*
 * Maps the activity_split_result layout onto typed fields for the play, people-track, music-track
 * and export controls plus the shared title bar. inflate creates the tree and calls bind. bind
 * does every lookup and hands the found views to the private constructor, which only stores them.
 * The title bar is bound through TitleBarBinding, so it is the one part checked for its required
 * views.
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
 * Binding for activity_split_result.
 */
public final class SplitResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TitleBarBinding titleBar;
  @NonNull
  public final LinearLayout resultLayout;
  @NonNull
  public final ImageView mPlayIv;
  @NonNull
  public final LinearLayout trackLayout;
  @NonNull
  public final LinearLayout mPeopleLl;
  @NonNull
  public final ImageView mPeopleChoiceIv;
  @NonNull
  public final ImageView mPlayPeopleIv;
  @NonNull
  public final LinearLayout mMusicLl;
  @NonNull
  public final ImageView mMusicChoiceIv;
  @NonNull
  public final ImageView mPlayMusicIv;
  @NonNull
  public final TextView mExportTv;

  /**
   * The argument order must match bind's call exactly. Several neighbouring parameters share a
   * type, so a swap would still compile and bind the wrong view.
   */
  private SplitResultBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull LinearLayout resultLayout, @NonNull ImageView mPlayIv, @NonNull LinearLayout trackLayout, @NonNull LinearLayout mPeopleLl, @NonNull ImageView mPeopleChoiceIv, @NonNull ImageView mPlayPeopleIv, @NonNull LinearLayout mMusicLl, @NonNull ImageView mMusicChoiceIv, @NonNull ImageView mPlayMusicIv, @NonNull TextView mExportTv) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.resultLayout = resultLayout;
    this.mPlayIv = mPlayIv;
    this.trackLayout = trackLayout;
    this.mPeopleLl = mPeopleLl;
    this.mPeopleChoiceIv = mPeopleChoiceIv;
    this.mPlayPeopleIv = mPlayPeopleIv;
    this.mMusicLl = mMusicLl;
    this.mMusicChoiceIv = mMusicChoiceIv;
    this.mPlayMusicIv = mPlayMusicIv;
    this.mExportTv = mExportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params without being attached. addView runs only for
    // attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_split_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitResultBinding bind(@NonNull View rootView) {
    // Every lookup apart from the title bar is unchecked and typed by the parameter it fills. A
    // view of the wrong class under one of these ids throws ClassCastException here.
    return new SplitResultBinding((LinearLayout) rootView,
        TitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
        rootView.findViewById(R.id.result_layout),
        rootView.findViewById(R.id.m_play_iv),
        rootView.findViewById(R.id.track_layout),
        rootView.findViewById(R.id.m_people_ll),
        rootView.findViewById(R.id.m_people_choice_iv),
        rootView.findViewById(R.id.m_play_people_iv),
        rootView.findViewById(R.id.m_music_ll),
        rootView.findViewById(R.id.m_music_choice_iv),
        rootView.findViewById(R.id.m_play_music_iv),
        rootView.findViewById(R.id.m_export_tv));
  }
}
