/*
 * Connects TextWordActivity's layout to its fields and its onClick handler, and undoes that link
 * in unbind. The constructor looks up each required view by id in the source view and stores it in
 * the activity. The next text and the back image get listeners that forward to target.onClick. The
 * two clickable views are also kept here so that unbind, which may run only once per instance, can
 * detach their listeners.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

public class TextWordActivity_ViewBinding implements Unbinder {
  private TextWordActivity target;

  /**
   * Kept only so unbind can remove the listener from this view. The activity field mNextTv is
   * nulled separately.
   */
  private View nextTvView;

  private View backIvView;

  @UiThread
  public TextWordActivity_ViewBinding(TextWordActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextWordActivity_ViewBinding(final TextWordActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Fetched as a plain View first because the same view both fills mNextTv and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.m_next_tv, "field 'mNextTv' and method 'onClick'");
    target.mNextTv = Utils.castView(view, R.id.m_next_tv, "field 'mNextTv'", TextView.class);
    nextTvView = view;
    // The debouncing listener filters out repeated taps that arrive in quick succession, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", ImageView.class);
    // The back image has no activity field. Only its listener is bound, so it is tracked solely
    // through backIvView.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextWordActivity target = this.target;
    // A second unbind finds target already null and throws, which makes the teardown one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mNextTv = null;
    target.mInputEt = null;
    target.mRightIv = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
