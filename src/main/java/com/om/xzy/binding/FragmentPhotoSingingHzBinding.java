/*
 * Wraps the fragment_photo_singing_hz view tree in typed fields: inflate builds the tree from the
 * layout and hands its root to bind, which looks up the list by id and builds the holder. The root
 * is itself the refresh layout, so getRoot and refreshLayout return the same object.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.om.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_photo_singing_hz.
 */
public final class FragmentPhotoSingingHzBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvMainList;

  private FragmentPhotoSingingHzBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMainList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMainList = rvMainList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoSingingHzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoSingingHzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // root is then added by hand, so bind receives the root and not the parent. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_singing_hz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoSingingHzBinding bind(@NonNull View rootView) {
    return new FragmentPhotoSingingHzBinding((SmartRefreshLayout) rootView,
        (SmartRefreshLayout) rootView,
        rootView.findViewById(R.id.rv_main_list));
  }
}
