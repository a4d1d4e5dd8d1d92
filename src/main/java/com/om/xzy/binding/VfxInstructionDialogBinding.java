/*
 * Binds the dialog_vfx_instruction layout, a ConstraintLayout holding two ImageViews, four
 * TextViews, a RecyclerView and two MultiSampleVideo players. inflate builds the tree, attaches it
 * only when asked and passes it to bind. bind looks up all nine children one after another and
 * builds the binding only if every one exists; the first absent ID aborts with a
 * NullPointerException naming that resource. The two player fields refer to distinct views,
 * video_player and video_player2, so code driving playback must address each separately.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.video.MultiSampleVideo;

public final class VfxInstructionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView rawVideoText;

  @NonNull
  public final TextView referenceVideoText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView vfxSelectList;

  @NonNull
  public final MultiSampleVideo videoPlayer;

  @NonNull
  public final MultiSampleVideo videoPlayer2;

  private VfxInstructionDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView bgImage,
      @NonNull ImageView closeImage, @NonNull TextView rawVideoText,
      @NonNull TextView referenceVideoText, @NonNull TextView tipText, @NonNull TextView titleText,
      @NonNull RecyclerView vfxSelectList, @NonNull MultiSampleVideo videoPlayer,
      @NonNull MultiSampleVideo videoPlayer2) {
    this.root = root;
    this.bgImage = bgImage;
    this.closeImage = closeImage;
    this.rawVideoText = rawVideoText;
    this.referenceVideoText = referenceVideoText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.vfxSelectList = vfxSelectList;
    this.videoPlayer = videoPlayer;
    this.videoPlayer2 = videoPlayer2;
  }

  @NonNull
  public static VfxInstructionDialogBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for nine nested ifs: each failed lookup breaks out with id still
    // set, sending control to the shared error path after the block.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.raw_video_tv;
      TextView rawVideoText = rootView.findViewById(id);
      if (rawVideoText == null) {
        break missingId;
      }

      id = R.id.reference_video_tv;
      TextView referenceVideoText = rootView.findViewById(id);
      if (referenceVideoText == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vfx_select_rv;
      RecyclerView vfxSelectList = rootView.findViewById(id);
      if (vfxSelectList == null) {
        break missingId;
      }

      // findViewById's generic return type casts the view to MultiSampleVideo at this assignment;
      // if the layout declared a different class at this ID, a ClassCastException arises here
      // rather than the missing-view error.
      id = R.id.video_player;
      MultiSampleVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player2;
      MultiSampleVideo videoPlayer2 = rootView.findViewById(id);
      if (videoPlayer2 == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; several share a type, so swapping two
      // TextViews here would compile yet bind the wrong views.
      return new VfxInstructionDialogBinding((ConstraintLayout) rootView, bgImage, closeImage,
          rawVideoText, referenceVideoText, tipText, titleText, vfxSelectList, videoPlayer,
          videoPlayer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VfxInstructionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfxInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView below covers both choices while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_vfx_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
