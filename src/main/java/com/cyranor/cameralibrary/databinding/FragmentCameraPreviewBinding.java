/*
 * Binds fragment_camera_preview: a ConstraintLayout root plus 31 required descendant views,
 * several of them custom widgets from com.cyranor.camera.widget and com.cyranor.widget. inflate
 * builds the hierarchy without attaching it and hands it to bind. bind resolves every child by id
 * in a fixed order, stops at the first one that is absent and reports it by resource name. On
 * success the private constructor stores each reference in a public final field, so callers reach
 * views without further lookups. The binding holds no other state and never refreshes these
 * references.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyranor.camera.widget.CameraFloatWindowView;
import com.cyranor.camera.widget.CameraMeasureFrameLayout;
import com.cyranor.camera.widget.CameraPreviewTopbar;
import com.cyranor.camera.widget.CountDownTextView;
import com.cyranor.camera.widget.RecordCountDownView;
import com.cyranor.camera.widget.RecordProgressView;
import com.cyranor.camera.widget.RecordSpeedLevelBar;
import com.cyranor.cameralibrary.R;
import com.cyranor.widget.CameraTabView;

public final class FragmentCameraPreviewBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView closeLabel;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final Button gotoEditButton;

  @NonNull
  public final ImageView mediaButton;

  @NonNull
  public final TextView ratioLabel;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final Button recordDeleteButton;

  @NonNull
  public final LinearLayout stickersLayout;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final CameraPreviewTopbar topbar;

  @NonNull
  public final RecordCountDownView countDownView;

  @NonNull
  public final FrameLayout countDownContainer;

  @NonNull
  public final FrameLayout fragmentBottomContainer;

  /**
   * A ConstraintLayout Group is a helper whose visibility and elevation are applied to the views
   * it references, not a container of them.
   */
  @NonNull
  public final Group recordingGroup;

  @NonNull
  public final ImageView stickersIcon;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final CameraMeasureFrameLayout layoutCameraPreview;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final ConstraintLayout completeLayout;

  @NonNull
  public final CameraFloatWindowView procedureView;

  @NonNull
  public final RecordProgressView recordProgress;

  @NonNull
  public final RecordSpeedLevelBar speedLevelBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CameraTabView cameraTabs;

  @NonNull
  public final CountDownTextView countDownText;

  @NonNull
  public final TextView fpsText;

  @NonNull
  public final TextView mediaTitleText;

  @NonNull
  public final TextView stickersText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind, which passes only lookups that returned non-null.
   * Eight parameters are TextViews and three are Buttons, so swapping two arguments of the same
   * type still compiles but binds the wrong views. The order must match the call in bind exactly.
   */
  private FragmentCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button completeButton, @NonNull TextView closeLabel, @NonNull TextView filterLabel,
      @NonNull Button gotoEditButton, @NonNull ImageView mediaButton, @NonNull TextView ratioLabel,
      @NonNull ImageView recordButton, @NonNull Button recordDeleteButton,
      @NonNull LinearLayout stickersLayout, @NonNull TextView switchLabel,
      @NonNull CameraPreviewTopbar topbar, @NonNull RecordCountDownView countDownView,
      @NonNull FrameLayout countDownContainer, @NonNull FrameLayout fragmentBottomContainer,
      @NonNull Group recordingGroup, @NonNull ImageView stickersIcon, @NonNull View tabIndicator,
      @NonNull CameraMeasureFrameLayout layoutCameraPreview, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout mediaLayout, @NonNull ConstraintLayout completeLayout,
      @NonNull CameraFloatWindowView procedureView, @NonNull RecordProgressView recordProgress,
      @NonNull RecordSpeedLevelBar speedLevelBar, @NonNull RecyclerView list,
      @NonNull CameraTabView cameraTabs, @NonNull CountDownTextView countDownText,
      @NonNull TextView fpsText, @NonNull TextView mediaTitleText, @NonNull TextView stickersText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.closeLabel = closeLabel;
    this.filterLabel = filterLabel;
    this.gotoEditButton = gotoEditButton;
    this.mediaButton = mediaButton;
    this.ratioLabel = ratioLabel;
    this.recordButton = recordButton;
    this.recordDeleteButton = recordDeleteButton;
    this.stickersLayout = stickersLayout;
    this.switchLabel = switchLabel;
    this.topbar = topbar;
    this.countDownView = countDownView;
    this.countDownContainer = countDownContainer;
    this.fragmentBottomContainer = fragmentBottomContainer;
    this.recordingGroup = recordingGroup;
    this.stickersIcon = stickersIcon;
    this.tabIndicator = tabIndicator;
    this.layoutCameraPreview = layoutCameraPreview;
    this.deleteLayout = deleteLayout;
    this.mediaLayout = mediaLayout;
    this.completeLayout = completeLayout;
    this.procedureView = procedureView;
    this.recordProgress = recordProgress;
    this.speedLevelBar = speedLevelBar;
    this.list = list;
    this.cameraTabs = cameraTabs;
    this.countDownText = countDownText;
    this.fpsText = fpsText;
    this.mediaTitleText = mediaTitleText;
    this.stickersText = stickersText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind, not a copy or a re-inflated view.
    return rootView;
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the view detached even when a parent is given, and the parent
    // only supplies layout parameters. Attachment happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPreviewBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this block to the error path below. The block ends in a
    // return, so reaching the code after it always means a lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so a call reports only one
      // missing id even if several are absent.
      id = R.id.btComplete;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException here rather than
      // the missing-view error.
      Button completeButton = rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.btn_close_v2;
      TextView closeLabel = rootView.findViewById(id);
      if (closeLabel == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      TextView filterLabel = rootView.findViewById(id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.btn_goto_edit;
      Button gotoEditButton = rootView.findViewById(id);
      if (gotoEditButton == null) {
        break missingId;
      }

      id = R.id.btn_media;
      ImageView mediaButton = rootView.findViewById(id);
      if (mediaButton == null) {
        break missingId;
      }

      id = R.id.btn_ratio;
      TextView ratioLabel = rootView.findViewById(id);
      if (ratioLabel == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.btn_record_delete;
      Button recordDeleteButton = rootView.findViewById(id);
      if (recordDeleteButton == null) {
        break missingId;
      }

      id = R.id.btn_stickers;
      LinearLayout stickersLayout = rootView.findViewById(id);
      if (stickersLayout == null) {
        break missingId;
      }

      id = R.id.btn_switch_v2;
      TextView switchLabel = rootView.findViewById(id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.camera_preview_topbar;
      // Custom widget types are cast the same way, so the layout must declare this class or a
      // subclass for the id.
      CameraPreviewTopbar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      RecordCountDownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.flCountDownTime;
      FrameLayout countDownContainer = rootView.findViewById(id);
      if (countDownContainer == null) {
        break missingId;
      }

      id = R.id.fragment_bottom_container;
      FrameLayout fragmentBottomContainer = rootView.findViewById(id);
      if (fragmentBottomContainer == null) {
        break missingId;
      }

      id = R.id.groupRecoding;
      // A Group is an ordinary child of the hierarchy, so findViewById finds it like any other
      // view.
      Group recordingGroup = rootView.findViewById(id);
      if (recordingGroup == null) {
        break missingId;
      }

      id = R.id.iv_stickers;
      ImageView stickersIcon = rootView.findViewById(id);
      if (stickersIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_indicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.layout_camera_preview;
      CameraMeasureFrameLayout layoutCameraPreview = rootView.findViewById(id);
      if (layoutCameraPreview == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.layout_media;
      LinearLayout mediaLayout = rootView.findViewById(id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.m_complete_cl;
      ConstraintLayout completeLayout = rootView.findViewById(id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.procedureView;
      CameraFloatWindowView procedureView = rootView.findViewById(id);
      if (procedureView == null) {
        break missingId;
      }

      id = R.id.record_progress;
      RecordProgressView recordProgress = rootView.findViewById(id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.record_speed_bar;
      RecordSpeedLevelBar speedLevelBar = rootView.findViewById(id);
      if (speedLevelBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      // rvList is also looked up by DialogFloatWindowSettingBinding. Lookups are confined to this
      // root, so the two bindings never reach each other's views.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tl_camera_tab;
      CameraTabView cameraTabs = rootView.findViewById(id);
      if (cameraTabs == null) {
        break missingId;
      }

      id = R.id.tvCountDownTime;
      CountDownTextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tv_fps;
      TextView fpsText = rootView.findViewById(id);
      if (fpsText == null) {
        break missingId;
      }

      id = R.id.tv_media_title;
      TextView mediaTitleText = rootView.findViewById(id);
      if (mediaTitleText == null) {
        break missingId;
      }

      id = R.id.tv_stickers;
      TextView stickersText = rootView.findViewById(id);
      if (stickersText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type. A non-ConstraintLayout root with every child present throws
      // ClassCastException at this point.
      return new FragmentCameraPreviewBinding((ConstraintLayout) rootView, completeButton,
          closeLabel, filterLabel, gotoEditButton, mediaButton, ratioLabel, recordButton,
          recordDeleteButton, stickersLayout, switchLabel, topbar, countDownView, countDownContainer,
          fragmentBottomContainer, recordingGroup, stickersIcon, tabIndicator, layoutCameraPreview,
          deleteLayout, mediaLayout, completeLayout, procedureView, recordProgress, speedLevelBar,
          list, cameraTabs, countDownText, fpsText, mediaTitleText, stickersText, timeText);
    }
    // Example: if btn_filter is absent, btn_complete and btn_close_v2 are found, id holds
    // R.id.btn_filter, and getResourceName gives a name in package:id/btn_filter form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
