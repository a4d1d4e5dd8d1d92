/*
 * Binds the item_ai_curses_right layout: a LinearLayout root holding a title TextView and a nested
 * RecyclerView. inflate builds the views and hands them to bind, which finds both children by id
 * and throws if either is missing. The result is a plain holder with no other state.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;

public final class CursesRightItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView childRv;

  @androidx.annotation.NonNull
  public final TextView titleTv;

  private CursesRightItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RecyclerView childRv, @androidx.annotation.NonNull TextView titleTv) {
    this.rootView = rootView;
    this.childRv = childRv;
    this.titleTv = titleTv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CursesRightItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CursesRightItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item's own root rather than the parent;
    // adding to the parent happens separately, only when requested.
    View root = inflater.inflate(R.layout.item_ai_curses_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CursesRightItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // child_rv is checked before title_tv, so when both are absent the error names child_rv.
    missingId: {
      id = R.id.child_rv;
      RecyclerView childRv = (RecyclerView) rootView.findViewById(id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, matching the type getRoot
      // returns.
      return new CursesRightItemBinding((LinearLayout) rootView, childRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
