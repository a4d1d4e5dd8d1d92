/*
 * Binds the title, root and crop views of the crop screen into CropActivity fields and sends
 * clicks on five controls to its onViewClicked, which switches on the view id. Each clickable view
 * is kept privately only so unbind can detach its listener. unbind clears the activity's fields
 * and these references, and throws if called a second time.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View backButton;

  private View resetButton;

  private View leftRotateButton;

  private View rightRotateButton;

  private View confirmButton;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the field, if the id is missing or the view is not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    // Must be the smart cropper's CropImageView, since CropActivity calls crop, setImageToCrop and
    // setCropPoints on it.
    target.mCropIv = Utils.findRequiredViewAsType(source, R.id.m_crop_iv, "field 'mCropIv'", CropImageView.class);
    // These five views get only a click handler and no field, so the activity sees them only as
    // the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener ignores a second click that comes right after the first, so a double
    // tap on rotate or confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_reset_ll, "method 'onViewClicked'");
    resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_left_rotate_ll, "method 'onViewClicked'");
    leftRotateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_right_rotate_ll, "method 'onViewClicked'");
    rightRotateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_confirm_iv, "method 'onViewClicked'");
    confirmButton = view;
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
    CropActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRootLl = null;
    target.mCropIv = null;

    // Each anonymous listener captures target, so it is detached before the reference is dropped.
    backButton.setOnClickListener(null);
    backButton = null;
    resetButton.setOnClickListener(null);
    resetButton = null;
    leftRotateButton.setOnClickListener(null);
    leftRotateButton = null;
    rightRotateButton.setOnClickListener(null);
    rightRotateButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
