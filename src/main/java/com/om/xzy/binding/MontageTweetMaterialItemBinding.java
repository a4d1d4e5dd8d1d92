/*
 * Binds the item_montage_tweet_material layout, whose root must be a ConstraintLayout, to four
 * typed fields. bind resolves add_tv, bg_select_iv, iv and tv in that order and throws a
 * NullPointerException naming the first one that is absent. Some field names differ from their
 * ids: ivImage is read from iv and tvText from tv.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public final class MontageTweetMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTv;

  /**
   * This field is typed as RoundImageView, so the layout's bg_select_iv view must be of a
   * compatible class.
   */
  @NonNull
  public final RoundImageView bgSelectIv;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvText;

  private MontageTweetMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTv, @NonNull RoundImageView bgSelectIv,
      @NonNull RoundImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.bgSelectIv = bgSelectIv;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MontageTweetMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MontageTweetMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The addView below attaches the view only when
    // attachToParent is true, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_montage_tweet_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MontageTweetMaterialItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so on a break it names the first missing view. If add_tv
    // and bg_select_iv exist but iv does not, the exception names iv and tv is never searched.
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

      // The field ivImage is read from the id iv. Renaming either the field or the id must keep
      // this mapping.
      id = R.id.iv;
      RoundImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The field tvText is read from the id tv, not from an id named after the field.
      id = R.id.tv;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new MontageTweetMaterialItemBinding((ConstraintLayout) rootView, addTv, bgSelectIv,
          ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
