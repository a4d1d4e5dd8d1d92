/*
 * Assigns PlatformFragment2's three TextView fields from views in the inflated layout and sets
 * them back to null in unbind. The target field is null once bindings are cleared.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class PlatformFragment2_ViewBinding implements Unbinder {
  private PlatformFragment2 target;

  @UiThread
  public PlatformFragment2_ViewBinding(PlatformFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this ID or the view is not a
    // TextView, so a layout mismatch fails here.
    target.activityTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_title_tv, "field 'activityTitleTv'", TextView.class);
    target.activityPlayTv = Utils.findRequiredViewAsType(source, R.id.activity_play_tv, "field 'activityPlayTv'", TextView.class);
    target.bonusContent = Utils.findRequiredViewAsType(source, R.id.bonus_content, "field 'bonusContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformFragment2 target = this.target;
    // target was set to null by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleTv = null;
    target.activityPlayTv = null;
    target.bonusContent = null;
  }
}
