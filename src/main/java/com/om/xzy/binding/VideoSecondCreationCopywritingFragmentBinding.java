/*
 * Binds fragment_video_second_creation_copywriting: two RecyclerViews, four LinearLayouts and four
 * TextViews under a LinearLayout root. inflate builds the tree from the layout and calls bind.
 * bind looks up every view and passes them by position to the private constructor, which only
 * stores them.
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

/**
 * Binding for fragment_video_second_creation_copywriting.
 */
public final class VideoSecondCreationCopywritingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView rvDuration;
  @NonNull
  public final RecyclerView rvMaterial;
  @NonNull
  public final LinearLayout layoutDubbing;
  @NonNull
  public final TextView tvAnchor;
  @NonNull
  public final LinearLayout layoutBgm;
  @NonNull
  public final TextView tvMusic;
  @NonNull
  public final LinearLayout layoutSetting;
  @NonNull
  public final TextView tvSubtitle;
  @NonNull
  public final TextView tvRatio;
  @NonNull
  public final LinearLayout layoutTips;

  /**
   * The argument order must match bind's call. The four LinearLayouts and the four TextViews share
   * types, so a swapped pair compiles and silently binds the wrong view.
   */
  private VideoSecondCreationCopywritingFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDuration, @NonNull RecyclerView rvMaterial, @NonNull LinearLayout layoutDubbing, @NonNull TextView tvAnchor, @NonNull LinearLayout layoutBgm, @NonNull TextView tvMusic, @NonNull LinearLayout layoutSetting, @NonNull TextView tvSubtitle, @NonNull TextView tvRatio, @NonNull LinearLayout layoutTips) {
    this.rootView = rootView;
    this.rvDuration = rvDuration;
    this.rvMaterial = rvMaterial;
    this.layoutDubbing = layoutDubbing;
    this.tvAnchor = tvAnchor;
    this.layoutBgm = layoutBgm;
    this.tvMusic = tvMusic;
    this.layoutSetting = layoutSetting;
    this.tvSubtitle = tvSubtitle;
    this.tvRatio = tvRatio;
    this.layoutTips = layoutTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSecondCreationCopywritingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSecondCreationCopywritingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only to get its layout params. addView attaches it when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_second_creation_copywriting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSecondCreationCopywritingFragmentBinding bind(@NonNull View rootView) {
    // No lookup here is checked. Each result is cast to its parameter's type, so a view of another
    // class under one of these ids throws ClassCastException.
    return new VideoSecondCreationCopywritingFragmentBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.rv_duration),
        rootView.findViewById(R.id.rv_material),
        rootView.findViewById(R.id.layout_dubbing),
        rootView.findViewById(R.id.tv_anchor),
        rootView.findViewById(R.id.layout_bgm),
        rootView.findViewById(R.id.tv_music),
        rootView.findViewById(R.id.layout_setting),
        rootView.findViewById(R.id.tv_subtitle),
        rootView.findViewById(R.id.tv_ratio),
        rootView.findViewById(R.id.layout_tips));
  }
}
