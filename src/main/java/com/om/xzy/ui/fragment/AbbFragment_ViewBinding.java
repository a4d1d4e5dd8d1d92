/*
 * Connects AbbFragment's view fields to views in an inflated layout and routes clicks on the clear
 * and create views to the fragment's `onClick`. The constructor looks up each required view by id.
 * `unbind` then nulls those fields and detaches both click listeners.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.sunfusheng.marqueeview.MarqueeView;

public class AbbFragment_ViewBinding implements Unbinder {
  private AbbFragment target;

  /**
   * Kept so `unbind` can detach this view's click listener.
   */
  private View llClear;

  private View tvCreate;

  @UiThread
  public AbbFragment_ViewBinding(final AbbFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is absent or the view has another type.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ChineseNumberEditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
    llClear = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    tvCreate = view;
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
    AbbFragment target = this.target;
    // A second `unbind` throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvSize = null;
    target.etSize = null;
    target.marqueeView = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    llClear.setOnClickListener(null);
    llClear = null;
    tvCreate.setOnClickListener(null);
    tvCreate = null;
  }
}
