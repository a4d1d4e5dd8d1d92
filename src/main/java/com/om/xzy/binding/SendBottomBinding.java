/*
 * Binds the adapter_send_bottom layout, a ConstraintLayout holding one ImageView and one TextView,
 * to final typed fields. inflate creates the tree and calls bind. bind requires both children by
 * id and throws on the first one that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class SendBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bottomPic;

  @NonNull
  public final TextView bottomTitle;

  private SendBottomBinding(@NonNull ConstraintLayout root, @NonNull ImageView bottomPic,
      @NonNull TextView bottomTitle) {
    this.root = root;
    this.bottomPic = bottomPic;
    this.bottomTitle = bottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root itself; addView attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_send_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.send_bottom_pic;
      // The ids searched are send_bottom_pic and send_bottom_title, which do not match the field
      // names bottomPic and bottomTitle. Renaming either id in the layout must be mirrored here,
      // or bind throws.
      ImageView bottomPic = rootView.findViewById(id);
      if (bottomPic == null) {
        break missingId;
      }

      id = R.id.send_bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new SendBottomBinding((ConstraintLayout) rootView, bottomPic, bottomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
