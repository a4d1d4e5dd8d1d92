/*
 * Binds the item_video_material layout to four typed child fields under a ConstraintLayout root.
 * Inflating goes through bind, which looks up each ID in order. If any lookup is missing, bind
 * throws with that ID's resource name before building the binding.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public final class ItemVideoMaterialBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView addTv;

  /**
   * bgSelectIv shares the RoundImageView type with the field after it. Swapping those two
   * arguments in the constructor call would still compile.
   */
  @androidx.annotation.NonNull
  public final RoundImageView bgSelectIv;

  @androidx.annotation.NonNull
  public final RoundImageView iv;

  @androidx.annotation.NonNull
  public final TextView tv;

  private ItemVideoMaterialBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView addTv, @androidx.annotation.NonNull RoundImageView bgSelectIv,
      @androidx.annotation.NonNull RoundImageView iv, @androidx.annotation.NonNull TextView tv) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.bgSelectIv = bgSelectIv;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemVideoMaterialBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemVideoMaterialBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout root. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_video_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemVideoMaterialBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks here with id still holding that ID. For example,
    // if add_tv resolves but bg_select_iv does not, the message names R.id.bg_select_iv.
    missingId: {
      id = R.id.add_tv;
      TextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.bg_select_iv;
      RoundImageView bgSelectIv = rootView.findViewById(id);
      if (bgSelectIv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemVideoMaterialBinding((ConstraintLayout) rootView, addTv, bgSelectIv, iv, tv);
    }
    // Only reached through a break. It turns the failing ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
