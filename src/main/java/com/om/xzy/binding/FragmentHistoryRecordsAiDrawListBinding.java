/*
 * Binds fragment_history_records_ai_draw_list, whose root is itself a SmartRefreshLayout
 * containing a RecyclerView and an empty-state image. bind looks up ai_draw_rv and empty_iv by ID
 * but takes the refresh layout straight from the root. As a result, getRoot() and refreshLayout
 * return the same object. inflate creates the tree and delegates to bind.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHistoryRecordsAiDrawListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as root; it is never searched for by ID, so it can never be the cause of the
   * missing-view exception.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView emptyImage;

  private FragmentHistoryRecordsAiDrawListBinding(@NonNull SmartRefreshLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView emptyImage) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHistoryRecordsAiDrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryRecordsAiDrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_records_ai_draw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryRecordsAiDrawListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_draw_rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs before empty_iv is looked up, so a root of another type throws
      // ClassCastException even when empty_iv is also missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Only ai_draw_rv or empty_iv can end up in the error message, whichever check fails first.
      id = R.id.empty_iv;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      return new FragmentHistoryRecordsAiDrawListBinding((SmartRefreshLayout) rootView,
          recyclerView, refreshLayout, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
