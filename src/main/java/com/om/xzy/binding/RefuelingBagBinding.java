/*
 * Binds the fragment_vip_center_refueling_bag layout, with a LinearLayout root over an ImageView,
 * a GradientView, two TextViews and a RecyclerView. inflate builds the tree and delegates to bind.
 * bind finds the five children by ID and, through a labelled block, either returns a complete
 * binding or throws NullPointerException naming the ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class RefuelingBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView choiceIcon;

  @NonNull
  public final GradientView payText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final RecyclerView recyclerView;

  private RefuelingBagBinding(@NonNull LinearLayout root,
      @NonNull ImageView choiceIcon, @NonNull GradientView payText, @NonNull TextView tipText,
      @NonNull TextView agreementText, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.choiceIcon = choiceIcon;
    this.payText = payText;
    this.tipText = tipText;
    this.agreementText = agreementText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefuelingBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefuelingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent, but attach is always false, so the parent only shapes layout
    // params. Attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_vip_center_refueling_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefuelingBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_choice_iv;
      ImageView choiceIcon = (ImageView) rootView.findViewById(id);
      if (choiceIcon == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      // The cast assumes the view with this ID is a GradientView. A different view type there
      // makes bind throw ClassCastException, not the missing-ID error.
      GradientView payText = (GradientView) rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView agreementText = (TextView) rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      // recycler_view is also looked up by other bindings. findViewById confines the search to
      // this root and its descendants, so the same ID in another layout does not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RefuelingBagBinding((LinearLayout) rootView, choiceIcon, payText, tipText,
          agreementText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
