/*
 * Binds a reset button and a RecyclerView list from the view_preview_beauty layout, whose root is
 * a RelativeLayout. inflate builds the layout and passes the root to bind; bind looks up the views
 * by their snake_case ids, btn_beauty_reset and preview_beauty_list, which map to the camelCase
 * fields.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class PreviewBeautyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBeautyReset;

  @NonNull
  public final RecyclerView previewBeautyList;

  private PreviewBeautyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBeautyReset,
      @NonNull RecyclerView previewBeautyList) {
    this.rootView = rootView;
    this.btnBeautyReset = btnBeautyReset;
    this.previewBeautyList = previewBeautyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView; false allows null.
   */
  @NonNull
  public static PreviewBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the returned view is the layout root bind expects.
    View root = inflater.inflate(R.layout.view_preview_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBeautyBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out at the first one missing.
    int id;
    // The button is checked before the list, so if both are absent the message names
    // btn_beauty_reset.
    missingId: {
      id = R.id.btn_beauty_reset;
      Button btnBeautyReset = rootView.findViewById(id);
      if (btnBeautyReset == null) {
        break missingId;
      }

      id = R.id.preview_beauty_list;
      RecyclerView previewBeautyList = rootView.findViewById(id);
      if (previewBeautyList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PreviewBeautyBinding((RelativeLayout) rootView, btnBeautyReset,
          previewBeautyList);
    }
    // Runs only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
