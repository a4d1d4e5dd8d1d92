/*
 * Binds the dubbing-selection screen's views into the activity's fields, and routes clicks on the
 * back and cancel views to the activity's onViewClicked. The one-argument constructor passes the
 * window's decor view to the two-argument one, which does every lookup. Each lookup throws if the
 * id is missing or the view has the wrong type. The target and both clickable views are kept so
 * unbind can clear the fields and detach the listeners, and unbind works only once.
 */
package com.om.xzy.ui.activity.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;

public class SelectDubbingActivity_ViewBinding implements Unbinder {
  private SelectDubbingActivity target;

  private View backView;

  private View cancelView;

  @UiThread
  public SelectDubbingActivity_ViewBinding(SelectDubbingActivity target) {
    // Using the decor view as the lookup root means every bound id must exist somewhere in the
    // activity's window, not just in one sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDubbingActivity_ViewBinding(final SelectDubbingActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSpeedSb = Utils.findRequiredViewAsType(source, R.id.sb_speed, "field 'mSpeedSb'", SeekBar.class);
    target.mSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mSpeedTv'", TextView.class);
    target.sbAnchorVolume = Utils.findRequiredViewAsType(source, R.id.sbAnchorVolume, "field 'sbAnchorVolume'", SeekBar.class);
    target.tvAnchorVolume = Utils.findRequiredViewAsType(source, R.id.tvAnchorVolume, "field 'tvAnchorVolume'", TextView.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // Both clickable views call the same handler, which must tell them apart by the View it
    // receives; each is also kept in a field so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // The butterknife debouncing listener drops a second click that arrives while the first is
    // still being handled, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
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
    SelectDubbingActivity target = this.target;
    // The first call nulls the target, so a second call fails here instead of clearing an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSpeedSb = null;
    target.mSpeedTv = null;
    target.sbAnchorVolume = null;
    target.tvAnchorVolume = null;
    target.mSlideTab = null;
    target.mViewPager = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it after unbind.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
