/*
 * Binds the views of the item_ai_draw_style layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up three child views by id and wraps
 * them together with the root. Callers reach the top LinearLayout through getRoot and the children
 * through the public fields.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class AiDrawStyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView image;

  private AiDrawStyleItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull TextView contentText, @NonNull ImageView image) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.contentText = contentText;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AiDrawStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is done by hand on the next lines, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ai_draw_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawStyleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Control reaches the end of this block only through a break, because success returns inside
    // it. When a break fires, id holds the id of the lookup that returned null.
    missingId: {
      id = R.id.cl;
      ConstraintLayout container = rootView.findViewById(R.id.cl);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = rootView.findViewById(R.id.content_tv);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView image = rootView.findViewById(R.id.iv);
      if (image == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so bind throws ClassCastException when it is given
      // a view that is not a LinearLayout.
      return new AiDrawStyleItemBinding((LinearLayout) rootView, container, contentText, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
