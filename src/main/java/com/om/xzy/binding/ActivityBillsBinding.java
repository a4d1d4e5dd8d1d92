/*
 * Binds layout activity_bills, resolving the views with ids m_bill_lv and m_empty_ll under a
 * LinearLayout root into final fields. inflate attaches the root only on request and then calls
 * bind, which throws naming the first id it cannot find.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.ListViewForScrollView;
import com.om.app.R;

public final class ActivityBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewForScrollView billList;

  @NonNull
  public final LinearLayout emptyLayout;

  private ActivityBillsBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView billList, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.billList = billList;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.m_bill_lv;
      ListViewForScrollView billList = rootView.findViewById(id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.m_empty_ll;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Both lookups have succeeded; the cast of rootView to LinearLayout is the remaining check.
      return new ActivityBillsBinding((LinearLayout) rootView, billList, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
