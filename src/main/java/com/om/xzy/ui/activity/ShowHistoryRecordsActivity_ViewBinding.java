/*
 * Binds ShowHistoryRecordsActivity's annotated fields and click handler in the ButterKnife style.
 * The constructor finds each required view under a root, defaulting to the window's decor view,
 * casts it into the activity's field, and attaches debouncing listeners to the copy button and
 * back icon that both call onViewClicked. unbind clears those fields and listeners and may run
 * only once per binding.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.StreamEditText;

public class ShowHistoryRecordsActivity_ViewBinding implements Unbinder {
  private ShowHistoryRecordsActivity target;

  /**
   * Holds the copy button so unbind can remove its listener.
   */
  private View view;
  /**
   * Holds the back icon so unbind can remove its listener; the icon has no field on the activity.
   */
  private View view2;

  @UiThread
  public ShowHistoryRecordsActivity_ViewBinding(ShowHistoryRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowHistoryRecordsActivity_ViewBinding(final ShowHistoryRecordsActivity target,
                                                View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or has the wrong type, and the quoted
    // description goes into that error message.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.showHistoryRecordsText = Utils.findRequiredViewAsType(source, R.id.show_history_records_text,
        "field 'showHistoryRecordsText'", StreamEditText.class);
    // The button is looked up once and serves both as the field and as the click target, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.show_history_records_btn, "field 'showHistoryRecordsBtn' "
        + "and method 'onViewClicked'");
    target.showHistoryRecordsBtn = Utils.castView(view, R.id.show_history_records_btn, "field "
        + "'showHistoryRecordsBtn'", Button.class);
    this.view = view;
    // The debouncing listener suppresses a repeated click that arrives before it re-enables, so
    // onViewClicked is not invoked twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    this.view2 = view;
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
    ShowHistoryRecordsActivity target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so even a partial failure below leaves the binding
    // marked as unbound.
    this.target = null;

    target.mRootLl = null;
    target.showHistoryRecordsText = null;
    target.showHistoryRecordsBtn = null;
    target.mTitle = null;

    this.view.setOnClickListener(null);
    this.view = null;
    this.view2.setOnClickListener(null);
    this.view2 = null;
  }
}
