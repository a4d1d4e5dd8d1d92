/*
 * Inflates the view_time_line layout, whose root must be a RelativeLayout, and binds fifteen
 * required child views to public final fields. These are five TextViews, four RelativeLayouts, a
 * SeekBar, an ImageView, a VideoView and the trimmer's RangeSeekBarView, TimeLineView and
 * ProgressBarView. bind is the sole builder: it looks up each ID in a fixed order, stops at the
 * first absent one and throws a NullPointerException with that ID's resource name. As a result, a
 * binding it returns never holds a null view.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.videotrimmer.view.ProgressBarView;
import com.om.xzy.widget.videotrimmer.view.RangeSeekBarView;
import com.om.xzy.widget.videotrimmer.view.TimeLineView;

/**
 * View binding for view_time_line.xml.
 */
public final class ViewTimeLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final SeekBar handlerSeekBar;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout surfaceLayout;

  @NonNull
  public final TextView lineTopText;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView textSizeView;

  @NonNull
  public final TextView textTimeView;

  @NonNull
  public final TextView textTimeSelectionView;

  @NonNull
  public final RangeSeekBarView timeLineBar;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final RelativeLayout timeTextLayout;

  @NonNull
  public final ProgressBarView progressBarView;

  @NonNull
  public final VideoView videoLoader;

  /**
   * Takes the views in the same order bind finds them and only stores them. Being private, each
   * instance comes from bind with every reference already checked.
   */
  private ViewTimeLineBinding(@NonNull RelativeLayout root, @NonNull TextView saveButton,
          @NonNull SeekBar handlerSeekBar, @NonNull ImageView playIcon,
          @NonNull RelativeLayout layout, @NonNull RelativeLayout surfaceLayout,
          @NonNull TextView lineTopText, @NonNull RelativeLayout containerLayout,
          @NonNull TextView textSizeView, @NonNull TextView textTimeView, @NonNull TextView textTimeSelectionView,
          @NonNull RangeSeekBarView timeLineBar, @NonNull TimeLineView timeLineView,
          @NonNull RelativeLayout timeTextLayout, @NonNull ProgressBarView progressBarView,
          @NonNull VideoView videoLoader) {
    this.root = root;
    this.saveButton = saveButton;
    this.handlerSeekBar = handlerSeekBar;
    this.playIcon = playIcon;
    this.layout = layout;
    this.surfaceLayout = surfaceLayout;
    this.lineTopText = lineTopText;
    this.containerLayout = containerLayout;
    this.textSizeView = textSizeView;
    this.textTimeView = textTimeView;
    this.textTimeSelectionView = textTimeSelectionView;
    this.timeLineBar = timeLineBar;
    this.timeLineView = timeLineView;
    this.timeTextLayout = timeTextLayout;
    this.progressBarView = progressBarView;
    this.videoLoader = videoLoader;
  }

  @NonNull
  public static ViewTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but never attaches the view itself. The caller's
    // attachToParent flag decides whether the view is added below.
    View view = inflater.inflate(R.layout.view_time_line, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewTimeLineBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the shared error path can name it. For instance, a
    // layout missing timeLineView breaks with id equal to R.id.timeLineView after the first eleven
    // lookups succeeded.
    int id;
    missingId: {
      // btSave is bound as a TextView, so the layout element with that ID must be a TextView or a
      // subclass, or the assignment's cast fails.
      id = R.id.btSave;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.handlerTop;
      SeekBar handlerSeekBar = rootView.findViewById(id);
      if (handlerSeekBar == null) {
        break missingId;
      }

      id = R.id.icon_video_play;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout surfaceLayout = rootView.findViewById(id);
      if (surfaceLayout == null) {
        break missingId;
      }

      id = R.id.lineTop;
      TextView lineTopText = rootView.findViewById(id);
      if (lineTopText == null) {
        break missingId;
      }

      id = R.id.rlView;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSizeView = rootView.findViewById(id);
      if (textSizeView == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTimeView = rootView.findViewById(id);
      if (textTimeView == null) {
        break missingId;
      }

      id = R.id.textTimeSelection;
      TextView textTimeSelectionView = rootView.findViewById(id);
      if (textTimeSelectionView == null) {
        break missingId;
      }

      id = R.id.timeLineBar;
      // Field and ID names diverge: timeLineBar holds the RangeSeekBarView, the ProgressBarView
      // below comes from timeVideoView, and the VideoView comes from video_loader.
      RangeSeekBarView timeLineBar = rootView.findViewById(id);
      if (timeLineBar == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeLineView timeLineView = rootView.findViewById(id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.timeText;
      RelativeLayout timeTextLayout = rootView.findViewById(id);
      if (timeTextLayout == null) {
        break missingId;
      }

      id = R.id.timeVideoView;
      ProgressBarView progressBarView = rootView.findViewById(id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.video_loader;
      VideoView videoLoader = rootView.findViewById(id);
      if (videoLoader == null) {
        break missingId;
      }

      return new ViewTimeLineBinding((RelativeLayout) rootView, saveButton, handlerSeekBar,
          playIcon, layout, surfaceLayout, lineTopText, containerLayout, textSizeView, textTimeView,
          textTimeSelectionView, timeLineBar, timeLineView, timeTextLayout, progressBarView,
          videoLoader);
    }
    // Reached only after a break. The failing ID becomes a resource name such as
    // package:id/video_loader, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
