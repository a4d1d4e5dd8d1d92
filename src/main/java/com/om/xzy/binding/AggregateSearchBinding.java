/*
 * Gives typed access to the views of the activity_aggregate_search layout. Each inflate overload
 * builds the view tree and passes its root to bind. bind looks up the eleven child views by ID in
 * a fixed order and constructs the binding only if every lookup succeeds. A missing child ends
 * binding with a NullPointerException naming that ID, so a built instance never holds a null view.
 * getRoot returns the view that bind received.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class AggregateSearchBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout only after all lookups succeed, so a root of
   * another class throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final GridView gvCreate;

  @NonNull
  public final GradientView gvSearch;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final RecyclerView rvWork;

  @NonNull
  public final NestedScrollView svSearchResult;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvHotSearch;

  @NonNull
  public final TextView tvTool;

  @NonNull
  public final TextView tvWork;

  private AggregateSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull GridView gvCreate, @NonNull GradientView gvSearch,
      @NonNull RecyclerView rvHotSearch, @NonNull RecyclerView rvTool, @NonNull RecyclerView rvWork,
      @NonNull NestedScrollView svSearchResult, @NonNull TextView tvCreate,
      @NonNull TextView tvHotSearch, @NonNull TextView tvTool, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.gvCreate = gvCreate;
    this.gvSearch = gvSearch;
    this.rvHotSearch = rvHotSearch;
    this.rvTool = rvTool;
    this.rvWork = rvWork;
    this.svSearchResult = svSearchResult;
    this.tvCreate = tvCreate;
    this.tvHotSearch = tvHotSearch;
    this.tvTool = tvTool;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated without layout parameters from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view; a given
    // parent only supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_aggregate_search, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AggregateSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing ID; if
      // gv_search is absent, the message names the resource of R.id.gv_search.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gv_create;
      GridView gvCreate = rootView.findViewById(id);
      if (gvCreate == null) {
        break missingId;
      }

      id = R.id.gv_search;
      GradientView gvSearch = rootView.findViewById(id);
      if (gvSearch == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView rvHotSearch = rootView.findViewById(id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RecyclerView rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.rv_work;
      RecyclerView rvWork = rootView.findViewById(id);
      if (rvWork == null) {
        break missingId;
      }

      id = R.id.sv_search_result;
      NestedScrollView svSearchResult = rootView.findViewById(id);
      if (svSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      TextView tvHotSearch = rootView.findViewById(id);
      if (tvHotSearch == null) {
        break missingId;
      }

      id = R.id.tv_tool;
      TextView tvTool = rootView.findViewById(id);
      if (tvTool == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      // Three RecyclerView and four TextView parameters share types, so only the argument order
      // keeps each view in its matching field.
      return new AggregateSearchBinding((ConstraintLayout) rootView, etSearch, gvCreate, gvSearch,
          rvHotSearch, rvTool, rvWork, svSearchResult, tvCreate, tvHotSearch, tvTool, tvWork);
    }
    // getResourceName turns the numeric ID into its resource name for the message; the label and
    // this local can both be called missingId because labels have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
