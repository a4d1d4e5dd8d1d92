/*
 * Binds ConsumeActivity's four views by id into its fields and routes clicks on the back image to
 * onViewClicked through a debouncing listener. unbind clears those fields and detaches the
 * listener. The back view is held here because the activity keeps no field for it.
 */
package com.om.xzy.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import android.widget.ListView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.om.app.R;

public class ConsumeActivity_ViewBinding implements Unbinder {
  private ConsumeActivity target;

  private View backView;

  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeActivity_ViewBinding(final ConsumeActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at once, with the field name in the message.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mConsumeRv = Utils.findRequiredViewAsType(source, R.id.m_consume_rv, "field 'mConsumeRv'", ListView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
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
    ConsumeActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mConsumeRv = null;
    target.mEmptyLl = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
