/*
 * Binds activity_personal2 and gives its LinearLayout root, the m_name_tv TextView and the
 * m_personal_lv ListView as fields. inflate forwards to bind, which looks up both ids in that
 * order and throws on the first one not found.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ActivityPersonal2Binding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView nameTv;

  @androidx.annotation.NonNull
  public final ListView personalLv;

  private ActivityPersonal2Binding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView nameTv, @androidx.annotation.NonNull ListView personalLv) {
    this.root = root;
    this.nameTv = nameTv;
    this.personalLv = personalLv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityPersonal2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityPersonal2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, because attachToRoot is false. When
    // attachToParent is true, the view is added by hand on the next line, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_personal2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityPersonal2Binding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_personal_lv;
      ListView personalLv = rootView.findViewById(id);
      if (personalLv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. A different root type would
      // throw ClassCastException here even when both children were found.
      return new ActivityPersonal2Binding((LinearLayout) rootView, nameTv, personalLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
