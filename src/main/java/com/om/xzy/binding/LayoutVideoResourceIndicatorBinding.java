/*
 * Binds the layout_video_resource_indicator layout, a LinearLayout root containing an indicator
 * icon and an indicator text. bind looks up the icon and then the text by ID and takes
 * indicatorLayout straight from the root. As a result, getRoot() and indicatorLayout are the same
 * object. inflate builds the tree, optionally attaches it and delegates to bind.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class LayoutVideoResourceIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView indicatorText;

  /**
   * Same instance as root, never looked up by ID.
   */
  @NonNull
  public final LinearLayout indicatorLayout;

  private LayoutVideoResourceIndicatorBinding(@NonNull LinearLayout root,
      @NonNull ImageView indicatorIcon, @NonNull TextView indicatorText,
      @NonNull LinearLayout indicatorLayout) {
    this.root = root;
    this.indicatorIcon = indicatorIcon;
    this.indicatorText = indicatorText;
    this.indicatorLayout = indicatorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutVideoResourceIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoResourceIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the optional addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_video_resource_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoResourceIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_indicator_iv;
      ImageView indicatorIcon = (ImageView) rootView.findViewById(id);
      if (indicatorIcon == null) {
        break missingId;
      }

      // Reached only if home_indicator_iv was found; if this lookup fails, id holds
      // home_indicator_text for the message.
      id = R.id.home_indicator_text;
      TextView indicatorText = (TextView) rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      // No lookup here, so the missing-view exception can only name home_indicator_iv or
      // home_indicator_text, and a root of another type throws ClassCastException instead.
      LinearLayout indicatorLayout = (LinearLayout) rootView;

      return new LayoutVideoResourceIndicatorBinding((LinearLayout) rootView, indicatorIcon,
          indicatorText, indicatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
