/*
 * Binds the title-bar subtree and checks it. bind finds the back icon and the title text and wraps
 * the root only if both exist; otherwise it throws. Other bindings pass it the subtree they found
 * by id, and getRoot and titleBar return the same ViewGroup.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * Binding for R.layout.title_bar, the title bar included by many screens. titleBar is the root
 * (it carries the include's id).
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ViewGroup titleBar;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final TextView titleText;

  private TitleBarBinding(@NonNull ViewGroup rootView, @NonNull ImageView mBackIv,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBar = rootView;
    this.mBackIv = mBackIv;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing id, so
    // one throw below serves both checks.
    missingId: {
      id = R.id.m_back_iv;
      ImageView mBackIv = (ImageView) rootView.findViewById(id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ViewGroup happens only after both views are found, so a missing view is
      // reported by its id before any cast can fail.
      return new TitleBarBinding((ViewGroup) rootView, mBackIv, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
