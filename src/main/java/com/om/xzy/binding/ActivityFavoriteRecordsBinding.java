/*
 * Wraps the activity_favorite_records layout in typed references: its LinearLayout root and the
 * SlideRecyclerView inside it. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree they already have. bind finds the
 * child once, and the instance then hands out that same reference.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.SlideRecyclerView;

public final class ActivityFavoriteRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideRecyclerView recordsList;

  private ActivityFavoriteRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView recordsList) {
    this.rootView = rootView;
    this.recordsList = recordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the explicit addView below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_favorite_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.records_list;
      SlideRecyclerView recordsList = rootView.findViewById(id);
      if (recordsList == null) {
        break missingId;
      }

      return new ActivityFavoriteRecordsBinding((LinearLayout) rootView, recordsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
