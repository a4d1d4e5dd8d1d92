/*
 * Binds the dialog_more2 layout, a LinearLayout root holding four TextViews found under cancel_tv,
 * del_tv, export_tv and rename_tv. The inflate overloads create the layout and pass its root to
 * bind. bind checks the four ids in order and returns a new instance only when all are present. A
 * missing id ends binding with a NullPointerException that carries that view's resource name.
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

public final class DialogMore2Binding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final TextView renameTv;

  private DialogMore2Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView delTv, @NonNull TextView exportTv, @NonNull TextView renameTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.delTv = delTv;
    this.exportTv = exportTv;
    this.renameTv = renameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMore2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root, which bind needs. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_more2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMore2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null one decides the id named in the exception.
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportTv = rootView.findViewById(id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      TextView renameTv = rootView.findViewById(id);
      if (renameTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogMore2Binding((LinearLayout) rootView, cancelTv, delTv, exportTv, renameTv);
    }
    // Example: if only rename_tv is absent, id holds R.id.rename_tv here after the three earlier
    // lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
