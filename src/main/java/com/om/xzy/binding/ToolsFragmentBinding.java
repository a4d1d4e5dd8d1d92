package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * Binding class implementation for the fragment_tools layout file.
 */
public final class ToolsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView searchSortList;

  private ToolsFragmentBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView leftList,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView rightList,
      @NonNull EditText searchEdit, @NonNull RecyclerView searchSortList) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.leftList = leftList;
    this.containerLayout = containerLayout;
    this.rightList = rightList;
    this.searchEdit = searchEdit;
    this.searchSortList = searchSortList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the view hierarchy declared in the fragment_tools layout file.
   *
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @return The view binding for the inflated content.
   */
  @NonNull
  public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view hierarchy declared in the fragment_tools layout file.
   *
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @param root Optional parent container; the layout is inflated without being attached
   * to it unless {@code attachToRoot} is true.
   * @param attachToRoot Whether to add the inflated content to {@code root}.
   * @return The view binding for the inflated content.
   */
  @NonNull
  public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attach set to false lets the parent's LayoutParams apply to the inflated
    // view; attaching is done separately below.
    final View layoutView = inflater.inflate(R.layout.fragment_tools, root, false);
    // When attachToRoot is true, root must not be null, or this call throws NullPointerException.
    if (attachToRoot) root.addView(layoutView);
    return bind(layoutView);
  }

  /**
   * Binds the layout elements in the provided view with variables in the layout file.
   *
   * @param rootView The inflated content.
   * @return The view binding for the bound content.
   */
  @NonNull
  public static ToolsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so on any break the exception names the first absent
    // view. containerLayout takes no id and cannot cause a break.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftList = rootView.findViewById(id);
      if (leftList == null) {
        break missingId;
      }

      // This is not a lookup: containerLayout is the root view itself and the same object as
      // rootLayout. It can never be missing, but a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.right_rv;
      RecyclerView rightList = rootView.findViewById(id);
      if (rightList == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_sort_rv;
      RecyclerView searchSortList = rootView.findViewById(id);
      if (searchSortList == null) {
        break missingId;
      }

      // Both the first and fourth arguments are rootView.
      return new ToolsFragmentBinding((LinearLayout) rootView, contentLayout, leftList,
          containerLayout, rightList, searchEdit, searchSortList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
