/*
 * Gives typed access to the two TextViews of the item_video_create_set_list layout under a
 * ConstraintLayout root. The inflate overloads build the tree and call bind. bind resolves both
 * views by ID and throws a NullPointerException naming the first missing one, so a constructed
 * binding never contains nulls.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class VideoCreateSetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVideoSetDes;

  @NonNull
  public final TextView tvVideoSetName;

  private VideoCreateSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVideoSetDes, @NonNull TextView tvVideoSetName) {
    this.rootView = rootView;
    this.tvVideoSetDes = tvVideoSetDes;
    this.tvVideoSetName = tvVideoSetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCreateSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no layout parameters from a parent and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCreateSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_create_set_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCreateSetItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvVideoSetDes;
      TextView tvVideoSetDes = rootView.findViewById(id);
      if (tvVideoSetDes == null) {
        break missingId;
      }

      id = R.id.tvVideoSetName;
      TextView tvVideoSetName = rootView.findViewById(id);
      if (tvVideoSetName == null) {
        break missingId;
      }

      // Both parameters are TextView, so swapping these arguments would still compile but put each
      // view in the other's field.
      return new VideoCreateSetItemBinding((ConstraintLayout) rootView, tvVideoSetDes,
          tvVideoSetName);
    }
    // If tvVideoSetDes is missing, id is R.id.tvVideoSetDes and the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
