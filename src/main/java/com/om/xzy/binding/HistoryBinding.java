package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * The type History binding.
 */
public final class HistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root view to LinearLayout, and any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView historyList;

  private HistoryBinding(@NonNull LinearLayout rootView, @NonNull ListView historyList) {
    this.rootView = rootView;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate history binding.
   *
   * @param inflater the inflater
   * @return the history binding
   */
  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate history binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the history binding
   */
  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when asked. A null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind history binding.
   *
   * @param rootView the root view
   * @return the history binding
   */
  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned inside the argument, before the null check, so it is definitely set when
      // the block is left.
      ListView historyList = rootView.findViewById(id = R.id.m_history_lv);
      if (historyList == null) {
        break missingId;
      }

      return new HistoryBinding((LinearLayout) rootView, historyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
