/*
 * Binds the tvContent and tvDate text views of the item_float_dialog layout, under a
 * ConstraintLayout root. inflate builds the layout and defers to bind, which finds both views
 * before constructing the binding and otherwise throws with the missing id's name.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class FloatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private FloatDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; it is inflated against with false so
   * that root, not parent, reaches bind.
   */
  @NonNull
  public static FloatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_float_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out at the first one missing.
    int id;
    // tvContent is looked up first, so if both ids are absent the message names tvContent.
    missingId: {
      id = R.id.tvContent;
      // The typed assignment casts the result, so a non-TextView with this id throws
      // ClassCastException rather than breaking out.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast.
      return new FloatDialogBinding((ConstraintLayout) rootView, tvContent, tvDate);
    }
    // getResourceName gives the readable name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
