/*
 * Binds the item_video_duration_select2 layout, a LinearLayout root with one required TextView.
 * inflate builds the tree from that layout and passes it to bind, which looks the TextView up and
 * returns the wrapper or throws naming the missing ID.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class VideoDurationSelectBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView contentText;

  private VideoDurationSelectBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView contentText) {
    this.rootLayout = rootView;
    this.contentText = contentText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static VideoDurationSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to supply layout params; the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VideoDurationSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_video_duration_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VideoDurationSelectBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's root element.
      return new VideoDurationSelectBinding((LinearLayout) rootView, contentText);
    }
    // Reached only when content_tv was absent, so the message carries that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
