/*
 * Connects StoryboardActivity's four view fields and six clickable menu views to the layout
 * through ButterKnife. The constructor looks up each id in the source view, assigns the root
 * layout, title, list and menu fields, and gives each of the six buttons a
 * DebouncingOnClickListener that forwards the tap to the activity's onViewClicked(). unbind()
 * undoes this by clearing the activity fields and removing the listeners, and it can run only
 * once.
 */
package com.om.xzy.ui.activity.video;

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

public class StoryboardActivity_ViewBinding implements Unbinder {
  private StoryboardActivity target;

  private View viewAddUpTv;

  private View viewAddDownTv;

  private View viewEditTv;

  private View viewMakeUpTv;

  private View viewMakeDownTv;

  private View viewMakeDelTv;

  @UiThread
  public StoryboardActivity_ViewBinding(StoryboardActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryboardActivity_ViewBinding(final StoryboardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of a different type stops binding here with an error that names the
    // field.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mMenuLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_up_tv, "method 'onViewClicked'");
    viewAddUpTv = view;
    // DebouncingOnClickListener drops rapid repeated taps, so double taps on the menu buttons do
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_down_tv, "method 'onViewClicked'");
    viewAddDownTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    viewEditTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_up_tv, "method 'onViewClicked'");
    viewMakeUpTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_down_tv, "method 'onViewClicked'");
    viewMakeDownTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_del_tv, "method 'onViewClicked'");
    viewMakeDelTv = view;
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
    StoryboardActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRv = null;
    target.mMenuLl = null;

    // Removes each listener before dropping the reference, so the views no longer call back into
    // the activity.
    viewAddUpTv.setOnClickListener(null);
    viewAddUpTv = null;
    viewAddDownTv.setOnClickListener(null);
    viewAddDownTv = null;
    viewEditTv.setOnClickListener(null);
    viewEditTv = null;
    viewMakeUpTv.setOnClickListener(null);
    viewMakeUpTv = null;
    viewMakeDownTv.setOnClickListener(null);
    viewMakeDownTv = null;
    viewMakeDelTv.setOnClickListener(null);
    viewMakeDelTv = null;
  }
}
