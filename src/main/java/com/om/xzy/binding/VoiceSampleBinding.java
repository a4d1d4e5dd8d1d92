/*
 * Binds the adapter_voice_sample layout, exposing a divider, an arrow icon, title and content
 * texts, a GradientView and an inner RelativeLayout. inflate creates the tree and defers to bind,
 * or a caller can bind an existing tree directly. bind resolves the six views in order and throws,
 * naming the id, as soon as one is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class VoiceSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as plain View, so any kind of view carrying R.id.line satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final GradientView makeView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView titleText;

  private VoiceSampleBinding(@NonNull LinearLayout rootLayout, @NonNull View divider,
      @NonNull ImageView arrowImage, @NonNull TextView contentText, @NonNull GradientView makeView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.arrowImage = arrowImage;
    this.contentText = contentText;
    this.makeView = makeView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VoiceSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true the code adds
    // it below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_voice_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSampleBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is overwritten with that view's id. When a break leaves the block, id
    // therefore identifies the missing view for the message that follows.
    missingId: {
      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.m_arrow_iv;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.m_make_tv;
      // The result is cast to GradientView, so a view of another type under m_make_tv throws
      // ClassCastException.
      GradientView makeView = rootView.findViewById(id);
      if (makeView == null) {
        break missingId;
      }

      // m_root_rl is a child container found inside the tree; it is not the bound root, which must
      // be a LinearLayout.
      id = R.id.m_root_rl;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so every field of the new instance is
      // non-null.
      return new VoiceSampleBinding((LinearLayout) rootView, divider, arrowImage, contentText,
          makeView, containerLayout, titleText);
    }
    // getResourceName turns the failing id into its package:type/name text, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
