/*
 * Binds the item_hb_style layout, whose root is a RelativeLayout, to four typed child fields. Both
 * inflate overloads feed the inflated root into bind. bind resolves each child ID in order and
 * stops at the first one missing. The private constructor runs only after all four lookups
 * succeed, otherwise bind throws naming the missing ID.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public final class ItemHbStyleBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RoundImageView, so the view at iv_hb_style in the layout must be that class.
   * Otherwise the generic findViewById assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final RoundImageView ivHbStyle;

  /**
   * A ConstraintLayout inside the RelativeLayout root. The lookup at rl_hb_style must return that
   * type, or the assignment fails with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout rlHbStyle;

  @androidx.annotation.NonNull
  public final ImageView selectIv;

  @androidx.annotation.NonNull
  public final TextView tvHbStyle;

  private ItemHbStyleBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RoundImageView ivHbStyle, @androidx.annotation.NonNull ConstraintLayout rlHbStyle,
      @androidx.annotation.NonNull ImageView selectIv, @androidx.annotation.NonNull TextView tvHbStyle) {
    this.rootView = rootView;
    this.ivHbStyle = ivHbStyle;
    this.rlHbStyle = rlHbStyle;
    this.selectIv = selectIv;
    this.tvHbStyle = tvHbStyle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemHbStyleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemHbStyleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. With attachToParent true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_hb_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemHbStyleBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the failing ID. For example, if iv_hb_style
    // and rl_hb_style resolve but select_iv does not, the message names R.id.select_iv.
    missingId: {
      id = R.id.iv_hb_style;
      RoundImageView ivHbStyle = rootView.findViewById(id);
      if (ivHbStyle == null) {
        break missingId;
      }

      id = R.id.rl_hb_style;
      ConstraintLayout rlHbStyle = rootView.findViewById(id);
      if (rlHbStyle == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tv_hb_style;
      TextView tvHbStyle = rootView.findViewById(id);
      if (tvHbStyle == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root, unlike the ConstraintLayout roots of the other
      // bindings here. Any other root type throws ClassCastException.
      return new ItemHbStyleBinding((RelativeLayout) rootView, ivHbStyle, rlHbStyle, selectIv,
          tvHbStyle);
    }
    // Only reached after a break. It converts the failing ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
