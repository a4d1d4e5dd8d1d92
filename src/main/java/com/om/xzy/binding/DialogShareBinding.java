/*
 * Binds the dialog_share layout, whose root is a RelativeLayout, to one ImageView and three
 * LinearLayouts. Either inflate overload creates the tree and passes its root to bind. bind finds
 * each child by id, then either builds the instance or throws a NullPointerException naming the
 * missing id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mCloseIv;

  @NonNull
  public final LinearLayout mLinkLl;

  @NonNull
  public final LinearLayout mPosterLl;

  @NonNull
  public final LinearLayout mWxLl;

  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mCloseIv,
      @NonNull LinearLayout mLinkLl, @NonNull LinearLayout mPosterLl,
      @NonNull LinearLayout mWxLl) {
    this.rootView = rootView;
    this.mCloseIv = mCloseIv;
    this.mLinkLl = mLinkLl;
    this.mPosterLl = mPosterLl;
    this.mWxLl = mWxLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it lends layout parameters to the inflated root. addView is called
    // only when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The four lookups run in the order m_close_iv, m_link_ll, m_poster_ll, m_wx_ll. A tree
    // lacking only m_wx_ll fails on the fourth check after three successful lookups, and the
    // message ends with package:id/m_wx_ll.
    missingId: {
      id = R.id.m_close_iv;
      ImageView mCloseIv = rootView.findViewById(id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.m_link_ll;
      LinearLayout mLinkLl = rootView.findViewById(id);
      if (mLinkLl == null) {
        break missingId;
      }

      id = R.id.m_poster_ll;
      LinearLayout mPosterLl = rootView.findViewById(id);
      if (mPosterLl == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout mWxLl = rootView.findViewById(id);
      if (mWxLl == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DialogShareBinding((RelativeLayout) rootView, mCloseIv, mLinkLl, mPosterLl,
          mWxLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
