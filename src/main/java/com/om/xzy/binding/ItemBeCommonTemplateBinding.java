/*
 * Gives typed access to the views of the item_be_common_template layout, whose root is a
 * FrameLayout. The inflate overloads build the tree and pass it to bind. bind finds four children
 * by id and stores them through the private constructor, and the first absent child ends binding
 * with a NullPointerException naming its id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ItemBeCommonTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView commonIv;

  /**
   * A FrameLayout found by the common_ll id. It is distinct from the root unless the root itself
   * carries that id, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final FrameLayout commonLl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleTv;

  private ItemBeCommonTemplateBinding(@NonNull FrameLayout rootView, @NonNull ImageView commonIv,
      @NonNull FrameLayout commonLl, @NonNull ImageView selectIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.commonIv = commonIv;
    this.commonLl = commonLl;
    this.selectIv = selectIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeCommonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeCommonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_be_common_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeCommonTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The id is set ahead of each lookup, so a break leaves the missing one in id.
    missingId: {
      id = R.id.common_iv;
      ImageView commonIv = (ImageView) rootView.findViewById(id);
      if (commonIv == null) {
        break missingId;
      }

      id = R.id.common_ll;
      FrameLayout commonLl = (FrameLayout) rootView.findViewById(id);
      if (commonLl == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = (ImageView) rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemBeCommonTemplateBinding((FrameLayout) rootView, commonIv, commonLl, selectIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
