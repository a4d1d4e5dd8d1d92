/*
 * Binds the adapter_sort layout, a LinearLayout root with two ImageViews and two TextViews, to
 * typed fields. Either inflate overload builds the tree and hands it to bind; bind resolves the
 * four children by ID in a fixed order and returns a wrapper only if none is missing, otherwise it
 * throws a NullPointerException carrying the first missing resource name.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class SortItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView collectImage;

  @androidx.annotation.NonNull
  public final ImageView picImage;

  @androidx.annotation.NonNull
  public final TextView sortText;

  @androidx.annotation.NonNull
  public final TextView tipText;

  private SortItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView collectImage, @androidx.annotation.NonNull ImageView picImage,
      @androidx.annotation.NonNull TextView sortText, @androidx.annotation.NonNull TextView tipText) {
    this.rootLayout = rootView;
    this.collectImage = collectImage;
    this.picImage = picImage;
    this.sortText = sortText;
    this.tipText = tipText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static SortItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SortItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned detached even if a parent was given; with
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SortItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break.
    int id;
    missingId: {
      id = R.id.collect_iv;
      ImageView collectImage = rootView.findViewById(id);
      if (collectImage == null) {
        break missingId;
      }

      // Reached only if collect_iv was found; a miss there ends the lookups before this one.
      id = R.id.m_pic_iv;
      ImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.m_sort_tv;
      TextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // All four children exist here; the cast requires the layout's root element to be a
      // LinearLayout.
      return new SortItemBinding((LinearLayout) rootView, collectImage, picImage, sortText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
