/*
 * Binds the item_font_list layout: a LinearLayout root with one ImageView and one RelativeLayout
 * child. Both inflate overloads funnel into bind, which throws a NullPointerException naming the
 * first child it cannot find.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class FontListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout rowLayout;

  private FontListItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull RelativeLayout rowLayout) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FontListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_font_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are resolved only within rootView's own subtree. The same id name used by another
      // layout therefore does not clash here.
      id = R.id.iv;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rowLayout = rootView.findViewById(id);
      if (rowLayout == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout. A different root class
      // fails here with ClassCastException, not with the missing-view message.
      return new FontListItemBinding((LinearLayout) rootView, iconImage, rowLayout);
    }
    // If iv is absent, the rl lookup never runs and the message names iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
