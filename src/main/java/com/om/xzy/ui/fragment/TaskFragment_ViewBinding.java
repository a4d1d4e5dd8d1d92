/*
 * Connects TaskFragment to its layout. The constructor finds each required view by id, casts it to
 * the field's type and stores it on the fragment. It also attaches debounced click listeners to
 * the six tiles, all of which forward to the fragment's single onClick. The tappable views are
 * kept here so that unbind can detach their listeners. unbind nulls the fragment's view fields and
 * these references and works only once; a second call throws because target is already cleared.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.om.app.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * Each tile reference is kept only so unbind can remove its listener; the VIP tile is both a
   * bound field and a click source.
   */
  private View vipView;

  private View shareView;

  private View videoView;

  private View earnView;

  private View followView;

  private View adView;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment fragment, View source) {
    target = fragment;

    // Reused for each click-source lookup before it is saved in that tile's own field.
    View view;
    fragment.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    fragment.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    fragment.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    fragment.mAdTipTv = Utils.findRequiredViewAsType(source, R.id.m_ad_tip_tv, "field 'mAdTipTv'", TextView.class);
    fragment.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    fragment.mVideoTipTv = Utils.findRequiredViewAsType(source, R.id.m_video_tip_tv, "field 'mVideoTipTv'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.m_vip_ll, "field 'mVipLl' and method 'onClick'");
    fragment.mVipLl = Utils.castView(view, R.id.m_vip_ll, "field 'mVipLl'", LinearLayout.class);
    vipView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.mSharePosters = Utils.findRequiredViewAsType(source, R.id.m_share_posters_ll, "field 'mSharePosters'", FrameLayout.class);
    fragment.mQrIv = Utils.findRequiredViewAsType(source, R.id.m_qr_iv, "field 'mQrIv'", ImageView.class);
    // This tile has no field on the fragment, only the click binding.
    view = Utils.findRequiredView(source, R.id.m_share_ll, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_video_ll, "method 'onClick'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_earn_ll, "method 'onClick'");
    earnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_follow_ll, "method 'onClick'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ad_ll, "method 'onClick'");
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // Fails fast on a second call instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.convenientBanner = null;
    target.mTitleTv = null;
    target.mAdTipTv = null;
    target.mBackIv = null;
    target.mVideoTipTv = null;
    target.mVipLl = null;
    target.mSharePosters = null;
    target.mQrIv = null;

    // Removing the listeners leaves the views holding no reference to the fragment through its
    // click handler.
    vipView.setOnClickListener(null);
    vipView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    earnView.setOnClickListener(null);
    earnView = null;
    followView.setOnClickListener(null);
    followView = null;
    adView.setOnClickListener(null);
    adView = null;
  }
}
