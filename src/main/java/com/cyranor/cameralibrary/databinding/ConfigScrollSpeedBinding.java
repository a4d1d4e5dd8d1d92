/*
 * Binds the seekScroll and tvTelSpeed views of the item_config_scroll_speed layout, whose root is
 * a LinearLayout. inflate creates the layout and passes the root to bind; bind finds both views
 * and builds the binding, or throws naming the first absent id.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class ConfigScrollSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekScroll;

  @NonNull
  public final TextView tvTelSpeed;

  private ConfigScrollSpeedBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekScroll,
      @NonNull TextView tvTelSpeed) {
    this.rootView = rootView;
    this.seekScroll = seekScroll;
    this.tvTelSpeed = tvTelSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigScrollSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the view is inflated with false and then added
   * by hand so that root stays the layout's own top view.
   */
  @NonNull
  public static ConfigScrollSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_config_scroll_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigScrollSpeedBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out at the first one missing.
    int id;
    // seekScroll is checked first, so when both views are absent the message names seekScroll.
    missingId: {
      id = R.id.seekScroll;
      SeekBar seekScroll = rootView.findViewById(id);
      if (seekScroll == null) {
        break missingId;
      }

      id = R.id.tvTelSpeed;
      TextView tvTelSpeed = rootView.findViewById(id);
      if (tvTelSpeed == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException after both
      // lookups succeed.
      return new ConfigScrollSpeedBinding((LinearLayout) rootView, seekScroll, tvTelSpeed);
    }
    // id still holds the lookup that returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
