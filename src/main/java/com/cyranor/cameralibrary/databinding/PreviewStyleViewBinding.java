/*
 * Binds the style name text and style panel of the item_preview_style_view layout, whose root is a
 * LinearLayout. inflate builds the layout and defers to bind, which looks up the two child views
 * by the ids item_style_name and item_style_panel. The root is also exposed as the public field
 * linearRoot, so getRoot and linearRoot return the same object.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class PreviewStyleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView styleName;

  @NonNull
  public final FrameLayout stylePanel;

  /**
   * Set from the root itself, not from a lookup, so it can never be the cause of a missing-view
   * failure.
   */
  @NonNull
  public final LinearLayout linearRoot;

  private PreviewStyleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView styleName,
      @NonNull FrameLayout stylePanel, @NonNull LinearLayout linearRoot) {
    this.rootView = rootView;
    this.styleName = styleName;
    this.stylePanel = stylePanel;
    this.linearRoot = linearRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewStyleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the view is added by hand after
   * inflating with false.
   */
  @NonNull
  public static PreviewStyleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_style_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewStyleViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out at the first one missing.
    int id;
    // The ids differ from the field names: item_style_name fills styleName and item_style_panel
    // fills stylePanel.
    missingId: {
      id = R.id.item_style_name;
      TextView styleName = rootView.findViewById(id);
      if (styleName == null) {
        break missingId;
      }

      id = R.id.item_style_panel;
      FrameLayout stylePanel = rootView.findViewById(id);
      if (stylePanel == null) {
        break missingId;
      }

      // No findViewById here; the root is cast directly, so a non-LinearLayout root throws
      // ClassCastException instead of breaking out.
      LinearLayout linearRoot = (LinearLayout) rootView;

      return new PreviewStyleViewBinding((LinearLayout) rootView, styleName, stylePanel,
          linearRoot);
    }
    // id can only name one of the two child lookups, since the root step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
