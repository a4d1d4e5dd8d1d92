/*
 * Binds the activity_portrait_id_card layout and exposes three final non-null fields: its
 * background image, a FrameLayout named fragmentContainer and the included title bar. inflate
 * builds the view tree and delegates to bind. bind looks up the three children in a fixed order
 * and either constructs the binding or throws.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ActivityPortraitIdCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityPortraitIdCardBinding(
      @NonNull RelativeLayout root,
      @NonNull ImageView bgIv,
      @NonNull FrameLayout fragmentContainer,
      @NonNull TitleBarBinding titleBar) {
    this.root = root;
    this.bgIv = bgIv;
    this.fragmentContainer = fragmentContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPortraitIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards instead of here means the returned view is always the inflated layout
    // itself, not the parent. bind relies on that for its lookups and its RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_portrait_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitIdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(R.id.bg_iv);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);

      // The cast requires the layout's outermost element to be a RelativeLayout. Any other root
      // type throws ClassCastException here instead of the missing-view error.
      return new ActivityPortraitIdCardBinding((RelativeLayout) rootView, bgIv, fragmentContainer,
          titleBar);
    }
    // This line is reached only through a break. id then names whichever of bg_iv,
    // fragmentContainer or include_title was looked up last and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
