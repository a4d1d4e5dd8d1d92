/*
 * Binds views and click handlers into a YearEndTopicActivity. The constructor looks up four views
 * into the activity's fields, and sends eight clickable views to onViewClicked through debounced
 * listeners. unbind undoes this: it nulls those fields, removes each listener, and may be called
 * only once.
 */
package com.om.xzy.ui.activity.create;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

public class YearEndTopicActivity_ViewBinding implements Unbinder {
  private YearEndTopicActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewList1;

  private View viewList2;

  private View viewList3;

  private View viewList4;

  private View viewList5;

  private View viewList6;

  private View viewMore;

  @UiThread
  public YearEndTopicActivity_ViewBinding(YearEndTopicActivity target) {
    // With no root given, the window's decor view is used, so lookups search the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearEndTopicActivity_ViewBinding(final YearEndTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The string
    // names the field for that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one quick
    // double tap can't start the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_1, "method 'onViewClicked'");
    viewList1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_2, "method 'onViewClicked'");
    viewList2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_3, "method 'onViewClicked'");
    viewList3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_4, "method 'onViewClicked'");
    viewList4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_5, "method 'onViewClicked'");
    viewList5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_6, "method 'onViewClicked'");
    viewList6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_more_tv, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind finds null and throws IllegalStateException
    // instead of clearing again.
    YearEndTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mRecyclerView = null;
    target.mSlideTab = null;
    target.mViewPager = null;

    // Removing the listeners stops later clicks from calling onViewClicked on an activity whose
    // fields are now null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewList1.setOnClickListener(null);
    viewList1 = null;
    viewList2.setOnClickListener(null);
    viewList2 = null;
    viewList3.setOnClickListener(null);
    viewList3 = null;
    viewList4.setOnClickListener(null);
    viewList4 = null;
    viewList5.setOnClickListener(null);
    viewList5 = null;
    viewList6.setOnClickListener(null);
    viewList6 = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
