/*
 * Assigns PPTWebViewFragment's four view fields from its layout by id and checks each one's type.
 * No listeners are attached, so unbind only clears those fields and the target reference.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.utils.ProgressWheel;

public class PPTWebViewFragment_ViewBinding implements Unbinder {
  private PPTWebViewFragment target;

  @UiThread
  public PPTWebViewFragment_ViewBinding(PPTWebViewFragment target, View source) {
    this.target = target;

    // Each call fails if the id is missing or the view is not of the given class.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'wv'", WebView.class);
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mProgressWheel'", ProgressWheel.class);
    target.mToastTv = Utils.findRequiredViewAsType(source, R.id.toast_tv, "field 'mToastTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PPTWebViewFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.wv = null;
    target.mProgressWheel = null;
    target.mToastTv = null;
  }
}
