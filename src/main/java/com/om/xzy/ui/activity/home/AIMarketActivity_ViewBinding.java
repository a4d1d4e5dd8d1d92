/*
 * Looks up the views of an AIMarketActivity layout by id, stores them in the activity's view
 * fields and sends clicks on four controls to its onViewClicked method. The constructor does all
 * the binding at once. unbind reverses it by clearing the activity's fields and detaching each
 * listener, and it may run only once per binder.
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

public class AIMarketActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; a null value marks a binder whose bindings are already cleared.
   */
  private AIMarketActivity target;

  /**
   * The four clickable views are held here only so that unbind can remove their listeners, since
   * the activity has no field for them.
   */
  private View backView;

  private View deleteView;

  private View createView;

  private View copyView;

  @UiThread
  public AIMarketActivity_ViewBinding(AIMarketActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIMarketActivity_ViewBinding(final AIMarketActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // that lacks one of these seven views fails here rather than later through a null field.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
    target.mSizeEt = Utils.findRequiredViewAsType(source, R.id.m_size_et, "field 'mSizeEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyView = view;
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
    AIMarketActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;
    target.mSizeEt = null;

    // Removing the listeners drops the references that the views hold, through the anonymous
    // classes, to the activity.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    createView.setOnClickListener(null);
    createView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
