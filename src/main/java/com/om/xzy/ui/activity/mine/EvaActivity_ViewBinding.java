/*
 * Connects an EvaActivity's views to its fields and sends clicks on the back and eva views to its
 * onViewClicked method. The constructor looks each view up by id under a root view and keeps the
 * two clicked views so unbind can later detach their listeners. unbind clears everything and may
 * run only once.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.om.app.R;

public class EvaActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private EvaActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewBackIv;

  private View viewEvaTv;

  @UiThread
  public EvaActivity_ViewBinding(EvaActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaActivity_ViewBinding(final EvaActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mEvaStar = Utils.findRequiredViewAsType(source, R.id.m_eva_star, "field 'mEvaStar'", SimpleRatingBar.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mLimitTv = Utils.findRequiredViewAsType(source, R.id.m_limit_tv, "field 'mLimitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    // The listener stays registered until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_eva_tv, "method 'onViewClicked'");
    viewEvaTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaActivity target = this.target;
    // Nulling target first makes a second unbind call fail here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mEvaStar = null;
    target.mInputEt = null;
    target.mLimitTv = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewEvaTv.setOnClickListener(null);
    viewEvaTv = null;
  }
}
