/*
 * Inflates the activity_md5_intro layout and wraps its root LinearLayout, which callers reach
 * through getRoot. No child view is looked up by ID, so bind only checks for null and casts the
 * root. Both inflate overloads end in bind.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * View binding for activity_md5_intro.xml.
 */
public final class ActivityMd5IntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ActivityMd5IntroBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @NonNull
  public static ActivityMd5IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMd5IntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so a null parent works when attachToParent is false.
    View view = inflater.inflate(R.layout.activity_md5_intro, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityMd5IntroBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMd5IntroBinding((LinearLayout) rootView);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
