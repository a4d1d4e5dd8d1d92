/*
 * Gives typed access to the views of the common_title2 layout, whose root is a LinearLayout. The
 * inflate overloads build the tree and pass it to bind. bind finds seven children by id, reuses
 * the root itself as contentLayout and stores all of them through the private constructor. A
 * missing child stops binding with a NullPointerException naming its id.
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

public final class CommonTitle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View partLine;

  @NonNull
  public final RelativeLayout titleLayout;

  private CommonTitle2Binding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView rightIv, @NonNull TextView rightTv,
      @NonNull LinearLayout contentLayout, @NonNull ImageView shareIv, @NonNull TextView titleTv,
      @NonNull View partLine, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.contentLayout = contentLayout;
    this.shareIv = shareIv;
    this.titleTv = titleTv;
    this.partLine = partLine;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand rather than by the inflater, so the returned view is always
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.common_title2, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitle2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found.
    missingId: {
      id = R.id.m_back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView rightIv = (ImageView) rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = (TextView) rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      // contentLayout is the root cast to LinearLayout, so it needs no lookup and does not change
      // id; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.m_share_iv;
      ImageView shareIv = (ImageView) rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.partline;
      // partLine is kept as a plain View, so any view type with this id is accepted.
      View partLine = rootView.findViewById(id);
      if (partLine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new CommonTitle2Binding((LinearLayout) rootView, backIv, rightIv, rightTv,
          contentLayout, shareIv, titleTv, partLine, titleLayout);
    }
    // The id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
