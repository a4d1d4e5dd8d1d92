/*
 * Holds the single ImageView of the banner_items layout beneath its LinearLayout root. Inflating
 * goes through bind, which looks the image up by ID and throws a NullPointerException naming the
 * resource if it is absent, so a returned binding always has both views.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class BannerItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView bannerIv;

  private BannerItemsBinding(@NonNull LinearLayout root, @NonNull ImageView bannerIv) {
    this.root = root;
    this.bannerIv = bannerIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses a non-null parent's layout params but returns the
    // root itself; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.banner_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_banner_iv;
      ImageView bannerIv = rootView.findViewById(id);
      if (bannerIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new BannerItemsBinding((LinearLayout) rootView, bannerIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
