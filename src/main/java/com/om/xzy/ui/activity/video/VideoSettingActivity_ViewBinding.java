/*
 * Binds the views of a video-settings screen to the activity's fields and wires four clickable
 * views to the activity's single onViewClicked handler. The constructor looks up each view by id,
 * casting where a typed field needs it, and keeps the clickable views in fields. unbind later
 * clears every bound field and detaches those listeners, and it may run only once per binding.
 */
package com.om.xzy.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnelia.wzzyy.ui.view.StrokeTextView;
import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;

public class VideoSettingActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind nulls it and refuses a second call.
   */
  private VideoSettingActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners later.
   */
  private View captionColorView;

  private View switchView;

  private View previewView;

  private View saveView;

  @UiThread
  public VideoSettingActivity_ViewBinding(VideoSettingActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSettingActivity_ViewBinding(final VideoSettingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws an IllegalStateException naming the quoted field if
    // the id is missing, so the layout must contain every id used here.
    target.mRootLl = Utils.findRequiredView(source, R.id.rootView, "field 'mRootLl'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.tvTextStyle = Utils.findRequiredViewAsType(source, R.id.tvTextStyle, "field 'tvTextStyle'", StrokeTextView.class);
    target.rvTextStyle = Utils.findRequiredViewAsType(source, R.id.rvTextStyle, "field 'rvTextStyle'", RecyclerView.class);
    // The description names both the field and the method, so a missing view's error says which
    // binding needs it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // All four listeners call the same onViewClicked, so that method has to tell views apart by
    // id. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subtitleAnimStyle = Utils.findRequiredViewAsType(source, R.id.subtitle_anim_style, "field 'subtitleAnimStyle'", RecyclerView.class);
    target.mSizeSb = Utils.findRequiredViewAsType(source, R.id.caption_size_sb, "field 'mSizeSb'", SeekBar.class);
    target.mRadioRv = Utils.findRequiredViewAsType(source, R.id.rv_radio, "field 'mRadioRv'", RecyclerView.class);
    target.mFontRv = Utils.findRequiredViewAsType(source, R.id.rv_font, "field 'mFontRv'", RecyclerView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.caption_size_tv, "field 'mSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_switch_iv, "field 'mSwitchIv' and method 'onViewClicked'");
    target.mSwitchIv = Utils.castView(view, R.id.m_switch_iv, "field 'mSwitchIv'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCaptionLl = Utils.findRequiredViewAsType(source, R.id.caption_ll, "field 'mCaptionLl'", LinearLayout.class);
    target.flFontView = Utils.findRequiredView(source, R.id.flFontView, "field 'flFontView'");
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mPreviewTv' and method 'onViewClicked'");
    target.mPreviewTv = Utils.castView(view, R.id.tv_preview, "field 'mPreviewTv'", TextView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no field, so captionColorView is its only reference.
    view = Utils.findRequiredView(source, R.id.caption_color_ll, "method 'onViewClicked'");
    captionColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSettingActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.tvTextStyle = null;
    target.rvTextStyle = null;
    target.tvSave = null;
    target.subtitleAnimStyle = null;
    target.mSizeSb = null;
    target.mRadioRv = null;
    target.mFontRv = null;
    target.mSizeTv = null;
    target.mSwitchIv = null;
    target.mCaptionLl = null;
    target.flFontView = null;
    target.mVideoPlayer = null;
    target.mPreviewTv = null;

    // Each anonymous listener captures the activity, so removing them keeps the views from holding
    // on to it after unbinding.
    saveView.setOnClickListener(null);
    saveView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    captionColorView.setOnClickListener(null);
    captionColorView = null;
  }
}
