/*
 * Wraps the activity_subscribe_record layout, whose root is a FrameLayout, exposing a LinearLayout
 * and a ListViewForScrollView. Both inflate overloads call bind, which looks up the two ids in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.om.baseutils.widget.ListViewForScrollView;
import com.om.app.R;

public final class ActivitySubscribeRecordBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout emptyLl;

  @androidx.annotation.NonNull
  public final ListViewForScrollView subscribeLv;

  private ActivitySubscribeRecordBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout emptyLl,
      @androidx.annotation.NonNull ListViewForScrollView subscribeLv) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.subscribeLv = subscribeLv;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivitySubscribeRecordBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivitySubscribeRecordBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for LayoutParams; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_subscribe_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivitySubscribeRecordBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // If R.id.m_empty_ll is absent, binding stops here and m_subscribe_lv is never looked up.
      id = R.id.m_empty_ll;
      LinearLayout emptyLl = rootView.findViewById(id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.m_subscribe_lv;
      // The generic findViewById result is cast on assignment, so a view under this id that is not
      // a ListViewForScrollView throws ClassCastException.
      ListViewForScrollView subscribeLv = rootView.findViewById(id);
      if (subscribeLv == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws.
      return new ActivitySubscribeRecordBinding((FrameLayout) rootView, emptyLl, subscribeLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
