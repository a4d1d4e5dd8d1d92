/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fragment_expend_records layout as typed,
 * non-null fields. inflate creates the layout and passes its root to bind. bind finds both views
 * by ID in order and throws with the name of the first one absent. getRoot returns the
 * RelativeLayout root.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentExpendRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentExpendRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpendRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpendRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added to parent only when attachToParent is
    // true. parent must then be non-null, and leaving attachToParent false is needed wherever a
    // container adds the view itself.
    View root = inflater.inflate(R.layout.fragment_expend_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpendRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID is camelCase while recycler_view is snake_case; renaming either in the layout
      // removes the matching R.id field, and this lookup must follow.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, even when both children were found.
      return new FragmentExpendRecordsBinding((RelativeLayout) rootView, recyclerView,
          refreshLayout);
    }
    // id names the view whose lookup returned null; getResourceName turns it into a readable
    // package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
