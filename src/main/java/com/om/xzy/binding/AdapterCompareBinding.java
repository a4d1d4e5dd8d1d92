/*
 * Binds one row of the adapter_compare layout, exposing its two TextViews, a rate text and a
 * content text, as fields. An adapter can inflate a new row with inflate, attached to the parent
 * or not, or rebind an existing row view with bind. bind throws, naming the missing ID, when
 * either view is absent, and the root must be a LinearLayout.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class AdapterCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView contentText;

  private AdapterCompareBinding(@NonNull LinearLayout rootView, @NonNull TextView rateText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.rateText = rateText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row gets the parent's layout params but stays detached, which
    // suits a list that adds rows itself. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCompareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_rate_tv;
      TextView rateText = rootView.findViewById(R.id.m_rate_tv);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.m_txt_tv;
      TextView contentText = rootView.findViewById(R.id.m_txt_tv);
      if (contentText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed to bind is not a LinearLayout.
      return new AdapterCompareBinding((LinearLayout) rootView, rateText, contentText);
    }
    // id holds the ID whose lookup failed, for example m_txt_tv when only the rate text was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
