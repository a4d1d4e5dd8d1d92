/*
 * Connects the single name TextView of a TableAdapter row to its holder and detaches it again. A
 * missing or mistyped id fails with the field name, and unbind clears its target first, so a
 * second call throws.
 */
package com.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.app.R;

public class TableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableAdapter.ViewHolder target;

  @UiThread
  public TableAdapter$ViewHolder_ViewBinding(TableAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
  }
}
