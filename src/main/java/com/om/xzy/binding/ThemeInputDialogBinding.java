/*
 * Gives typed access to the background image, clearable input field, input row and submit image of
 * the dialog_menu_theme_input layout under a ConstraintLayout root. bind resolves all four before
 * the private constructor stores them, so a returned instance has no null field.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.ClearEditText;
import com.om.app.R;

public final class ThemeInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ClearEditText inputCet;

  @NonNull
  public final LinearLayout inputLl;

  /**
   * Typed as ImageView, so a view of another class under submit_tv would throw ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final ImageView submitTv;

  private ThemeInputDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ClearEditText inputCet, @NonNull LinearLayout inputLl, @NonNull ImageView submitTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.inputCet = inputCet;
    this.inputLl = inputLl;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name. The inflater gets the parent only for layout
    // params, and attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_menu_theme_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run bg_iv, input_cet, input_ll, submit_tv, so the first of these that is absent from
    // the layout is the one reported.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.input_cet;
      ClearEditText inputCet = rootView.findViewById(id);
      if (inputCet == null) {
        break missingId;
      }

      id = R.id.input_ll;
      LinearLayout inputLl = rootView.findViewById(id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      ImageView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ThemeInputDialogBinding((ConstraintLayout) rootView, bgIv, inputCet, inputLl,
          submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
