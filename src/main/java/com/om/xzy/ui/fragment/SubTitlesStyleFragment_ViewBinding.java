/*
 * Assigns the eight view fields of SubTitlesStyleFragment from an inflated layout and sets them
 * back to null on unbind. The constructor finds each view by id and casts it to the field's type,
 * and it throws with the field name in the message when a view is missing or has the wrong type.
 * unbind may run only once, since a second call finds the target already cleared and throws.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.app.R;

public class SubTitlesStyleFragment_ViewBinding implements Unbinder {
  private SubTitlesStyleFragment target;

  @UiThread
  public SubTitlesStyleFragment_ViewBinding(SubTitlesStyleFragment target, View source) {
    this.target = target;

    // Each lookup must succeed here, because the fragment's loaders use these fields without null
    // checks.
    target.subtitlesStylesView = Utils.findRequiredViewAsType(source, R.id.subtitles_styles, "field 'subtitlesStylesView'", RecyclerView.class);
    target.subtitlesStylesTitle = Utils.findRequiredViewAsType(source, R.id.subtitles_styles_title, "field 'subtitlesStylesTitle'", TextView.class);
    target.fontColorTitle = Utils.findRequiredViewAsType(source, R.id.font_color_title, "field 'fontColorTitle'", TextView.class);
    target.fontOutlineTitle = Utils.findRequiredViewAsType(source, R.id.font_outline_title, "field 'fontOutlineTitle'", TextView.class);
    target.subtitlesFontView = Utils.findRequiredViewAsType(source, R.id.subtitles_font, "field 'subtitlesFontView'", RecyclerView.class);
    target.subtitlesAnimStylesView = Utils.findRequiredViewAsType(source, R.id.subtitles_anim_styles, "field 'subtitlesAnimStylesView'", RecyclerView.class);
    target.subtitlesFontColorView = Utils.findRequiredViewAsType(source, R.id.subtitles_font_colors, "field 'subtitlesFontColorView'", RecyclerView.class);
    target.fontOutlineColorView = Utils.findRequiredViewAsType(source, R.id.font_outline_colors, "field 'fontOutlineColorView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTitlesStyleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // fails the null check above.
    this.target = null;

    target.subtitlesStylesView = null;
    target.subtitlesStylesTitle = null;
    target.fontColorTitle = null;
    target.fontOutlineTitle = null;
    target.subtitlesFontView = null;
    target.subtitlesAnimStylesView = null;
    target.subtitlesFontColorView = null;
    target.fontOutlineColorView = null;
  }
}
