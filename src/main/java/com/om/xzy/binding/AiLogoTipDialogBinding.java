/*
 * Binds the views of the dialog_ai_logo_tip layout to typed fields. Each inflate overload inflates
 * that layout and hands its root to bind. bind looks up every required child by id and builds the
 * binding only if all of them are found. The root must be a LinearLayout, because bind casts it
 * without checking. The fields are final and set once in the private constructor, so callers get
 * instances only through inflate or bind.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class AiLogoTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExample;

  private AiLogoTipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivExample) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivExample = ivExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLogoTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLogoTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to create layout params. Attaching is
    // done by the explicit addView below, so passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_ai_logo_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLogoTipDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set just before each lookup, so after a break it holds the id that failed. For
    // example, if ivClose is found but ivExample is not, the exception names the ivExample
    // resource.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivExample;
      ImageView ivExample = rootView.findViewById(id);
      if (ivExample == null) {
        break missingId;
      }

      return new AiLogoTipDialogBinding((LinearLayout) rootView, ivClose, ivExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
