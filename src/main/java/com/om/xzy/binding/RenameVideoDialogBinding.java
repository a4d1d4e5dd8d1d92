/*
 * Gives typed access to the dialog_rename_video layout: a LinearLayout root with a cancel
 * TextView, an EditText and a submit TextView. inflate builds the tree and passes it to bind. bind
 * resolves each child by id and constructs the binding only if all three exist. Because the
 * constructor is private, every instance comes from bind, with every field non-null.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class RenameVideoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelTv;

  /**
   * Typed as EditText, so bind throws ClassCastException if rename_et in the layout is a plain
   * TextView or any other view that is not an EditText.
   */
  @NonNull
  public final EditText renameEt;

  @NonNull
  public final TextView submitTv;

  private RenameVideoDialogBinding(@NonNull LinearLayout root, @NonNull TextView cancelTv,
      @NonNull EditText renameEt, @NonNull TextView submitTv) {
    this.root = root;
    this.cancelTv = cancelTv;
    this.renameEt = renameEt;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RenameVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachment off returns the layout root rather than the
    // parent. addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.dialog_rename_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameVideoDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.rename_et;
      EditText renameEt = rootView.findViewById(id);
      if (renameEt == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new RenameVideoDialogBinding((LinearLayout) rootView, cancelTv, renameEt, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
