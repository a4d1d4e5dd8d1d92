/*
 * Holds typed references to the views of the adapter_img_details layout, whose ConstraintLayout
 * root contains one image view. Both inflate overloads build the view tree and pass it to bind,
 * which finds that child or throws. As a result, an instance is constructed only when the child
 * exists.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mingyang.common.widget.RoundImageView;
import com.om.app.R;

public final class AdapterImgDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView imageView;

  private AdapterImgDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull RoundImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterImgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params, while attachToRoot false
    // makes the call return the layout root itself, which bind needs. Attaching is then done by
    // hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_img_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImgDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      RoundImageView imageView = (RoundImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new AdapterImgDetailsBinding((ConstraintLayout) rootView, imageView);
    }
    // Reached only after a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
