/*
 * Connects a ChangeTextActivity to its layout. Six views are looked up into its fields, and five
 * buttons (back, simplified, traditional, clear, copy) get listeners that all call onViewClicked.
 * Each click view is kept so that unbind can remove its listener. Lookups throw when an id is
 * missing or the view has an unexpected type, and unbind fails if it is called twice.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class ChangeTextActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind. A null value means the bindings were
   * already cleared.
   */
  private ChangeTextActivity target;

  /**
   * This field and the four below are kept only so that unbind can detach their listeners.
   */
  private View viewBack;

  private View viewSimple;

  private View viewComplicated;

  private View viewDelete;

  private View viewCopy;

  @UiThread
  public ChangeTextActivity_ViewBinding(ChangeTextActivity target) {
    // Searching from the decor view covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTextActivity_ViewBinding(final ChangeTextActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws if R.id.m_root_ll and the other ids are absent or have another type. The
    // string names the field in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mChangeLl = Utils.findRequiredViewAsType(source, R.id.m_change_ll, "field 'mChangeLl'", LinearLayout.class);
    target.mChangeTv = Utils.findRequiredViewAsType(source, R.id.m_change_tv, "field 'mChangeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBack = view;
    // All five listeners forward the clicked view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_simple_tv, "method 'onViewClicked'");
    viewSimple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_complicated_tv, "method 'onViewClicked'");
    viewComplicated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    viewCopy = view;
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
    ChangeTextActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields, so they must not be used after unbind.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mChangeLl = null;
    target.mChangeTv = null;

    // Detaching the listeners releases the anonymous listeners, which each hold the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSimple.setOnClickListener(null);
    viewSimple = null;
    viewComplicated.setOnClickListener(null);
    viewComplicated = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
