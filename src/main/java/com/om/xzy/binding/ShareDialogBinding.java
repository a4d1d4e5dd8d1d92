/*
 * Binds the dialog_share2 layout: a RelativeLayout root with a close ImageView and three
 * LinearLayout areas for link, poster and wx. inflate creates the tree, attaches it to a parent
 * only on request and hands it to bind, which fetches the four children in order. Any absent child
 * ends binding with a NullPointerException naming its resource, so callers get either a fully
 * populated object or none.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final LinearLayout posterLayout;

  @NonNull
  public final LinearLayout wxLayout;

  private ShareDialogBinding(@NonNull RelativeLayout root, @NonNull ImageView closeIcon,
      @NonNull LinearLayout linkLayout, @NonNull LinearLayout posterLayout,
      @NonNull LinearLayout wxLayout) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.linkLayout = linkLayout;
    this.posterLayout = posterLayout;
    this.wxLayout = wxLayout;
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on break, it names the view that failed; for
    // example, a layout missing only m_poster_ll passes the first two checks and reports
    // m_poster_ll.
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.m_link_ll;
      LinearLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.m_poster_ll;
      LinearLayout posterLayout = rootView.findViewById(id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast ties this binding to that root type; the fields reference the same
      // view objects that sit in the tree.
      return new ShareDialogBinding((RelativeLayout) rootView, closeIcon, linkLayout, posterLayout,
          wxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
