/*
 * Wraps the item_ppt_outline layout: a LinearLayout root with two ImageViews, a RecyclerView, two
 * TextViews and an EditText. Both inflate overloads end in bind. bind looks up each id in field
 * order and throws a NullPointerException naming the first that is absent. Otherwise it builds the
 * object with every field non-null.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;

public final class ItemPptOutlineBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView bgIv;

  @androidx.annotation.NonNull
  public final ImageView editIv;

  /**
   * Found under R.id.recycler_view, so it is a nested list inside this layout, separate from any
   * list that holds the item.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView headTv;

  /**
   * Filled from R.id.tv_tip and typed as an EditText, not a TextView, despite the id's prefix.
   */
  @androidx.annotation.NonNull
  public final EditText tipEt;

  @androidx.annotation.NonNull
  public final TextView titleTv;

  private ItemPptOutlineBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView bgIv, @androidx.annotation.NonNull ImageView editIv,
      @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView headTv,
      @androidx.annotation.NonNull EditText tipEt, @androidx.annotation.NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.editIv = editIv;
    this.recyclerView = recyclerView;
    this.headTv = headTv;
    this.tipEt = tipEt;
    this.titleTv = titleTv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPptOutlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Leaves the item without parent LayoutParams; to size it against a container, use the
    // overload below with that container and false.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemPptOutlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by addView below, so bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_ppt_outline, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPptOutlineBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Storing each id before its lookup means a break reports the failing one. With iv_bg
      // present and iv_edit absent, the message names iv_edit.
      id = R.id.iv_bg;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIv = rootView.findViewById(id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView headTv = rootView.findViewById(id);
      if (headTv == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // The assignment casts the lookup result, so a plain TextView under tv_tip throws
      // ClassCastException here instead of failing the null check.
      EditText tipEt = rootView.findViewById(id);
      if (tipEt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws.
      return new ItemPptOutlineBinding((LinearLayout) rootView, bgIv, editIv, recyclerView, headTv,
          tipEt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
