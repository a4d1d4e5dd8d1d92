/*
 * Connects an ExtractCopyVideoFragment to its inflated layout. The constructor finds nine required
 * views by id, casts them into the fragment's @BindView fields, and routes clicks from the five
 * ids listed in its @OnClick to the fragment's single onClick(View). It keeps references to those
 * five clickable views so unbind() can detach their listeners. unbind() clears the fragment's view
 * fields and the listeners, and a second call throws.
 */
package com.om.xzy.ui.fragment;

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

public class ExtractCopyVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value is how a repeated unbind() is detected.
   */
  private ExtractCopyVideoFragment target;

  /**
   * These view fields exist only so unbind() can remove the listeners, including on the three
   * clickable views that have no fragment field.
   */
  private View addLlView;

  private View choiceLlView;

  private View clearTxtLlView;

  private View sureTvView;

  private View vipLlView;

  @UiThread
  public ExtractCopyVideoFragment_ViewBinding(final ExtractCopyVideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted description names the field in that error.
    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", EditText.class);
    // The same view fills the fragment field and receives the click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.m_add_ll, "field 'mAddLl' and method 'onClick'");
    target.mAddLl = Utils.castView(view, R.id.m_add_ll, "field 'mAddLl'", LinearLayout.class);
    addLlView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the view on, and
    // onClick then tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_choice_ll, "field 'mChoiceLl' and method 'onClick'");
    target.mChoiceLl = Utils.castView(view, R.id.m_choice_ll, "field 'mChoiceLl'", LinearLayout.class);
    choiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mSupportTv = Utils.findRequiredViewAsType(source, R.id.support_tv, "field 'mSupportTv'", TextView.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mResultLl = Utils.findRequiredViewAsType(source, R.id.m_result_ll, "field 'mResultLl'", LinearLayout.class);
    // No fragment field uses this id, so the view is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.m_clear_txt_ll, "method 'onClick'");
    clearTxtLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onClick'");
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_vip_ll, "method 'onClick'");
    vipLlView = view;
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
    ExtractCopyVideoFragment target = this.target;
    // Reading target and then nulling it makes a second call fail here rather than touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that belong to the destroyed
    // layout.
    target.mResultEt = null;
    target.mAddLl = null;
    target.mChoiceLl = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mTipTv = null;
    target.mSupportTv = null;
    target.mBottomLl = null;
    target.mResultLl = null;

    // Removing each listener frees the anonymous class that captures the fragment, so the views
    // stop referencing it.
    addLlView.setOnClickListener(null);
    addLlView = null;
    choiceLlView.setOnClickListener(null);
    choiceLlView = null;
    clearTxtLlView.setOnClickListener(null);
    clearTxtLlView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    vipLlView.setOnClickListener(null);
    vipLlView = null;
  }
}
