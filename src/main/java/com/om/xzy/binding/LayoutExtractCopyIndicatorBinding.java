/*
 * Gives typed access to the views of the layout_extract_copy_indicator layout, whose root is a
 * LinearLayout. The inflate overloads build the tree, and bind finds three children by id: a
 * ConstraintLayout, a plain View and a TextView. It stores them through the private constructor,
 * and the first one missing raises a NullPointerException naming its id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class LayoutExtractCopyIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout indicatorCl;

  /**
   * Typed only as View, so whatever view carries indicator_ima is accepted without a cast.
   */
  @NonNull
  public final View indicatorIma;

  @NonNull
  public final TextView indicatorText;

  private LayoutExtractCopyIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout indicatorCl, @NonNull View indicatorIma,
      @NonNull TextView indicatorText) {
    this.rootView = rootView;
    this.indicatorCl = indicatorCl;
    this.indicatorIma = indicatorIma;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtractCopyIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtractCopyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater always returns the layout root.
    View root = inflater.inflate(R.layout.layout_extract_copy_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtractCopyIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first child not found.
    missingId: {
      id = R.id.indicator_cl;
      ConstraintLayout indicatorCl = (ConstraintLayout) rootView.findViewById(id);
      if (indicatorCl == null) {
        break missingId;
      }

      id = R.id.indicator_ima;
      View indicatorIma = rootView.findViewById(id);
      if (indicatorIma == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = (TextView) rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      return new LayoutExtractCopyIndicatorBinding((LinearLayout) rootView, indicatorCl,
          indicatorIma, indicatorText);
    }
    // The message uses the id's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
