/*
 * Binds the dialog_vip_xieyi layout, whose RelativeLayout root holds a cancel ImageView, a
 * GradientView under m_sure_tv and a TextView under m_xieyi_tv. Inflation always goes through
 * bind. bind resolves the three ids in that order and either returns a fully populated binding or
 * throws naming the first id not found.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class DialogVipXieyiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final GradientView sureButton;

  @NonNull
  public final TextView xieyiText;

  private DialogVipXieyiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelImage,
      @NonNull GradientView sureButton, @NonNull TextView xieyiText) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.sureButton = sureButton;
    this.xieyiText = xieyiText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no generated layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. Attaching happens
    // below only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipXieyiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.m_cancle_iv;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      // Although the id ends in _tv, the view found there must be a GradientView. The generic
      // findViewById result is cast on assignment, so a view of another class fails with
      // ClassCastException rather than returning null.
      GradientView sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView xieyiText = rootView.findViewById(id);
      if (xieyiText == null) {
        break missingId;
      }

      // All three views were found; the cast requires the layout root to be a RelativeLayout.
      return new DialogVipXieyiBinding((RelativeLayout) rootView, cancelImage, sureButton,
          xieyiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
