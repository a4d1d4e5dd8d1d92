/*
 * Gives typed access to the app bar, collapsing toolbar, option grid, inner root row, sliding tab
 * strip, search label and view pager of the fragment_creater layout under a FrameLayout root. Both
 * inflate overloads end in bind, which checks that every child exists before the private
 * constructor stores them, so a returned instance never holds a null field.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;

public final class CreaterFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final GridViewForScrollView optionGv;

  @NonNull
  public final LinearLayout rootLl;

  /**
   * Nothing here links this tab strip to viewPager, so any pairing is done by whatever code uses
   * the binding.
   */
  @NonNull
  public final SlidingTabLayout slideTab;

  /**
   * Declared as TextView, so any TextView subclass placed under search_et is accepted, but only
   * TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView searchEt;

  @NonNull
  public final ViewPager viewPager;

  private CreaterFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull GridViewForScrollView optionGv, @NonNull LinearLayout rootLl,
      @NonNull SlidingTabLayout slideTab, @NonNull TextView searchEt, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.optionGv = optionGv;
    this.rootLl = rootLl;
    this.slideTab = slideTab;
    this.searchEt = searchEt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreaterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreaterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreaterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow this order, so if appbar and viewpager are both absent the exception names
    // appbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.m_option_gv;
      GridViewForScrollView optionGv = rootView.findViewById(id);
      if (optionGv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLl = rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      SlidingTabLayout slideTab = rootView.findViewById(id);
      if (slideTab == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after every child
      // was found.
      return new CreaterFragmentBinding((FrameLayout) rootView, appBar, collapsingToolbar, optionGv,
          rootLl, slideTab, searchEt, viewPager);
    }
    // The message carries the full resource name, in package:id/entry form, of the id that stopped
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
