/*
 * Connects an AITaobaoActivity's fields and click handling to the views in its layout, and clears
 * that connection in unbind. Six ids are only assigned to fields. Three ids (introduce, evaluate,
 * create) are looked up once, cast into a field and also given a click listener. Three more (back,
 * delete, copy) get a listener only. Every listener forwards the tapped view to
 * target.onViewClicked, whose switch on the view id picks the action. The listened-to views are
 * kept here so unbind can detach them, and unbind may run only once.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class AITaobaoActivity_ViewBinding implements Unbinder {
  @UiThread
  public AITaobaoActivity_ViewBinding(AITaobaoActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AITaobaoActivity_ViewBinding(final AITaobaoActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    // The input is typed as ChineseNumberEditText; if the layout used a plain EditText for this
    // id, this cast check would throw.
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
    // Looked up once without a type, then cast into the field below, so one view serves as both
    // field and click source; the text names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.m_introduce_tv, "field 'mIntroduceTv' and method 'onViewClicked'");
    target.mIntroduceTv = Utils.castView(view, R.id.m_introduce_tv, "field 'mIntroduceTv'", TextView.class);
    // Kept here as well as in the target field, because unbind nulls the field before it clears
    // the listener.
    introduceView = view;
    // Debounced, so a quick double tap on the tab switches mode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_evaluate_tv, "field 'mEvaluateTv' and method 'onViewClicked'");
    target.mEvaluateTv = Utils.castView(view, R.id.m_evaluate_tv, "field 'mEvaluateTv'", TextView.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "field 'mCreateTv' and method 'onViewClicked'");
    target.mCreateTv = Utils.castView(view, R.id.m_create_tv, "field 'mCreateTv'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulled in unbind; a null value marks the binding as already cleared.
   */
  private AITaobaoActivity target;

  private View introduceView;

  private View evaluateView;

  private View createView;

  private View backView;

  private View deleteView;

  private View copyView;

  @Override
  @CallSuper
  public void unbind() {
    AITaobaoActivity target = this.target;
    // A repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;
    target.mIntroduceTv = null;
    target.mEvaluateTv = null;
    target.mCreateTv = null;

    // Each listener holds a reference to the activity, so removing them lets the activity be freed
    // once the views are released.
    introduceView.setOnClickListener(null);
    introduceView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    createView.setOnClickListener(null);
    createView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
