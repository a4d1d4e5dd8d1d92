/*
 * Binds the adapter_extract_copy_pics layout, whose LinearLayout root holds a picture image and a
 * selection image. inflate creates the tree, and bind resolves both children or throws naming the
 * first one absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class AdapterExtractCopyPicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final ImageView selectIv;

  private AdapterExtractCopyPicsBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView picIv,
      @NonNull ImageView selectIv) {
    this.root = root;
    this.picIv = picIv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterExtractCopyPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExtractCopyPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, it still turns the root's XML layout attributes into layout
    // parameters even though nothing is attached. With the one-argument overload parent is null,
    // so those attributes are not applied.
    View root = inflater.inflate(R.layout.adapter_extract_copy_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExtractCopyPicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_pic_iv;
      ImageView picIv = rootView.findViewById(R.id.m_pic_iv);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.m_select_iv;
      ImageView selectIv = rootView.findViewById(R.id.m_select_iv);
      if (selectIv == null) {
        break missingId;
      }

      // m_pic_iv is checked before m_select_iv, so when both are missing the exception names
      // m_pic_iv.
      return new AdapterExtractCopyPicsBinding((LinearLayout) rootView, picIv, selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
