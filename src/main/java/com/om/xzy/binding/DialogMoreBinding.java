/*
 * Binds the dialog_more layout: a LinearLayout root holding four text views, exposed as
 * cancelText, deleteText, exportText and renameText. Callers get an instance through inflate,
 * which builds the layout, or through bind when the view tree already exists. Both paths end in
 * the same lookup sequence, which stops at the first missing view.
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

public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView exportText;

  @NonNull
  public final TextView renameText;

  private DialogMoreBinding(@NonNull LinearLayout root, @NonNull TextView cancelText,
      @NonNull TextView deleteText, @NonNull TextView exportText, @NonNull TextView renameText) {
    this.root = root;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
    this.exportText = exportText;
    this.renameText = renameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cancel, delete, export, rename. Example: with cancel_tv and
      // del_tv present but export_tv absent, the third check breaks out with id still export_tv,
      // so that ID is reported and rename_tv is never looked up.
      id = R.id.cancel_tv;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView deleteText = (TextView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportText = (TextView) rootView.findViewById(id);
      if (exportText == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      TextView renameText = (TextView) rootView.findViewById(id);
      if (renameText == null) {
        break missingId;
      }

      return new DialogMoreBinding((LinearLayout) rootView, cancelText, deleteText, exportText,
          renameText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
