/*
 * Connects an AdvancedSetActivity to its layout: six views are looked up into the activity's
 * fields, and three views (back, default, confirm) get click listeners that all forward to the
 * activity's onViewClicked. The one-argument constructor searches the whole window, starting at
 * its decor view. The click views are kept in fields so that unbind can detach their listeners
 * later. unbind clears everything and may run only once.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class AdvancedSetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value here marks the bindings as already cleared.
   */
  private AdvancedSetActivity target;

  /**
   * This field and the two below exist only so that unbind can remove the listeners it set.
   */
  private View viewBack;

  private View viewDefault;

  private View viewConfirm;

  @UiThread
  public AdvancedSetActivity_ViewBinding(AdvancedSetActivity target) {
    // The decor view is the root of the window, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSetActivity_ViewBinding(final AdvancedSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. The quoted string names
    // the field in that error.
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recyclerview_person, "field 'recyclerViewPerson'", RecyclerView.class);
    target.recyclerViewStyle = Utils.findRequiredViewAsType(source, R.id.recyclerview_style, "field 'recyclerViewStyle'", RecyclerView.class);
    target.recyclerViewArticle = Utils.findRequiredViewAsType(source, R.id.recyclerview_article, "field 'recyclerViewArticle'", RecyclerView.class);
    target.etStyle = Utils.findRequiredViewAsType(source, R.id.et_style, "field 'etStyle'", ChineseNumberEditText.class);
    target.etArticle = Utils.findRequiredViewAsType(source, R.id.et_article, "field 'etArticle'", ChineseNumberEditText.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBack = view;
    // All three listeners call the same method, so onViewClicked has to tell the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_default, "method 'onViewClicked'");
    viewDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedSetActivity target = this.target;
    // A second call fails here, because the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.recyclerViewType = null;
    target.recyclerViewPerson = null;
    target.recyclerViewStyle = null;
    target.recyclerViewArticle = null;
    target.etStyle = null;
    target.etArticle = null;

    // Removing the listeners frees the anonymous listeners, each of which holds the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDefault.setOnClickListener(null);
    viewDefault = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
