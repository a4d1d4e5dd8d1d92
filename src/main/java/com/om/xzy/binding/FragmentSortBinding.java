/*
 * Holds the empty-state LinearLayout and the GridViewForScrollView of the fragment_sort layout,
 * whose root is a NestedScrollView. Either inflate overload builds the tree and calls bind. bind
 * finds both children by ID and throws a NullPointerException naming the first missing one, so a
 * returned binding is always complete.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;

public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final GridViewForScrollView sortGv;

  private FragmentSortBinding(@NonNull NestedScrollView root, @NonNull LinearLayout emptyLl,
      @NonNull GridViewForScrollView sortGv) {
    this.root = root;
    this.emptyLl = emptyLl;
    this.sortGv = sortGv;
  }

  /**
   * Narrows the return type to NestedScrollView, so callers can use scroll methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_ll;
      LinearLayout emptyLl = rootView.findViewById(id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.m_sort_gv;
      GridViewForScrollView sortGv = rootView.findViewById(id);
      if (sortGv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root to be a
      // NestedScrollView, and any other class throws ClassCastException.
      return new FragmentSortBinding((NestedScrollView) rootView, emptyLl, sortGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
