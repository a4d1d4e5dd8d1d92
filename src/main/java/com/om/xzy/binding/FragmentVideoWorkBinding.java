/*
 * Holds typed handles to the fragment_video_work views. inflate turns the layout into a tree and
 * bind passes its root to the private constructor. The constructor casts the root and looks up the
 * filter list, the two mode icons, the refresh layout and the work list. Each lookup searches the
 * root and all its descendants by id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Typed handles to R.layout.fragment_video_work: the type filter, the two mode buttons and the work list. */
public final class FragmentVideoWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RecyclerView filterRecycler;
  @NonNull
  public final ImageView gridModeButton;
  @NonNull
  public final ImageView listModeButton;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView workRecycler;

  /**
   * Here the lookups run in the constructor rather than in bind. A root that isn't a LinearLayout
   * throws ClassCastException before any lookup runs.
   */
  private FragmentVideoWorkBinding(@NonNull View root) {
    this.rootLayout = (LinearLayout) root;
    this.filterRecycler = root.findViewById(R.id.filter_rv);
    this.gridModeButton = root.findViewById(R.id.grid_mode_iv);
    this.listModeButton = root.findViewById(R.id.list_mode_iv);
    this.refreshLayout = root.findViewById(R.id.smartRefreshLayout);
    this.workRecycler = root.findViewById(R.id.work_rv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentVideoWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params. addView then attaches the root only when asked, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_video_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoWorkBinding bind(@NonNull View rootView) {
    return new FragmentVideoWorkBinding(rootView);
  }
}
