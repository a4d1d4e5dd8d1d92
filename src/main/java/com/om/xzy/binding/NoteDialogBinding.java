/*
 * Gives typed access to the cancel and OK rows, the title label and the editable field of the
 * dialog_note layout. bind checks that each one exists before the private constructor stores them.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.ClearEditText;
import com.om.app.R;

public final class NoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel and OK controls are LinearLayouts, not buttons, so any click handling is set on
   * these rows.
   */
  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final LinearLayout okBtn;

  @NonNull
  public final TextView title;

  /**
   * This field is bound to the id titleId, not to an id named after titleEdit.
   */
  @NonNull
  public final ClearEditText titleEdit;

  private NoteDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelBtn,
      @NonNull LinearLayout okBtn, @NonNull TextView title, @NonNull ClearEditText titleEdit) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.title = title;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so a true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: cancelBtn is checked first, so a layout missing both cancelBtn
    // and titleId reports cancelBtn.
    missingId: {
      id = R.id.cancelBtn;
      LinearLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      LinearLayout okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleId;
      ClearEditText titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NoteDialogBinding((LinearLayout) rootView, cancelBtn, okBtn, title, titleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
