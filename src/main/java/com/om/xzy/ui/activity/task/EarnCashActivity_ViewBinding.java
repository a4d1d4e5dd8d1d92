/*
 * ButterKnife binding for EarnCashActivity. The constructor looks up each @BindView field in the
 * given root view and assigns it on the activity. It then attaches a debouncing click listener to
 * each of the seven @OnClick views, all forwarding to onViewClicked. Those seven views are kept in
 * fields so unbind can detach their listeners. unbind nulls everything and throws
 * IllegalStateException on a second call.
 */
package com.om.xzy.ui.activity.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.stx.xmarqueeview.XMarqueeView;

public class EarnCashActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private EarnCashActivity target;

  /**
   * The seven view fields exist only so unbind can remove their click listeners.
   */
  private View backView;

  private View inviteNumView;

  private View consumeNumView;

  private View incomeNumView;

  private View cashView;

  private View earnView;

  private View inviteView;

  @UiThread
  public EarnCashActivity_ViewBinding(EarnCashActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnCashActivity_ViewBinding(final EarnCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view is not of the given class.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mInviteNumTv = Utils.findRequiredViewAsType(source, R.id.m_invite_num_tv, "field 'mInviteNumTv'", TextView.class);
    target.mConsumeNumTv = Utils.findRequiredViewAsType(source, R.id.m_consume_num_tv, "field 'mConsumeNumTv'", TextView.class);
    target.mIncomeNumTv = Utils.findRequiredViewAsType(source, R.id.m_income_num_tv, "field 'mIncomeNumTv'", TextView.class);
    target.mCashTv = Utils.findRequiredViewAsType(source, R.id.m_cash_tv, "field 'mCashTv'", TextView.class);
    target.mXmarLl = Utils.findRequiredViewAsType(source, R.id.m_xmar_ll, "field 'mXmarLl'", XMarqueeView.class);
    target.mShareLl = Utils.findRequiredViewAsType(source, R.id.m_share_ll, "field 'mShareLl'", FrameLayout.class);
    target.mQrIv = Utils.findRequiredViewAsType(source, R.id.m_qr_iv, "field 'mQrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener shares one enabled flag across ButterKnife's debounced listeners,
    // so a second tap on any bound view before it is re-enabled on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_invite_num_ll, "method 'onViewClicked'");
    inviteNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_consume_num_ll, "method 'onViewClicked'");
    consumeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_income_num_ll, "method 'onViewClicked'");
    incomeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_cash_ll, "method 'onViewClicked'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_earn_tv, "method 'onViewClicked'");
    earnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_invite_tv, "method 'onViewClicked'");
    inviteView = view;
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
    EarnCashActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later call hits the guard even though the
    // activity object still exists.
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mInviteNumTv = null;
    target.mConsumeNumTv = null;
    target.mIncomeNumTv = null;
    target.mCashTv = null;
    target.mXmarLl = null;
    target.mShareLl = null;
    target.mQrIv = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer reference it.
    backView.setOnClickListener(null);
    backView = null;
    inviteNumView.setOnClickListener(null);
    inviteNumView = null;
    consumeNumView.setOnClickListener(null);
    consumeNumView = null;
    incomeNumView.setOnClickListener(null);
    incomeNumView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    earnView.setOnClickListener(null);
    earnView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
