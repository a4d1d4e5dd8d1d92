/*
 * Gives typed access to the views of the activity_aidraw_hb_list layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by id, wraps the included title bar through TitleBarBinding.bind and passes
 * everything to the private constructor. The fields are final and set once, and getRoot returns
 * the tree's top view.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAidrawHbListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView searchInputTv;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAidrawHbListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView searchInputTv, @NonNull TitleBarBinding titleBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull MagicIndicator tabIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.searchInputTv = searchInputTv;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAidrawHbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAidrawHbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is left false here and
    // done by hand below, because with true the inflater would return the parent rather than the
    // layout root.
    View root = inflater.inflate(R.layout.activity_aidraw_hb_list, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAidrawHbListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labelled block leaves id
    // naming the first missing view; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.etSearchInput;
      TextView searchInputTv = (TextView) rootView.findViewById(id);
      if (searchInputTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is found as a plain View by its include id, and TitleBarBinding.bind resolves
      // the title bar's own children inside it.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tabView;
      MagicIndicator tabIndicator = (MagicIndicator) rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.vpPage;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast too, so a tree whose top view is not a RelativeLayout fails with
      // ClassCastException, not the missing-view error.
      return new ActivityAidrawHbListBinding((RelativeLayout) rootView, bgIv, searchInputTv,
          titleBar, refreshLayout, rvList, tabIndicator, viewPager);
    }
    // getResourceName turns the id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
