/*
 * Wraps the adapter_original_extra_function layout, a ConstraintLayout root holding one required
 * TextView, behind typed fields. The inflate overloads build the tree and delegate to bind, which
 * looks the TextView up by id. bind then either returns a binding or throws, naming the missing
 * id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class OriginalExtraFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView originalFunctionBtn;

  private OriginalExtraFunctionBinding(@NonNull ConstraintLayout root,
      @NonNull TextView originalFunctionBtn) {
    this.root = root;
    this.originalFunctionBtn = originalFunctionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OriginalExtraFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginalExtraFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and the later addView does the attaching. That
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_original_extra_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginalExtraFunctionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.original_function_btn;
      // findViewById searches rootView and its descendants. Assigning the result to TextView casts
      // it, so a view of an unrelated type under this id throws ClassCastException.
      TextView originalFunctionBtn = rootView.findViewById(id);
      if (originalFunctionBtn == null) {
        break missingId;
      }

      return new OriginalExtraFunctionBinding((ConstraintLayout) rootView, originalFunctionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
