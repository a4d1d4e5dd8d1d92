/*
 * Binds the item_config_text_size layout, a LinearLayout root with a SeekBar and a TextView, so
 * callers reach both children through fields. Both inflate overloads end in bind, which also
 * accepts a view already inflated from this layout.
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

public final class ItemConfigTextSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarTextSize;

  /**
   * Bound from the id tvTelSpeed in this layout too, the same id name that
   * ItemConfigTelSpeedBinding looks up.
   */
  @NonNull
  public final TextView tvTelSpeed;

  private ItemConfigTextSizeBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBarTextSize, @NonNull TextView tvTelSpeed) {
    this.rootView = rootView;
    this.seekBarTextSize = seekBarTextSize;
    this.tvTelSpeed = tvTelSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, and parent, when given, only shapes its LayoutParams. addView
    // below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_config_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigTextSizeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.seekBarTextSize;
      SeekBar seekBarTextSize = rootView.findViewById(id);
      if (seekBarTextSize == null) {
        break missingId;
      }

      id = R.id.tvTelSpeed;
      TextView tvTelSpeed = rootView.findViewById(id);
      if (tvTelSpeed == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ItemConfigTextSizeBinding((LinearLayout) rootView, seekBarTextSize, tvTelSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
