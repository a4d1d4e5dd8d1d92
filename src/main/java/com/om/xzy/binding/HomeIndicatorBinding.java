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

/**
 * The type Home indicator binding.
 */
public final class HomeIndicatorBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root view to LinearLayout, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIndicatorImage;

  @NonNull
  public final TextView homeIndicatorText;

  private HomeIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeIndicatorImage, @NonNull TextView homeIndicatorText) {
    this.rootView = rootView;
    this.homeIndicatorImage = homeIndicatorImage;
    this.homeIndicatorText = homeIndicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate home indicator binding.
   *
   * @param inflater the inflater
   * @return the home indicator binding
   */
  @NonNull
  public static HomeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate home indicator binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the home indicator binding
   */
  @NonNull
  public static HomeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent layout params apply. Attaching happens only through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_indicator_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind home indicator binding.
   *
   * @param rootView the root view
   * @return the home indicator binding
   */
  @NonNull
  public static HomeIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text. If both are absent, the exception names
    // home_indicator_ima.
    missingId: {
      id = R.id.home_indicator_ima;
      ImageView homeIndicatorImage = rootView.findViewById(id);
      if (homeIndicatorImage == null) {
        break missingId;
      }

      id = R.id.home_indicator_text;
      TextView homeIndicatorText = rootView.findViewById(id);
      if (homeIndicatorText == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayout or the cast throws.
      return new HomeIndicatorBinding((LinearLayout) rootView, homeIndicatorImage,
          homeIndicatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
