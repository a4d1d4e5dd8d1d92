/*
 * Inflates the actviity_quit_subscribe layout and looks up seven required child views by ID,
 * keeping them in public final fields beside the root FrameLayout. Both inflate overloads lead to
 * bind, the one place a binding is built. The private constructor only stores what bind found. If
 * any lookup fails, bind stops and throws with the resource name of that ID, rather than returning
 * a partly filled binding.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

/**
 * View binding for actviity_quit_subscribe.xml.
 */
public final class ActivityQuitSubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView closeTipText;

  @NonNull
  public final TextView openTipText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final GradientView subscribeView;

  @NonNull
  public final TextView vipDayText;

  @NonNull
  public final TextView vipEndTimeText;

  private ActivityQuitSubscribeBinding(@NonNull FrameLayout root, @NonNull TextView closeTipText,
          @NonNull TextView openTipText, @NonNull ImageView statusIcon, @NonNull TextView statusText,
          @NonNull GradientView subscribeView, @NonNull TextView vipDayText,
          @NonNull TextView vipEndTimeText) {
    this.root = root;
    this.closeTipText = closeTipText;
    this.openTipText = openTipText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.subscribeView = subscribeView;
    this.vipDayText = vipDayText;
    this.vipEndTimeText = vipEndTimeText;
  }

  @NonNull
  public static ActivityQuitSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still gives the view
    // layout params from parent. Whether it is attached is left to the caller's flag.
    View view = inflater.inflate(R.layout.actviity_quit_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityQuitSubscribeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup tried, so after a break it names exactly the view
    // that was missing.
    int id;
    // The labeled block lets each missing view jump straight to the shared error path below with a
    // single break. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.m_close_tip_tv;
      TextView closeTipText = rootView.findViewById(id);
      if (closeTipText == null) {
        break missingId;
      }

      id = R.id.m_open_tip_tv;
      TextView openTipText = rootView.findViewById(id);
      if (openTipText == null) {
        break missingId;
      }

      id = R.id.m_status_iv;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.m_status_tv;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.m_subscribe_tv;
      // The element with ID m_subscribe_tv must be a GradientView. The result of findViewById is
      // cast on assignment, so any other type there throws ClassCastException.
      GradientView subscribeView = rootView.findViewById(id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.m_vip_day_tv;
      TextView vipDayText = rootView.findViewById(id);
      if (vipDayText == null) {
        break missingId;
      }

      id = R.id.m_vip_endtime_tv;
      TextView vipEndTimeText = rootView.findViewById(id);
      if (vipEndTimeText == null) {
        break missingId;
      }

      return new ActivityQuitSubscribeBinding((FrameLayout) rootView, closeTipText, openTipText,
          statusIcon, statusText, subscribeView, vipDayText, vipEndTimeText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example,
    // when the status text is absent the message ends in id/m_status_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
