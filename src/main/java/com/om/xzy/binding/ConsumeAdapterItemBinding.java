/*
 * Gives typed access to the five TextViews of the adapter_consume layout, whose root must be a
 * LinearLayout. inflate inflates the layout and passes its root to bind, and bind can also be
 * called directly on a view that is already inflated. bind resolves the ids m_cash_tv,
 * m_consume_tv, m_id_tv, m_name_tv and m_time_tv in that order. It builds the binding only when
 * all five are found.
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

public final class ConsumeAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ConsumeAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCash,
      @NonNull TextView tvConsume, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCash = tvCash;
    this.tvConsume = tvConsume;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumeAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumeAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only provides layout params. The attachToParent
    // flag is honored by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumeAdapterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On the first null lookup, control leaves this block with id still set to that view's id. If
    // only m_time_tv is missing, the four earlier lookups succeed and the exception names
    // m_time_tv.
    missingId: {
      id = R.id.m_cash_tv;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.m_consume_tv;
      TextView tvConsume = rootView.findViewById(id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.m_id_tv;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ConsumeAdapterItemBinding((LinearLayout) rootView, tvCash, tvConsume, tvId, tvName,
          tvTime);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
