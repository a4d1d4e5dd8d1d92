/*
 * Binds the activity_make_money layout and exposes its ConstraintLayout root, a save button, two
 * image views and a nested binding for the included title bar. bind checks the four ids in order
 * and stops at the first one that is missing. The included view is wrapped by TitleBarBinding.bind
 * before the remaining lookups run.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mingyang.common.widget.RoundImageView;
import com.om.app.R;

public final class ActivityMakeMoneyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final Button btnSave;

  @androidx.annotation.NonNull
  public final TitleBarBinding includeTitle;

  @androidx.annotation.NonNull
  public final ImageView ivBg;

  @androidx.annotation.NonNull
  public final RoundImageView ivQr;

  private ActivityMakeMoneyBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull Button btnSave,
      @androidx.annotation.NonNull TitleBarBinding includeTitle,
      @androidx.annotation.NonNull ImageView ivBg, @androidx.annotation.NonNull RoundImageView ivQr) {
    this.root = root;
    this.btnSave = btnSave;
    this.includeTitle = includeTitle;
    this.ivBg = ivBg;
    this.ivQr = ivQr;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityMakeMoneyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMakeMoneyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Whether the view is added
    // is decided by attachToParent alone, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_make_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMakeMoneyBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The include_title view is looked up on this root and then handed to TitleBarBinding.bind.
      // If that call throws, the exception propagates before ivBg or ivQR are checked.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivQR;
      RoundImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      return new ActivityMakeMoneyBinding((ConstraintLayout) rootView, btnSave,
          binding_includeTitle, ivBg, ivQr);
    }
    // id still holds the last id tried, so the message names the first absent view. For example,
    // if btnSave and include_title are found but ivBg is missing, the message reports ivBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
