/*
 * Binds the fragment_job_wanted layout, whose root is a NestedScrollView containing one
 * RecyclerView. bind looks up that list by id and throws if it is absent. inflate is the usual
 * entry point and always goes through bind.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;

public final class JobWantedBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final NestedScrollView rootView;

  @androidx.annotation.NonNull
  public final RecyclerView jobWantedList;

  private JobWantedBinding(@androidx.annotation.NonNull NestedScrollView rootView,
      @androidx.annotation.NonNull RecyclerView jobWantedList) {
    this.rootView = rootView;
    this.jobWantedList = jobWantedList;
  }

  @Override
  @androidx.annotation.NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JobWantedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JobWantedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the scroll view itself; the parent is then added to
    // manually when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_job_wanted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JobWantedBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // Only one required view, so any failure message names job_wanted_list.
      id = R.id.job_wanted_list;
      RecyclerView jobWantedList = (RecyclerView) rootView.findViewById(id);
      if (jobWantedList == null) {
        break missingId;
      }

      return new JobWantedBinding((NestedScrollView) rootView, jobWantedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
