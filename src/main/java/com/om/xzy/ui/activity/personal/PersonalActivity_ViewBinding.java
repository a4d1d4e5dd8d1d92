/*
 * Wires PersonalActivity's views and click handling. The constructor looks up each view by id in a
 * source view, stores it in the activity's fields and attaches listeners that forward to the
 * activity's handlers; unbind undoes all of it. The three list views pass the tapped row position
 * to OnPersonalItemClick, OnUseItemClick or OnDeviceItemClick, then report the tap to the Gravity
 * tracking helper. The back image forwards to onViewClicked. Binding must happen after the layout
 * is set, and unbind may run only once per binding.
 */
package com.om.xzy.ui.activity.personal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private PersonalActivity target;

  /**
   * These views are kept here only so unbind can detach their listeners after the activity's own
   * fields are nulled.
   */
  private View personalListView;

  private View useListView;

  private View deviceListView;

  private View backView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Binds against the window's decor view, so the whole activity hierarchy is searched for each
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_personal_lv, "field 'mPersonalLv' and method 'OnPersonalItemClick'");
    target.mPersonalLv = Utils.castView(view, R.id.m_personal_lv, "field 'mPersonalLv'", ListView.class);
    // The item handler receives only the row position p2; the row id p3 is ignored.
    personalListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnPersonalItemClick(p2);
        // Tracking runs after the activity handler, so an exception thrown there skips the
        // tracking call.
        GravityEngineAutoTrackHelper.trackListView(p0,p1,p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_use_lv, "field 'mUseLv' and method 'OnUseItemClick'");
    target.mUseLv = Utils.castView(view, R.id.m_use_lv, "field 'mUseLv'", ListView.class);
    useListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnUseItemClick(p2);
        GravityEngineAutoTrackHelper.trackListView(p0,p1,p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_device_lv, "field 'mDeviceLv' and method 'OnDeviceItemClick'");
    target.mDeviceLv = Utils.castView(view, R.id.m_device_lv, "field 'mDeviceLv'", ListView.class);
    deviceListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnDeviceItemClick(p2);
        GravityEngineAutoTrackHelper.trackListView(p0,p1,p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, which guards
    // against a double back press.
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
    PersonalActivity target = this.target;
    // A second call finds target null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mPersonalLv = null;
    target.mUseLv = null;
    target.mDeviceLv = null;

    ((AdapterView<?>) personalListView).setOnItemClickListener(null);
    personalListView = null;
    ((AdapterView<?>) useListView).setOnItemClickListener(null);
    useListView = null;
    ((AdapterView<?>) deviceListView).setOnItemClickListener(null);
    deviceListView = null;
    // The back view has no field on the activity, so only its listener and this reference are
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
