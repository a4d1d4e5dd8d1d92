/*
 * Binds four views of ExtractCopyActivity by id and sends back-button clicks to its OnClick
 * method. Unbind removes that listener and nulls the fields, and it throws if the bindings were
 * already cleared.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.baseutils.widget.NavigationTabStrip;
import com.om.app.R;

public class ExtractCopyActivity_ViewBinding implements Unbinder {
  private ExtractCopyActivity target;

  private View backView;

  @UiThread
  public ExtractCopyActivity_ViewBinding(ExtractCopyActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractCopyActivity_ViewBinding(final ExtractCopyActivity target, View source) {
    this.target = target;

    // Fails fast with IllegalStateException naming the field if an id is missing or the view type
    // differs. For example, it fails if nts_top were not a NavigationTabStrip.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.nts_top, "field 'tab'", NavigationTabStrip.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before anything else makes a second unbind throw rather than clearing
    // views twice.
    ExtractCopyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mViewPager = null;
    target.tab = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
