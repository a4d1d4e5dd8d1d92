/*
 * Binds the common_title_no_back layout to typed fields. Either inflate overload builds the tree
 * and passes its root to bind, which finds seven child views by id in a fixed order and stores
 * them with the root. The titleBar field is the root itself, so it and getRoot return the same
 * LinearLayout.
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

public final class CommonTitleNoBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  /**
   * This is the same object as rootLayout. bind takes it from the root view rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout titleLayout;

  private CommonTitleNoBackBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView backImage, @NonNull ImageView rightImage, @NonNull TextView rightText,
      @NonNull LinearLayout titleBar, @NonNull ImageView shareImage, @NonNull TextView titleText,
      @NonNull View divider, @NonNull RelativeLayout titleLayout) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.titleBar = titleBar;
    this.shareImage = shareImage;
    this.titleText = titleText;
    this.divider = divider;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommonTitleNoBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout params from, so the root
    // carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleNoBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false leaves attaching to the next lines. The parent still lets the
    // inflater read the root's layout_ attributes into params of the parent's type.
    View root = inflater.inflate(R.layout.common_title_no_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleNoBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Lookups run in field order. If both m_right_tv and m_title_tv are absent, the error names
    // m_right_tv because it is tried first.
    missingId: {
      id = R.id.m_back_iv;
      ImageView backImage = rootView.findViewById(R.id.m_back_iv);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView rightImage = rootView.findViewById(R.id.m_right_iv);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightText = rootView.findViewById(R.id.m_right_tv);
      if (rightText == null) {
        break missingId;
      }

      // No null check is needed here, since the root was passed in as non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout titleBar = (LinearLayout) rootView;

      id = R.id.m_share_iv;
      ImageView shareImage = rootView.findViewById(R.id.m_share_iv);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleText = rootView.findViewById(R.id.m_title_tv);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.partline;
      View divider = rootView.findViewById(R.id.partline);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      return new CommonTitleNoBackBinding((LinearLayout) rootView, backImage, rightImage, rightText,
          titleBar, shareImage, titleText, divider, titleLayout);
    }
    // This line is reached only through a break, so id names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
