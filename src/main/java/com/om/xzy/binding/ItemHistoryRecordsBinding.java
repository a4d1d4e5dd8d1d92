/*
 * Binds the item_history_records layout, a LinearLayout row with three TextViews for content,
 * delete and time. inflate creates the row, adds it to the parent only when asked and passes it to
 * bind. bind checks the three IDs in a fixed order and returns a binding only if all are present;
 * otherwise it throws, naming the first absent ID.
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

public final class ItemHistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView timeText;

  private ItemHistoryRecordsBinding(@NonNull LinearLayout root, @NonNull TextView contentText,
      @NonNull TextView deleteText, @NonNull TextView timeText) {
    this.root = root;
    this.contentText = contentText;
    this.deleteText = deleteText;
    this.timeText = timeText;
  }

  @NonNull
  public static ItemHistoryRecordsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run content, delete, time; if both delete and time were missing, the error names
    // only item_history_delete because the block exits on the first failure.
    missingId: {
      id = R.id.item_history_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.item_history_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.item_history_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only fits layouts whose top element is
      // that type.
      return new ItemHistoryRecordsBinding((LinearLayout) rootView, contentText, deleteText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException, since
    // the inflater itself never attaches here.
    View root = inflater.inflate(R.layout.item_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
