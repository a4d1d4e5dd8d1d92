/*
 * Gives typed access to three views of the activity_remove_watermark layout under a
 * LinearLayoutCompat root. inflate builds the tree and calls bind, which finds each view by ID and
 * throws a NullPointerException naming the first one missing. The binding is constructed only when
 * all three views are present.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class RemoveWatermarkBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so the layout's top element must be that class or a
   * subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Named playLayout but looked up as a TextView under play_layout; the declared type decides the
   * cast in bind.
   */
  @NonNull
  public final TextView playLayout;

  @NonNull
  public final TextView tvCopyUrl;

  private RemoveWatermarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout deleteLayout, @NonNull TextView playLayout,
      @NonNull TextView tvCopyUrl) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.playLayout = playLayout;
    this.tvCopyUrl = tvCopyUrl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      // AiDreamBinding binds the same R.id.m_delete_ll constant to its own deleteLayout; each
      // binding searches only its own root, so the two never collide.
      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.play_layout;
      TextView playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = rootView.findViewById(id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      return new RemoveWatermarkBinding((LinearLayoutCompat) rootView, deleteLayout, playLayout,
          tvCopyUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
