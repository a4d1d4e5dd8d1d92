/*
 * Gives typed access to the sixteen child views of the activity_composition_correction layout
 * under a ConstraintLayout root. Callers get an instance through inflate, which builds the layout
 * and forwards its root to bind, or through bind on a root they already hold. bind resolves each
 * child by id in a fixed sequence and stops at the first absence with a NullPointerException
 * naming that id. Only when every lookup succeeds does it call the private constructor. The
 * returned object just holds the references and reads nothing back from the views.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class CompositionCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgBottomIv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView bottomTitleTv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView fullReviewTv;

  @NonNull
  public final LinearLayout fullTextPolishingLl;

  /**
   * Two RecyclerView fields are told apart only by their ids, image_rv here and recycler_view
   * below, so swapping those ids in the layout would swap the two lists without any error.
   */
  @NonNull
  public final RecyclerView imageRv;

  /**
   * Typed as plain View, so any view class that carries line_view passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView markIv;

  @NonNull
  public final TextView numberWordsTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView scoreMarkerTv;

  @NonNull
  public final TextView shareTv;

  /**
   * Parameters follow the same order as the lookups in bind, and the values are stored unchecked.
   * Because the constructor is private, bind is the only path into it, and bind guarantees none of
   * them is null.
   */
  private CompositionCorrectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgBottomIv,
      @NonNull LinearLayout bottomLl, @NonNull LinearLayout bottomSheet,
      @NonNull TextView bottomTitleTv, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView fullReviewTv, @NonNull LinearLayout fullTextPolishingLl,
      @NonNull RecyclerView imageRv, @NonNull View lineView, @NonNull ImageView markIv,
      @NonNull TextView numberWordsTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView resultTv, @NonNull TextView saveTv, @NonNull TextView scoreMarkerTv,
      @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.bgBottomIv = bgBottomIv;
    this.bottomLl = bottomLl;
    this.bottomSheet = bottomSheet;
    this.bottomTitleTv = bottomTitleTv;
    this.coordinatorLayout = coordinatorLayout;
    this.fullReviewTv = fullReviewTv;
    this.fullTextPolishingLl = fullTextPolishingLl;
    this.imageRv = imageRv;
    this.lineView = lineView;
    this.markIv = markIv;
    this.numberWordsTv = numberWordsTv;
    this.recyclerView = recyclerView;
    this.resultTv = resultTv;
    this.saveTv = saveTv;
    this.scoreMarkerTv = scoreMarkerTv;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositionCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot build layout params for the root, so its
    // layout_ width and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositionCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below instead, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_composition_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompositionCorrectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With sixteen sequential lookups the reported id depends on order. If both bottom_sheet and
    // save_tv are absent, the break happens at bottom_sheet and save_tv is never searched.
    missingId: {
      id = R.id.bg_bottom_iv;
      ImageView bgBottomIv = rootView.findViewById(id);
      if (bgBottomIv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_title_tv;
      TextView bottomTitleTv = rootView.findViewById(id);
      if (bottomTitleTv == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // findViewById searches the root's subtree, so this CoordinatorLayout can sit at any depth
      // below the ConstraintLayout root.
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.full_review_tv;
      TextView fullReviewTv = rootView.findViewById(id);
      if (fullReviewTv == null) {
        break missingId;
      }

      id = R.id.full_text_polishing_ll;
      LinearLayout fullTextPolishingLl = rootView.findViewById(id);
      if (fullTextPolishingLl == null) {
        break missingId;
      }

      id = R.id.image_rv;
      RecyclerView imageRv = rootView.findViewById(id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mark_iv;
      ImageView markIv = rootView.findViewById(id);
      if (markIv == null) {
        break missingId;
      }

      id = R.id.number_words_tv;
      TextView numberWordsTv = rootView.findViewById(id);
      if (numberWordsTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = rootView.findViewById(id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.score_marker_tv;
      TextView scoreMarkerTv = rootView.findViewById(id);
      if (scoreMarkerTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, and any other root class
      // throws ClassCastException here.
      return new CompositionCorrectionBinding((ConstraintLayout) rootView, bgBottomIv, bottomLl,
          bottomSheet, bottomTitleTv, coordinatorLayout, fullReviewTv, fullTextPolishingLl,
          imageRv, lineView, markIv, numberWordsTv, recyclerView, resultTv, saveTv,
          scoreMarkerTv, shareTv);
    }
    // getResourceName returns the package:id/entry form, so a missing share_tv yields a message
    // ending in id/share_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
