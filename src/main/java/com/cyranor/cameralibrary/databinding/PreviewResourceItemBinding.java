/*
 * Binds the item_preview_resource_view layout: a LinearLayout root holding a FrameLayout panel and
 * a thumbnail ImageView. bind finds resource_panel, casts the root to serve as container, and then
 * finds resource_thumb. It throws a NullPointerException naming the first absent ID. The root
 * appears both as getRoot's value and as the container field. inflate builds the tree and hands it
 * to bind.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class PreviewResourceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout resourcePanel;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView resourceThumb;

  private PreviewResourceItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout resourcePanel, @NonNull LinearLayout container,
      @NonNull ImageView resourceThumb) {
    this.rootView = rootView;
    this.resourcePanel = resourcePanel;
    this.container = container;
    this.resourceThumb = resourceThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the bound view is this layout's root. Attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_preview_resource_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewResourceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resource_panel;
      FrameLayout resourcePanel = rootView.findViewById(id);
      if (resourcePanel == null) {
        break missingId;
      }

      // This step sets no id. If resource_panel was found but the root is not a LinearLayout, it
      // throws ClassCastException here instead of the missing-ID exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.resource_thumb;
      ImageView resourceThumb = rootView.findViewById(id);
      if (resourceThumb == null) {
        break missingId;
      }

      return new PreviewResourceItemBinding((LinearLayout) rootView, resourcePanel, container,
          resourceThumb);
    }
    // Reached only by a break, so id is whichever of resource_panel or resource_thumb was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
