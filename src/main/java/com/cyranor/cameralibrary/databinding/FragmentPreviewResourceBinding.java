/*
 * Holds typed references into the preview resource fragment layout: a no-resource icon, a sticker
 * title row, a tab strip and a ViewPager under a LinearLayout root. The inflate overloads build
 * the view tree and route it to bind, which is also the entry point for a tree inflated elsewhere.
 * bind checks the four ids in field order and calls the constructor only after every one resolves,
 * so a returned binding never holds a null field.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyranor.cameralibrary.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPreviewResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView noneIcon;

  @NonNull
  public final LinearLayout stickerTitleLayout;

  @NonNull
  public final TabLayout resourceTypeTabs;

  @NonNull
  public final ViewPager resourcePager;

  private FragmentPreviewResourceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noneIcon, @NonNull LinearLayout stickerTitleLayout,
      @NonNull TabLayout resourceTypeTabs, @NonNull ViewPager resourcePager) {
    this.root = rootView;
    this.noneIcon = noneIcon;
    this.stickerTitleLayout = stickerTitleLayout;
    this.resourceTypeTabs = resourceTypeTabs;
    this.resourcePager = resourcePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPreviewResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent, and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewResourceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_resource_none;
      ImageView noneIcon = rootView.findViewById(id);
      if (noneIcon == null) {
        break missingId;
      }

      id = R.id.layout_sticker_title;
      LinearLayout stickerTitleLayout = rootView.findViewById(id);
      if (stickerTitleLayout == null) {
        break missingId;
      }

      id = R.id.tl_resource_type;
      // TabLayout comes from the Material Components library, so the layout must declare that
      // class for this id; a view of another type would fail the assignment at runtime with a
      // ClassCastException.
      TabLayout resourceTypeTabs = rootView.findViewById(id);
      if (resourceTypeTabs == null) {
        break missingId;
      }

      id = R.id.vp_resource;
      ViewPager resourcePager = rootView.findViewById(id);
      if (resourcePager == null) {
        break missingId;
      }

      return new FragmentPreviewResourceBinding((LinearLayout) rootView, noneIcon,
          stickerTitleLayout, resourceTypeTabs, resourcePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
