/*
 * Binds fragment_online_tab, whose root is a RelativeLayout, to fields for the anchors_list
 * ListView, the m_bottom_ll container and two TextViews. Callers either inflate a fresh copy or
 * pass an existing view to bind. Both paths check the four ids in order and fail on the first
 * absent one.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class FragmentOnlineTabBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ListView anchorsList;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLl;

  @androidx.annotation.NonNull
  public final TextView noMusicTv;

  @androidx.annotation.NonNull
  public final TextView tvUse;

  private FragmentOnlineTabBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull ListView anchorsList,
      @androidx.annotation.NonNull LinearLayout bottomLl, @androidx.annotation.NonNull TextView noMusicTv,
      @androidx.annotation.NonNull TextView tvUse) {
    this.root = root;
    this.anchorsList = anchorsList;
    this.bottomLl = bottomLl;
    this.noMusicTv = noMusicTv;
    this.tvUse = tvUse;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentOnlineTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentOnlineTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params from it, and attachToRoot false stops the inflater
    // from adding the view. The caller's flag decides that separately, and when the flag is true
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_online_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentOnlineTabBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing the exception reports
      // anchors_list first, then m_bottom_ll, and so on.
      id = R.id.anchors_list;
      ListView anchorsList = rootView.findViewById(id);
      if (anchorsList == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.m_no_music_tv;
      TextView noMusicTv = rootView.findViewById(id);
      if (noMusicTv == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast requires the root of fragment_online_tab to be a RelativeLayout, which getRoot
      // then returns with that type.
      return new FragmentOnlineTabBinding((RelativeLayout) rootView, anchorsList, bottomLl,
          noMusicTv, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
