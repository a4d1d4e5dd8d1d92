/*
 * Wires click listeners onto views, given directly or looked up by id through the implementer's
 * findViewById. The implementer itself is the default listener, and its onClick only reports the
 * click to an auto-track helper.
 */
package com.om.xzy.listener;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

public interface ClickBinder extends View.OnClickListener {

  <V extends View> V findViewById(@IdRes int id);

  default void clickViews(View... view) {
    bindViewClickListener(this, view);
  }

  default void bindViewClickListener(@Nullable View.OnClickListener listener, View... view) {
    for (View v : view) {
      v.setOnClickListener(listener);
    }
  }

  default void clickIds(@IdRes int... ids) {
    bindIdClickListener(this, ids);
  }

  default void bindIdClickListener(@Nullable View.OnClickListener listener,
      @IdRes int... ids) {
    for (int id : ids) {
      // Every id must resolve to a view, because a null from findViewById throws here.
      findViewById(id).setOnClickListener(listener);
    }
  }

  @Override
  default void onClick(View view) {
    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
  }
}
