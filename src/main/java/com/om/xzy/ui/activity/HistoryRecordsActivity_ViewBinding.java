/*
 * Assigns the activity's root layout, title and record-list fields from the given view, and sends
 * back-button clicks to onViewClicked through a debouncing listener. unbind clears those fields
 * and works only once.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.SlideRecyclerView;

/**
 * Binds the views of HistoryRecordsActivity; back calls onViewClicked.
 */
public class HistoryRecordsActivity_ViewBinding implements Unbinder {
  private HistoryRecordsActivity target;

  /**
   * findRequiredViewAsType throws when an id is absent or the view has another type. The layout
   * therefore needs all three field ids plus the back icon.
   */
  public HistoryRecordsActivity_ViewBinding(final HistoryRecordsActivity target, View source) {
    this.target = target;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitle'", TextView.class);
    target.recordsList = Utils.findRequiredViewAsType(source, R.id.advanced_original_records_list, "field 'recordsList'", SlideRecyclerView.class);
    Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryRecordsActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRootLl = null;
    target.mTitle = null;
    target.recordsList = null;
  }
}
