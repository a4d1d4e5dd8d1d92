/*
 * Connects PPTThemeFragment's view fields to the views in its layout by id and sends clicks on the
 * create button to onViewClicked. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time. unbind undoes all of it once.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class PPTThemeFragment_ViewBinding implements Unbinder {
  private PPTThemeFragment target;

  /**
   * The create button is kept so that unbind can remove its click listener.
   */
  private View createView;

  @UiThread
  public PPTThemeFragment_ViewBinding(PPTThemeFragment target, View source) {
    this.target = target;

    View view;
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTemplateRv = Utils.findRequiredViewAsType(source, R.id.template_rv, "field 'mTemplateRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createView = view;
    // DebouncingOnClickListener ignores repeated clicks that come too quickly, so a double tap
    // does not start the outline screen twice.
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
    PPTThemeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSizeTv = null;
    target.mInputEt = null;
    target.mRecyclerView = null;
    target.mTemplateRv = null;

    createView.setOnClickListener(null);
    createView = null;
  }
}
