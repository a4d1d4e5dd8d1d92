/*
 * Holds typed references to the close icon and the three LinearLayouts of the dialog_export
 * layout, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind, which resolves each child by id and constructs the instance.
 * bind also works on a tree inflated elsewhere.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * A view binding class for the {@code dialog_export} layout.
 */
public final class DialogExportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final android.widget.ImageView closeIcon;

  @NonNull
  public final android.widget.LinearLayout linkLayout;

  @NonNull
  public final android.widget.LinearLayout posterLayout;

  @NonNull
  public final android.widget.LinearLayout wxLayout;

  private DialogExportBinding(@NonNull RelativeLayout root,
      @NonNull android.widget.ImageView closeIcon, @NonNull android.widget.LinearLayout linkLayout,
      @NonNull android.widget.LinearLayout posterLayout,
      @NonNull android.widget.LinearLayout wxLayout) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.linkLayout = linkLayout;
    this.posterLayout = posterLayout;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, with attachToRoot false.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Each id is stored before its lookup, so after a break it names the view that was not found.
    // If m_close_iv and m_link_ll resolve but m_poster_ll does not, id ends as R.id.m_poster_ll
    // and m_wx_ll is never searched.
    missingId: {
      id = R.id.m_close_iv;
      android.widget.ImageView closeIcon = rootView.findViewById(R.id.m_close_iv);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.m_link_ll;
      android.widget.LinearLayout linkLayout = rootView.findViewById(R.id.m_link_ll);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.m_poster_ll;
      android.widget.LinearLayout posterLayout = rootView.findViewById(R.id.m_poster_ll);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      android.widget.LinearLayout wxLayout = rootView.findViewById(R.id.m_wx_ll);
      if (wxLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new DialogExportBinding((RelativeLayout) rootView, closeIcon, linkLayout, posterLayout,
          wxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
