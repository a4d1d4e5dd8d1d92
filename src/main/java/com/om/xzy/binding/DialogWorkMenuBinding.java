/*
 * Holds the cancel, delete and rename text views of the dialog_work_menu layout under its
 * LinearLayout root. The inflate overloads build the tree and hand its root to bind, which looks
 * up the three views by ID in alphabetical order. bind builds the holder only when all three are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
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

import com.om.app.R;

public final class DialogWorkMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView renameTv;

  /**
   * Private, so instances come only from bind after each argument has been checked for null.
   */
  private DialogWorkMenuBinding(@NonNull LinearLayout root, @NonNull TextView cancelTv,
      @NonNull TextView deleteTv, @NonNull TextView renameTv) {
    this.root = root;
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.renameTv = renameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWorkMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns it rather than the parent; addView then
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_work_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      TextView renameTv = rootView.findViewById(id);
      if (renameTv == null) {
        break missingId;
      }

      return new DialogWorkMenuBinding((LinearLayout) rootView, cancelTv, deleteTv, renameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
