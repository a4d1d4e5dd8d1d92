/*
 * Assigns the single RecyclerView field of SubTitlesTextFragment by id when constructed and sets
 * it back to null on unbind; a second unbind throws because the target is already cleared.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.app.R;

public class SubTitlesTextFragment_ViewBinding implements Unbinder {
  private SubTitlesTextFragment target;

  @UiThread
  public SubTitlesTextFragment_ViewBinding(SubTitlesTextFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.subtitlesTextRecycler = Utils.findRequiredViewAsType(source, R.id.subtitles_text_list, "field 'subtitlesTextRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTitlesTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitlesTextRecycler = null;
  }
}
