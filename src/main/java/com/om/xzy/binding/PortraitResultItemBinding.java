/*
 * Binds the item_portrait_result layout: a ConstraintLayout root with one required RoundImageView.
 * inflate builds the tree and passes it to bind, which looks that image up by ID and either
 * returns the wrapper or throws a NullPointerException naming the missing resource.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mingyang.common.widget.RoundImageView;
import com.om.app.R;

public final class PortraitResultItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final RoundImageView resultImage;

  private PortraitResultItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RoundImageView resultImage) {
    this.rootLayout = rootView;
    this.resultImage = resultImage;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static PortraitResultItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PortraitResultItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_portrait_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PortraitResultItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_result_iv;
      RoundImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new PortraitResultItemBinding((ConstraintLayout) rootView, resultImage);
    }
    // Here id can only be m_result_iv, the single ID checked, and getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
