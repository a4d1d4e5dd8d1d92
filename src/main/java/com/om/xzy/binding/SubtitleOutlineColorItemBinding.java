/*
 * Binds the single CircleImageView of the adapter_subtitles_outline_color layout, found by the id
 * font_outline_color under a ConstraintLayout root. inflate creates the layout, adds it to parent
 * only on request, and passes the root to bind. bind throws a NullPointerException naming the id
 * if that view is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.CircleImageView;

public final class SubtitleOutlineColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView outlineColorImage;

  private SubtitleOutlineColorItemBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView outlineColorImage) {
    this.root = root;
    this.outlineColorImage = outlineColorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubtitleOutlineColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleOutlineColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the call still
    // returns the item root, which bind expects.
    View root = inflater.inflate(R.layout.adapter_subtitles_outline_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleOutlineColorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.font_outline_color;
      CircleImageView outlineColorImage = rootView.findViewById(id);
      if (outlineColorImage == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; a rootView of any other type
      // throws ClassCastException here.
      return new SubtitleOutlineColorItemBinding((ConstraintLayout) rootView, outlineColorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
