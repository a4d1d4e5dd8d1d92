/*
 * Gives typed access to the dialog_quality layout, which has a ConstraintLayout root holding a
 * GradientView, an ImageView, a RecyclerView and a TextView. inflate builds the tree and hands its
 * root to bind. bind looks up the four ids in turn and returns an instance only when every one
 * resolves.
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

import com.mingyang.common.widget.GradientView;
import com.om.app.R;

public final class DialogQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientView btnSure;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private DialogQualityBinding(@NonNull ConstraintLayout rootView, @NonNull GradientView btnSure,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so no container supplies layout parameters and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only shapes layout parameters, and
    // the addView below attaches it when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQualityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The order btnSure, ivClose, rvList, tvTitle decides which id is reported. If rvList and
    // tvTitle are both absent, id is left at R.id.rvList and the message names rvList.
    missingId: {
      id = R.id.btnSure;
      GradientView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new DialogQualityBinding((ConstraintLayout) rootView, btnSure, ivClose, rvList,
          tvTitle);
    }
    // Reaching this line means a break fired; the NullPointerException carries the resource name,
    // for example package:id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
