/*
 * Binds activity_video_second_creation, whose root is a ConstraintLayout, into one object holding
 * fifteen required children. Among them is a nested TitleBarBinding for the included title bar.
 * Inflation always flows through inflate to bind, which checks the IDs one after another in a
 * fixed order and builds the binding only when all fifteen are present. Because the title bar is
 * bound in the middle of that sequence, its own checks run between those for et and input_menu_ll.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VideoSecondCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ChineseNumberEditText et;

  /**
   * Holds a binding rather than a view, so the title bar's own child views are reached through
   * this object instead of through fields of this class.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final LinearLayout inputMenuLl;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView uploadVideoTv;

  @NonNull
  public final LinearLayout videoLinkLl;

  @NonNull
  public final TextView videoLinkTv;

  @NonNull
  public final LinearLayout videoLocalLl;

  @NonNull
  public final TextView videoLocalTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind once every lookup and the nested title bind have completed without
   * returning early.
   */
  private VideoSecondCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView copyTv, @NonNull TextView delTv,
      @NonNull ChineseNumberEditText et, @NonNull TitleBarBinding includeTitle,
      @NonNull LinearLayout inputMenuLl, @NonNull LinearLayout llMenu,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvApply,
      @NonNull TextView uploadVideoTv, @NonNull LinearLayout videoLinkLl,
      @NonNull TextView videoLinkTv, @NonNull LinearLayout videoLocalLl,
      @NonNull TextView videoLocalTv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.copyTv = copyTv;
    this.delTv = delTv;
    this.et = et;
    this.includeTitle = includeTitle;
    this.inputMenuLl = inputMenuLl;
    this.llMenu = llMenu;
    this.magicIndicator = magicIndicator;
    this.tvApply = tvApply;
    this.uploadVideoTv = uploadVideoTv;
    this.videoLinkLl = videoLinkLl;
    this.videoLinkTv = videoLinkTv;
    this.videoLocalLl = videoLocalLl;
    this.videoLocalTv = videoLocalTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSecondCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSecondCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent is used only for layout params, so
    // the value handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.activity_video_second_creation, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSecondCreationBinding bind(@NonNull View rootView) {
    int id;
    // On the first null result, control leaves this block with id still set to the failing ID,
    // because id is updated before each lookup.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.et;
      ChineseNumberEditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because only its presence matters here. The view itself is then
      // handed to TitleBarBinding.bind.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates out of
      // this method before input_menu_ll and the later IDs are checked.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.input_menu_ll;
      LinearLayout inputMenuLl = rootView.findViewById(id);
      if (inputMenuLl == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.upload_video_tv;
      TextView uploadVideoTv = rootView.findViewById(id);
      if (uploadVideoTv == null) {
        break missingId;
      }

      id = R.id.video_link_ll;
      LinearLayout videoLinkLl = rootView.findViewById(id);
      if (videoLinkLl == null) {
        break missingId;
      }

      id = R.id.video_link_tv;
      TextView videoLinkTv = rootView.findViewById(id);
      if (videoLinkTv == null) {
        break missingId;
      }

      id = R.id.video_local_ll;
      LinearLayout videoLocalLl = rootView.findViewById(id);
      if (videoLocalLl == null) {
        break missingId;
      }

      id = R.id.video_local_tv;
      TextView videoLocalTv = rootView.findViewById(id);
      if (videoLocalTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all the children were found.
      return new VideoSecondCreationBinding((ConstraintLayout) rootView, bottomLl, copyTv, delTv,
          et, binding_includeTitle, inputMenuLl, llMenu, magicIndicator, tvApply, uploadVideoTv,
          videoLinkLl, videoLinkTv, videoLocalLl, videoLocalTv, viewPager);
    }
    // For instance, a layout lacking tv_apply passes the first eight checks, including the title
    // bar, and then reports the tv_apply resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
