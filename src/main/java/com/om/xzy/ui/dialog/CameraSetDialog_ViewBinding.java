/*
 * ButterKnife binding for CameraSetDialog. The constructor looks up each view by id under a root
 * view, casts it into the dialog's field, and wires the two mode labels to onViewClicked through
 * debounced listeners; unbind undoes all of this. The one-argument constructor uses the window's
 * decor view as the root, so binding must happen after setContentView has filled that window.
 */
package com.om.xzy.ui.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class CameraSetDialog_ViewBinding implements Unbinder {
  private CameraSetDialog target;

  /**
   * These two views are kept only so that unbind can remove their click listeners.
   */
  private View mindView;

  private View regularView;

  @UiThread
  public CameraSetDialog_ViewBinding(CameraSetDialog target) {
    // Searches from the dialog window's decor view, which needs getWindow() to be non-null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraSetDialog_ViewBinding(final CameraSetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.m_mind_tv, "field 'mMindTv' and method 'onViewClicked'");
    target.mMindTv = Utils.castView(view, R.id.m_mind_tv, "field 'mMindTv'", TextView.class);
    mindView = view;
    // The debounced listener lets rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_regular_tv, "field 'mRegularTv' and method 'onViewClicked'");
    target.mRegularTv = Utils.castView(view, R.id.m_regular_tv, "field 'mRegularTv'", TextView.class);
    regularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The other views are found and cast in one step; only the two mode labels get click handlers.
    target.mSpeedTv = Utils.findRequiredViewAsType(source, R.id.m_speed_tv, "field 'mSpeedTv'", TextView.class);
    target.mSlowTv = Utils.findRequiredViewAsType(source, R.id.m_slow_tv, "field 'mSlowTv'", TextView.class);
    target.mSpeedBar = Utils.findRequiredViewAsType(source, R.id.m_speed_sb, "field 'mSpeedBar'", SeekBar.class);
    target.mSpeed2Bar = Utils.findRequiredViewAsType(source, R.id.m_speed2_sb, "field 'mSpeed2Bar'", SeekBar.class);
    target.mFastTv = Utils.findRequiredViewAsType(source, R.id.m_fast_tv, "field 'mFastTv'", TextView.class);
    target.mFontBar = Utils.findRequiredViewAsType(source, R.id.m_font_sb, "field 'mFontBar'", AppCompatSeekBar.class);
    target.mColorRv = Utils.findRequiredViewAsType(source, R.id.m_color_rv, "field 'mColorRv'", RecyclerView.class);
    target.mBackgroudBar = Utils.findRequiredViewAsType(source, R.id.m_backgroud_sb, "field 'mBackgroudBar'", AppCompatSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraSetDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the dialog no longer holds the views.
    target.mMindTv = null;
    target.mRegularTv = null;
    target.mSpeedTv = null;
    target.mSlowTv = null;
    target.mSpeedBar = null;
    target.mSpeed2Bar = null;
    target.mFastTv = null;
    target.mFontBar = null;
    target.mColorRv = null;
    target.mBackgroudBar = null;

    // Removes the click listeners so the views no longer hold the dialog through this binding.
    mindView.setOnClickListener(null);
    mindView = null;
    regularView.setOnClickListener(null);
    regularView = null;
  }
}
