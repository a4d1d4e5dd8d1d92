/*
 * ButterKnife binding for ExpandFragment. The constructor finds the four required views by id,
 * with their types checked, and stores them in the fragment's fields. It routes clicks on the
 * clear and create views to target.onClick through debouncing listeners. unbind reverses all of
 * this, and it can run only once.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.sunfusheng.marqueeview.MarqueeView;

public class ExpandFragment_ViewBinding implements Unbinder {
  private ExpandFragment target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  private View clearView;

  private View createView;

  @UiThread
  public ExpandFragment_ViewBinding(final ExpandFragment target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ChineseNumberEditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    // findRequiredView fails if the layout lacks this id; the description string names the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandFragment target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvSize = null;
    target.etSize = null;
    target.marqueeView = null;

    // Removing the listeners stops them from calling a fragment whose bindings are cleared.
    clearView.setOnClickListener(null);
    clearView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
