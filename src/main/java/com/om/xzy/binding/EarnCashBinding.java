/*
 * Binds the activity_earn_cash layout to typed fields. inflate builds the tree from that layout
 * and passes the root to bind. bind looks up thirteen children by id, one after another, and
 * builds the binding around the root LinearLayout only when all of them are present. The first
 * failed lookup ends the search and becomes a NullPointerException naming that id, so a layout
 * lacking any of these views cannot produce a partly filled binding.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.stx.xmarqueeview.XMarqueeView;

public final class EarnCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final LinearLayout consumeNumLayout;

  @NonNull
  public final TextView consumeNumText;

  @NonNull
  public final TextView earnText;

  @NonNull
  public final LinearLayout incomeNumLayout;

  @NonNull
  public final TextView incomeNumText;

  @NonNull
  public final LinearLayout inviteNumLayout;

  @NonNull
  public final TextView inviteNumText;

  @NonNull
  public final GradientView inviteButton;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final XMarqueeView marqueeView;

  private EarnCashBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout cashLayout, @NonNull TextView cashText,
      @NonNull LinearLayout consumeNumLayout, @NonNull TextView consumeNumText,
      @NonNull TextView earnText, @NonNull LinearLayout incomeNumLayout,
      @NonNull TextView incomeNumText, @NonNull LinearLayout inviteNumLayout,
      @NonNull TextView inviteNumText, @NonNull GradientView inviteButton, @NonNull ImageView qrImage,
      @NonNull FrameLayout shareLayout, @NonNull XMarqueeView marqueeView) {
    this.rootLayout = rootLayout;
    this.cashLayout = cashLayout;
    this.cashText = cashText;
    this.consumeNumLayout = consumeNumLayout;
    this.consumeNumText = consumeNumText;
    this.earnText = earnText;
    this.incomeNumLayout = incomeNumLayout;
    this.incomeNumText = incomeNumText;
    this.inviteNumLayout = inviteNumLayout;
    this.inviteNumText = inviteNumText;
    this.inviteButton = inviteButton;
    this.qrImage = qrImage;
    this.shareLayout = shareLayout;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EarnCashBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the returned root is detached and
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_earn_cash, parent, false);
    // The view is added before bind runs, so if bind throws, the root remains a child of the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnCashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // With thirteen lookups, id is overwritten before each one, and a break leaves it at the id of
    // the missing view. For example, a layout lacking only m_qr_iv fails after ten successful
    // lookups, and the error names m_qr_iv.
    missingId: {
      id = R.id.m_cash_ll;
      LinearLayout cashLayout = rootView.findViewById(R.id.m_cash_ll);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.m_cash_tv;
      TextView cashText = rootView.findViewById(R.id.m_cash_tv);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.m_consume_num_ll;
      LinearLayout consumeNumLayout = rootView.findViewById(R.id.m_consume_num_ll);
      if (consumeNumLayout == null) {
        break missingId;
      }

      id = R.id.m_consume_num_tv;
      TextView consumeNumText = rootView.findViewById(R.id.m_consume_num_tv);
      if (consumeNumText == null) {
        break missingId;
      }

      id = R.id.m_earn_tv;
      TextView earnText = rootView.findViewById(R.id.m_earn_tv);
      if (earnText == null) {
        break missingId;
      }

      id = R.id.m_income_num_ll;
      LinearLayout incomeNumLayout = rootView.findViewById(R.id.m_income_num_ll);
      if (incomeNumLayout == null) {
        break missingId;
      }

      id = R.id.m_income_num_tv;
      TextView incomeNumText = rootView.findViewById(R.id.m_income_num_tv);
      if (incomeNumText == null) {
        break missingId;
      }

      id = R.id.m_invite_num_ll;
      LinearLayout inviteNumLayout = rootView.findViewById(R.id.m_invite_num_ll);
      if (inviteNumLayout == null) {
        break missingId;
      }

      id = R.id.m_invite_num_tv;
      TextView inviteNumText = rootView.findViewById(R.id.m_invite_num_tv);
      if (inviteNumText == null) {
        break missingId;
      }

      id = R.id.m_invite_tv;
      // The generic findViewById casts to GradientView at this assignment. A different view class
      // under m_invite_tv therefore throws ClassCastException here instead of taking the
      // missing-view path.
      GradientView inviteButton = rootView.findViewById(R.id.m_invite_tv);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.m_qr_iv;
      ImageView qrImage = rootView.findViewById(R.id.m_qr_iv);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.m_share_ll;
      FrameLayout shareLayout = rootView.findViewById(R.id.m_share_ll);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.m_xmar_ll;
      XMarqueeView marqueeView = rootView.findViewById(R.id.m_xmar_ll);
      if (marqueeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A missing child is
      // therefore reported before a wrong root type, which fails with ClassCastException.
      return new EarnCashBinding((LinearLayout) rootView, cashLayout, cashText, consumeNumLayout,
          consumeNumText, earnText, incomeNumLayout, incomeNumText, inviteNumLayout, inviteNumText,
          inviteButton, qrImage, shareLayout, marqueeView);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
