/*
 * Gives the activity_dancing_photo layout typed final fields, so callers don't have to look up
 * each view themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by ID and wraps the included title bar in a TitleBarBinding. Only
 * after all of that does it run the private constructor. If a child is missing, bind throws an
 * exception that names that ID, so an instance is only built after every lookup has returned a
 * view.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;

public final class ActivityDancingPhotoBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final Button btnCreate;

  @androidx.annotation.NonNull
  public final LinearLayout fragmentContainer;

  @androidx.annotation.NonNull
  public final RecyclerView rvUploads;

  /**
   * Holds a nested binding from TitleBarBinding.bind, not the plain View found at R.id.titleBar.
   */
  @androidx.annotation.NonNull
  public final TitleBarBinding titleBar;

  @androidx.annotation.NonNull
  public final View viewUpload;

  private ActivityDancingPhotoBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Button btnCreate, @androidx.annotation.NonNull LinearLayout fragmentContainer,
      @androidx.annotation.NonNull RecyclerView rvUploads,
      @androidx.annotation.NonNull TitleBarBinding titleBar, @androidx.annotation.NonNull View viewUpload) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.fragmentContainer = fragmentContainer;
    this.rvUploads = rvUploads;
    this.titleBar = titleBar;
    this.viewUpload = viewUpload;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityDancingPhotoBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityDancingPhotoBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root, not parent, while parent still
    // supplies layout params. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dancing_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityDancingPhotoBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found. For example, if btnCreate is found but fragment_container_ll is not, id equals
    // R.id.fragment_container_ll when control reaches the throw.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.fragment_container_ll;
      LinearLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.rvUploads;
      RecyclerView rvUploads = rootView.findViewById(id);
      if (rvUploads == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check on titleBar, so this call never receives null from here.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.viewUpload;
      View viewUpload = rootView.findViewById(id);
      if (viewUpload == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDancingPhotoBinding((ConstraintLayout) rootView, btnCreate,
          fragmentContainer, rvUploads, binding_titleBar, viewUpload);
    }
    // Reached only through a break. It turns the numeric ID left in id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
