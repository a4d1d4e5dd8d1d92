/*
 * Binds the fragment_work layout, which is a RelativeLayout root, a background image, a
 * DraggableImageView, a SmartRefreshLayout, an included title bar wrapped in TitleBarBinding, a
 * tip TextView and a RecyclerView. Both inflate methods end in bind, which can also be called on
 * an existing tree. bind finds the six ids in order, builds the nested title binding as soon as
 * its view is found, and throws naming the first missing id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.DraggableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final DraggableImageView refreshImage;

  /**
   * The refresh container comes from the SmartRefreshLayout library; it is bound like any other
   * child and only checked for presence.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RecyclerView workList;

  private FragmentWorkBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView bgImage,
      @NonNull DraggableImageView refreshImage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tipText,
      @NonNull RecyclerView workList) {
    this.rootLayout = rootLayout;
    this.bgImage = bgImage;
    this.refreshImage = refreshImage;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tipText = tipText;
    this.workList = workList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(R.id.bg_iv);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      DraggableImageView refreshImage = rootView.findViewById(R.id.refresh_iv);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The included title view is checked as a plain View. The nested binding is made only after
      // that check passes, so TitleBarBinding.bind is never given null.
      View titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(R.id.tv_tip);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.work_rv;
      RecyclerView workList = rootView.findViewById(R.id.work_rv);
      if (workList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. titleBar is passed as the nested binding, not the raw
      // view found above.
      return new FragmentWorkBinding((RelativeLayout) rootView, bgImage, refreshImage,
          refreshLayout, binding_titleBar, tipText, workList);
    }
    // For example, a layout lacking tv_tip reaches here after bg_iv, refresh_iv,
    // smartRefreshLayout and titleBar were found, and the message names tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
