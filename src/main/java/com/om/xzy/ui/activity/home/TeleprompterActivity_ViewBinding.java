/*
 * Binds TeleprompterActivity's views and clicks. The constructor finds three views by id, stores
 * them in the activity's fields, and attaches debounced click listeners to five more views. All
 * five listeners forward to the same target.onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listeners. It must run once after the constructor; a second call
 * throws.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class TeleprompterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared, which is how a
   * repeated unbind is detected.
   */
  private TeleprompterActivity target;

  /**
   * Kept only so unbind can detach the listener. These five clickable views have no field in the
   * activity.
   */
  private View backView;

  private View deleteView;

  private View goLineCreateView;

  private View goTelView;

  private View cltView;

  @UiThread
  public TeleprompterActivity_ViewBinding(TeleprompterActivity target) {
    // Searches the window's decor view, so each id is looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleprompterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything is released, so a later unbind fails fast at the check above.
    this.target = null;

    target.mSizeTv = null;
    target.mInputEt = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    goLineCreateView.setOnClickListener(null);
    goLineCreateView = null;
    goTelView.setOnClickListener(null);
    goTelView = null;
    cltView.setOnClickListener(null);
    cltView = null;
  }

  @UiThread
  public TeleprompterActivity_ViewBinding(final TeleprompterActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // field name goes into that error message.
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops repeat clicks until its posted reset runs. It passes the
    // clicked view, so onViewClicked must tell the five buttons apart by id.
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
    view = Utils.findRequiredView(source, R.id.tv_go_line_create, "method 'onViewClicked'");
    goLineCreateView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_clt, "method 'onViewClicked'");
    cltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
