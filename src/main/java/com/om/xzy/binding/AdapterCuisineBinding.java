/*
 * Inflates the adapter_cuisine layout, finds its single required TextView by ID and pairs it with
 * the root LinearLayout. Both inflate overloads end in bind. When m_name_tv is absent, bind throws
 * a NullPointerException carrying that ID's resource name instead of returning a binding.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * View binding for adapter_cuisine.xml.
 */
public final class AdapterCuisineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameText;

  private AdapterCuisineBinding(@NonNull LinearLayout root, @NonNull TextView nameText) {
    this.root = root;
    this.nameText = nameText;
  }

  @NonNull
  public static AdapterCuisineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCuisineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to parent below only when
    // attachToParent is set.
    View view = inflater.inflate(R.layout.adapter_cuisine, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AdapterCuisineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when nameText was found. The root cast needs the layout's top element to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new AdapterCuisineBinding((LinearLayout) rootView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
