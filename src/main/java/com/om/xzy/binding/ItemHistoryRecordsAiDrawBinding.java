/*
 * Wraps the item_history_records_ai_draw layout, a LinearLayout root holding one RoundImageView
 * exposed as roundImage. inflate builds the tree and hands it to bind. bind finds round_image_view
 * or throws a NullPointerException naming it, so a constructed binding always holds a non-null
 * image.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public final class ItemHistoryRecordsAiDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundImageView roundImage;

  private ItemHistoryRecordsAiDrawBinding(@NonNull LinearLayout root,
      @NonNull RoundImageView roundImage) {
    this.root = root;
    this.roundImage = roundImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHistoryRecordsAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecordsAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it afterwards and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_records_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecordsAiDrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.round_image_view;
      RoundImageView roundImage = (RoundImageView) rootView.findViewById(id);
      if (roundImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new ItemHistoryRecordsAiDrawBinding((LinearLayout) rootView, roundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
