/*
 * Binds the item_video_ratio2_v2 layout, a LinearLayout root with a single TextView, to typed
 * fields. inflate creates the tree and passes the root to bind, which finds tv_ratio by id or
 * throws a NullPointerException carrying its resource name.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ItemVideoRatio2V2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRatio;

  private ItemVideoRatio2V2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRatio2V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRatio2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets the parent supply layout
    // parameters while attaching only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_ratio2_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRatio2V2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_ratio;
      TextView tvRatio = rootView.findViewById(id);
      if (tvRatio == null) {
        break missingId;
      }

      // tv_ratio is the only required id, so this line is reached whenever that view exists under
      // a LinearLayout root.
      return new ItemVideoRatio2V2Binding((LinearLayout) rootView, tvRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
