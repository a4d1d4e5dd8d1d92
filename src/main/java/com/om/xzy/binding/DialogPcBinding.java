/*
 * Binds the three child views of the dialog_pc layout, together with its LinearLayout root, to
 * final fields. inflate creates the layout and passes the root to bind. bind checks each id in
 * turn and throws a NullPointerException naming the first one that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.om.app.R;

public final class DialogPcBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout copyLinkLayout;

  @androidx.annotation.NonNull
  public final ImageView closeImage;

  @androidx.annotation.NonNull
  public final TextView linkText;

  private DialogPcBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull LinearLayout copyLinkLayout,
      @androidx.annotation.NonNull ImageView closeImage, @androidx.annotation.NonNull TextView linkText) {
    this.root = root;
    this.copyLinkLayout = copyLinkLayout;
    this.closeImage = closeImage;
    this.linkText = linkText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogPcBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogPcBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's root is returned. When attaching is
    // wanted, the view is added to parent afterwards, and parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogPcBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that returned null. Only a complete
    // set of views reaches the constructor call.
    missingId: {
      id = R.id.copy_link_ll;
      LinearLayout copyLinkLayout = rootView.findViewById(R.id.copy_link_ll);
      if (copyLinkLayout == null) {
        break missingId;
      }

      // iv_close is also used by the tone selection layout; this is allowed because findViewById
      // here searches only the tree under rootView.
      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.link_tv;
      TextView linkText = rootView.findViewById(R.id.link_tv);
      if (linkText == null) {
        break missingId;
      }

      // The root cast requires the layout to have a LinearLayout root; any other root class throws
      // ClassCastException.
      return new DialogPcBinding((LinearLayout) rootView, copyLinkLayout, closeImage, linkText);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
