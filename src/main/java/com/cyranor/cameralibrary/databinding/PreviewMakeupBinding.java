/*
 * Wraps the view_preview_makeup layout, whose LinearLayout root must contain one list with id
 * preview_makeup_list. inflate creates the tree and defers to bind. bind either returns a binding
 * holding the root and the list, or throws naming the missing id.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class PreviewMakeupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Resolved in bind from R.id.preview_makeup_list.
   */
  @NonNull
  public final RecyclerView previewMakeupList;

  private PreviewMakeupBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView previewMakeupList) {
    this.rootLayout = rootLayout;
    this.previewMakeupList = previewMakeupList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PreviewMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. If attachToParent is
    // true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.view_preview_makeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewMakeupBinding bind(@NonNull View rootView) {
    // Resolves the required child; if it is missing, its resource name is reported.
    int id;
    missingId: {
      id = R.id.preview_makeup_list;
      RecyclerView previewMakeupList = rootView.findViewById(id);
      if (previewMakeupList == null) {
        break missingId;
      }

      // The root is cast without a check: a root other than a LinearLayout throws
      // ClassCastException even though the list was found.
      return new PreviewMakeupBinding((LinearLayout) rootView, previewMakeupList);
    }
    // With one lookup, id can only be R.id.preview_makeup_list when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
