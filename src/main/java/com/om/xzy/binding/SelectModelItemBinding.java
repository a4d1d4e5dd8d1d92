/*
 * Binds the layout_item_select_model layout: a RelativeLayout root with two ImageViews and two
 * TextViews. inflate builds the views and passes the root to bind. bind checks the four children
 * by id in order and either returns the holder or throws naming the first one not found. Nothing
 * else is stored, so one binding serves one inflated item.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.om.app.R;

public final class SelectModelItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivicon;

  @androidx.annotation.NonNull
  public final ImageView ivselect;

  @androidx.annotation.NonNull
  public final TextView tvtext;

  @androidx.annotation.NonNull
  public final TextView tvtext1;

  /**
   * Private, so the only path to an instance is bind, which guarantees all four views were found.
   */
  private SelectModelItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView ivicon, @androidx.annotation.NonNull ImageView ivselect,
      @androidx.annotation.NonNull TextView tvtext, @androidx.annotation.NonNull TextView tvtext1) {
    this.rootView = rootView;
    this.ivicon = ivicon;
    this.ivselect = ivselect;
    this.tvtext = tvtext;
    this.tvtext1 = tvtext1;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SelectModelItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SelectModelItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the item's own RelativeLayout; when attachToParent is true
    // the parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.layout_item_select_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SelectModelItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the failing id; for
    // example, if ivselect is absent, ivicon passed and the message names ivselect.
    missingId: {
      id = R.id.ivicon;
      ImageView ivicon = (ImageView) rootView.findViewById(id);
      if (ivicon == null) {
        break missingId;
      }

      id = R.id.ivselect;
      ImageView ivselect = (ImageView) rootView.findViewById(id);
      if (ivselect == null) {
        break missingId;
      }

      id = R.id.tvtext;
      TextView tvtext = (TextView) rootView.findViewById(id);
      if (tvtext == null) {
        break missingId;
      }

      id = R.id.tvtext1;
      TextView tvtext1 = (TextView) rootView.findViewById(id);
      if (tvtext1 == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout's top element is some
      // other type.
      return new SelectModelItemBinding((RelativeLayout) rootView, ivicon, ivselect, tvtext, tvtext1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException with the id's resource name, rather than
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
