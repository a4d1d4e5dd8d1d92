/*
 * Connects FavoriteRecordsActivity's view fields and back-button click to views found under a
 * source view, and detaches them again on unbind. The one-argument constructor uses the window's
 * decor view as the source. findRequiredViewAsType fails when an id is absent or has the wrong
 * type, and its message names the field. The back view is kept so that unbind can remove its
 * listener.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.SlideRecyclerView;

public class FavoriteRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null and throws IllegalStateException.
   */
  private FavoriteRecordsActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View backView;

  @UiThread
  public FavoriteRecordsActivity_ViewBinding(FavoriteRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteRecordsActivity_ViewBinding(final FavoriteRecordsActivity target,
      View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitle'", TextView.class);
    target.recordsList = Utils.findRequiredViewAsType(source, R.id.records_list, "field 'recordsList'", SlideRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // Debounced, so rapid repeat taps on back are forwarded as a single click.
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
    FavoriteRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast.
    this.target = null;

    target.mRootLl = null;
    target.mTitle = null;
    target.recordsList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
