/*
 * ButterKnife binding for AIConversationActivity: it finds m_back_iv in the given view, or in the
 * window's decor view, as an ImageView and stores it in back; unbind clears that field.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class AIConversationActivity_ViewBinding implements Unbinder {
  private AIConversationActivity target;

  @UiThread
  public AIConversationActivity_ViewBinding(AIConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIConversationActivity_ViewBinding(AIConversationActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIConversationActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
  }
}
