/*
 * Binds the dialog_use_coupon layout and exposes fifteen child views: four image views, two
 * LinearLayout rows, a GradientView, a CountdownView from the countdownview library and seven text
 * views. The path is the same as in the other bindings: inflate builds the tree, then bind
 * resolves each child by ID in a fixed order. The binding is constructed only when all fifteen are
 * found. Because the fields are final and checked non-null, callers can use any of them as soon as
 * bind returns, without null checks.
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
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class DialogUseCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView alipayIv;

  @NonNull
  public final LinearLayout alipayLl;

  /**
   * buyTv is declared as GradientView rather than TextView. The layout element with ID m_buy_tv
   * must therefore be a GradientView or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final GradientView buyTv;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * couponTimeTv is a CountdownView despite its Tv suffix. The element under m_coupon_time_tv must
   * be that library view, or bind fails at this lookup with ClassCastException.
   */
  @NonNull
  public final CountdownView couponTimeTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView endtimeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView wechatIv;

  @NonNull
  public final LinearLayout wechatLl;

  @NonNull
  public final TextView xieyiTv;

  /**
   * The parameter order must match the argument order in bind's final constructor call. Many
   * parameters share a type, so swapping two of them, such as nameTv and priceTv, would still
   * compile but bind the wrong views.
   */
  private DialogUseCouponBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView alipayIv,
      @NonNull LinearLayout alipayLl,
      @NonNull GradientView buyTv,
      @NonNull ImageView choiceIv,
      @NonNull ImageView closeIv,
      @NonNull CountdownView couponTimeTv,
      @NonNull TextView discountPriceTv,
      @NonNull TextView discountTv,
      @NonNull TextView endtimeTv,
      @NonNull TextView nameTv,
      @NonNull TextView oldPriceTv,
      @NonNull TextView priceTv,
      @NonNull ImageView wechatIv,
      @NonNull LinearLayout wechatLl,
      @NonNull TextView xieyiTv) {
    this.root = root;
    this.alipayIv = alipayIv;
    this.alipayLl = alipayLl;
    this.buyTv = buyTv;
    this.choiceIv = choiceIv;
    this.closeIv = closeIv;
    this.couponTimeTv = couponTimeTv;
    this.discountPriceTv = discountPriceTv;
    this.discountTv = discountTv;
    this.endtimeTv = endtimeTv;
    this.nameTv = nameTv;
    this.oldPriceTv = oldPriceTv;
    this.priceTv = priceTv;
    this.wechatIv = wechatIv;
    this.wechatLl = wechatLl;
    this.xieyiTv = xieyiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. The one-argument overload avoids
    // this by always passing null with false.
    View root = inflater.inflate(R.layout.dialog_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_alipay_iv;
      ImageView alipayIv = rootView.findViewById(R.id.m_alipay_iv);
      if (alipayIv == null) {
        break missingId;
      }

      id = R.id.m_alipay_ll;
      LinearLayout alipayLl = rootView.findViewById(R.id.m_alipay_ll);
      if (alipayLl == null) {
        break missingId;
      }

      id = R.id.m_buy_tv;
      // findViewById is generic, so each result is cast to the local variable's declared type on
      // assignment. A layout element of an unrelated class throws ClassCastException here, not the
      // missing-view error.
      GradientView buyTv = rootView.findViewById(R.id.m_buy_tv);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = rootView.findViewById(R.id.m_choice_iv);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView closeIv = rootView.findViewById(R.id.m_close_iv);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      CountdownView couponTimeTv = rootView.findViewById(R.id.m_coupon_time_tv);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_discount_price_tv;
      TextView discountPriceTv = rootView.findViewById(R.id.m_discount_price_tv);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.m_discount_tv;
      TextView discountTv = rootView.findViewById(R.id.m_discount_tv);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.m_endtime_tv;
      TextView endtimeTv = rootView.findViewById(R.id.m_endtime_tv);
      if (endtimeTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = rootView.findViewById(R.id.m_name_tv);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView oldPriceTv = rootView.findViewById(R.id.m_old_price_tv);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceTv = rootView.findViewById(R.id.m_price_tv);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.m_wechat_iv;
      ImageView wechatIv = rootView.findViewById(R.id.m_wechat_iv);
      if (wechatIv == null) {
        break missingId;
      }

      id = R.id.m_wechat_ll;
      LinearLayout wechatLl = rootView.findViewById(R.id.m_wechat_ll);
      if (wechatLl == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView xieyiTv = rootView.findViewById(R.id.m_xieyi_tv);
      if (xieyiTv == null) {
        break missingId;
      }

      return new DialogUseCouponBinding((LinearLayout) rootView, alipayIv, alipayLl, buyTv,
          choiceIv, closeIv, couponTimeTv, discountPriceTv, discountTv, endtimeTv, nameTv,
          oldPriceTv, priceTv, wechatIv, wechatLl, xieyiTv);
    }
    // Example: if the first eleven views resolve and m_price_tv is absent, id holds
    // R.id.m_price_tv. The three lookups after it are never made, and the message names
    // m_price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
