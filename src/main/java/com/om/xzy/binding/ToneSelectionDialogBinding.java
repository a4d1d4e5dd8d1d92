/*
 * Binds the five child views of the dialog_tone_selection layout and its ConstraintLayout root to
 * final fields. inflate creates the layout and forwards its root to bind. bind checks each id in
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class ToneSelectionDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * Declared as ChineseNumberEditText, so the view under input_et must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ChineseNumberEditText inputEdit;

  @androidx.annotation.NonNull
  public final ImageView closeImage;

  @androidx.annotation.NonNull
  public final TextView okText;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView titleText;

  private ToneSelectionDialogBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ChineseNumberEditText inputEdit,
      @androidx.annotation.NonNull ImageView closeImage, @androidx.annotation.NonNull TextView okText,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull TextView titleText) {
    this.root = root;
    this.inputEdit = inputEdit;
    this.closeImage = closeImage;
    this.okText = okText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ToneSelectionDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ToneSelectionDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the layout root that bind expects. If
    // attachToParent is true, the root is added to parent, which must be non-null then.
    View root = inflater.inflate(R.layout.dialog_tone_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ToneSelectionDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path after this block, with id naming the view that was
    // not found. Falling through every check returns the finished binding.
    missingId: {
      id = R.id.input_et;
      ChineseNumberEditText inputEdit = rootView.findViewById(R.id.input_et);
      if (inputEdit == null) {
        break missingId;
      }

      // Same id name as the close button in the dialog_pc layout; each bind searches only its own
      // tree, so the two do not collide.
      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okText = rootView.findViewById(R.id.ok_tv);
      if (okText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(R.id.title_tv);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ToneSelectionDialogBinding((ConstraintLayout) rootView, inputEdit, closeImage,
          okText, recyclerView, titleText);
    }
    // Runs only after a break. It resolves the stored id to its package:id/entry name, so the
    // thrown message identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
