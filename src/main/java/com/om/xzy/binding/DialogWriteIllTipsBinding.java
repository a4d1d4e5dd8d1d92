/*
 * Wraps the dialog_write_ill_tips layout, which exposes no child views, so the binding carries
 * only its LinearLayout root. inflate creates the tree, and bind checks the root for null and
 * casts it; nothing is looked up by ID.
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

public final class DialogWriteIllTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogWriteIllTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteIllTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteIllTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_write_ill_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteIllTipsBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored and then returned
    // by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogWriteIllTipsBinding((LinearLayout) rootView);
  }
}
