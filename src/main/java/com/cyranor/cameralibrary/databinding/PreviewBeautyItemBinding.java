/*
 * Binds the item_preview_beauty_view layout: a LinearLayout root, a name TextView and a panel
 * ImageView. bind finds the two child views by ID and then exposes the root twice, as getRoot's
 * value and as the container field. A missing child ID ends in a NullPointerException naming it.
 * inflate creates the tree and hands it to bind.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class PreviewBeautyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBeautyName;

  @NonNull
  public final ImageView itemBeautyPanel;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  private PreviewBeautyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBeautyName, @NonNull ImageView itemBeautyPanel,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.itemBeautyName = itemBeautyName;
    this.itemBeautyPanel = itemBeautyPanel;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBeautyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBeautyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the bound view is this layout's root. A non-null parent only supplies
    // layout params, and attachToParent true adds it afterwards.
    View root = inflater.inflate(R.layout.item_preview_beauty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBeautyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both views are absent the message names item_beauty_name.
      id = R.id.item_beauty_name;
      TextView itemBeautyName = rootView.findViewById(id);
      if (itemBeautyName == null) {
        break missingId;
      }

      id = R.id.item_beauty_panel;
      ImageView itemBeautyPanel = rootView.findViewById(id);
      if (itemBeautyPanel == null) {
        break missingId;
      }

      // No ID lookup is needed because the container is the root. If the root is not a
      // LinearLayout, this throws ClassCastException rather than the missing-ID exception.
      LinearLayout container = (LinearLayout) rootView;

      return new PreviewBeautyItemBinding((LinearLayout) rootView, itemBeautyName, itemBeautyPanel,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
