/*
 * Binds layout_vip_center_indicator, whose root is a LinearLayout with three required children
 * found by ID. The root itself is also exposed as the container field, so container and getRoot
 * return the same object. As with the other inflate paths, both inflate overloads end in bind.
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

public final class VipCenterIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout indicatorCl;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View indicatorIma;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView indicatorText;

  private VipCenterIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout indicatorCl, @NonNull View indicatorIma,
      @NonNull LinearLayout container, @NonNull TextView indicatorText) {
    this.rootView = rootView;
    this.indicatorCl = indicatorCl;
    this.indicatorIma = indicatorIma;
    this.container = container;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the inflater never attaches, so bind receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.layout_vip_center_indicator, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below with id naming the view that was not found.
    missingId: {
      id = R.id.indicator_cl;
      ConstraintLayout indicatorCl = rootView.findViewById(id);
      if (indicatorCl == null) {
        break missingId;
      }

      id = R.id.indicator_ima;
      View indicatorIma = rootView.findViewById(id);
      if (indicatorIma == null) {
        break missingId;
      }

      // The root doubles as container, so no lookup or null check is done for it. If the root is
      // not a LinearLayout, the cast throws ClassCastException before indicator_text is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.indicator_text;
      TextView indicatorText = rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      return new VipCenterIndicatorBinding((LinearLayout) rootView, indicatorCl, indicatorIma,
          container, indicatorText);
    }
    // Only the three looked-up IDs can lead here. For example, a missing indicator_text reports
    // that ID, because id was set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
