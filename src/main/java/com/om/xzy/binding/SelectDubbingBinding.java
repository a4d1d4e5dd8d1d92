/*
 * Binds the activity_select_dubbing layout and exposes nine of its views as typed fields. These
 * include a SlidingTabLayout paired with a ViewPager, two SeekBars with their TextViews, and a
 * background-music row. Callers obtain an instance only through inflate or bind; the constructor
 * is private. bind checks every required view in a fixed sequence and throws for the first one
 * missing, so a returned binding never holds a null field.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

public final class SelectDubbingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView bgmImage;

  @NonNull
  public final RelativeLayout bgmLayout;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final SeekBar anchorVolumeSeek;

  @NonNull
  public final SeekBar speedSeek;

  @NonNull
  public final TextView anchorVolumeText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ViewPager viewPager;

  private SelectDubbingBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView cancelText, @NonNull ImageView bgmImage, @NonNull RelativeLayout bgmLayout,
      @NonNull SlidingTabLayout slideTab, @NonNull SeekBar anchorVolumeSeek,
      @NonNull SeekBar speedSeek, @NonNull TextView anchorVolumeText, @NonNull TextView speedText,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.bgmImage = bgmImage;
    this.bgmLayout = bgmLayout;
    this.slideTab = slideTab;
    this.anchorVolumeSeek = anchorVolumeSeek;
    this.speedSeek = speedSeek;
    this.anchorVolumeText = anchorVolumeText;
    this.speedText = speedText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. If attachToParent is true, parent must be
    // non-null, because the next step adds the root to it directly.
    View root = inflater.inflate(R.layout.activity_select_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDubbingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early by break on the first null lookup. id keeps the last id
    // tried, so the message after the block names that view.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.m_bgm_iv;
      ImageView bgmImage = rootView.findViewById(id);
      if (bgmImage == null) {
        break missingId;
      }

      id = R.id.m_bgm_rl;
      RelativeLayout bgmLayout = rootView.findViewById(id);
      if (bgmLayout == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      // The generic findViewById result is cast to the third-party SlidingTabLayout. A different
      // view type under m_slide_tab therefore throws ClassCastException here rather than reporting
      // a missing view.
      SlidingTabLayout slideTab = rootView.findViewById(id);
      if (slideTab == null) {
        break missingId;
      }

      // Both SeekBars are looked up before their TextViews. If several views are absent, the
      // message names whichever comes first in this sequence, for example sbAnchorVolume ahead of
      // tvAnchorVolume.
      id = R.id.sbAnchorVolume;
      SeekBar anchorVolumeSeek = rootView.findViewById(id);
      if (anchorVolumeSeek == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar speedSeek = rootView.findViewById(id);
      if (speedSeek == null) {
        break missingId;
      }

      id = R.id.tvAnchorVolume;
      TextView anchorVolumeText = rootView.findViewById(id);
      if (anchorVolumeText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point. The root cast requires the layout's top
      // view to be a LinearLayout.
      return new SelectDubbingBinding((LinearLayout) rootView, cancelText, bgmImage, bgmLayout,
          slideTab, anchorVolumeSeek, speedSeek, anchorVolumeText, speedText, viewPager);
    }
    // Only a break out of the block reaches this point. getResourceName converts id into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
