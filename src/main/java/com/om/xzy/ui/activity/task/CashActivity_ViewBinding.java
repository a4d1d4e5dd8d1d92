/*
 * Connects CashActivity to its layout. Five views are looked up by id and stored in the activity's
 * fields. The back, withdraw and bill views get debouncing click listeners that all call the
 * single onViewClicked handler, which switches on the view id. References to those three views are
 * held so unbind can remove their listeners after clearing the activity's fields.
 */
package com.om.xzy.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.om.app.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for these three views.
   */
  private View backView;

  private View cashView;

  private View billView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // Searches the decor view, so the ids can sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    // Throws, naming the field in the message, when the id is absent or the view is of another
    // class.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mCashMoneyTv = Utils.findRequiredViewAsType(source, R.id.m_cash_money_tv, "field 'mCashMoneyTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.m_money_tv, "field 'mMoneyTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_cash_tv, "method 'onViewClicked'");
    cashView = view;
    // All three listeners pass the clicked view itself, because onViewClicked tells them apart by
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_bill_tv, "method 'onViewClicked'");
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of touching references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mCashMoneyTv = null;
    target.mMoneyTv = null;
    target.mTipTv = null;

    backView.setOnClickListener(null);
    backView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    billView.setOnClickListener(null);
    billView = null;
  }
}
