/*
 * Wraps the activity_wechat_service layout: several text views, a QR container with its image, a
 * save text and a nested title section. bind resolves seven children in order. The child with ID
 * root is itself passed to CommonTitleBinding.bind, so rootBinding is a second binding object over
 * that subtree. Any lookup that returns null stops binding and throws with that view's resource
 * name, so a returned instance has all seven fields set.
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

/**
 *  ActivityWechatService
 */
public final class ActivityWechatServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TextView methodTitleTv;

  @NonNull
  public final ConstraintLayout qrContainer;

  @NonNull
  public final ImageView qrImage;

  /**
   * Binding over the child whose ID is root, not over this layout's root view; the two are
   * different views.
   */
  @NonNull
  public final CommonTitleBinding rootBinding;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView wxTv;

  private ActivityWechatServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactTv, @NonNull TextView methodTitleTv,
      @NonNull ConstraintLayout qrContainer, @NonNull ImageView qrImage,
      @NonNull CommonTitleBinding rootBinding, @NonNull TextView saveTv, @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.contactTv = contactTv;
    this.methodTitleTv = methodTitleTv;
    this.qrContainer = qrContainer;
    this.qrImage = qrImage;
    this.rootBinding = rootBinding;
    this.saveTv = saveTv;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_wechat_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatServiceBinding bind(@NonNull View rootView) {
    // On the first missing child, report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was absent.
    missingId: {
      id = R.id.m_contact_tv;
      TextView contactTv = (TextView) rootView.findViewById(id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.method_title_tv;
      TextView methodTitleTv = (TextView) rootView.findViewById(id);
      if (methodTitleTv == null) {
        break missingId;
      }

      id = R.id.qr_cl;
      ConstraintLayout qrContainer = (ConstraintLayout) rootView.findViewById(id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrImage = (ImageView) rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      // The included section is first found as a plain View, so its absence reports R.id.root like
      // any other child.
      id = R.id.root;
      View root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }
      // Any exception thrown by CommonTitleBinding.bind propagates directly, before save_tv and
      // wx_tv are checked.
      CommonTitleBinding rootBinding = CommonTitleBinding.bind(root);

      id = R.id.save_tv;
      TextView saveTv = (TextView) rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = (TextView) rootView.findViewById(id);
      if (wxTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, once every child has been found.
      return new ActivityWechatServiceBinding((ConstraintLayout) rootView, contactTv,
          methodTitleTv, qrContainer, qrImage, rootBinding, saveTv, wxTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
