/*
 * Binds the item_feedback layout, a LinearLayout root with an icon, a divider-like view and a text
 * label. inflate creates the views and passes the root to bind. bind looks up the three children
 * in order and either builds the holder or throws naming the first id not found.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.om.app.R;

public final class FeedbackItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView iv;

  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final TextView tv;

  private FeedbackItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView iv, @androidx.annotation.NonNull View line,
      @androidx.annotation.NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.line = line;
    this.tv = tv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FeedbackItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FeedbackItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root without attaching it; attaching
    // then happens below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FeedbackItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.line;
      // Kept as a plain View with no cast, so the view with id line may be of any class.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Only reached when iv, line and tv were all found, so every public field is non-null.
      return new FeedbackItemBinding((LinearLayout) rootView, iv, line, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
