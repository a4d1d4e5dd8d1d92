/*
 * Connects an AIProgramerActivity's fields and click handling to the views in its layout, and
 * undoes that connection in unbind. The two-argument constructor looks up six views by id and
 * stores each in the matching target field, checked against that field's type. It then attaches
 * debounced click listeners to four other ids, each forwarding the tapped view to
 * target.onViewClicked. The clickable views are kept in this object so unbind can detach their
 * listeners. Binding happens once per instance, and unbind may be called only once.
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

public class AIProgramerActivity_ViewBinding implements Unbinder {
  @UiThread
  public AIProgramerActivity_ViewBinding(AIProgramerActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIProgramerActivity_ViewBinding(final AIProgramerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    // mResultTv is looked up as an EditText, not a TextView, so the layout must use an editable
    // view for this id.
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    // The target has no field for this view, so the reference is kept here for unbind to clear its
    // listener.
    backView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so fast double
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Cleared in unbind, which also makes it the marker that unbinding has already happened.
   */
  private AIProgramerActivity target;

  private View backView;

  private View deleteView;

  private View createView;

  private View copyView;

  @Override
  @CallSuper
  public void unbind() {
    AIProgramerActivity target = this.target;
    // A second unbind call fails here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    createView.setOnClickListener(null);
    createView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
