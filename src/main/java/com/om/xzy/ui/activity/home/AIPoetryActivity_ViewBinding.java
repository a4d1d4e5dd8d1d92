/*
 * Connects AIPoetryActivity's view fields and click handling to its layout. The constructor looks
 * up each required view by id and casts it into the activity's fields. It gives the back, delete,
 * create and copy views a DebouncingOnClickListener that forwards to onViewClicked, and keeps
 * those four views in fields so unbind can detach their listeners. unbind clears the activity's
 * view fields and listeners, and it may run only once.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class AIPoetryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AIPoetryActivity target;

  /**
   * Holds the back view, kept only so unbind can remove its click listener.
   */
  private View view2131362909;

  private View view2131363000;

  private View view2131362990;

  private View view2131362980;

  @UiThread
  public AIPoetryActivity_ViewBinding(AIPoetryActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIPoetryActivity_ViewBinding(final AIPoetryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when a view is missing or has a
    // different type.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mKeyEt = Utils.findRequiredViewAsType(source, R.id.m_key_et, "field 'mKeyEt'", ChineseNumberEditText.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    view2131362909 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a rapid double tap on
    // create starts one check chain, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    view2131363000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    view2131362990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    view2131362980 = view;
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
    AIPoetryActivity target = this.target;
    // A second call throws instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mKeyEt = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;

    // Removing the listeners drops their references to the activity.
    view2131362909.setOnClickListener(null);
    view2131362909 = null;
    view2131363000.setOnClickListener(null);
    view2131363000 = null;
    view2131362990.setOnClickListener(null);
    view2131362990 = null;
    view2131362980.setOnClickListener(null);
    view2131362980 = null;
  }
}
