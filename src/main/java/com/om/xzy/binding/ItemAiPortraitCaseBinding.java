/*
 * Binds item_ai_portrait_case and exposes its LinearLayout root, a FrameLayout, a RoundImageView
 * and a TextView. Field names differ from the ids they come from: flContainer is read from fl,
 * image from iv and label from tv. Keep this in mind when matching fields to the layout.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public final class ItemAiPortraitCaseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final FrameLayout flContainer;

  @androidx.annotation.NonNull
  public final RoundImageView image;

  @androidx.annotation.NonNull
  public final TextView label;

  private ItemAiPortraitCaseBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull FrameLayout flContainer,
      @androidx.annotation.NonNull RoundImageView image, @androidx.annotation.NonNull TextView label) {
    this.root = root;
    this.flContainer = flContainer;
    this.image = image;
    this.label = label;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemAiPortraitCaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemAiPortraitCaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from it without attaching. The manual addView
    // below runs when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_portrait_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemAiPortraitCaseBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv;
      // This RoundImageView is the one from the baseutils widget package imported above. A view
      // with id iv of any other class fails with ClassCastException rather than the missing-view
      // error.
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new ItemAiPortraitCaseBinding((LinearLayout) rootView, flContainer, image, label);
    }
    // The message names the first of fl, iv and tv that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
