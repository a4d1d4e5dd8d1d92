/*
 * Binds the fragment_online_tab_v2 layout, exposing its RelativeLayout root and three children as
 * typed fields. inflate creates the tree and delegates to bind, which finds the three ids in order
 * and throws, naming the first one that is missing.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class FragmentOnlineTabV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView anchorsList;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView noMusicText;

  private FragmentOnlineTabV2Binding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView anchorsList, @NonNull LinearLayout bottomLayout,
      @NonNull TextView noMusicText) {
    this.rootLayout = rootLayout;
    this.anchorsList = anchorsList;
    this.bottomLayout = bottomLayout;
    this.noMusicText = noMusicText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentOnlineTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the explicit addView below, not by the inflater, so a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_tab_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineTabV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order anchors_list, m_bottom_ll, m_no_music_tv. If both of the last two
    // are absent, only m_bottom_ll is reported, since the break happens at the first failure.
    missingId: {
      id = R.id.anchors_list;
      RecyclerView anchorsList = rootView.findViewById(R.id.anchors_list);
      if (anchorsList == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout bottomLayout = rootView.findViewById(R.id.m_bottom_ll);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.m_no_music_tv;
      TextView noMusicText = rootView.findViewById(R.id.m_no_music_tv);
      if (noMusicText == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout.
      return new FragmentOnlineTabV2Binding((RelativeLayout) rootView, anchorsList, bottomLayout,
          noMusicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
