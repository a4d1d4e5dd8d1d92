/*
 * Connects PPTWorksActivity's four view fields to views in its layout, sends back-button clicks to
 * onViewClicked, and undoes all of this in unbind. Construction looks up every view at once, so
 * each id must exist in the layout with the expected type. unbind nulls the fields and detaches
 * the click listener, and it may run only once.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PPTWorksActivity_ViewBinding implements Unbinder {
  private PPTWorksActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewBack;

  @UiThread
  public PPTWorksActivity_ViewBinding(PPTWorksActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PPTWorksActivity_ViewBinding(final PPTWorksActivity target, View source) {
    this.target = target;

    // A lookup fails at once when the id is absent or the view has another type, so a layout
    // change surfaces here rather than as a later null field.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    viewBack = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PPTWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice. Once
    // mSmartRefreshLayout is null, the loadWorks callbacks that check it stop updating the list.
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
