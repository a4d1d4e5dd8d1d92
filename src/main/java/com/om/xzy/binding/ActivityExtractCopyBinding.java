/*
 * Binds the extract-copy screen layout: a tab strip and a ViewPager under a FrameLayout root,
 * resolved once by bind and kept as final fields. Both inflate overloads end in bind, which throws
 * if either child ID is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.baseutils.widget.NavigationTabStrip;
import com.om.app.R;

public final class ActivityExtractCopyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final NavigationTabStrip tabStrip;

  @NonNull
  public final ViewPager viewPager;

  private ActivityExtractCopyBinding(@NonNull FrameLayout rootLayout,
      @NonNull NavigationTabStrip tabStrip, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityExtractCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same attached result,
    // while a non-null parent still supplies layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_extract_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractCopyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the child that was not
    // found. nts_top is checked before vp, so a layout missing both reports nts_top.
    missingId: {
      id = R.id.nts_top;
      NavigationTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new ActivityExtractCopyBinding((FrameLayout) rootView, tabStrip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
