/*
 * Binds the view_preview_filter layout: a LinearLayout with two image buttons and a RecyclerView.
 * inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind looks up
 * btn_liquefaction, btn_vignette and preview_filter_list in that order. It stops at the first
 * absent one and throws a NullPointerException carrying its resource name. getRoot gives back the
 * root cast in bind.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class PreviewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLiquefaction;

  @NonNull
  public final ImageView btnVignette;

  @NonNull
  public final RecyclerView previewFilterList;

  private PreviewFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnLiquefaction, @NonNull ImageView btnVignette,
      @NonNull RecyclerView previewFilterList) {
    this.rootView = rootView;
    this.btnLiquefaction = btnLiquefaction;
    this.btnVignette = btnVignette;
    this.previewFilterList = previewFilterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the bound view is this layout's root. A supplied parent
    // still decides its layout params, and attaching is handled separately.
    View root = inflater.inflate(R.layout.view_preview_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewFilterBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks here. Because id was set before that lookup, the message names the
    // right view; for example, a missing list gives id/preview_filter_list.
    missingId: {
      id = R.id.btn_liquefaction;
      ImageView btnLiquefaction = rootView.findViewById(id);
      if (btnLiquefaction == null) {
        break missingId;
      }

      id = R.id.btn_vignette;
      ImageView btnVignette = rootView.findViewById(id);
      if (btnVignette == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when both buttons were found.
      id = R.id.preview_filter_list;
      RecyclerView previewFilterList = rootView.findViewById(id);
      if (previewFilterList == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups succeed, so a wrongly typed root fails
      // here with ClassCastException.
      return new PreviewFilterBinding((LinearLayout) rootView, btnLiquefaction, btnVignette,
          previewFilterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
