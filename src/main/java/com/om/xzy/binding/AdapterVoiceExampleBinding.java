/*
 * Wraps the adapter_voice_example layout, a LinearLayout root holding a text view and a play icon,
 * both exposed as final fields. inflate creates the view tree and bind resolves the children in a
 * fixed order. The constructor runs only after every lookup succeeds, so callers never see a
 * partly bound instance.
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

public final class AdapterVoiceExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView playIcon;

  private AdapterVoiceExampleBinding(@NonNull LinearLayout root,
      @NonNull TextView contentText, @NonNull ImageView playIcon) {
    this.root = root;
    this.contentText = contentText;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterVoiceExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoiceExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_voice_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoiceExampleBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that, after a break out of the labeled block, it
    // still holds the ID that failed. For example, if m_content_tv is found but m_play_iv is not,
    // the exception names m_play_iv.
    int id;
    missingId: {
      id = R.id.m_content_tv;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.m_play_iv;
      ImageView playIcon = (ImageView) rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterVoiceExampleBinding((LinearLayout) rootView, contentText, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
