/*
 * Connects the four views of one sort-list row to a SortAdapter.ViewHolder and later detaches
 * them. The constructor fills each holder field by id from the row view. unbind first drops its
 * own holder reference, so calling it twice fails, and then nulls each field.
 */
package com.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.app.R;

public class SortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortAdapter.ViewHolder target;

  @UiThread
  public SortAdapter$ViewHolder_ViewBinding(SortAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, stops binding with an error that names the field in
    // quotes.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'mCollectIv'", ImageView.class);
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.m_sort_tv, "field 'mSortTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mCollectIv = null;
    target.mSortTv = null;
    target.mTipTv = null;
  }
}
