/*
 * Binds six views of the AIMeituanActivity layout into its annotated fields and sends clicks on
 * the back, delete, create and copy controls to onViewClicked, which tells them apart by view id.
 * unbind undoes this once: it nulls the fields and removes the listeners, and a repeat call
 * throws.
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

public class AIMeituanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binder that has already been released.
   */
  private AIMeituanActivity target;

  /**
   * Stored only so that unbind can reach the click views, which have no field in the activity.
   */
  private View backView;

  private View deleteView;

  private View createView;

  private View copyView;

  @UiThread
  public AIMeituanActivity_ViewBinding(AIMeituanActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIMeituanActivity_ViewBinding(final AIMeituanActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, so a layout change shows up when the
    // activity binds rather than as a later null pointer.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // Debouncing ignores a second click that arrives before the main thread re-enables clicks, so
    // one fast double tap on create starts the check only once.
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
    AIMeituanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps views that
    // outlive it from keeping it reachable.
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
