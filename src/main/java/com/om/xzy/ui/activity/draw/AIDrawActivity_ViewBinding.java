/*
 * Connects AIDrawActivity's view fields and label clicks to its layout and undoes that in unbind.
 * The constructor looks up each id under a source view, failing through Utils when an id is
 * missing or has the wrong type, and sends clicks on both tab labels to onViewClicked. unbind
 * clears the fields and listeners and may run once only.
 */
package com.om.xzy.ui.activity.draw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

public class AIDrawActivity_ViewBinding implements Unbinder {
  private AIDrawActivity target;

  private View textToImgView;

  private View imgToImgView;

  @UiThread
  public AIDrawActivity_ViewBinding(AIDrawActivity target) {
    // The one-argument form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawActivity_ViewBinding(final AIDrawActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTextToImgLl = Utils.findRequiredViewAsType(source, R.id.m_text_to_img_ll, "field 'mTextToImgLl'", LinearLayout.class);
    // The label is both a field and a click source, so it is looked up once and also kept in
    // textToImgView for unbind.
    view = Utils.findRequiredView(source, R.id.m_text_to_img_tv, "field 'mTextToImgTv' and method 'onViewClicked'");
    target.mTextToImgTv = Utils.castView(view, R.id.m_text_to_img_tv, "field 'mTextToImgTv'", TextView.class);
    textToImgView = view;
    // DebouncingOnClickListener ignores repeat clicks fired in quick succession before forwarding
    // to onViewClicked, so a double tap does not switch pages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgToImgLl = Utils.findRequiredViewAsType(source, R.id.m_img_to_img_ll, "field 'mImgToImgLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_img_to_img_tv, "field 'mImgToImgTv' and method 'onViewClicked'");
    target.mImgToImgTv = Utils.castView(view, R.id.m_img_to_img_tv, "field 'mImgToImgTv'", TextView.class);
    imgToImgView = view;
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
    AIDrawActivity target = this.target;
    // target is nulled by the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mViewPager = null;
    target.mTextToImgLl = null;
    target.mTextToImgTv = null;
    target.mImgToImgLl = null;
    target.mImgToImgTv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    textToImgView.setOnClickListener(null);
    textToImgView = null;
    imgToImgView.setOnClickListener(null);
    imgToImgView = null;
  }
}
