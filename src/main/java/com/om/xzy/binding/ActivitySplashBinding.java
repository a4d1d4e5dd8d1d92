/*
 * Binds the activity_splash layout's three required views to final fields of one object, after
 * bind finds each of them by id. Both inflate overloads end in bind. bind throws
 * NullPointerException naming the first absent id, the root must be a LinearLayout, and getRoot
 * returns that root.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final ImageView mPicIv;

  /**
   * Looked up under the id splash, not under an id that echoes the field name, so search for
   * splash when changing the layout.
   */
  @NonNull
  public final RelativeLayout splashLayout;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv,
      @NonNull ImageView mPicIv, @NonNull RelativeLayout splashLayout) {
    this.rootView = rootView;
    this.mNameTv = mNameTv;
    this.mPicIv = mPicIv;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root itself. A non-null parent
    // only supplies layout parameters until the addView below, and that call requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Checks m_name_tv, then m_pic_iv, then splash. If the first two are both absent, the error
    // names m_name_tv.
    missingId: {
      id = R.id.m_name_tv;
      TextView mNameTv = rootView.findViewById(id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView mPicIv = rootView.findViewById(id);
      if (mPicIv == null) {
        break missingId;
      }

      id = R.id.splash;
      RelativeLayout splashLayout = rootView.findViewById(id);
      if (splashLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivitySplashBinding((LinearLayout) rootView, mNameTv, mPicIv, splashLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
