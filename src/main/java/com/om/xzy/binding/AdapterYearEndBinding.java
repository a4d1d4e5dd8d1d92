/*
 * Binds layout adapter_year_end, resolving three descendant views of a LinearLayout root (two
 * TextViews and a LinearLayout) into final non-null fields. Both inflate overloads end in bind,
 * which builds the instance only when all three ids resolve.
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

public final class AdapterYearEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView titleText;

  private AdapterYearEndBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull LinearLayout sortLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.sortLayout = sortLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYearEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterYearEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_year_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYearEndBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block lets each failed lookup jump past the return while id keeps the value that
    // failed.
    missingId: {
      id = R.id.m_content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.m_sort_ll;
      LinearLayout sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All three views were found; the LinearLayout cast of rootView can still throw if the root
      // has another type.
      return new AdapterYearEndBinding((LinearLayout) rootView, contentText, sortLayout,
          titleText);
    }
    // getResourceName gives the id's full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
