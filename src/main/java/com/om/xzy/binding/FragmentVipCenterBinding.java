/*
 * Binds the fragment_vip_center layout, which is a LinearLayout root plus seventeen children,
 * among them two CountdownView widgets from the cn.iwgang library, a GradientView and a
 * RecyclerView. The inflate overloads inflate the layout and hand the tree to bind. bind resolves
 * each id in declaration order and constructs the binding only after all seventeen are found. At
 * the first absent id it stops and throws a NullPointerException naming that resource, so no
 * partly bound instance is ever returned. The children are public final fields, and the root is
 * read through getRoot.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class FragmentVipCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CountdownView countdownSd;

  @NonNull
  public final TextView chargeEquityText;

  @NonNull
  public final LinearLayout chargeLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout couponSdLayout;

  @NonNull
  public final ImageView choiceImage;

  @NonNull
  public final TextView couponNameText;

  @NonNull
  public final TextView couponPriceText;

  /**
   * Looked up under m_coupon_time_tv. The field type, not the id, decides what findViewById is
   * expected to return, so the layout must declare a CountdownView there.
   */
  @NonNull
  public final CountdownView couponTimeCountdown;

  /**
   * A public field, not an accessor method, despite the get prefix; read it as
   * binding.getCouponLayout without parentheses.
   */
  @NonNull
  public final LinearLayout getCouponLayout;

  @NonNull
  public final GradientView payButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RecyclerView vipList;

  @NonNull
  public final TextView xieyiText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView discountAmountText;

  /**
   * Takes the root and all seventeen children in the same order bind finds them. Swapping two
   * arguments of the same type, such as two LinearLayouts, would still compile but bind the wrong
   * views.
   */
  private FragmentVipCenterBinding(@NonNull LinearLayout rootLayout,
      @NonNull CountdownView countdownSd, @NonNull TextView chargeEquityText,
      @NonNull LinearLayout chargeLayout, @NonNull LinearLayout couponLayout,
      @NonNull LinearLayout couponSdLayout, @NonNull ImageView choiceImage,
      @NonNull TextView couponNameText, @NonNull TextView couponPriceText,
      @NonNull CountdownView couponTimeCountdown, @NonNull LinearLayout getCouponLayout,
      @NonNull GradientView payButton, @NonNull TextView tipText, @NonNull RecyclerView vipList,
      @NonNull TextView xieyiText, @NonNull LinearLayout titleLayout, @NonNull TextView descText,
      @NonNull TextView discountAmountText) {
    this.rootLayout = rootLayout;
    this.countdownSd = countdownSd;
    this.chargeEquityText = chargeEquityText;
    this.chargeLayout = chargeLayout;
    this.couponLayout = couponLayout;
    this.couponSdLayout = couponSdLayout;
    this.choiceImage = choiceImage;
    this.couponNameText = couponNameText;
    this.couponPriceText = couponPriceText;
    this.couponTimeCountdown = couponTimeCountdown;
    this.getCouponLayout = getCouponLayout;
    this.payButton = payButton;
    this.tipText = tipText;
    this.vipList = vipList;
    this.xieyiText = xieyiText;
    this.titleLayout = titleLayout;
    this.descText = descText;
    this.discountAmountText = discountAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached by the inflater. Attaching,
    // when requested, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Seventeen checks run here, and each one sets id before its lookup. For example, if tv_desc
    // is the first id missing, the fifteen views found before it are dropped and the error names
    // tv_desc.
    missingId: {
      id = R.id.cdv_countdown_sd;
      CountdownView countdownSd = rootView.findViewById(R.id.cdv_countdown_sd);
      if (countdownSd == null) {
        break missingId;
      }

      id = R.id.charge_equity_tv;
      TextView chargeEquityText = rootView.findViewById(R.id.charge_equity_tv);
      if (chargeEquityText == null) {
        break missingId;
      }

      id = R.id.charge_layout;
      LinearLayout chargeLayout = rootView.findViewById(R.id.charge_layout);
      if (chargeLayout == null) {
        break missingId;
      }

      id = R.id.coupon;
      LinearLayout couponLayout = rootView.findViewById(R.id.coupon);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.ll_coupon_sd;
      LinearLayout couponSdLayout = rootView.findViewById(R.id.ll_coupon_sd);
      if (couponSdLayout == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceImage = rootView.findViewById(R.id.m_choice_iv);
      if (choiceImage == null) {
        break missingId;
      }

      id = R.id.m_coupon_name_tv;
      TextView couponNameText = rootView.findViewById(R.id.m_coupon_name_tv);
      if (couponNameText == null) {
        break missingId;
      }

      id = R.id.m_coupon_price_tv;
      TextView couponPriceText = rootView.findViewById(R.id.m_coupon_price_tv);
      if (couponPriceText == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      // If the view under this id is not a CountdownView, the assignment throws ClassCastException
      // rather than the missing-view error.
      CountdownView couponTimeCountdown = rootView.findViewById(R.id.m_coupon_time_tv);
      if (couponTimeCountdown == null) {
        break missingId;
      }

      id = R.id.m_get_coupon_ll;
      LinearLayout getCouponLayout = rootView.findViewById(R.id.m_get_coupon_ll);
      if (getCouponLayout == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      GradientView payButton = rootView.findViewById(R.id.m_pay_tv);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = rootView.findViewById(R.id.m_tip_tv);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.m_vip_gv;
      RecyclerView vipList = rootView.findViewById(R.id.m_vip_gv);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView xieyiText = rootView.findViewById(R.id.m_xieyi_tv);
      if (xieyiText == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLayout = rootView.findViewById(R.id.title_ll);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(R.id.tv_desc);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount_sd;
      TextView discountAmountText = rootView.findViewById(R.id.tv_discount_amount_sd);
      if (discountAmountText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, matching getRoot's declared type.
      return new FragmentVipCenterBinding((LinearLayout) rootView, countdownSd, chargeEquityText,
          chargeLayout, couponLayout, couponSdLayout, choiceImage, couponNameText, couponPriceText,
          couponTimeCountdown, getCouponLayout, payButton, tipText, vipList, xieyiText, titleLayout,
          descText, discountAmountText);
    }
    // Only reached through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
