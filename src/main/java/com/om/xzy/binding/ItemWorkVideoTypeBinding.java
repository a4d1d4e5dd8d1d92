/*
 * Wraps the item_work_video_type layout, whose ConstraintLayout root also serves as the itemLayout
 * field, plus one TextView for the work type. bind casts the root first and then looks up
 * tv_work_type. If that view is missing, bind throws with its resource name.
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

import com.om.app.R;

public final class ItemWorkVideoTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView workTypeTv;

  private ItemWorkVideoTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView workTypeTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.workTypeTv = workTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root's layout_ attributes are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_work_video_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkVideoTypeBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    // A root that is not a ConstraintLayout has already failed with ClassCastException above.
    // Since there is only one lookup, a break can only leave id as R.id.tv_work_type.
    int id;
    missingId: {
      id = R.id.tv_work_type;
      TextView workTypeTv = (TextView) rootView.findViewById(id);
      if (workTypeTv == null) {
        break missingId;
      }

      // itemLayout and rootView are the same object, so getRoot() and itemLayout return one view.
      return new ItemWorkVideoTypeBinding((ConstraintLayout) rootView, itemLayout, workTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
