package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.StreamEditText;

/**
 * The type Show history records binding.
 */
public final class ShowHistoryRecordsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root view to LinearLayout, so a different root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button historyRecordsButton;

  @NonNull
  public final StreamEditText historyRecordsText;

  private ShowHistoryRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull Button historyRecordsButton, @NonNull StreamEditText historyRecordsText) {
    this.rootView = rootView;
    this.historyRecordsButton = historyRecordsButton;
    this.historyRecordsText = historyRecordsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate show history records binding.
   *
   * @param inflater the inflater
   * @return the show history records binding
   */
  @NonNull
  public static ShowHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate show history records binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the show history records binding
   */
  @NonNull
  public static ShowHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, so asking
    // to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind show history records binding.
   *
   * @param rootView the root view
   * @return the show history records binding
   */
  @NonNull
  public static ShowHistoryRecordsBinding bind(@NonNull View rootView) {
    int id;
    // findViewById returns its result typed by the receiving variable. A view with
    // show_history_records_text that is not a StreamEditText throws ClassCastException rather than
    // taking the missing-view path.
    missingId: {
      id = R.id.show_history_records_btn;
      Button historyRecordsButton = rootView.findViewById(id);
      if (historyRecordsButton == null) {
        break missingId;
      }

      id = R.id.show_history_records_text;
      StreamEditText historyRecordsText = rootView.findViewById(id);
      if (historyRecordsText == null) {
        break missingId;
      }

      return new ShowHistoryRecordsBinding((LinearLayout) rootView, historyRecordsButton,
          historyRecordsText);
    }
    // id holds the first id that was not found, because each assignment precedes its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
