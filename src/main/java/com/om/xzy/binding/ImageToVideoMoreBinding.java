/*
 * Binds the activity_iamge_to_video_more layout: a ConstraintLayout root holding a RecyclerView
 * list, a SmartRefreshLayout and a title bar view. bind resolves the three children in order,
 * stopping at the first missing one, and wraps the title bar view in its own TitleBarBinding so
 * that its inner views are reached through the nested binding. inflate builds the tree, optionally
 * attaches it, then delegates to bind.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ImageToVideoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  private ImageToVideoMoreBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView videoList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarBinding titleBar) {
    this.root = root;
    this.videoList = videoList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ImageToVideoMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Only the presence of the titleBar view is checked here; any lookups inside it are left to
      // TitleBarBinding.bind below.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ImageToVideoMoreBinding((ConstraintLayout) rootView, videoList, refreshLayout,
          binding_titleBar);
    }
    // id holds whichever of rvList, srlRefresh or titleBar failed first; getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageToVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageToVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iamge_to_video_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
