/*
 * Binds SummaryActivity's six view fields from a root view. A single debouncing listener is
 * attached to each of the five clickable ids. Unlike the other bindings here, there is no
 * activity-only constructor, so the caller must pass the root view. No view references are kept,
 * so unbind clears only the fields and leaves the listeners attached.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

/**
 * Binds the views of SummaryActivity; its five buttons all call onViewClicked.
 */
public class SummaryActivity_ViewBinding implements Unbinder {
  private SummaryActivity target;

  public SummaryActivity_ViewBinding(final SummaryActivity target, View source) {
    this.target = target;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mSummaryLl = Utils.findRequiredViewAsType(source, R.id.m_summary_ll, "field 'mSummaryLl'", LinearLayout.class);
    target.mSummaryTxtTv = Utils.findRequiredViewAsType(source, R.id.m_summary_txt_tv, "field 'mSummaryTxtTv'", TextView.class);
    // One listener instance is shared, so onViewClicked must branch on v.getId().
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    for (int id : new int[]{R.id.m_back_iv, R.id.m_delete_ll, R.id.m_copy_tv, R.id.m_summary_tv, R.id.m_copy_summary_tv}) {
      // A missing id makes findRequiredView throw during binding.
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    SummaryActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mSummaryLl = null;
    target.mSummaryTxtTv = null;
  }
}
