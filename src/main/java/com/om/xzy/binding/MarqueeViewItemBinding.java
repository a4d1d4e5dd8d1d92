/*
 * Binds the layout for one marquee entry: a ConstraintLayout holding a head icon and name, notice
 * and time labels. inflate builds the views, and bind resolves the four IDs under the root,
 * throwing on the first missing one, so a returned binding never holds a null child.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class MarqueeViewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout rather than the interface's View.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView timeText;

  private MarqueeViewItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView headIcon, @NonNull TextView nameText, @NonNull TextView noticeText,
      @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.headIcon = headIcon;
    this.nameText = nameText;
    this.noticeText = noticeText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MarqueeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached with addView only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.marqueeview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeViewItemBinding bind(@NonNull View rootView) {
    int id;
    // m_name_tv and m_time_tv share names with IDs in other layouts, but the lookup covers only
    // this root and its descendants, so matching views elsewhere are never picked up. The order is
    // head, name, notice, time, so with m_notice_tv absent the message names m_notice_tv.
    missingId: {
      id = R.id.m_head_iv;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_notice_tv;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast fails unless the layout root is a ConstraintLayout.
      return new MarqueeViewItemBinding((ConstraintLayout) rootView, headIcon, nameText, noticeText,
          timeText);
    }
    // The resource name read through the root's Resources gives a readable ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
