/*
 * Gives typed access to the two children of the item_ai_curses_left layout, whose root is a
 * ConstraintLayout: numTv, a GradientView, and titleTv. bind looks both up by id, and the inflate
 * overloads build the tree and pass it to bind.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class ItemAiCursesLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientView numTv;

  @NonNull
  public final TextView titleTv;

  private ItemAiCursesLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView numTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCursesLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCursesLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the layout root is returned and, when asked, added
    // to the non-null parent afterward.
    View root = inflater.inflate(R.layout.item_ai_curses_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCursesLeftBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves the id of the first missing child for
    // the error message.
    missingId: {
      id = R.id.num_tv;
      GradientView numTv = (GradientView) rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemAiCursesLeftBinding((ConstraintLayout) rootView, numTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
