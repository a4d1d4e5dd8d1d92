/*
 * Assigns SubTitlesSizeFragment's seek bar and font-size label from the inflated view and fails if
 * either view is missing or has the wrong type. unbind nulls both fields and throws if it is
 * called a second time. No listeners are set here; the fragment attaches its own in lazyLoad.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.app.R;

public class SubTitlesSizeFragment_ViewBinding implements Unbinder {
  private SubTitlesSizeFragment target;

  @UiThread
  public SubTitlesSizeFragment_ViewBinding(SubTitlesSizeFragment target, View source) {
    this.target = target;

    target.subtitlesSeekBar = Utils.findRequiredViewAsType(source, R.id.subtitles_seek_bar, "field 'subtitlesSeekBar'", SeekBar.class);
    target.subtitlesText = Utils.findRequiredViewAsType(source, R.id.subtitles_text, "field 'subtitlesText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTitlesSizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitlesSeekBar = null;
    target.subtitlesText = null;
  }
}
