/*
 * Binds the eleven views of the dialog_img_video_record layout to typed fields. These include
 * AudioWaveView and ChineseNumberEditText widgets and a ConstraintLayout Group. inflate creates
 * the layout and delegates to bind, which checks each id in declaration order. The binding is
 * built only once every lookup succeeds, and the first missing id ends the search with a
 * NullPointerException naming it. The root must be a ConstraintLayout, because bind casts it
 * unchecked.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.AudioWaveView;
import com.om.xzy.widget.ChineseNumberEditText;

public final class ImgVideoRecordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioWaveView audioView;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final ChineseNumberEditText etContent;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, so it is found by id like the
   * other views.
   */
  @NonNull
  public final Group groupAudioView;

  @NonNull
  public final ImageView ivRecordingBg;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTouchTip;

  private ImgVideoRecordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioWaveView audioView, @NonNull Button btnRecord,
      @NonNull ChineseNumberEditText etContent, @NonNull Group groupAudioView,
      @NonNull ImageView ivRecordingBg, @NonNull TextView tvClear, @NonNull TextView tvDuration,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTouchTip) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.btnRecord = btnRecord;
    this.etContent = etContent;
    this.groupAudioView = groupAudioView;
    this.ivRecordingBg = ivRecordingBg;
    this.tvClear = tvClear;
    this.tvDuration = tvDuration;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTouchTip = tvTouchTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgVideoRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgVideoRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent supplies only layout params. Attaching happens in
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_img_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgVideoRecordDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All eleven lookups share one id variable, and each assignment comes right before its lookup.
    // If audioView through tvTitle resolve but tvTotal does not, id holds R.id.tvTotal at the
    // break, tvTouchTip is never searched, and the message names tvTotal.
    missingId: {
      id = R.id.audioView;
      // findViewById infers its return type from this variable. A view with this id of an
      // incompatible class therefore throws a ClassCastException instead of breaking out to the
      // missing-view path.
      AudioWaveView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.etContent;
      ChineseNumberEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.groupAudioView;
      Group groupAudioView = rootView.findViewById(id);
      if (groupAudioView == null) {
        break missingId;
      }

      id = R.id.ivRecordingBg;
      ImageView ivRecordingBg = rootView.findViewById(id);
      if (ivRecordingBg == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTouchTip;
      TextView tvTouchTip = rootView.findViewById(id);
      if (tvTouchTip == null) {
        break missingId;
      }

      // The references are passed in the order of the constructor's parameters. Adding a view
      // means adding a lookup above, a parameter to the constructor, and an argument here in the
      // matching position.
      return new ImgVideoRecordDialogBinding((ConstraintLayout) rootView, audioView, btnRecord,
          etContent, groupAudioView, ivRecordingBg, tvClear, tvDuration, tvTip, tvTitle, tvTotal,
          tvTouchTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
