/*
 * Exposes the list and title views of the photo-singing layout as typed fields on a LinearLayout
 * root. inflate creates the tree and bind looks up both children in order. If either is absent,
 * bind fails at once and names whichever was missing first.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * ViewBinding class for layout: fragment_photo_singing
 */
public final class PhotoSingingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final TextView titleText;

  private PhotoSingingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mainList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mainList = mainList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned View as the layout's own root, so bind always
    // receives that root and not the parent.
    View root = inflater.inflate(R.layout.fragment_photo_singing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSingingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below, and success returns from inside the block.
    // The throw is therefore reached only when a view is missing.
    missingId: {
      id = R.id.rvMainList;
      RecyclerView mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new PhotoSingingBinding((LinearLayout) rootView, mainList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
