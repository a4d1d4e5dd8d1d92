/*
 * Binds the preview edit title bar, a LinearLayout holding beauty, filter and makeup buttons, to
 * typed fields. The inflate overloads inflate view_preview_edit_title and pass it to bind. bind
 * looks up the three buttons in that order and throws on the first one absent. Unlike the other
 * fields, container is not looked up by id.
 */
package com.cyranor.cameralibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyranor.cameralibrary.R;

public final class PreviewEditTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button beautyButton;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final Button makeupButton;

  /**
   * Points at the same LinearLayout as root, because bind casts the root view itself rather than
   * finding a child; changes made through container therefore affect the whole bar.
   */
  @NonNull
  public final LinearLayout container;

  private PreviewEditTitleBinding(@NonNull LinearLayout rootView, @NonNull Button beautyButton,
      @NonNull Button filterButton, @NonNull Button makeupButton,
      @NonNull LinearLayout container) {
    this.root = rootView;
    this.beautyButton = beautyButton;
    this.filterButton = filterButton;
    this.makeupButton = makeupButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_preview_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewEditTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_preview_beauty;
      Button beautyButton = rootView.findViewById(id);
      if (beautyButton == null) {
        break missingId;
      }

      id = R.id.btn_preview_filter;
      Button filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.btn_preview_makeup;
      Button makeupButton = rootView.findViewById(id);
      if (makeupButton == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root view is already in hand; only the
      // cast can fail, with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new PreviewEditTitleBinding((LinearLayout) rootView, beautyButton, filterButton,
          makeupButton, container);
    }
    // Only the three button ids can reach this point, since container involves no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
