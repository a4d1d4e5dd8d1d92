/*
 * Binds a text-colour configuration item whose LinearLayout root has a colour row and a speed
 * label. The inflate overloads create the item and pass it to bind, which resolves llTextColor and
 * then tvTelSpeed, and throws naming the first id it cannot find.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class ItemConfigTextColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Distinct from root only if the layout makes it so: this is whatever LinearLayout carries id
   * llTextColor, and findViewById also checks the view it is called on, so it may be the root
   * itself.
   */
  @NonNull
  public final LinearLayout textColorLayout;

  @NonNull
  public final TextView speedText;

  private ItemConfigTextColorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout textColorLayout, @NonNull TextView speedText) {
    this.root = rootView;
    this.textColorLayout = textColorLayout;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConfigTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_config_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigTextColorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.llTextColor;
      LinearLayout textColorLayout = rootView.findViewById(id);
      if (textColorLayout == null) {
        break missingId;
      }

      id = R.id.tvTelSpeed;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      // Because the root is cast without a lookup, the cast fails only if the layout's outer view
      // is not a LinearLayout.
      return new ItemConfigTextColorBinding((LinearLayout) rootView, textColorLayout, speedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
