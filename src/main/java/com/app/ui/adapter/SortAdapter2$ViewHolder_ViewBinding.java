/*
 * Connects the four views of one SortAdapter2 row to its ViewHolder and later detaches them. The
 * constructor fills each holder field by id from the row view. unbind first drops its own holder
 * reference, so a second call fails, and then nulls each field.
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

public class SortAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private SortAdapter2.ViewHolder target;

  @UiThread
  public SortAdapter2$ViewHolder_ViewBinding(SortAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Binding stops with an error that names the quoted field if an id is missing or holds another
    // view type.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.collectIv = null;
    target.titleTv = null;
    target.contentTv = null;
  }
}
