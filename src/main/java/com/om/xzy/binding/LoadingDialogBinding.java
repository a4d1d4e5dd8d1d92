/*
 * Binds the dialog_loading2 layout: a RelativeLayout root with a ProgressBar and two TextViews.
 * inflate creates the views and hands the root to bind. bind finds each child by id in a fixed
 * order and builds the holder only when all three exist; otherwise it throws naming the first
 * missing id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.om.app.R;

public final class LoadingDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final TextView progressTv;

  @androidx.annotation.NonNull
  public final TextView txtInfo;

  private LoadingDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull TextView progressTv, @androidx.annotation.NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.txtInfo = txtInfo;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LoadingDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LoadingDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees the RelativeLayout root itself; a non-null
    // parent only shapes the root's layout params until addView below.
    View root = inflater.inflate(R.layout.dialog_loading2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LoadingDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups is progress_bar, progress_tv, txt_info; with several views missing, the
      // exception names the earliest one in that order.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = (TextView) rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = (TextView) rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a RelativeLayout, the type
      // getRoot returns.
      return new LoadingDialogBinding((RelativeLayout) rootView, progressBar, progressTv, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the numeric id back to its resource name so the message identifies the missing view
    // rather than showing a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
