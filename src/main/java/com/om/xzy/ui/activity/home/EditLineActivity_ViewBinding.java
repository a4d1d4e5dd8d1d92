/*
 * Binds EditLineActivity's input field and size label by id. It also routes clicks on the back,
 * clear, save and teleprompter views to onViewClicked. Those four views are held here only so
 * unbind can detach their listeners. Unbind also nulls the activity's bound fields and throws if
 * it is called a second time.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class EditLineActivity_ViewBinding implements Unbinder {
  private EditLineActivity target;

  private View backView;

  private View deleteView;

  private View saveView;

  private View goTelView;

  @UiThread
  public EditLineActivity_ViewBinding(EditLineActivity target) {
    // Looks views up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLineActivity_ViewBinding(final EditLineActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, when the id is missing or the view is
    // not a ChineseNumberEditText.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ChineseNumberEditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'tvSize'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a repeat click before clicks are re-enabled, so a quick
    // double tap on save stores only once.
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
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_tel, "method 'onViewClicked'");
    goTelView = view;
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
    EditLineActivity target = this.target;
    // Because this runs before anything is cleared, a second unbind fails here without touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvSize = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    goTelView.setOnClickListener(null);
    goTelView = null;
  }
}
