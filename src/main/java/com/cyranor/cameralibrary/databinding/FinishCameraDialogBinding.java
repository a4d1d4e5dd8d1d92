/*
 * Wraps the dialog_finish_camera layout, which has a ConstraintLayout root holding a button and a
 * RecyclerView. inflate builds the views and passes the root to bind. bind looks up btComplete and
 * then rvList, and throws a NullPointerException naming the first one that is absent. getRoot
 * returns the root view that was cast during bind.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class FinishCameraDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btComplete;

  @NonNull
  public final RecyclerView rvList;

  private FinishCameraDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btComplete, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishCameraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishCameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the bound root is the layout's own view. Passing parent only lends it
    // layout params, and a true flag adds it below.
    View root = inflater.inflate(R.layout.dialog_finish_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishCameraDialogBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks here with id set to that view's ID, which feeds the
    // message below.
    missingId: {
      id = R.id.btComplete;
      Button btComplete = rootView.findViewById(id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type with both
      // children present fails here with ClassCastException.
      return new FinishCameraDialogBinding((ConstraintLayout) rootView, btComplete, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
