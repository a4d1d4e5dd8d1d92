/*
 * Binds AIDrawResultActivity's five annotated view fields to views found under a root view, and
 * clears them again in unbind. findRequiredViewAsType fails when an id is missing or its view has
 * another type, and names the field in its message.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

public class AIDrawResultActivity_ViewBinding implements Unbinder {
  private AIDrawResultActivity target;

  @UiThread
  public AIDrawResultActivity_ViewBinding(AIDrawResultActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawResultActivity_ViewBinding(AIDrawResultActivity target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", CircleImageView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mCallWordTv = Utils.findRequiredViewAsType(source, R.id.call_word_tv, "field 'mCallWordTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIDrawResultActivity target = this.target;
    // Because target is cleared below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mCallWordTv = null;
    target.mRightTv = null;
  }
}
