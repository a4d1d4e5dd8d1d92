/*
 * Connects FeedBackActivity's seven view fields and routes clicks from six views (picture, commit,
 * back and three tag views) to its single onClick, which branches on view id. Views that are both
 * a field and a click target are found once, then cast to the field's type. Each clicked view is
 * kept so unbind can detach its listener; unbind nulls the fields and throws if called twice.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * This and the following View fields exist only so unbind can remove their click listeners.
   */
  private View viewPicIv;

  private View viewCommitTv;

  private View viewBackIv;

  private View viewFirstTag;

  private View viewSecondTag;

  private View viewThirdTag;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mFeedbackEt = Utils.findRequiredViewAsType(source, R.id.m_feedback_et, "field 'mFeedbackEt'", EditText.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.m_mobile_et, "field 'mMobileEt'", EditText.class);
    target.mPicGv = Utils.findRequiredViewAsType(source, R.id.m_pic_gv, "field 'mPicGv'", GridViewForScrollView.class);
    // One lookup serves both the mPicIv field and the click listener; castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.m_pic_iv, "field 'mPicIv' and method 'onClick'");
    target.mPicIv = Utils.castView(view, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    viewPicIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same single lookup for mCommitTv, whose clickable state onClick and the activity's handler
    // toggle.
    view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", TextView.class);
    viewCommitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tag views are not stored on the activity; onClick has no branch for their ids, so a
    // click only reaches its tracking call.
    view = Utils.findRequiredView(source, R.id.first_tag, "method 'onClick'");
    viewFirstTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_tag, "method 'onClick'");
    viewSecondTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_tag, "method 'onClick'");
    viewThirdTag = view;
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
    FeedBackActivity target = this.target;
    // Clearing target first makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRootLl = null;
    target.mFeedbackEt = null;
    target.mMobileEt = null;
    target.mPicGv = null;
    target.mPicIv = null;
    target.mCommitTv = null;

    // Removing each listener drops its reference to the activity; every view kept in the
    // constructor is released here.
    viewPicIv.setOnClickListener(null);
    viewPicIv = null;
    viewCommitTv.setOnClickListener(null);
    viewCommitTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewFirstTag.setOnClickListener(null);
    viewFirstTag = null;
    viewSecondTag.setOnClickListener(null);
    viewSecondTag = null;
    viewThirdTag.setOnClickListener(null);
    viewThirdTag = null;
  }
}
