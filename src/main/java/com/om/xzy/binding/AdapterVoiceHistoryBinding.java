/*
 * Wraps one row of the adapter_voice_history layout: the play ImageView and the duration TextView
 * under a LinearLayout root. Inflating goes through bind, which keeps the two looked-up views as
 * final fields so they need not be searched for again. bind throws and names the first absent
 * child, so a returned binding never has a null field.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class AdapterVoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 播放按钮
   */
  @NonNull
  public final ImageView playIv;

  /**
   * 时长
   */
  @NonNull
  public final TextView timeTv;

  private AdapterVoiceHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView playIv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.playIv = playIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the row gets no layout params from a list container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_voice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoiceHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child, report its resource name.
    int id;
    // If m_play_iv is missing, the block exits at once and m_time_tv is never looked up. The
    // exception then names m_play_iv.
    missingId: {
      id = R.id.m_play_iv;
      ImageView playIv = (ImageView) rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found.
      return new AdapterVoiceHistoryBinding((LinearLayout) rootView, playIv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
