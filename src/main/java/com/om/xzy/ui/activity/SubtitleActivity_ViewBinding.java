/*
 * Binds SubtitleActivity's annotated fields and its click handler to views found under a given
 * root, using Butter Knife's helpers. The constructor looks up each required view, casting the
 * field views to their declared types. It gives the four clickable views a debouncing listener
 * that forwards to onViewClicked. Those views are kept in fields so unbind can detach their
 * listeners, and unbind also clears the target's view fields. Binding can be undone only once,
 * because target is nulled on the first call.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class SubtitleActivity_ViewBinding implements Unbinder {
  private SubtitleActivity target;

  private View view2131362909;

  private View view2131363000;

  private View view2131362990;

  private View view2131362980;

  @UiThread
  public SubtitleActivity_ViewBinding(SubtitleActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubtitleActivity_ViewBinding(final SubtitleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the view is missing, so a layout
    // change breaks binding at once.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    view2131362909 = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps does not run
    // onViewClicked several times.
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
    SubtitleActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;

    // Removing each listener releases the anonymous class that holds a reference to target.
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
