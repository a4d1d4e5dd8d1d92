/*
 * Binds layout adapter_vip, resolving ten descendant views of a LinearLayout root, among them a
 * ConstraintLayout and a FrameLayout, into final non-null fields. inflate calls bind, which looks
 * each id up in a fixed order and throws on the first one missing. The constructor's parameter
 * order differs from that lookup order, so bind passes its locals by position to match the
 * signature.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class AdapterVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView lifeChargePriceText;

  @NonNull
  public final ConstraintLayout lifeLayout;

  @NonNull
  public final FrameLayout otherFrame;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView unitText;

  /**
   * Declared and passed last, though bind looks it up second.
   */
  @NonNull
  public final LinearLayout lifeChargeLayout;

  /**
   * Several parameters share the TextView type, so swapping two at the call site would still
   * compile; bind is the only caller.
   */
  private AdapterVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLayout,
      @NonNull TextView lifeChargePriceText, @NonNull ConstraintLayout lifeLayout,
      @NonNull FrameLayout otherFrame, @NonNull TextView oldPriceText, @NonNull TextView priceText,
      @NonNull TextView timeText, @NonNull TextView tipText, @NonNull TextView unitText,
      @NonNull LinearLayout lifeChargeLayout) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.lifeChargePriceText = lifeChargePriceText;
    this.lifeLayout = lifeLayout;
    this.otherFrame = otherFrame;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.unitText = unitText;
    this.lifeChargeLayout = lifeChargeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static AdapterVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own LinearLayout root; when
    // attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The id is R.id.layout; the view found under it is stored as baseLayout.
      id = R.id.layout;
      LinearLayout baseLayout = rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.life_charge_ll;
      LinearLayout lifeChargeLayout = rootView.findViewById(id);
      if (lifeChargeLayout == null) {
        break missingId;
      }

      id = R.id.life_charge_price_tv;
      TextView lifeChargePriceText = rootView.findViewById(id);
      if (lifeChargePriceText == null) {
        break missingId;
      }

      id = R.id.life_cl;
      ConstraintLayout lifeLayout = rootView.findViewById(id);
      if (lifeLayout == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView oldPriceText = rootView.findViewById(id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.m_unit_tv;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // other_fl is checked last, yet otherFrame is the fifth constructor argument.
      id = R.id.other_fl;
      FrameLayout otherFrame = rootView.findViewById(id);
      if (otherFrame == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order: lifeChargeLayout, found
      // second, goes in last.
      return new AdapterVipBinding((LinearLayout) rootView, baseLayout, lifeChargePriceText,
          lifeLayout, otherFrame, oldPriceText, priceText, timeText, tipText, unitText,
          lifeChargeLayout);
    }
    // If m_unit_tv is absent, for example, id is R.id.m_unit_tv here and other_fl was never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
