/*
 * Binds the item_id_card_case layout: a LinearLayout root holding a FrameLayout, a RoundImageView
 * and a TextView. inflate builds the tree and passes it to bind. bind resolves the three children
 * one after another and constructs the binding only after all are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public final class ItemIdCardCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemIdCardCaseBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout frameLayout, @NonNull RoundImageView imageView,
      @NonNull TextView textView) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIdCardCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdCardCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_id_card_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdCardCaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run fl, iv, tv. Example: if fl and iv exist but tv does not, id holds tv at the
      // break and tv is reported; if fl is missing, iv and tv are never searched.
      id = R.id.fl;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView imageView = (RoundImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemIdCardCaseBinding((LinearLayout) rootView, frameLayout, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
