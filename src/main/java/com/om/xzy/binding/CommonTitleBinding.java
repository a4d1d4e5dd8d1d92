/*
 * Holds typed references to the views of the common_title layout, built by bind either after
 * inflate or from a view that is already inflated. bind searches the root for seven child ids in a
 * fixed order. It stops at the first missing one and throws a NullPointerException with that id's
 * resource name, and it calls the private constructor only when all seven are found. The root must
 * be a LinearLayout. It is stored both as rootView and as titleBar, so those two fields refer to
 * the same view.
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

import com.om.app.R;

public final class CommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  /**
   * This view is not looked up by id. bind assigns the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View partLine;

  @NonNull
  public final RelativeLayout titleLayout;

  private CommonTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull TextView tvRight, @NonNull LinearLayout titleBar,
      @NonNull ImageView ivShare, @NonNull TextView tvTitle, @NonNull View partLine,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.titleBar = titleBar;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
    this.partLine = partLine;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is attached below only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the first missing
    // view. If m_back_iv, m_right_iv and m_right_tv exist but m_share_iv does not, the message
    // names m_share_iv, and the remaining ids are never searched.
    missingId: {
      id = R.id.m_back_iv;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // This cast has no null check, so titleBar can never trigger the missing-view exception. A
      // root of another type fails here with a ClassCastException instead.
      LinearLayout titleBar = (LinearLayout) rootView;

      id = R.id.m_share_iv;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.partline;
      View partLine = rootView.findViewById(id);
      if (partLine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new CommonTitleBinding((LinearLayout) rootView, ivBack, ivRight, tvRight, titleBar,
          ivShare, tvTitle, partLine, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
