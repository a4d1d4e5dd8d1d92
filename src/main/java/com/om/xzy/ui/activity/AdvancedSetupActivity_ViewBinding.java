/*
 * Binds AdvancedSetupActivity's views. The constructor looks up two RecyclerViews and three
 * TextViews by id and assigns them to the activity's fields. It then wires six clickable views to
 * the single onViewClicked(View) handler, which tells them apart by the view passed in. The six
 * clickable views are kept in fields only so that unbind() can detach their listeners later. Every
 * lookup is required, so binding must happen after the activity's layout is set, and unbind() may
 * run only once.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;

public class AdvancedSetupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as a sign that cleanup
   * already ran.
   */
  private AdvancedSetupActivity target;

  private View backView;

  private View cancelView;

  private View okView;

  private View articleTypeCategoryView;

  private View readerView;

  private View styleView;

  @UiThread
  public AdvancedSetupActivity_ViewBinding(AdvancedSetupActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSetupActivity_ViewBinding(final AdvancedSetupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change fails at binding time rather than later
    // through a null field.
    target.mArticleTypeRv = Utils.findRequiredViewAsType(source, R.id.article_type_rv, "field 'mArticleTypeRv'", RecyclerView.class);
    target.mModificationRangeRv = Utils.findRequiredViewAsType(source, R.id.modification_range_rv, "field 'mModificationRangeRv'", RecyclerView.class);
    target.mArticleTypeTv = Utils.findRequiredViewAsType(source, R.id.article_type_tv, "field 'mArticleTypeTv'", TextView.class);
    target.mReaderTv = Utils.findRequiredViewAsType(source, R.id.reader_tv, "field 'mReaderTv'", TextView.class);
    target.mStyleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'mStyleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its queued re-enable, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_type_category_ll, "method 'onViewClicked'");
    articleTypeCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reader_ll, "method 'onViewClicked'");
    readerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.style_ll, "method 'onViewClicked'");
    styleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AdvancedSetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind() throws instead of
    // repeating the cleanup on already-null views.
    this.target = null;

    target.mArticleTypeRv = null;
    target.mModificationRangeRv = null;
    target.mArticleTypeTv = null;
    target.mReaderTv = null;
    target.mStyleTv = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // referencing the activity once they are nulled here.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
    articleTypeCategoryView.setOnClickListener(null);
    articleTypeCategoryView = null;
    readerView.setOnClickListener(null);
    readerView = null;
    styleView.setOnClickListener(null);
    styleView = null;
  }
}
