/*
 * Binds UseCouponDialog's eleven view fields and six clickable views by id, sends each click to
 * the dialog's onClick, and clears all of them in unbind. Lookups search the source view, which
 * for the one-argument constructor is the dialog window's decor view, so binding must follow
 * setContentView. A view that is both a field and clickable is looked up once and cast, so the
 * field and the listener share one instance.
 */
package com.om.xzy.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.om.app.R;

public class UseCouponDialog_ViewBinding implements Unbinder {
  private UseCouponDialog target;

  /**
   * Kept so unbind can remove the listeners; the two payment rows, buy and close have no dialog
   * field of their own.
   */
  private View choiceView;

  private View xieyiView;

  private View wechatView;

  private View alipayView;

  private View buyView;

  private View closeView;

  @UiThread
  public UseCouponDialog_ViewBinding(UseCouponDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCouponDialog_ViewBinding(final UseCouponDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // with the field name in the message.
    target.mCouponTimeTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_time_tv, "field 'mCouponTimeTv'", CountdownView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mEndtimeTv = Utils.findRequiredViewAsType(source, R.id.m_endtime_tv, "field 'mEndtimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.m_discount_tv, "field 'mDiscountTv'", TextView.class);
    target.mDiscountPriceTv = Utils.findRequiredViewAsType(source, R.id.m_discount_price_tv, "field 'mDiscountPriceTv'", TextView.class);
    target.mOldPriceTv = Utils.findRequiredViewAsType(source, R.id.m_old_price_tv, "field 'mOldPriceTv'", TextView.class);
    target.mWechatIv = Utils.findRequiredViewAsType(source, R.id.m_wechat_iv, "field 'mWechatIv'", ImageView.class);
    target.mAlipayIv = Utils.findRequiredViewAsType(source, R.id.m_alipay_iv, "field 'mAlipayIv'", ImageView.class);
    // One lookup serves both the field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.m_choice_iv, "field 'mChoiceIv' and method 'onClick'");
    target.mChoiceIv = Utils.castView(view, R.id.m_choice_iv, "field 'mChoiceIv'", ImageView.class);
    choiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_xieyi_tv, "field 'mXieyiTv' and method 'onClick'");
    target.mXieyiTv = Utils.castView(view, R.id.m_xieyi_tv, "field 'mXieyiTv'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wechat_ll, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_alipay_ll, "method 'onClick'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_tv, "method 'onClick'");
    buyView = view;
    // Debouncing drops a rapid second tap on buy, which would otherwise call the listener a second
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the dialog no longer holds its views; dialog code that uses them
    // after unbind would fail.
    target.mCouponTimeTv = null;
    target.mNameTv = null;
    target.mEndtimeTv = null;
    target.mPriceTv = null;
    target.mDiscountTv = null;
    target.mDiscountPriceTv = null;
    target.mOldPriceTv = null;
    target.mWechatIv = null;
    target.mAlipayIv = null;
    target.mChoiceIv = null;
    target.mXieyiTv = null;

    // Listeners are also removed from the stored views, so those views no longer call back into
    // the dialog.
    choiceView.setOnClickListener(null);
    choiceView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
