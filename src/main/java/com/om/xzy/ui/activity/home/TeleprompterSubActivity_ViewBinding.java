/*
 * Binds TeleprompterSubActivity's views and clicks. The constructor stores 27 views in the
 * activity's fields. It attaches debounced click listeners to 15 views, each forwarding to the
 * single target.onViewClicked. Thirteen of those clickable views are also field values; back and
 * change-camera are click-only. unbind nulls every field and detaches every listener, and it may
 * run only once per binding.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.camera.CameraView;
import com.om.xzy.widget.LyricTextView;

public class TeleprompterSubActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. Its null state is what makes a second unbind throw instead of touching
   * released views.
   */
  private TeleprompterSubActivity target;

  /**
   * Each of these fifteen references exists so unbind can detach its listener. Where a view is
   * also a target field, both point to the same object found once in the constructor.
   */
  private View ratioView;

  private View keywordView;

  private View editView;

  private View downView;

  private View ratio9View;

  private View ratio3View;

  private View ratio1View;

  private View down0View;

  private View down3View;

  private View down7View;

  private View setView;

  private View edit2View;

  private View recordView;

  private View backView;

  private View changeCameraView;

  @UiThread
  public TeleprompterSubActivity_ViewBinding(TeleprompterSubActivity target) {
    // Binds against the decor view, so ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleprompterSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any re-entrant or repeated unbind fail at the check above.
    this.target = null;

    // Drops all 27 view references held by the activity. Code in the activity that runs after
    // unbind must expect these fields to be null.
    target.mRootLl = null;
    target.mRatioIv = null;
    target.mKeywordIv = null;
    target.mEditIv = null;
    target.mDownIv = null;
    target.mRatioArrow = null;
    target.mKeywordArrow = null;
    target.mEditArrow = null;
    target.mDownArrow = null;
    target.mCameraView = null;
    target.mRatioLl = null;
    target.mRatio9Iv = null;
    target.mRatio3Iv = null;
    target.mRatio1Iv = null;
    target.mDownLl = null;
    target.mDownTimeIv = null;
    target.mDown0Iv = null;
    target.mDown3Iv = null;
    target.mDown7Iv = null;
    target.mKeywordLl = null;
    target.mPullIv = null;
    target.mContentTv = null;
    target.mSetIv = null;
    target.mEdit2Iv = null;
    target.scrollview = null;
    target.mTimeTv = null;
    target.mRecordIv = null;

    // Listeners are removed before their references are dropped. The constructor threw if any of
    // these views was missing, so none of them is null here on the first unbind.
    ratioView.setOnClickListener(null);
    ratioView = null;
    keywordView.setOnClickListener(null);
    keywordView = null;
    editView.setOnClickListener(null);
    editView = null;
    downView.setOnClickListener(null);
    downView = null;
    ratio9View.setOnClickListener(null);
    ratio9View = null;
    ratio3View.setOnClickListener(null);
    ratio3View = null;
    ratio1View.setOnClickListener(null);
    ratio1View = null;
    down0View.setOnClickListener(null);
    down0View = null;
    down3View.setOnClickListener(null);
    down3View = null;
    down7View.setOnClickListener(null);
    down7View = null;
    setView.setOnClickListener(null);
    setView = null;
    edit2View.setOnClickListener(null);
    edit2View = null;
    recordView.setOnClickListener(null);
    recordView = null;
    backView.setOnClickListener(null);
    backView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
  }

  @UiThread
  public TeleprompterSubActivity_ViewBinding(final TeleprompterSubActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the type does not match, quoting the field
    // in the message.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is found once with findRequiredView; castView
    // then checks that it is an ImageView. The description string names both uses, so an error
    // shows which binding failed.
    view = Utils.findRequiredView(source, R.id.m_ratio_iv, "field 'mRatioIv' and method 'onViewClicked'");
    target.mRatioIv = Utils.castView(view, R.id.m_ratio_iv, "field 'mRatioIv'", ImageView.class);
    ratioView = view;
    // Debounced: repeat clicks are ignored until the listener's posted reset runs. The clicked
    // view is passed on, so onViewClicked dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_keyword_iv, "field 'mKeywordIv' and method 'onViewClicked'");
    target.mKeywordIv = Utils.castView(view, R.id.m_keyword_iv, "field 'mKeywordIv'", ImageView.class);
    keywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_edit_iv, "field 'mEditIv' and method 'onViewClicked'");
    target.mEditIv = Utils.castView(view, R.id.m_edit_iv, "field 'mEditIv'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_down_iv, "field 'mDownIv' and method 'onViewClicked'");
    target.mDownIv = Utils.castView(view, R.id.m_down_iv, "field 'mDownIv'", ImageView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four arrows, the camera view and the ratio row are plain fields with no click
    // handling.
    target.mRatioArrow = Utils.findRequiredViewAsType(source, R.id.m_ratio_arrow, "field 'mRatioArrow'", ImageView.class);
    target.mKeywordArrow = Utils.findRequiredViewAsType(source, R.id.m_keyword_arrow, "field 'mKeywordArrow'", ImageView.class);
    target.mEditArrow = Utils.findRequiredViewAsType(source, R.id.m_edit_arrow, "field 'mEditArrow'", ImageView.class);
    target.mDownArrow = Utils.findRequiredViewAsType(source, R.id.m_down_arrow, "field 'mDownArrow'", ImageView.class);
    // The view under id texture must be a CameraView or a subclass, or the constructor throws.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.texture, "field 'mCameraView'", CameraView.class);
    target.mRatioLl = Utils.findRequiredViewAsType(source, R.id.m_ratio_ll, "field 'mRatioLl'", LinearLayout.class);
    // The three ratio options follow the same pattern: one lookup, a type check into the field,
    // then a forwarding listener.
    view = Utils.findRequiredView(source, R.id.m_ratio9_iv, "field 'mRatio9Iv' and method 'onViewClicked'");
    target.mRatio9Iv = Utils.castView(view, R.id.m_ratio9_iv, "field 'mRatio9Iv'", ImageView.class);
    ratio9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ratio3_iv, "field 'mRatio3Iv' and method 'onViewClicked'");
    target.mRatio3Iv = Utils.castView(view, R.id.m_ratio3_iv, "field 'mRatio3Iv'", ImageView.class);
    ratio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ratio1_iv, "field 'mRatio1Iv' and method 'onViewClicked'");
    target.mRatio1Iv = Utils.castView(view, R.id.m_ratio1_iv, "field 'mRatio1Iv'", ImageView.class);
    ratio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown row and its indicator image are fields only; the three options after them are
    // also click targets.
    target.mDownLl = Utils.findRequiredViewAsType(source, R.id.m_down_ll, "field 'mDownLl'", LinearLayout.class);
    target.mDownTimeIv = Utils.findRequiredViewAsType(source, R.id.m_downtime_iv, "field 'mDownTimeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_down0_iv, "field 'mDown0Iv' and method 'onViewClicked'");
    target.mDown0Iv = Utils.castView(view, R.id.m_down0_iv, "field 'mDown0Iv'", ImageView.class);
    down0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_down3_iv, "field 'mDown3Iv' and method 'onViewClicked'");
    target.mDown3Iv = Utils.castView(view, R.id.m_down3_iv, "field 'mDown3Iv'", ImageView.class);
    down3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_down7_iv, "field 'mDown7Iv' and method 'onViewClicked'");
    target.mDown7Iv = Utils.castView(view, R.id.m_down7_iv, "field 'mDown7Iv'", ImageView.class);
    down7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keyword panel must be a ConstraintLayout and the content view a LyricTextView. A layout
    // that uses other types fails here at bind time.
    target.mKeywordLl = Utils.findRequiredViewAsType(source, R.id.m_keyword_ll, "field 'mKeywordLl'", ConstraintLayout.class);
    target.mPullIv = Utils.findRequiredViewAsType(source, R.id.m_pull_iv, "field 'mPullIv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", LyricTextView.class);
    // The settings and second edit images are both fields and click targets, handled like the
    // images above.
    view = Utils.findRequiredView(source, R.id.m_set_iv, "field 'mSetIv' and method 'onViewClicked'");
    target.mSetIv = Utils.castView(view, R.id.m_set_iv, "field 'mSetIv'", ImageView.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_edit2_iv, "field 'mEdit2Iv' and method 'onViewClicked'");
    target.mEdit2Iv = Utils.castView(view, R.id.m_edit2_iv, "field 'mEdit2Iv'", ImageView.class);
    edit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view and time text are fields only; the record image after them is both a field
    // and a click target.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_record_iv, "field 'mRecordIv' and method 'onViewClicked'");
    target.mRecordIv = Utils.castView(view, R.id.m_record_iv, "field 'mRecordIv'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and change-camera have no activity field; only their listener is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_camera, "method 'onViewClicked'");
    changeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
