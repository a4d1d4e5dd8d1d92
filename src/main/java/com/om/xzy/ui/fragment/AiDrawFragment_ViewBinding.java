/*
 * Binds AiDrawFragment's layout to its fields and click handler. The constructor looks up seven
 * views by id and assigns them to the fragment, then attaches debounced listeners to the create,
 * clear and expand views that all call onViewClicked. unbind reverses this by nulling the fields
 * and listeners, and it may be called only once.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

public class AiDrawFragment_ViewBinding implements Unbinder {
  private AiDrawFragment target;

  private View viewCreate;

  private View viewClear;

  private View viewExpand;

  /**
   * findRequiredView and findRequiredViewAsType throw, naming the quoted field or method, when an
   * id is missing or the view has the wrong type, so the layout must contain every one of these
   * views.
   */
  @UiThread
  public AiDrawFragment_ViewBinding(final AiDrawFragment target, View source) {
    this.target = target;

    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.creative_results_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
    target.mStyleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
    target.mPictureScaleRv = Utils.findRequiredViewAsType(source, R.id.picture_scale_rv, "field 'mPictureScaleRv'", RecyclerView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    // Each clickable view is kept in a field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    viewCreate = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ai_expand_tv, "method 'onViewClicked'");
    viewExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of running twice. Afterwards the
   * fragment's view fields are null and the three views no longer hold listeners that reference
   * the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AiDrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mInputEt = null;
    target.mExampleRv = null;
    target.mStyleRv = null;
    target.mPictureScaleRv = null;
    target.mNumberTv = null;
    target.mSwitchButton = null;

    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewExpand.setOnClickListener(null);
    viewExpand = null;
  }
}
