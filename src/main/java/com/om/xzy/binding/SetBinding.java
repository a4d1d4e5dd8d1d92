/*
 * Binds the settings screen: about, cancel, clear, reset, subscribe and unregister rows; a logout
 * GradientView; a minors-protection row with its SwitchButton; and an outer unregister
 * RelativeLayout. inflate builds the tree from activity_set, and bind resolves all ten children in
 * order. bind throws a NullPointerException naming the first missing ID; otherwise the private
 * constructor stores the references. The binding adds no listeners and keeps no other state, so
 * these views' behavior is set by whoever holds the binding.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

/**
 * ViewBinding class for layout: activity_set
 */
public final class SetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout clearLayout;

  /**
   * Bound from m_out_login_tv. A view of another type at that ID makes the lookup throw
   * ClassCastException rather than return null.
   */
  @NonNull
  public final GradientView logoutView;

  @NonNull
  public final LinearLayout minorsLayout;

  /**
   * Bound from m_protection_minors_sb, a separate ID from minorsLayout's row at
   * m_protection_minors_ll.
   */
  @NonNull
  public final SwitchButton minorsSwitch;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final LinearLayout subscribeLayout;

  /**
   * Bound from m_unregister_ll. This is a different view and type from unregisterContainer, which
   * comes from unregister_layout, so the two are easy to swap by name alone.
   */
  @NonNull
  public final LinearLayout unregisterLayout;

  @NonNull
  public final RelativeLayout unregisterContainer;

  private SetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
      @NonNull LinearLayout cancelLayout, @NonNull LinearLayout clearLayout,
      @NonNull GradientView logoutView, @NonNull LinearLayout minorsLayout,
      @NonNull SwitchButton minorsSwitch, @NonNull LinearLayout resetLayout,
      @NonNull LinearLayout subscribeLayout, @NonNull LinearLayout unregisterLayout,
      @NonNull RelativeLayout unregisterContainer) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.cancelLayout = cancelLayout;
    this.clearLayout = clearLayout;
    this.logoutView = logoutView;
    this.minorsLayout = minorsLayout;
    this.minorsSwitch = minorsSwitch;
    this.resetLayout = resetLayout;
    this.subscribeLayout = subscribeLayout;
    this.unregisterLayout = unregisterLayout;
    this.unregisterContainer = unregisterContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the settings root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the returned View is the layout root itself. Attaching happens only below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup. If m_clear_ll is absent, id holds that ID when the
    // break reaches the throw, and the lookups after it are skipped.
    int id;
    missingId: {
      id = R.id.ll_about;
      LinearLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.m_cancel_ll;
      LinearLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.m_clear_ll;
      LinearLayout clearLayout = rootView.findViewById(id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.m_out_login_tv;
      GradientView logoutView = rootView.findViewById(id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.m_protection_minors_ll;
      LinearLayout minorsLayout = rootView.findViewById(id);
      if (minorsLayout == null) {
        break missingId;
      }

      id = R.id.m_protection_minors_sb;
      SwitchButton minorsSwitch = rootView.findViewById(id);
      if (minorsSwitch == null) {
        break missingId;
      }

      id = R.id.m_reset_ll;
      LinearLayout resetLayout = rootView.findViewById(id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.m_subscribe_ll;
      LinearLayout subscribeLayout = rootView.findViewById(id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.m_unregister_ll;
      LinearLayout unregisterLayout = rootView.findViewById(id);
      if (unregisterLayout == null) {
        break missingId;
      }

      id = R.id.unregister_layout;
      RelativeLayout unregisterContainer = rootView.findViewById(id);
      if (unregisterContainer == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The root must be a LinearLayout, otherwise this
      // cast throws ClassCastException.
      return new SetBinding((LinearLayout) rootView, aboutLayout, cancelLayout, clearLayout,
          logoutView, minorsLayout, minorsSwitch, resetLayout, subscribeLayout, unregisterLayout,
          unregisterContainer);
    }
    // getResourceName maps the failing numeric ID to its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
