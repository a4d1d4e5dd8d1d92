/*
 * Binds AddMediaActivity's views. The constructor looks up each required view under the source
 * root, by default the window's decor view, and stores it in the matching activity field. For the
 * back, next and right-hand buttons it also installs a debouncing click listener that forwards to
 * the activity's onClick. unbind reverses this by clearing the fields and listeners; a second call
 * throws IllegalStateException because target is already null.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

public class AddMediaActivity_ViewBinding implements Unbinder {
  private AddMediaActivity target;

  /**
   * Each click view is kept so unbind can remove its listener; the back button has no activity
   * field, so this is its only reference.
   */
  private View view2131363186;

  private View view2131363115;

  private View view2131362909;

  @UiThread
  public AddMediaActivity_ViewBinding(AddMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMediaActivity_ViewBinding(final AddMediaActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onClick'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    view2131363186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAudioLv = Utils.findRequiredViewAsType(source, R.id.m_audio_lv, "field 'mAudioLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.m_next_tv, "field 'mNextTv' and method 'onClick'");
    target.mNextTv = Utils.castView(view, R.id.m_next_tv, "field 'mNextTv'", TextView.class);
    view2131363115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onClick'");
    view2131362909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMediaActivity target = this.target;
    // Guards against unbinding twice: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mAudioLv = null;
    target.mNextTv = null;
    target.mInputEt = null;

    view2131363186.setOnClickListener(null);
    view2131363186 = null;
    view2131363115.setOnClickListener(null);
    view2131363115 = null;
    view2131362909.setOnClickListener(null);
    view2131362909 = null;
  }
}
