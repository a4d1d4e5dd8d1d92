/*
 * Inflates or wraps the AI line-result screen layout and exposes its five required child views as
 * final fields next to its root. Both inflate overloads end in bind. bind looks up each child by
 * ID under the given root and builds an instance only when every lookup succeeds. Otherwise it
 * throws, naming the first missing ID. The root comes back through getRoot and the children
 * through the public fields, so no further lookups are needed.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.StreamEditText;

public final class ActivityAiCreateLineResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * interface's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final StreamEditText resultEdit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView telText;

  @NonNull
  public final LinearLayout titleLayout;

  private ActivityAiCreateLineResultBinding(@NonNull LinearLayout rootLayout,
      @NonNull StreamEditText resultEdit, @NonNull ImageView backIcon,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout titleLayout,
      @NonNull TextView telText) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.resultEdit = resultEdit;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.telText = telText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAiCreateLineResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreateLineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching, so a non-null parent only supplies
    // the root's layout params, and the manual addView below does the attaching. With
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ai_create_line_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreateLineResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the ID that failed. Lookups run in this order, so for a layout lacking only tv_go_tel
    // the first four succeed and the message names tv_go_tel.
    missingId: {
      id = R.id.et_result;
      StreamEditText resultEdit = rootView.findViewById(id);
      if (resultEdit == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rl_ai_create_title;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_tel;
      TextView telText = rootView.findViewById(id);
      if (telText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAiCreateLineResultBinding((LinearLayout) rootView, resultEdit, backIcon,
          scrollView, titleLayout, telText);
    }
    // getResourceName turns the integer ID into a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
