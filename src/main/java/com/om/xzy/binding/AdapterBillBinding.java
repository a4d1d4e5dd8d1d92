/*
 * Wraps the adapter_bill layout: a LinearLayout root holding five TextViews. Both inflate
 * overloads end in bind. bind checks coins, desc, m_tip_tv, trade and type_tv in that order and
 * throws a NullPointerException naming the first missing one. Otherwise it returns an object whose
 * fields are all non-null.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.om.app.R;

public final class AdapterBillBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView coins;

  @androidx.annotation.NonNull
  public final TextView desc;

  /**
   * Filled from R.id.m_tip_tv.
   */
  @androidx.annotation.NonNull
  public final TextView tipTv;

  @androidx.annotation.NonNull
  public final TextView trade;

  /**
   * Filled from R.id.type_tv.
   */
  @androidx.annotation.NonNull
  public final TextView typeTv;

  private AdapterBillBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView coins, @androidx.annotation.NonNull TextView desc,
      @androidx.annotation.NonNull TextView tipTv, @androidx.annotation.NonNull TextView trade,
      @androidx.annotation.NonNull TextView typeTv) {
    this.rootView = rootView;
    this.coins = coins;
    this.desc = desc;
    this.tipTv = tipTv;
    this.trade = trade;
    this.typeTv = typeTv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AdapterBillBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Leaves the row without a parent, so it gets no parent LayoutParams; to size it against a
    // container, use the overload below with that container and false.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AdapterBillBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent only supplies LayoutParams, and attaching, if
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.adapter_bill, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AdapterBillBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in place. With coins
      // and desc found but m_tip_tv absent, the message names m_tip_tv.
      id = R.id.coins;
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.trade;
      TextView trade = rootView.findViewById(id);
      if (trade == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterBillBinding((LinearLayout) rootView, coins, desc, tipTv, trade, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
