/*
 * Holds the three required views of the adapter_option layout once bind has found them by id.
 * inflate creates the layout, adds it to a parent when asked, and delegates to bind. A missing
 * view produces a NullPointerException naming its id, and the root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class AdapterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under iv_tag, whose words run in the reverse order of the field name. The other two
   * fields match their ids.
   */
  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final ImageView mPicIv;

  private AdapterOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView tagIv,
      @NonNull TextView mNameTv, @NonNull ImageView mPicIv) {
    this.rootView = rootView;
    this.tagIv = tagIv;
    this.mNameTv = mNameTv;
    this.mPicIv = mPicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException, so parent is required in that case.
    View root = inflater.inflate(R.layout.adapter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Order is iv_tag, then m_name_tv, then m_pic_iv. If iv_tag and m_pic_iv are both absent, the
    // error reports only iv_tag.
    missingId: {
      id = R.id.iv_tag;
      ImageView tagIv = rootView.findViewById(id);
      if (tagIv == null) {
        break missingId;
      }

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

      // Only reached when all three views exist. The cast then requires the root to be a
      // LinearLayout.
      return new AdapterOptionBinding((LinearLayout) rootView, tagIv, mNameTv, mPicIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
