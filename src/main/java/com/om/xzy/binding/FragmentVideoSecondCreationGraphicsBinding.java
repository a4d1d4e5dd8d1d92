/*
 * Holds typed references to nineteen child views of the fragment_video_second_creation_graphics
 * layout, whose root is a NestedScrollView. inflate builds the view tree, optionally adds it to a
 * parent, and passes it to bind; bind can also be called on a tree inflated elsewhere. bind
 * searches the tree for each view by id in a fixed sequence and constructs the binding only after
 * every lookup succeeds, so all public fields are non-null once an instance exists. The fields are
 * final and set once in the private constructor, so a binding keeps the same view references for
 * its whole life.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;

public final class FragmentVideoSecondCreationGraphicsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final NestedScrollView rootView;

  @androidx.annotation.NonNull
  public final RecyclerView rvVideoCreate;

  @androidx.annotation.NonNull
  public final TextView vfxInstructionsTv;

  @androidx.annotation.NonNull
  public final ConstraintLayout vfxSelectCl;

  @androidx.annotation.NonNull
  public final RecyclerView vfxSelectRv;

  @androidx.annotation.NonNull
  public final TextView vfxSelectTv;

  @androidx.annotation.NonNull
  public final TextView videoCreateSet;

  @androidx.annotation.NonNull
  public final ConstraintLayout videoEndCl;

  @androidx.annotation.NonNull
  public final ImageView videoEndIv;

  @androidx.annotation.NonNull
  public final RecyclerView videoEndRv;

  @androidx.annotation.NonNull
  public final TextView videoEndTv;

  @androidx.annotation.NonNull
  public final RecyclerView videoEndTypeRv;

  @androidx.annotation.NonNull
  public final RecyclerView videoRegulateRv;

  @androidx.annotation.NonNull
  public final TextView videoRegulateTv;

  @androidx.annotation.NonNull
  public final ConstraintLayout videoStartCl;

  /**
   * Looked up under its own id, video_start_cl1, separately from videoStartCl's video_start_cl.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout videoStartCl1;

  @androidx.annotation.NonNull
  public final ImageView videoStartIv;

  @androidx.annotation.NonNull
  public final RecyclerView videoStartRv;

  @androidx.annotation.NonNull
  public final TextView videoStartTv;

  @androidx.annotation.NonNull
  public final RecyclerView videoStartTypeRv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private FragmentVideoSecondCreationGraphicsBinding(@androidx.annotation.NonNull NestedScrollView rootView,
      @androidx.annotation.NonNull RecyclerView rvVideoCreate, @androidx.annotation.NonNull TextView vfxInstructionsTv,
      @androidx.annotation.NonNull ConstraintLayout vfxSelectCl, @androidx.annotation.NonNull RecyclerView vfxSelectRv,
      @androidx.annotation.NonNull TextView vfxSelectTv, @androidx.annotation.NonNull TextView videoCreateSet,
      @androidx.annotation.NonNull ConstraintLayout videoEndCl, @androidx.annotation.NonNull ImageView videoEndIv,
      @androidx.annotation.NonNull RecyclerView videoEndRv, @androidx.annotation.NonNull TextView videoEndTv,
      @androidx.annotation.NonNull RecyclerView videoEndTypeRv, @androidx.annotation.NonNull RecyclerView videoRegulateRv,
      @androidx.annotation.NonNull TextView videoRegulateTv, @androidx.annotation.NonNull ConstraintLayout videoStartCl,
      @androidx.annotation.NonNull ConstraintLayout videoStartCl1, @androidx.annotation.NonNull ImageView videoStartIv,
      @androidx.annotation.NonNull RecyclerView videoStartRv, @androidx.annotation.NonNull TextView videoStartTv,
      @androidx.annotation.NonNull RecyclerView videoStartTypeRv) {
    this.rootView = rootView;
    this.rvVideoCreate = rvVideoCreate;
    this.vfxInstructionsTv = vfxInstructionsTv;
    this.vfxSelectCl = vfxSelectCl;
    this.vfxSelectRv = vfxSelectRv;
    this.vfxSelectTv = vfxSelectTv;
    this.videoCreateSet = videoCreateSet;
    this.videoEndCl = videoEndCl;
    this.videoEndIv = videoEndIv;
    this.videoEndRv = videoEndRv;
    this.videoEndTv = videoEndTv;
    this.videoEndTypeRv = videoEndTypeRv;
    this.videoRegulateRv = videoRegulateRv;
    this.videoRegulateTv = videoRegulateTv;
    this.videoStartCl = videoStartCl;
    this.videoStartCl1 = videoStartCl1;
    this.videoStartIv = videoStartIv;
    this.videoStartRv = videoStartRv;
    this.videoStartTv = videoStartTv;
    this.videoStartTypeRv = videoStartTypeRv;
  }

  @Override
  @androidx.annotation.NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentVideoSecondCreationGraphicsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentVideoSecondCreationGraphicsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false keeps it
    // detached until the step below.
    View root = inflater.inflate(R.layout.fragment_video_second_creation_graphics, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root pointing at the inflated
      // layout, since LayoutInflater returns the parent instead when it attaches; parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentVideoSecondCreationGraphicsBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and findViewById searches the whole tree under rootView;
      // the first lookup that returns null decides which id the error names.
      id = R.id.rvVideoCreate;
      RecyclerView rvVideoCreate = rootView.findViewById(id);
      if (rvVideoCreate == null) {
        break missingId;
      }

      id = R.id.vfx_instructions_tv;
      TextView vfxInstructionsTv = rootView.findViewById(id);
      if (vfxInstructionsTv == null) {
        break missingId;
      }

      id = R.id.vfx_select_cl;
      ConstraintLayout vfxSelectCl = rootView.findViewById(id);
      if (vfxSelectCl == null) {
        break missingId;
      }

      id = R.id.vfx_select_rv;
      RecyclerView vfxSelectRv = rootView.findViewById(id);
      if (vfxSelectRv == null) {
        break missingId;
      }

      id = R.id.vfx_select_tv;
      TextView vfxSelectTv = rootView.findViewById(id);
      if (vfxSelectTv == null) {
        break missingId;
      }

      id = R.id.videoCreateSet;
      TextView videoCreateSet = rootView.findViewById(id);
      if (videoCreateSet == null) {
        break missingId;
      }

      id = R.id.video_end_cl;
      ConstraintLayout videoEndCl = rootView.findViewById(id);
      if (videoEndCl == null) {
        break missingId;
      }

      // If video_end_iv is absent, the seven lookups above succeed, the break leaves id set to
      // R.id.video_end_iv, the exception names that id, and the later views are never searched.
      id = R.id.video_end_iv;
      ImageView videoEndIv = rootView.findViewById(id);
      if (videoEndIv == null) {
        break missingId;
      }

      id = R.id.video_end_rv;
      RecyclerView videoEndRv = rootView.findViewById(id);
      if (videoEndRv == null) {
        break missingId;
      }

      id = R.id.video_end_tv;
      TextView videoEndTv = rootView.findViewById(id);
      if (videoEndTv == null) {
        break missingId;
      }

      id = R.id.video_end_type_rv;
      RecyclerView videoEndTypeRv = rootView.findViewById(id);
      if (videoEndTypeRv == null) {
        break missingId;
      }

      id = R.id.video_regulate_rv;
      RecyclerView videoRegulateRv = rootView.findViewById(id);
      if (videoRegulateRv == null) {
        break missingId;
      }

      id = R.id.video_regulate_tv;
      TextView videoRegulateTv = rootView.findViewById(id);
      if (videoRegulateTv == null) {
        break missingId;
      }

      id = R.id.video_start_cl;
      ConstraintLayout videoStartCl = rootView.findViewById(id);
      if (videoStartCl == null) {
        break missingId;
      }

      id = R.id.video_start_cl1;
      ConstraintLayout videoStartCl1 = rootView.findViewById(id);
      if (videoStartCl1 == null) {
        break missingId;
      }

      id = R.id.video_start_iv;
      ImageView videoStartIv = rootView.findViewById(id);
      if (videoStartIv == null) {
        break missingId;
      }

      id = R.id.video_start_rv;
      RecyclerView videoStartRv = rootView.findViewById(id);
      if (videoStartRv == null) {
        break missingId;
      }

      id = R.id.video_start_tv;
      TextView videoStartTv = rootView.findViewById(id);
      if (videoStartTv == null) {
        break missingId;
      }

      // Last lookup; only when it also succeeds does control reach the constructor call instead of
      // falling out of the labelled block.
      id = R.id.video_start_type_rv;
      RecyclerView videoStartTypeRv = rootView.findViewById(id);
      if (videoStartTypeRv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast still throws
      // ClassCastException if the passed root is not a NestedScrollView, even when every child
      // exists.
      return new FragmentVideoSecondCreationGraphicsBinding((NestedScrollView) rootView, rvVideoCreate,
          vfxInstructionsTv, vfxSelectCl, vfxSelectRv, vfxSelectTv, videoCreateSet, videoEndCl,
          videoEndIv, videoEndRv, videoEndTv, videoEndTypeRv, videoRegulateRv, videoRegulateTv,
          videoStartCl, videoStartCl1, videoStartIv, videoStartRv, videoStartTv, videoStartTypeRv);
    }
    // getResourceName returns the full package:type/name form, so the message points to the exact
    // layout id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a complete binding or an
    // exception naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
