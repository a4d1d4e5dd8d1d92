/*
 * Binds AggregateSearchActivity's views. It assigns eleven view fields by id, routes clicks on the
 * search button to onViewClicked(View), and routes item clicks in the create grid to
 * OnItemClick(int), reporting each grid click to GravityEngineAutoTrackHelper afterwards. The two
 * views with listeners are also kept here so unbind() can remove those listeners. unbind() nulls
 * every field and throws if it is called a second time.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public class AggregateSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which uses null here to reject a second call.
   */
  private AggregateSearchActivity target;

  private View searchView;

  private View createView;

  @UiThread
  public AggregateSearchActivity_ViewBinding(AggregateSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AggregateSearchActivity_ViewBinding(final AggregateSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // gv_search is both a bound field and a click target, so it is found once and then cast;
    // castView throws IllegalStateException if the view is not a GradientView.
    view = Utils.findRequiredView(source, R.id.gv_search, "field 'gvSearch' and method 'onViewClicked'");
    target.gvSearch = Utils.castView(view, R.id.gv_search, "field 'gvSearch'", GradientView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.svSearchResult = Utils.findRequiredViewAsType(source, R.id.sv_search_result, "field 'svSearchResult'", NestedScrollView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gv_create, "field 'gvCreate' and method 'OnItemClick'");
    target.gvCreate = Utils.castView(view, R.id.gv_create, "field 'gvCreate'", GridView.class);
    createView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.OnItemClick(position);
        GravityEngineAutoTrackHelper.trackListView(parent, itemView, position);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.tvTool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tvTool'", TextView.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AggregateSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind() fails at the check above instead of touching
    // cleared views.
    this.target = null;

    target.etSearch = null;
    target.gvSearch = null;
    target.tvHotSearch = null;
    target.rvHotSearch = null;
    target.svSearchResult = null;
    target.tvCreate = null;
    target.gvCreate = null;
    target.tvWork = null;
    target.rvWork = null;
    target.tvTool = null;
    target.rvTool = null;

    searchView.setOnClickListener(null);
    searchView = null;
    ((AdapterView<?>) createView).setOnItemClickListener(null);
    createView = null;
  }
}
